package com.cynemex.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.solvoza.driver.data.entity.OrderListenerEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import android.app.Application;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SPTest {

    @Test
    public void storedValuesAreReadBackByANewInstance() {
        SP sp = new SP(RuntimeEnvironment.getApplication());
        assertTrue(sp.getBoolean("first", true));
        assertNull(sp.getObject("set-42", OrderListenerEntity.class));

        sp.putString("about", "/h5/about");
        sp.putInt("driver_carType", 1);
        sp.putBoolean("first", false);
        OrderListenerEntity entity = new OrderListenerEntity();
        entity.remindType = 3;
        entity.appointTimeStart = "08:00";
        sp.putObject("set-42", entity);

        SP again = new SP(RuntimeEnvironment.getApplication());
        assertEquals("/h5/about", again.getString("about", ""));
        assertEquals(1, again.getInt("driver_carType"));
        assertFalse(again.getBoolean("first", true));
        OrderListenerEntity read = again.getObject("set-42", OrderListenerEntity.class);
        assertEquals(3, read.remindType);
        assertEquals("08:00", read.appointTimeStart);

        again.putObject("set-42", null);
        assertNull(sp.getObject("set-42", OrderListenerEntity.class));
    }
}
