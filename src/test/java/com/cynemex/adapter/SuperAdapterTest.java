/*
 * Checks that a SuperAdapter with a header and a footer places its rows around the data, binds
 * each row with its data position and reports clicks by data position, including after an item is
 * removed. The list is measured and laid out by hand so that rows exist for the assertions and
 * clicks.
 */
package com.cynemex.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynemex.adapter.internal.SuperViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SuperAdapterTest {

    @Test
    public void headerAndFooterWrapDataAndClicksReportDataPositions() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SuperAdapter<String> adapter = new SuperAdapter<String>(activity, new ArrayList<>(), android.R.layout.simple_list_item_2) {
            @Override
            public void onBind(SuperViewHolder holder, int viewType, int position, String item) {
                // Writing the position into the text shows which position onBind received.
                holder.setText(android.R.id.text1, position + ":" + item);
            }
        };
        View header = new View(activity);
        View footer = new View(activity);
        adapter.addHeaderView(header);
        adapter.addFooterView(footer);
        adapter.setAll(Arrays.asList("a", "b"));
        List<String> clicks = new ArrayList<>();
        adapter.setOnItemClickListener((position, view, item) -> clicks.add("item " + position + item));
        // A listener for the text2 child of each row, kept apart from the whole-row listener.
        adapter.setOnClickListener(android.R.id.text2, (position, view, item) -> clicks.add("text " + position + item));

        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        activity.setContentView(recyclerView);
        layout(recyclerView);

        // One header, two items and one footer make 4 rows.
        assertEquals(4, adapter.getItemCount());
        assertEquals(header, recyclerView.getChildAt(0));
        assertEquals(footer, recyclerView.getChildAt(3));
        TextView second = recyclerView.getChildAt(2).findViewById(android.R.id.text1);
        // Child 2 is the second data row, and it is bound with position 1, not with its adapter
        // position 2.
        assertEquals("1:b", second.getText().toString());

        recyclerView.getChildAt(2).performClick();
        recyclerView.getChildAt(2).findViewById(android.R.id.text2).performClick();
        adapter.remove(0);
        layout(recyclerView);
        // Once a is removed, b moves to child 1 and data position 0, which gives "item 0b".
        recyclerView.getChildAt(1).performClick();
        assertEquals(Arrays.asList("item 1b", "text 1b", "item 0b"), clicks);
    }

    private static void layout(RecyclerView recyclerView) {
        // Exact 480 x 800 specs followed by layout make the RecyclerView create and bind its
        // children at once.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 480, 800);
    }
}
