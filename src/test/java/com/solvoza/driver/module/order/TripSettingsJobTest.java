/*
 * Drives the destination change on a running trip from end to end. It saves eleven old addresses,
 * brings an order to sub-status 300, opens the trip screen and taps its destination. It then
 * checks the change-address list, picks a city through CitiesActivity and hands that result back
 * by hand, searches, and picks a place. Last, it reopens the list to see that place in the
 * history. The helper find digs the city RecyclerView out of the indexable layout.
 */
package com.solvoza.driver.module.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvoza.driver.R;
import com.solvoza.driver.module.order.address.ChangeAddrActivity;
import com.solvoza.driver.module.order.address.CitiesActivity;
import com.solvoza.driver.module.order.ongoing.OrderOngoingActivity;
import com.solvoza.driver.module.vo.AddressVO;
import com.solvoza.driver.util.Navigate;

import org.junit.Test;

public class TripSettingsJobTest extends OrderTestCase {

    /** On the trip: the original destination, the last 10 places, a place found in the chosen city; the pick reaches the trip. */
    @Test
    public void changeDestination() throws Exception {
        loggedIn();
        // Eleven saved places against a list of 11 rows (the destination header plus history)
        // means one old place drops out, and 旧地址11, saved last, comes first.
        for (int i = 1; i <= 11; i++) {
            AddressVO old = new AddressVO();
            old.setAddress("旧地址" + i);
            old.setLat(39.9);
            old.setLng(116.4);
            old.save();
        }
        // 300 means the depart (220) and geton (300) calls both ran but arrive (400) did not, so
        // the order is mid-trip.
        String uuid = tripAt(300);
        Navigate.openOrderOngoing(home, uuid);
        OrderOngoingActivity trip = next(home, OrderOngoingActivity.class);
        TextView target = trip.findViewById(R.id.tv_top_start);
        // The destination text arrives only after the trip screen has loaded the order, so the
        // click waits for it.
        waitFor(() -> "望京SOHO".contentEquals(target.getText()));
        target.performClick();
        ChangeAddrActivity change = next(trip, ChangeAddrActivity.class);
        RecyclerView list = change.findViewById(R.id.recycler_view);
        assertEquals(11, list.getAdapter().getItemCount());
        View header = laidOut(list, 0);
        assertEquals("望京SOHO", ((TextView) header.findViewById(R.id.tv_addr)).getText().toString());
        assertEquals("旧地址11", text(laidOut(list, 1), R.id.tv_addr));

        change.findViewById(R.id.tv_city).performClick();
        // Robolectric only records the started activity, so the test builds CitiesActivity from
        // that intent and, after the pick, delivers its result to the change screen itself.
        Intent ask = shadowOf(change).getNextStartedActivityForResult().intent;
        CitiesActivity cities = org.robolectric.Robolectric.buildActivity(CitiesActivity.class, ask).setup().get();
        RecyclerView cityList = find(cities.findViewById(R.id.indexable_layout));
        laidOut(cityList, 0);
        // Only rows that exist as children of the list are scanned, and the row containing 北京 is
        // clicked, which sets the result read below.
        for (int i = 0; i < cityList.getChildCount(); i++) {
            View row = cityList.getChildAt(i);
            if (withText(row, "北京") != null) row.performClick();
        }
        shadowOf(change).receiveResult(ask, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        assertEquals("北京", ((TextView) change.findViewById(R.id.tv_city)).getText().toString());

        ((EditText) change.findViewById(R.id.ed_input)).setText("王府井");
        // Two rows are the destination header plus the one place found for 王府井 in 北京.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        View found = laidOut(list, 1);
        assertEquals("北京市王府井", text(found, R.id.tv_detail));
        found.findViewById(R.id.layout_item).performClick();
        // The trip screen's destination is read only after the change screen has finished with the
        // pick.
        waitFor(change::isFinishing);
        assertEquals("王府井", target.getText().toString());

        target.performClick();
        ChangeAddrActivity again = next(trip, ChangeAddrActivity.class);
        RecyclerView history = again.findViewById(R.id.recycler_view);
        // The count stays 11 after the pick: the chosen place enters the history at row 1 and the
        // history still holds ten.
        assertEquals(11, history.getAdapter().getItemCount());
        assertEquals("王府井", text(laidOut(history, 1), R.id.tv_addr));
    }

    /**
     * Depth-first in child order; returns the view itself if it is a RecyclerView, the first one
     * found below it, or null when there is none.
     */
    private static RecyclerView find(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = find(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

}
