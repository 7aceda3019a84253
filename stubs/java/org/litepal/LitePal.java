// Replacement of LitePal (not served): opens the app's SQLite database named in assets/litepal.xml.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.InputStream;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LitePal {
    private static SQLiteOpenHelper sHelper;

    public static void initialize(Context context) {
        LitePalApplication.sContext = context.getApplicationContext();
        String name = "litepal";
        int version = 1;
        try (InputStream in = context.getAssets().open("litepal.xml");
             Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            String xml = scanner.hasNext() ? scanner.next() : "";
            Matcher m = Pattern.compile("<dbname\\s+value=\"([^\"]+)\"").matcher(xml);
            if (m.find()) name = m.group(1);
            m = Pattern.compile("<version\\s+value=\"(\\d+)\"").matcher(xml);
            if (m.find()) version = Integer.parseInt(m.group(1));
        } catch (Exception ignored) {
            // no litepal.xml: defaults
        }
        // Both callbacks do nothing, so a raised version in litepal.xml leaves every table as it
        // was. LitePal itself creates the tables of the listed models and alters them on upgrade.
        sHelper = new SQLiteOpenHelper(context.getApplicationContext(), name + ".db", null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** The database; tables are created on first use of a model class. */
    public static SQLiteDatabase getDatabase() {
        if (sHelper == null) {
            initialize(LitePalApplication.getContext());
        }
        return sHelper.getWritableDatabase();
    }
}
