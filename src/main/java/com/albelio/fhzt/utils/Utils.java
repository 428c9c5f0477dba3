package com.albelio.fhzt.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

public class Utils {

    /**
     * Turns a Base64 image into a Bitmap; null when the text is empty or not an image.
     */
    public static Bitmap string2Bitmap(String string) {
        if (string == null || string.length() == 0) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode(string, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }
}
