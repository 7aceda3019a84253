// Replacement of SpiderMan (not served): an uncaught-exception handler that shows the crash.
package com.simple.spiderman;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

/** Shows the crash in CrashActivity, then lets the previous handler end the process. */
public class SpiderMan {

    public static void init(Context context) {
        Context app = context.getApplicationContext();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            String report = "线程: " + thread.getName() + "\n" + Log.getStackTraceString(e);
            Log.e("SpiderMan", report);
            try {
                app.startActivity(new Intent(app, CrashActivity.class)
                        .putExtra(CrashActivity.EXTRA_REPORT, report)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            } catch (RuntimeException ignored) {
                // not registered in the manifest: the log has it
            }
            if (previous != null) previous.uncaughtException(thread, e);
        });
    }
}
