// Replacement of SpiderMan's crash screen.
package com.simple.spiderman;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

/** Shows the report of an uncaught exception; register it with android:process=":spiderman". */
public class CrashActivity extends Activity {
    static final String EXTRA_REPORT = "report";

    /**
     * The report is shown as plain scrolling text here; SpiderMan's own screen lays out the crash
     * in parts and can share it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("程序崩溃");
        TextView text = new TextView(this);
        text.setTextIsSelectable(true);
        text.setText(getIntent().getStringExtra(EXTRA_REPORT));
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        setContentView(scroll);
    }
}
