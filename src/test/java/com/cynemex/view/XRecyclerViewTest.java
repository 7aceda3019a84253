/*
 * Drives an XRecyclerView through its refresh and load-more states and records which listener
 * calls arrive. A refresh reaches onRefresh, and isRefreshing holds until refreshComplete is
 * called. The footer row is then clicked in three states: after loadFailed the click reaches
 * onLoadMore, while after setLoadComplete(true) and after setLoadHide it does not, and setLoadHide
 * also hides the footer.
 */
package com.cynemex.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynemex.adapter.SuperAdapter;
import com.cynemex.adapter.internal.SuperViewHolder;
import com.cynemex.view.xrecyclerview.IXRecyclerViewListener;
import com.cynemex.view.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class XRecyclerViewTest {

    @Test
    public void refreshAndLoadMoreReachTheListenerOnlyWhileMoreCanLoad() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        XRecyclerView view = new XRecyclerView(activity);
        SuperAdapter<String> adapter = new SuperAdapter<String>(activity, new ArrayList<>(), android.R.layout.simple_list_item_1) {
            @Override
            public void onBind(SuperViewHolder holder, int viewType, int position, String item) {
                holder.setText(android.R.id.text1, item);
            }
        };
        List<String> calls = new ArrayList<>();
        view.setLayoutManager(new LinearLayoutManager(activity));
        view.setAdapter(adapter);
        view.setXRecyclerViewListener(new IXRecyclerViewListener() {
            @Override
            public void onRefresh() {
                calls.add("refresh");
            }

            @Override
            public void onLoadMore() {
                calls.add("more");
            }
        });
        activity.setContentView(view);

        // Calling onRefresh on the view, as a pull would, records refresh and marks the view as
        // refreshing.
        view.onRefresh();
        assertTrue(view.isRefreshing());
        List<String> page = new ArrayList<>();
        page.add("a");
        adapter.setAll(page);
        view.refreshComplete();
        assertFalse(view.isRefreshing());

        // XRecyclerView holds its RecyclerView among other children, so the test searches the
        // children for it.
        RecyclerView list = null;
        for (int i = 0; i < view.getChildCount(); i++) {
            if (view.getChildAt(i) instanceof RecyclerView) list = (RecyclerView) view.getChildAt(i);
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // With the single row a at child 0, child 1 is the load-more footer.
        View footer = list.getChildAt(1);

        // a failed load is retried from the footer; after the last page the footer no longer loads
        view.loadFailed();
        footer.performClick();
        view.setLoadComplete(true);
        footer.performClick();
        // This new refresh records the second refresh before the footer is hidden.
        view.onRefresh();
        view.setLoadHide();
        footer.performClick();
        assertEquals(View.GONE, footer.getVisibility());
        // Exactly one "more" arrives: neither the click after setLoadComplete nor the one after
        // setLoadHide reaches a listener.
        assertEquals(List.of("refresh", "more", "refresh"), calls);
    }
}
