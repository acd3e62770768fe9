/*
 * Robolectric tests for the registration screen. They enter an account and password, tick the
 * agreement and submit. They then check the callback, the account LoginApi remembers, field errors
 * and toasts. The guest path is also covered: the server issues a generated account, and a second
 * submit logs in with it. Names built from System.nanoTime keep new accounts from clashing with
 * ones already on the server.
 */
package com.mimeno.core.fragment;

import static com.mimeno.core.MimeNoTesting.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belbevo.testing.StandIn;
import com.mimeno.core.activity.RegisterActivity;
import com.mimeno.core.manager.LoginApi;
import com.mimeno.open.MimeNoSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AccountRegisterFragmentTest {

    private final Rec rec = new Rec();

    @Test
    public void registerReportsANewUser() throws Exception {
        RegisterActivity a = register(rec);
        // A time-based name keeps the account new on every run.
        String user = "r" + System.nanoTime();
        type(a, user, "pw123456");
        click(a, "my_ua_iv");
        click(a, "my_submit_btn");
        StandIn.await(() -> rec.user != null);
        assertEquals(user, rec.user.getUsername());
        // A newly registered user reports state 1, against 0 in the login test.
        assertEquals(1, rec.user.getState());
        // Registration also stores this account as the last one used.
        assertEquals(user, LoginApi.getLastAccount().getUsername());
        assertTrue(a.isFinishing());
    }

    @Test
    public void takenNameIsRefused() throws Exception {
        RegisterActivity a = register(rec);
        // newAccount gives a name that already exists, so the server refuses it and the screen
        // shows the refusal as a toast.
        type(a, newAccount(), "pw123456");
        click(a, "my_ua_iv");
        click(a, "my_submit_btn");
        StandIn.await(() -> "账号已存在".equals(toast()));
        assertNull(rec.last);
    }

    @Test
    public void accountAndPasswordRules() throws Exception {
        RegisterActivity a = register(rec);
        click(a, "my_ua_iv");
        // An all-digit account such as 123456 keeps submit hidden, and clicking it sets the format
        // tip on the account field.
        type(a, "123456", "pw123456");
        assertEquals(View.GONE, view(a, "my_submit_btn").getVisibility());
        click(a, "my_submit_btn");
        assertEquals(text(a, "my_input_error_account_format_tip"), ((EditText) view(a, "my_account_et")).getError());
        // A '#' in the password sets the forbidden-characters error on the password field.
        type(a, "abc123", "pw#12345");
        click(a, "my_submit_btn");
        assertEquals(text(a, "my_input_error_account_forbidden_characters"),
                ((EditText) view(a, "my_password_et")).getError());
        // Once both fields pass, the submit button becomes visible.
        type(a, "abc123", "pw123456");
        assertEquals(View.VISIBLE, view(a, "my_submit_btn").getVisibility());
    }

    @Test
    public void untickedAgreementStopsRegister() throws Exception {
        RegisterActivity a = register(rec);
        type(a, "abc123", "pw123456");
        click(a, "my_submit_btn");
        assertEquals(text(a, "my_user_agreement_tip"), toast());
    }

    @Test
    public void touristGetsAGuestAccountAndLogsIn() throws Exception {
        RegisterActivity a = register(rec);
        // The guest button asks the server for an account, for example guest followed by six
        // digits such as guest123456. The screen shows it in my_account_tv and reveals submit,
        // which the test waits for before logging in with it.
        click(a, "my_goto_tourist_btn");
        StandIn.await(() -> view(a, "my_submit_btn").getVisibility() == View.VISIBLE);
        assertTrue(((TextView) view(a, "my_account_tv")).getText().toString().startsWith("游客账号：guest"));
        click(a, "my_submit_btn");
        StandIn.await(() -> rec.user != null);
        assertTrue(rec.user.getUsername().startsWith("guest"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void phoneRegisterIconIsHandledLikeItsText() throws Exception {
        RegisterActivity a = register(rec);
        List<String> events = new ArrayList<>();
        MimeNoSDK.setEventListener((event, data) -> events.add(data));
        // The icon must fire the same single event as its text, so exactly one entry, 527, is
        // recorded.
        click(a, "my_phone_register_iv");
        assertEquals("[527]", events.toString());
    }

    @Test
    public void backWithNobodyLoggedInReportsCancel() throws Exception {
        RegisterActivity a = register(rec);
        // With nobody logged in, back reports cancel.
        a.onBackPressed();
        assertEquals("cancel", rec.last);
    }
}
