/*
 * Robolectric tests for the account login screen. Each test builds a LoginActivity with a Rec
 * callback and fills the account and password fields. It ticks or leaves the agreement box
 * (my_ua_iv), presses submit, and checks what reached the callback, the field errors, or the
 * toast. Logins that reach the backend answer asynchronously, so those tests wait on a condition
 * before asserting. One test saves two accounts through AccountStore and works the drop-down list
 * that the screen shows in a popup window.
 */
package com.mimeno.core.fragment;

import static com.mimeno.core.MimeNoTesting.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.belbevo.testing.StandIn;
import com.mimeno.core.activity.LoginActivity;
import com.mimeno.core.bean.AccountInfo;
import com.mimeno.core.helper.AccountStore;
import com.mimeno.open.MimeNoSDK;
import com.mimeno.open.MyVerifyInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AccountLoginFragmentTest {

    /**
     * JUnit makes a new test instance per method, so each test starts with a fresh Rec whose last
     * field is null until something is reported.
     */
    private final Rec rec = new Rec();

    @Test
    public void loginReportsTheUserAndVerifyAnswersIt() throws Exception {
        String user = newAccount();
        LoginActivity a = login(rec);
        String[] event = new String[1];
        // The listener keeps only the latest data string, so the assertion below sees the last
        // event fired during login.
        MimeNoSDK.setEventListener((name, data) -> event[0] = data);
        type(a, user, "pw123456");
        click(a, "my_ua_iv");
        click(a, "my_submit_btn");
        // Waits for the login reply to reach the callback. The user's state is 0 here, while the
        // register test expects 1 for a newly created account.
        StandIn.await(() -> rec.user != null);
        assertEquals(user, rec.user.getUsername());
        assertEquals(0, rec.user.getState());
        assertTrue(a.isFinishing());
        assertEquals("515", event[0]);
        MyVerifyInfo[] info = new MyVerifyInfo[1];
        // The callback has run by the time verify returns, since the next line reads its result.
        // It must carry the openId of the user just reported.
        MimeNoSDK.verify(a, v -> info[0] = v);
        assertEquals(rec.user.getOpenId(), info[0].getOpenId());
    }

    @Test
    public void wrongPasswordClearsThePasswordField() throws Exception {
        String user = newAccount();
        LoginActivity a = login(rec);
        type(a, user, "wrong1234");
        click(a, "my_ua_iv");
        click(a, "my_submit_btn");
        // A wrong password comes back as a failure message shown as a toast. After it appears, the
        // password field must be empty and the callback untouched.
        StandIn.await(() -> "密码错误".equals(toast()));
        assertEquals("", ((EditText) view(a, "my_password_et")).getText().toString());
        assertNull(rec.last);
    }

    @Test
    public void accountAndPasswordRules() throws Exception {
        LoginActivity a = login(rec);
        click(a, "my_ua_iv");
        // abc12 has five characters, so submit is GONE. The click still reaches its handler, which
        // puts the length error on the account field.
        type(a, "abc12", "pw123456");
        assertEquals(View.GONE, view(a, "my_submit_btn").getVisibility());
        click(a, "my_submit_btn");
        assertEquals(text(a, "my_input_error_account_length_wrong"), ((EditText) view(a, "my_account_et")).getError());
        // A password containing a Chinese character fails the format rule even though the account
        // is now valid.
        type(a, "abc123", "pw12345密");
        click(a, "my_submit_btn");
        assertEquals(text(a, "my_input_error_password_format_wrong"), ((EditText) view(a, "my_password_et")).getError());
        assertNull(rec.last);
    }

    @Test
    public void untickedAgreementStopsLogin() throws Exception {
        LoginActivity a = login(rec);
        type(a, newAccount(), "pw123456");
        // Without the agreement ticked, submit only shows the tip toast and reports nothing.
        click(a, "my_submit_btn");
        assertEquals(text(a, "my_user_agreement_login_tip"), toast());
        assertNull(rec.last);
    }

    @Test
    public void backReportsCancel() throws Exception {
        LoginActivity a = login(rec);
        a.onBackPressed();
        assertEquals("cancel", rec.last);
        assertTrue(a.isFinishing());
    }

    @Test
    public void accountListPicksAndDeletes() throws Exception {
        // Accounts are saved before the activity is built so it starts with them. The later save,
        // second2, fills the account field.
        AccountStore store = new AccountStore(RuntimeEnvironment.getApplication());
        store.saveAccount(new AccountInfo("first1", "pw111111", "", 1));
        store.saveAccount(new AccountInfo("second2", "pw222222", "", 1));
        LoginActivity a = login(rec);
        assertEquals("second2", ((EditText) view(a, "my_account_et")).getText().toString());
        click(a, "my_account_list_iv");
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Row 0 here is second2. Its delete icon opens a confirmation dialog, and the positive
        // button removes the account. Idling the main looper lets that work finish before the
        // store is counted.
        list.getAdapter().getView(0, null, list).findViewById(id(a, "my_delete_iv")).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, store.getAccounts().size());
        // The adapter is read again after the delete, so row 0 is now first1. Picking it fills
        // both fields with that saved account and password.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertEquals("first1", ((EditText) view(a, "my_account_et")).getText().toString());
        assertEquals("pw111111", ((EditText) view(a, "my_password_et")).getText().toString());
    }

    @Test
    public void noSavedAccountHidesTheArrow() throws Exception {
        LoginActivity a = login(rec);
        // With no saved accounts, the arrow that opens the list is hidden.
        assertEquals(View.GONE, view(a, "my_account_list_iv").getVisibility());
    }
}
