// Stand-in of Mob's BitmapHelper: writes a bitmap to a PNG file in the app's cache and gives its path.
package com.mob.tools.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

public class BitmapHelper {
    public static String saveBitmap(Context context, Bitmap bitmap) {
        File dir = new File(context.getCacheDir(), "images");
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) throw new IOException("cannot write " + file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return file.getAbsolutePath();
    }
}
