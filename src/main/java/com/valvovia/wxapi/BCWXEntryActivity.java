package com.valvovia.wxapi;

import com.melronia.reactnative.social.weixin.WXEntryActivity;

/**
 *
 * add this in AndroidManifest
 *    <activity
 *      android:name = "${PACKAGE_NAME}.wxapi.BCWXEntryActivity"
 *      android:launchMode = "singleTop"
 *      android:exported = "true"
 *      android:theme = "@android:style/Theme.Translucent.NoTitleBar"/>
 *
 */
public class BCWXEntryActivity extends WXEntryActivity {
}
