/*
 * Builds the driver-center activity and checks that the fragment in fragment_container is the one
 * the activity keeps, that it has a view, and that its presenter points back at it and holds a
 * user repository.
 */
package com.solvoza.driver.module.account.center;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.solvoza.driver.AppTestCase;
import com.solvoza.driver.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class DriverCenterJobTest extends AppTestCase {
    @Test
    public void showsWithItsPresenterJoined() {
        DriverCenterActivity center = Robolectric.buildActivity(DriverCenterActivity.class).setup().get();
        DriverCenterFragment fragment = (DriverCenterFragment) center.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        assertSame(fragment, center.mDriverCenterFragment);
        assertNotNull(fragment.getView());
        assertSame(fragment, fragment.mPresenter.mView);
        assertNotNull(fragment.mPresenter.mUserRepository);
    }
}
