/*
 * Guest sign-in screen. When the view is ready it asks mimeno/guest for a generated username and
 * password, shows them, and reveals the submit button only after that succeeds. Submit logs in
 * with those credentials through LoginApi, adding them to the saved account list. It then reports
 * the login to SessionController with state 1 and closes. Back goes to the account register
 * screen.
 */
package com.mimeno.core.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mimeno.core.callback.ResultCallback;
import com.mimeno.core.manager.LoginApi;
import com.mimeno.core.manager.SessionController;
import com.mimeno.core.net.HttpHelper;
import com.mimeno.core.util.ClickGuard;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * 游客：向后台要一个游客账号，展示后用它登录
 */
public class TouristFragment extends BaseFragment implements View.OnClickListener {

    public static final String FRAGMENT_TAG = "TouristFragment";

    private TextView accountText;
    private Button submitButton;
    /**
     * Filled only by a successful guest request; account stays null otherwise, which onClick uses
     * to ignore clicks.
     */
    private String account, password;

    @Override
    public String getFragmentName() {
        return FRAGMENT_TAG;
    }

    @Override
    protected String getLayoutResName() {
        return "my_fragment_tourist";
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initView(View fragmentRootView, Bundle savedInstanceState) {
        accountText = findView(fragmentRootView, "my_account_tv");
        submitButton = findView(fragmentRootView, "my_submit_btn");
        submitButton.setOnClickListener(this);
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        // The button stays hidden until credentials arrive, so a failed request leaves nothing to
        // submit.
        hideView(submitButton);
        showLoading();
        HttpHelper.post(activity, "mimeno/guest", new HashMap<String, String>(), new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                hideLoading();
                account = ((JSONObject) data).optString("username");
                password = ((JSONObject) data).optString("password");
                // The format string receives the account first and the password second.
                accountText.setText(getString("my_account_tourist", account, password));
                showView(submitButton);
            }

            @Override
            public void onError(int code, String msg) {
                hideLoading();
                accountText.setText(getString("my_guest_login_fail_tip"));
                showToast(msg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Drops rapid repeat taps, and taps before the guest account has been received.
        if (ClickGuard.isFastClick() || account == null) {
            return;
        }
        showLoading();
        // true also adds the guest account to the local account list so it can be picked later.
        LoginApi.login(activity, account, password, true, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                hideLoading();
                // false means not a quick register; state 1 is the register state described in
                // SessionController.onLoginSuccess.
                SessionController.getInstance().onLoginSuccess(activity.getApplicationContext(), false, 1);
                exit();
            }

            @Override
            public void onError(int code, String msg) {
                hideLoading();
                showToast(msg);
            }
        });
    }

    @Override
    public void onBackPressed() {
        navigateTo(AccountRegisterFragment.FRAGMENT_TAG);
    }
}
