package com.solvoza.driver.module.main.mine;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solvoza.driver.AppTestCase;
import com.solvoza.driver.R;
import com.solvoza.driver.module.main.MainActivity;

import org.robolectric.shadows.ShadowToast;

/** Logs in through the app, opens the Mine tab of MainActivity and taps its rows. */
public abstract class MineTestCase extends AppTestCase {
    protected MainActivity main;

    /** Logs in and shows the Mine tab. */
    protected MainActivity mine() {
        main = opened(login(PHONE, PASSWORD), MainActivity.class);
        main.findViewById(R.id.ll_tab_my).performClick();
        waitFor(() -> main.findViewById(R.id.rl_my_wallet) != null);
        return main;
    }

    /** Taps a row of the Mine tab and returns the screen it opens. */
    protected <T extends Activity> T row(int id, Class<T> type) {
        main.findViewById(id).performClick();
        return next(main, type);
    }

    protected static void click(Activity a, int id) {
        View v = a.findViewById(id);
        v.performClick();
    }

    /** The row view at an adapter position, scrolled into view and laid out. */
    protected static View item(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    protected static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
