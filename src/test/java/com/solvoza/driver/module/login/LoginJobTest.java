package com.solvoza.driver.module.login;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.solvoza.driver.AppTestCase;
import com.solvoza.driver.module.main.MainActivity;

import org.junit.Test;

public class LoginJobTest extends AppTestCase {
    @Test
    public void rightLoginOpensMain() {
        LoginActivity login = login(PHONE, PASSWORD);
        waitFor(() -> {
            Intent i = shadowOf(login).peekNextStartedActivity();
            return i != null && MainActivity.class.getName().equals(i.getComponent().getClassName());
        });
    }
}
