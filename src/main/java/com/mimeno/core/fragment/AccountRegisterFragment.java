/*
 * Shows the account-and-password registration screen. initData takes the account and password from
 * a saved instance state or from the last stored account, initView wires the clicks and text
 * watchers, and onViewReady fills the fields and sets which views are visible. Each text change
 * and each agreement toggle re-runs validateInput without messages to show or hide the submit
 * button. A submit click runs the same checks with error messages before calling
 * LoginApi.register. The account and password fields act as a cache of the inputs: validateInput
 * refreshes them and onSaveInstanceState writes them out. The agreed flag drives both the checkbox
 * icon and the last validation step.
 */
package com.mimeno.core.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeno.core.activity.CommonWebActivity;
import com.mimeno.core.activity.LoginActivity;
import com.mimeno.core.callback.ResultCallback;
import com.mimeno.core.bean.AccountInfo;
import com.mimeno.core.bean.UserData;
import com.mimeno.core.data.GlobalConfig;
import com.mimeno.core.data.GlobalData;
import com.mimeno.core.manager.EventReporter;
import com.mimeno.core.manager.LoginConfig;
import com.mimeno.core.manager.LoginApi;
import com.mimeno.core.manager.SessionController;
import com.mimeno.core.helper.SdkInfo;
import com.mimeno.core.util.ClickGuard;
import com.mimeno.core.util.LogUtil;
import com.mimeno.core.util.StringUtil;
import com.mimeno.core.util.TextHighlighter;
import com.mimeno.core.util.ViewUtil;

/**
 * 普通注册视图
 */
public class AccountRegisterFragment extends BaseFragment implements TextWatcher, View.OnClickListener {

    /**
     * Bundle keys under which onSaveInstanceState stores the typed account and password; initData
     * reads them back when the fragment is recreated.
     */
    private static final String KEY_ACCOUNT = "account";
    private static final String KEY_PASSWORD = "password";

    public static final String FRAGMENT_TAG = "AccountRegisterFragment";
    private static final String TAG = LogUtil.makeTag("AccountRegisterFragment");

    private ImageView passwordClearIcon;
    private EditText accountInput, passwordInput;
    private ImageView logoImage;
    private ImageView accountClearIcon;
    private TextView userAgreementText;
    private ImageView agreementCheckbox;
    private Button submitButton;
    private TextView sdkVersionText;
    private TextView gotoLoginText;
    private ImageView gotoLoginIcon;
    private TextView phoneRegisterText;
    private ImageView phoneRegisterIcon;
    private TextView touristText;
    private ImageView touristIcon;
    private View agreementBar;

    private String account, password; // 输入的账号和密码
    private String quickRegisterText; // 快速注册按钮的文本
    private boolean quickRegisterEnabled; // 是否允许快速注册
    private boolean agreed; //用户是否同意用户协议

    @Override
    public String getFragmentName() {
        return FRAGMENT_TAG;
    }

    @Override
    protected String getLayoutResName() {
        return "my_fragment_register_by_account";
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        GlobalConfig config = GlobalConfig.getInstance();
        GlobalData globalData = config.get(activity);

        // 用户协议勾选情况
        agreed = globalData.getConfig().isAgreementChecked();

        // Quick registration counts as on only when the type is 1; any other value leaves it off,
        // so back press navigates instead of logging out.
        quickRegisterEnabled = (globalData.getConfig().getQuickRegisterType() == 1);

        // 快速注册按钮的名称
        quickRegisterText = globalData.getConfig().getQuickRegisterName();
        if (TextUtils.isEmpty(quickRegisterText)) {
            quickRegisterText = getString("my_quick_register");
        }

        if (savedInstanceState != null) { //如果有实例还原，直接读取原来的账号、密码信息
            // Missing keys default to an empty string, so neither cached value is null on the
            // restore path.
            account = savedInstanceState.getString(KEY_ACCOUNT, "");
            password = savedInstanceState.getString(KEY_PASSWORD, "");
        } else {
            // 显示上次保存的账号
            AccountInfo accountInfo = LoginApi.getLastAccount();
            // With no saved state, the form is prefilled with the username and password of the
            // last stored account.
            account = accountInfo.getUsername();
            password = accountInfo.getPassword();
        }
        // Only the account is logged here; the password is not written to the log.
        LogUtil.d(TAG, "initData: account=%s", account);
    }

    @Override
    protected void initView(View fragmentRootView, Bundle savedInstanceState) {

        // 顶部区域
        logoImage = findView(fragmentRootView, "my_logo_iv");
        sdkVersionText = findView(fragmentRootView, "my_sdk_version_tv");
        gotoLoginText = findView(fragmentRootView, "my_goto_login_btn");
        gotoLoginText.setOnClickListener(this);
        gotoLoginIcon = findView(fragmentRootView, "my_goto_login_iv");
        gotoLoginIcon.setOnClickListener(this);
        phoneRegisterText = findView(fragmentRootView, "my_phone_register_btn");
        phoneRegisterText.setOnClickListener(this);
        phoneRegisterIcon = findView(fragmentRootView, "my_phone_register_iv");
        phoneRegisterIcon.setOnClickListener(this);
        touristText = findView(fragmentRootView, "my_goto_tourist_btn");
        touristText.setOnClickListener(this);
        touristIcon = findView(fragmentRootView, "my_goto_tourist_iv");
        touristIcon.setOnClickListener(this);

        // 账号输入框
        accountClearIcon = findView(fragmentRootView, "my_account_delete_iv");
        accountClearIcon.setOnClickListener(this);

        // 密码输入框
        passwordClearIcon = findView(fragmentRootView, "my_psw_delete_iv");
        passwordClearIcon.setOnClickListener(this);

        submitButton = findView(fragmentRootView, "my_submit_btn");
        submitButton.setOnClickListener(this);

        // 底部用户协议区域
        agreementBar = findView(fragmentRootView, "my_ua_bar");
        userAgreementText = findView(fragmentRootView, "my_ua_tv");
        userAgreementText.setOnClickListener(this);
        // The agreement text is a plain click target that toggles the agreement, and it also hosts
        // link spans. LinkMovementMethod lets those spans receive taps, and the translucent
        // highlight colour sets the background of a pressed link.
        userAgreementText.setHighlightColor(getColor("my_translucent"));
        userAgreementText.setMovementMethod(LinkMovementMethod.getInstance());
        userAgreementText.setText(buildAgreementSpannable());
        agreementCheckbox = findView(fragmentRootView, "my_ua_iv");
        agreementCheckbox.setOnClickListener(this);

        // 输入框
        accountInput = findView(fragmentRootView, "my_account_et");
        // Each watcher is added before its field's setText, so filling the values fires
        // onTextChanged at once. On the account field's call, updateSubmitState returns early
        // because passwordInput is still null. On the password field's call, all three views exist
        // and the submit button is evaluated.
        accountInput.addTextChangedListener(this);
        accountInput.setText(account);
        passwordInput = findView(fragmentRootView, "my_password_et");
        passwordInput.addTextChangedListener(this);
        passwordInput.setText(password);
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        // Reports event 524 when the view is ready; onHiddenChanged reports it again whenever the
        // fragment becomes visible.
        EventReporter.getInstance().report(524);

        sdkVersionText.setText(SdkInfo.getVersionName(activity));
        // Sets the fields again from the cached values, and the watchers re-run the silent check
        // for the submit button.
        accountInput.setText(account);
        passwordInput.setText(password);

        updateAgreementIcon();

        // shouldHideTourist returns false, so the else branch runs and the tourist entry is always
        // made visible.
        if (shouldHideTourist()) {
            hideView(touristText);
            hideView(touristIcon);
        } else {
            setViewVisible(touristText, true);
            setViewVisible(touristIcon, true);
        }

        // In phone-register mode the logo and version text give way to the phone registration
        // entry; outside that mode these views keep the visibility set by the layout.
        if (LoginConfig.getInstance().isPhoneRegisterMode()) {
            setViewVisible(logoImage, false);
            setViewVisible(sdkVersionText, false);
            setViewVisible(phoneRegisterText, true);
            setViewVisible(phoneRegisterIcon, true);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reports only when the fragment is shown again, not when it is hidden.
        if (!hidden) EventReporter.getInstance().report(524);
    }

    /**
     * 根据用户协议勾选情况选择勾选图标
     */
    private void updateAgreementIcon() {
        int resId;
        if (agreed) {
            resId = getResId("my_checkbox_checked");
        } else {
            resId = getResId("my_checkbox_unchecked");
        }
        agreementCheckbox.setImageResource(resId);
    }

    @Override
    public void onBackPressed() {
        // With quick registration on, back logs the session out and exits. Otherwise back goes to
        // phone registration, and in phone-register mode it does nothing here.
        if (quickRegisterEnabled) {
            SessionController.getInstance().logout();
            exit();
        } else {
            if (!LoginConfig.getInstance().isPhoneRegisterMode()) {
                navigateTo("PhoneRegisterFragment");
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // validateInput refreshes the cached account and password on every text change, so the
        // saved values match the fields once both views exist.
        outState.putString(KEY_ACCOUNT, account);
        outState.putString(KEY_PASSWORD, password);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onClick(View view) {
        // When ClickGuard reports a fast click, the whole click is ignored and no branch runs.
        if (ClickGuard.isFastClick()) return;

        if (view.equals(passwordClearIcon)) {
            clearPasswordInput();
        } else if (view.equals(accountClearIcon)) {
            clearAccountInput();
        } else if (view.equals(userAgreementText) || view.equals(agreementCheckbox)) {
            toggleAgreement();
        } else if (view.equals(submitButton)) {
            // The event is reported before validation, so it is counted even when submitRegister
            // stops on bad input.
            EventReporter.getInstance().report(525);
            submitRegister();
        } else if (view.equals(gotoLoginText) || view.equals(gotoLoginIcon)) {
            EventReporter.getInstance().report(553);
            gotoLogin();
        } else if (view.equals(phoneRegisterText) || view.equals(phoneRegisterIcon)) {
            EventReporter.getInstance().report(527);
            gotoPhoneRegister();
        } else if (view.equals(touristText) || view.equals(touristIcon)) {
            EventReporter.getInstance().report(526);
            gotoTouristFragment();
        }
    }

    /**
     * 是否需要隐藏游客
     */
    private boolean shouldHideTourist() {
        return false;
    }

    /**
     * 打开游客注册视图
     */
    private void gotoTouristFragment() {
        navigateTo("TouristFragment");
    }

    /**
     * 切换用户协议勾选状态
     */
    private void toggleAgreement() {
        // After the flag flips, the silent validation runs again, because the submit button stays
        // hidden until agreed is true.
        agreed = !agreed;
        updateAgreementIcon();
        updateSubmitState();
    }

    /**
     * 打开手机号注册视图
     */
    private void gotoPhoneRegister() {
        navigateTo("PhoneRegisterFragment");
    }

    /**
     * 打开登录视图
     */
    private void gotoLogin() {
        // Starts the login activity and then exits this fragment, instead of navigating inside the
        // same host.
        LoginActivity.start(activity);
        exit();
    }

    /**
     * 提交账号注册
     */
    private void submitRegister() {
        // Validation with errors shown also refreshes the account and password sent in the
        // request.
        if (!validateInput(true)) return;

        showLoading();
        // The loading view stays up until one of the callbacks runs. Each callback hides it first,
        // then either passes the result on to onRegisterSuccess or shows the returned message as a
        // toast.
        LoginApi.register(activity, account, password, true, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                hideLoading();
                // The success payload is cast to UserData; onRegisterSuccess does not read it.
                onRegisterSuccess((UserData)data);
            }

            @Override
            public void onError(int code, String message) {
                hideLoading();
                showToast(message);
            }
        });
    }

    /**
     * 注册成功
     */
    private void onRegisterSuccess(UserData userData) {
        // Passes the application context, the quick-register flag and the value 1 to the session
        // controller, then closes the fragment.
        SessionController.getInstance().onLoginSuccess(activity.getApplicationContext(), quickRegisterEnabled, 1);
        exit();
    }

    /**
     * 清空帐号输入框
     */
    private void clearAccountInput() {
        // The null check covers calls made before initView. Clearing fires onTextChanged, and the
        // empty field then hides the submit button.
        if (accountInput != null) accountInput.setText("");
    }

    /**
     * 清空密码输入框
     */
    private void clearPasswordInput() {
        if (passwordInput != null) passwordInput.setText("");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any edit in either field re-checks the inputs without messages, to show or hide the
        // submit button.
        updateSubmitState();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * 更新注册信息提交按钮的显示与否
     */
    private void updateSubmitState() {
        // Returns early until initView has found all three views, which covers the watcher calls
        // made while initView is still assigning them.
        if (accountInput == null || passwordInput == null || submitButton == null) return;
        if (!validateInput(false)) {
            setViewVisible(submitButton, false);
        } else {
            setViewVisible(submitButton, true);
        }
    }

    /**
     * 验证输入的账号和密码
     *
     * @param showError 验证不通过时是否显示错误提示
     * @return 账号密码是否验证通过
     */
    private boolean validateInput(boolean showError) {
        // Both fields are read first, so the cached account and password are updated even when a
        // later check fails. The checks run in a fixed order and stop at the first failure, so
        // only one error is shown at a time.
        account = accountInput.getText().toString();
        password = passwordInput.getText().toString();
        if (TextUtils.isEmpty(account)) {
            if (showError) showInputError(accountInput, getString("my_input_error_account_empty"));
            return false;
        }
        // Accounts need at least 6 characters, with no upper limit here. For example, "abc12"
        // fails and "abc123" passes.
        if (account.length() < 6) {
            if (showError)
                showInputError(accountInput, getString("my_input_error_account_length_wrong"));
            return false;
        }
        // The account must also contain a letter, so "123456" passes the length check but fails
        // here.
        if (!isAccountValid(account)) {
            if (showError)
                showInputError(accountInput, getString("my_input_error_account_format_tip"));
            return false;
        }
        if (TextUtils.isEmpty(password)) {
            if (showError) showInputError(passwordInput, getString("my_input_error_password_empty"));
            return false;
        }
        // Passwords must be 6 to 20 characters inclusive. For example, 5 or 21 characters fail and
        // 20 passes.
        if (password.length() < 6 || password.length() > 20) {
            if (showError)
                showInputError(passwordInput, getString("my_input_error_password_length_wrong"));
            return false;
        }

        // 密码不能包含#
        if (containsHashSign(password)) {
            if (showError)
                showInputError(passwordInput, getString("my_input_error_account_forbidden_characters"));
            return false;
        }

        // Any char above 255 is rejected, which limits passwords to Latin-1 characters; a CJK
        // character, for example, fails.
        char[] chars = password.toCharArray();
        for (char c : chars) {
            if (c > 255) {
                if (showError)
                    showInputError(passwordInput, getString("my_input_error_password_format_wrong"));
                return false;
            }
        }

        // Agreement is checked last, so field errors are shown first. With showError, it also
        // flashes the agreement bar and shows a toast hint.
        if (!agreed) {
            if (showError) {
                showAgreementHint();
                showToast(getString("my_user_agreement_tip"));
            }
            return false;
        }
        return true;
    }

    /**
     * 是否包含#号
     */
    private boolean containsHashSign(String text) {
        // The pattern allows any text around one or more '#', so any string holding a '#' matches.
        // For example, "ab#cd" matches and "abcd" does not.
        return StringUtil.matches("(.*)?[#]+(.*)?", text);
    }

    /**
     * 验证用户账号可用性
     *
     * @param account 用户账号
     * @return 是否有效
     */
    private boolean isAccountValid(String account) {
        // Rejects empty input, then rejects any account that StringUtil.containsLetter finds
        // without a letter, logging the reason.
        if (TextUtils.isEmpty(account))
            return false;
        if (!StringUtil.containsLetter(account)) {
            LogUtil.e(TAG, "isAccountValid ... 字符串不包含字母");
            return false;
        }
        return true;
    }

    /**
     * 构造用户协议链接文本描述
     */
    private Spannable buildAgreementSpannable() {
        final String userAgreement = getString("my_user_agreement");
        final String privacyPolicy = getString("my_privacy_policy");
        // Formats both link labels into the sentence, then uses indexOf to find each label's first
        // occurrence and places its spans there.
        final String text = getString("my_agree_to_register", userAgreement, privacyPolicy);
        Spannable spannable = new SpannableString(text);
        final int userAgreementStart = text.indexOf(userAgreement);
        final int privacyPolicyStart = text.indexOf(privacyPolicy);
        // Each label gets a clickable span with no underline that opens its page, plus a colour
        // span in the main colour over the same range.
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View view) {
                openUserAgreement();
            }
        }, userAgreementStart, (userAgreementStart + userAgreement.length()),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View view) {
                openPrivacyPolicy();
            }
        }, privacyPolicyStart, (privacyPolicyStart + privacyPolicy.length()),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(getColor("my_color_main")), userAgreementStart,
            (userAgreementStart + userAgreement.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(getColor("my_color_main")), privacyPolicyStart,
            (privacyPolicyStart + privacyPolicy.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    private void openUserAgreement() {
        // Opens the page in the shared web activity with the label as title. The URL is read from
        // the init config at click time.
        CommonWebActivity.start(activity, getString("my_user_agreement"),
            GlobalConfig.getInstance().getInitConfig(activity).getUserAgreementUrl(), false);
    }

    private void openPrivacyPolicy() {
        CommonWebActivity.start(activity, getString("my_privacy_policy"),
            GlobalConfig.getInstance().getInitConfig(activity).getPrivacyPolicyUrl(), false);
    }

    private void showAgreementHint() {
        // The background starts fully transparent, so the pulse fades in from nothing.
        final Drawable agreementBackground = getDrawable("my_shape_bg_ua");
        agreementBackground.setAlpha(0);
        ViewUtil.setBackground(agreementBar, agreementBackground);
        // Animates alpha from 0 to 70 over 200 ms and repeats 9 more times in reverse. That gives
        // 10 runs, or 5 fade-in/fade-out cycles, over about 2 seconds, ending on a fade-out.
        ValueAnimator valueAnimator = ObjectAnimator.ofInt(agreementBackground, "alpha", 0, 70);
        valueAnimator.setDuration(200);
        valueAnimator.setRepeatCount(9);
        valueAnimator.setRepeatMode(ValueAnimator.REVERSE);
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Sets alpha back to 0 when the animation ends, so the bar returns to transparent.
                agreementBackground.setAlpha(0);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        valueAnimator.start();
    }
}
