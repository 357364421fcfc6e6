/*
 * A contract for a named parameter whose string value can be read and replaced.
 */
package com.valvovia.protocol;

public interface ParamReader {

  String getKey();

  String getValue();

	void setValue(String value);
}
