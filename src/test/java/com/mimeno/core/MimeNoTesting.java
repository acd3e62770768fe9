package com.mimeno.core;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.belbevo.testing.StandIn;
import com.mimeno.core.activity.BaseFragmentActivity;
import com.mimeno.core.activity.LoginActivity;
import com.mimeno.core.activity.RegisterActivity;
import com.mimeno.core.util.ClickGuard;
import com.mimeno.open.MimeNoSDK;
import com.mimeno.open.MyInitListener;
import com.mimeno.open.MyLoginListener;
import com.mimeno.open.MyUserInfo;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;

/** Shared steps of the MimeNo tests: the SDK inited against the stand-in's app 2001, screens, clicks. */
public final class MimeNoTesting {

    /** Records what the SDK reports to the game. */
    public static class Rec implements MyLoginListener, MyInitListener {
        /**
         * Set only by the login success callback, so a non-null value means a login succeeded.
         */
        public MyUserInfo user;
        public String last;

        @Override public void onSuccess(MyUserInfo u) { user = u; last = "success"; }
        @Override public void onCancel() { last = "cancel"; }
        @Override public void onFail(String msg) { last = "fail:" + msg; }
        @Override public void onLogout() { last = "logout"; }
        /**
         * The no-argument onSuccess is the init success, kept apart from the login one by its
         * signature.
         */
        @Override public void onSuccess() { last = "inited"; }
    }

    public static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    public static Rec init(Activity host, String appKey) throws Exception {
        StandIn.ensureRunning();
        Rec rec = new Rec();
        MimeNoSDK.init(host, "2001", appKey, null, 0, "10000", false, 1007, new HashMap<String, String>(), rec);
        // Any callback ends the wait, success or failure, so callers read rec.last to tell which.
        StandIn.await(() -> rec.last != null);
        return rec;
    }

    /** Inits the SDK, asks for login and opens the login screen the SDK started. */
    public static LoginActivity login(Rec rec) throws Exception {
        Activity host = host();
        init(host, "mimeno_key_2001");
        // init reported to a Rec of its own; clearing this one leaves it to record only the login
        // answer.
        rec.last = null;
        MimeNoSDK.login(host, rec);
        return Robolectric.buildActivity(LoginActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    /** A new account logged in through the login screen; answers that screen. */
    public static LoginActivity loggedIn(Rec rec) throws Exception {
        String user = newAccount();
        LoginActivity login = login(rec);
        // The password matches the one newAccount registered.
        type(login, user, "pw123456");
        click(login, "my_ua_iv");
        click(login, "my_submit_btn");
        StandIn.await(() -> rec.user != null);
        return login;
    }

    /** The register screen, opened from the login screen's register button. */
    public static RegisterActivity register(Rec rec) throws Exception {
        LoginActivity login = login(rec);
        click(login, "my_register_btn");
        return Robolectric.buildActivity(RegisterActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
    }

    public static String newAccount() throws Exception {
        StandIn.ensureRunning();
        // nanoTime gives a fresh name per call, so tests do not run into an existing account.
        String user = "t" + System.nanoTime();
        StandIn.post("mimeno/register", "appId=2001&username=" + user + "&password=pw123456");
        return user;
    }

    public static <V extends View> V view(BaseFragmentActivity a, String name) {
        // The generic return means a wrong view type fails with ClassCastException at the caller's
        // assignment.
        return a.getCurrentFragment().getView().findViewById(id(a, name));
    }

    public static int id(Activity a, String name) {
        // getIdentifier answers 0 for an unknown name.
        return a.getResources().getIdentifier(name, "id", a.getPackageName());
    }

    public static String text(Activity a, String name) {
        return a.getString(a.getResources().getIdentifier(name, "string", a.getPackageName()));
    }

    public static void type(BaseFragmentActivity a, String account, String password) {
        ((EditText) view(a, "my_account_et")).setText(account);
        ((EditText) view(a, "my_password_et")).setText(password);
    }

    /** A MimeNo click: its guard ignores clicks within 500 ms of the one before. */
    public static void click(BaseFragmentActivity a, String name) {
        ClickGuard.isFastClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view(a, name).performClick();
        // Idling after the click runs whatever the click posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String toast() {
        // Gives "null" when no toast has been shown yet.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }
}
