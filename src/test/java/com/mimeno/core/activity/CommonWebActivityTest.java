/*
 * Robolectric tests for the SDK's in-app web screen. Each test does something that starts a
 * CommonWebActivity: a link on the login screen, a button, or an SDK entry point. It then takes
 * the Intent the host recorded, builds that activity from it, and checks the title bar text and
 * the last URL loaded into its WebView. Two tests call the WebView's client directly to check how
 * tel: and copy links are intercepted, and how the progress bar and the back and close icons
 * follow page loads. Views are found by resource name through the shared testing helpers.
 */
package com.mimeno.core.activity;

import static com.mimeno.core.MimeNoTesting.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.mimeno.open.MimeNoSDK;
import com.mimeno.open.RedPacketConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommonWebActivityTest {

    private static CommonWebActivity open(Activity from) {
        return open(from, CommonWebActivity.class);
    }

    /**
     * Each call consumes the next started activity of from, so it takes one Intent per call. It
     * fails at once if another activity class was started. It then runs the full setup, so by the
     * time it returns the WebView has already been asked to load its URL.
     */
    private static <A extends CommonWebActivity> A open(Activity from, Class<A> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    private static String url(CommonWebActivity a) {
        // Robolectric's WebView shadow remembers the URL passed to loadUrl, and these tests
        // compare that URL because no page content is rendered.
        return shadowOf((WebView) view(a, "my_web_view")).getLastLoadedUrl();
    }

    private static String title(CommonWebActivity a) {
        return ((TextView) view(a, "my_title_bar_center_tv")).getText().toString();
    }

    @Test
    public void agreementLinkOfLoginOpensThePage() throws Exception {
        LoginActivity login = login(new Rec());
        TextView ua = view(login, "my_ua_tv");
        ((Spanned) ua.getText()).getSpans(0, ua.length(), ClickableSpan.class)[0].onClick(ua);
        CommonWebActivity web = open(login);
        assertEquals("用户协议", title(web));
        // Only the path suffix is checked, because the host and port in front of it come from the
        // init configuration.
        assertTrue(url(web).endsWith("/page/agreement"));
    }

    @Test
    public void forgetPasswordOpensTheFindPasswordPage() throws Exception {
        LoginActivity login = login(new Rec());
        click(login, "my_forget_password_btn");
        // Forget-password opens the FindPswActivity subclass, so open is given that class to match
        // against the intent's component.
        FindPswActivity web = open(login, FindPswActivity.class);
        assertEquals("找回密码", title(web));
        assertTrue(url(web).endsWith("/page/findpsw"));
    }

    @Test
    public void userCentre() throws Exception {
        Activity host = host();
        init(host, "mimeno_key_2001");
        MimeNoSDK.go2UserCenter(host);
        assertTrue(url(open(host)).endsWith("/page/usercenter"));
    }

    @Test
    public void redPacketsOpenForTheRoleOnlyWhenEnabled() throws Exception {
        Activity host = host();
        RedPacketConfig role = new RedPacketConfig();
        role.setRoleId("r9");
        MimeNoSDK.showRedPackets(host, role);
        // Before init, asking for red packets starts nothing. The same call after init does start
        // the page.
        assertNull(shadowOf(host).getNextStartedActivity());
        init(host, "mimeno_key_2001");
        MimeNoSDK.showRedPackets(host, role);
        // The test uses contains rather than endsWith because the page URL carries a query string
        // after the path.
        assertTrue(url(open(host)).contains("/page/redpackets?"));
    }

    @Test
    public void telAndCopyLinks() throws Exception {
        CommonWebActivity web = web();
        WebView wv = view(web, "my_web_view");
        WebViewClient client = shadowOf(wv).getWebViewClient();
        // A true return means the activity handled the link itself instead of letting the WebView
        // navigate. For tel: it starts a dial intent, which is read back from the activity's
        // shadow.
        assertTrue(client.shouldOverrideUrlLoading(wv, "tel:10086"));
        Intent dial = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:10086", dial.getDataString());
        // The copy link carries its text as a percent-encoded path segment. The clipboard
        // assertion shows that the segment is decoded before it is copied.
        assertTrue(client.shouldOverrideUrlLoading(wv, "http://sdk/copy/%E7%A4%BC%E5%8C%85"));
        ClipboardManager cm = (ClipboardManager) web.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("礼包", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", toast());
    }

    @Test
    public void progressBarAndTitleBarFollowThePage() {
        CommonWebActivity web = web();
        WebView wv = view(web, "my_web_view");
        WebViewClient client = shadowOf(wv).getWebViewClient();
        View bar = view(web, "my_progress_bar");
        View back = view(web, "my_title_bar_left_iv");
        // Page events are fed straight to the client: the progress bar shows on start and hides on
        // finish.
        client.onPageStarted(wv, "http://127.0.0.1/x", null);
        assertEquals(View.VISIBLE, bar.getVisibility());
        client.onPageFinished(wv, "http://127.0.0.1/x");
        assertNotEquals(View.VISIBLE, bar.getVisibility());
        // With no history behind the first page, the back arrow stays hidden.
        assertNotEquals(View.VISIBLE, back.getVisibility());
        // Two history entries make canGoBack true at the next onPageFinished, so the back arrow
        // appears. Clicking it goes back in the WebView without finishing the activity; only the
        // right-hand icon closes the screen.
        shadowOf(wv).pushEntryToHistory("http://127.0.0.1/x");
        shadowOf(wv).pushEntryToHistory("http://127.0.0.1/y");
        client.onPageFinished(wv, "http://127.0.0.1/y");
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        assertEquals(1, shadowOf(wv).getGoBackInvocations());
        assertFalse(web.isFinishing());
        view(web, "my_title_bar_right_iv").performClick();
        assertTrue(web.isFinishing());
    }

    private static CommonWebActivity web() {
        Activity host = host();
        // Goes through the public start helper, so the intent extras are the ones the activity
        // reads.
        CommonWebActivity.start(host, "t", "http://127.0.0.1/x", false);
        return open(host);
    }
}
