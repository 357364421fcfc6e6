/*
 * Helpers that load image data and shrink bitmaps. A path or URL string is read into bytes and
 * decoded by bitmap. thumb shrinks a bitmap by a whole-number factor, and the bitmap overload of
 * toByteArray turns it into JPEG bytes.
 */
package com.melronia.reactnative.social;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class Utils {

    public final static boolean DEBUG = true;

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    /**
     * Copies the stream one byte at a time until end of stream. It returns null if reading fails
     * and closes the stream whether or not reading succeeded.
     */
    public static byte[] toByteArray(InputStream is) {
        byte[] ret;
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            int ch;
            while ((ch = is.read()) != -1) {
                byteArrayOutputStream.write(ch);
            }
            ret = byteArrayOutputStream.toByteArray();
            byteArrayOutputStream.close();
        } catch (Exception e) {
            ret = null;
        } finally {
            try {
                is.close();
            } catch (IOException e) {
            }
        }
        return ret;
    }

    public static byte[] toByteArray(String uri) {
        byte[] data;
        try {
            if (Uri.parse(uri).getScheme() != null) {
                data = toByteArray(new URL(uri).openStream());
            } else {
                data = toByteArray(new FileInputStream(uri));
            }
        } catch (Exception e) {
            data = null;
        }
        return data;
    }

    public static byte[] toByteArray(Bitmap bmp, boolean recycle) {
        byte[] data = null;
        if (bmp != null) {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            // Always encodes as JPEG at quality 85, so any transparency in the bitmap is not kept.
            bmp.compress(Bitmap.CompressFormat.JPEG, 85, output);
            data = output.toByteArray();
            if (recycle) {
                bmp.recycle();
            }
        }
        return data;
    }

    public static Bitmap thumb(Bitmap in, int maxLen) {
        Bitmap out;
        if (in != null) {
            // maxLen is compared with the pixel count: 1000x800 is 800000 pixels, and with maxLen
            // 100000 the scale is ceil(sqrt(8)) = 3, giving 333x266.
            int scale = (int) Math.ceil(Math.sqrt((in.getWidth() * in.getHeight()) * 1f / maxLen));
            if (scale > 1) {
                out = Bitmap.createScaledBitmap(in, in.getWidth() / scale, in.getHeight() / scale, true);
            } else {
                out = in;
            }
        } else {
            out = null;
        }
        return out;
    }

    /**
     * Returns null when the bytes cannot be read; undecodable bytes also give null from
     * BitmapFactory.
     */
    public static Bitmap bitmap(String uri) {
        Bitmap bmp;
        byte[] data = toByteArray(uri);
        if (data != null) {
            bmp = BitmapFactory.decodeByteArray(data, 0, data.length);
        } else {
            bmp = null;
        }
        return bmp;
    }
}
