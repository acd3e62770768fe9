/*
 * Renders the account-and-password login screen and drives it through to a login request. initData
 * loads saved accounts, first copying a username/password pair kept in preferences into
 * AccountStore, and onViewReady prefills the first saved account. The autoFilled flag lets the
 * text watchers tell a programmatic fill from typing, so a manual account edit clears the
 * password. Every text change and agreement toggle reruns validateInput silently to show or hide
 * the submit button, while doLogin reruns it with errors shown before calling LoginApi.login.
 * Success hands off to SessionController and closes the screen; a password error wipes the stored
 * and typed password.
 */
package com.mimeno.core.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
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
import com.mimeno.core.activity.FindPswActivity;
import com.mimeno.core.activity.RegisterActivity;
import com.mimeno.core.bean.AccountInfo;
import com.mimeno.core.bean.UserData;
import com.mimeno.core.callback.ResultCallback;
import com.mimeno.core.constant.ErrorCodes;
import com.mimeno.core.data.GlobalConfig;
import com.mimeno.core.helper.AccountStore;
import com.mimeno.core.helper.PrefsHelper;
import com.mimeno.core.helper.SdkInfo;
import com.mimeno.core.manager.EventReporter;
import com.mimeno.core.manager.LoginApi;
import com.mimeno.core.manager.LoginConfig;
import com.mimeno.core.manager.SessionController;
import com.mimeno.core.util.ClickGuard;
import com.mimeno.core.util.TextHighlighter;
import com.mimeno.core.util.ViewUtil;
import com.mimeno.core.view.AccountListPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * 账号登录界面
 */
public class AccountLoginFragment extends BaseFragment implements View.OnClickListener {

    public static final String TAG = "AccountLoginFragment";

    private ImageView logoIv;
    private TextView sdkVersionTv;
    private ImageView registerIv;
    private TextView registerBtn;
    private TextView phoneLoginBtn;
    private ImageView phoneLoginIv;
    private TextView forgetPasswordBtn;

    private ImageView accountListIv;
    private View accountBar;
    private EditText accountEt;
    private EditText passwordEt;
    private Button submitBtn;

    /**
     * Set just before the fields are filled from a saved account, so the account text change that
     * follows keeps the password; onAccountChanged resets it after that one change.
     */
    private boolean autoFilled;

    private View userAgreementBar;
    private ImageView userAgreementIv;
    private TextView userAgreementTv;

    /**
     * Whether the agreement checkbox is ticked; it starts from the init config and is flipped by
     * toggleAgreement. Login stays blocked while it is false.
     */
    private boolean agreed;

    /**
     * Created in loadSavedAccounts, read by refreshAccountList and used by the popup's delete
     * confirmation.
     */
    private AccountStore accountStore;
    // 用户名列表
    private AccountListPopup accountPopup;
    /**
     * Saved accounts whose username and password are both non-empty, rebuilt by
     * refreshAccountList; index 0 is the one prefilled when the screen opens.
     */
    private List<AccountInfo> accounts;

    @Override
    protected String getLayoutResName() {
        return "my_fragment_login_by_account";
    }

    @Override
    protected void initData(Bundle extraData) {
        // Accounts are loaded here so that onViewReady can prefill from them.
        loadSavedAccounts();
        agreed = GlobalConfig.getInstance().getInitConfig(activity).isAgreementChecked();
    }

    @Override
    protected void initView(View view, Bundle extraData) {

        logoIv = findView(view, "my_logo_iv");
        sdkVersionTv = findView(view, "my_sdk_version_tv");

        registerIv = findView(view, "my_register_iv");
        registerIv.setOnClickListener(this);
        registerBtn = findView(view, "my_register_btn");
        registerBtn.setOnClickListener(this);
        phoneLoginBtn = findView(view, "my_phone_login_btn");
        phoneLoginBtn.setOnClickListener(this);
        phoneLoginIv = findView(view, "my_phone_login_iv");
        phoneLoginIv.setOnClickListener(this);
        forgetPasswordBtn = findView(view, "my_forget_password_btn");
        forgetPasswordBtn.setOnClickListener(this);

        accountListIv = findView(view, "my_account_list_iv");
        accountListIv.setOnClickListener(this);
        accountBar = findView(view, "my_account_bar");
        accountEt = findView(view, "my_account_et");
        // The watcher fires for programmatic setText as well as for typing, which is why
        // onAccountChanged checks autoFilled.
        accountEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onAccountChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        passwordEt = findView(view, "my_password_et");
        passwordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onPasswordChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        submitBtn = findView(view, "my_submit_btn");
        submitBtn.setOnClickListener(this);

        userAgreementBar = findView(view, "my_ua_bar");

        userAgreementTv = findView(view, "my_ua_tv");
        userAgreementTv.setOnClickListener(this);
        userAgreementTv.setHighlightColor(getColor("my_translucent"));
        // LinkMovementMethod lets the ClickableSpans in the agreement text receive taps; the
        // translucent highlight color set above hides the tap highlight.
        userAgreementTv.setMovementMethod(LinkMovementMethod.getInstance());
        userAgreementTv.setText(buildAgreementText());

        userAgreementIv = findView(view, "my_ua_iv");
        userAgreementIv.setOnClickListener(this);
    }

    /**
     * Builds the agreement sentence from the formatted string resource and makes the user
     * agreement and privacy policy names clickable and colored. indexOf finds the first occurrence
     * of each name, so the formatted sentence has to contain both names for the span ranges to be
     * valid.
     */
    private Spannable buildAgreementText() {
        final String userAgreement = getString("my_user_agreement");
        final String privacyPolicy = getString("my_privacy_policy");
        final String str = getString("my_agree_to_register", userAgreement, privacyPolicy);

        Spannable spannable = new SpannableString(str);

        int agreementIndex = str.indexOf(userAgreement);
        int privacyIndex = str.indexOf(privacyPolicy);

        // 设置成超链接
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                openUserAgreement();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Drops the link underline; the color comes from the ForegroundColorSpan added
                // below.
                ds.setUnderlineText(false);
            }
        }, agreementIndex, agreementIndex + userAgreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                openPrivacyPolicy();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        }, privacyIndex, privacyIndex + privacyPolicy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 颜色高亮
        spannable.setSpan(new ForegroundColorSpan(getColor("my_color_main")),
                agreementIndex, agreementIndex + userAgreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(getColor("my_color_main")),
                privacyIndex, privacyIndex + privacyPolicy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannable;
    }

    private void openUserAgreement() {
        // The page URL is read from the init config at tap time, not cached in the fragment.
        CommonWebActivity.start(activity,
                getString("my_user_agreement"),
                GlobalConfig.getInstance().getInitConfig(activity).getUserAgreementUrl(),
                false);
    }

    private void openPrivacyPolicy() {
        CommonWebActivity.start(activity,
                getString("my_privacy_policy"),
                GlobalConfig.getInstance().getInitConfig(activity).getPrivacyPolicyUrl(),
                false);
    }

    /**
     * Copies the username/password pair from preferences into AccountStore only when both are
     * non-empty, then builds the filtered list. An empty value in either field skips the copy.
     */
    private void loadSavedAccounts() {
        accountStore = new AccountStore(activity);

        String user = PrefsHelper.getInstance(activity).getString("username", "");
        String psw = PrefsHelper.getInstance(activity).getString("password", "");
        if (!TextUtils.isEmpty(user) && !TextUtils.isEmpty(psw)) {
            accountStore.saveAccount(new AccountInfo(user, psw, "", 1));
        }
        refreshAccountList();
    }

    private void refreshAccountList() {
        accounts = filterValidAccounts(accountStore.getAccounts());
    }

    /**
     * Returns a new list that keeps only entries whose username and password are both non-empty,
     * in their original order; null or empty input yields an empty list, never null.
     */
    private List<AccountInfo> filterValidAccounts(List<AccountInfo> accounts) {
        List<AccountInfo> temp = new ArrayList<>();
        if (accounts == null || accounts.isEmpty()) {
            return temp;
        }
        for(AccountInfo accountInfo : accounts) {
            String accountStr = accountInfo.getUsername();
            String password = accountInfo.getPassword();
            if (!TextUtils.isEmpty(accountStr) && !TextUtils.isEmpty(password)) {
                temp.add(accountInfo);
            }
        }
        return temp;
    }

    @Override
    protected void onViewReady(Bundle extraData) {
        // The same event is reported again from onHiddenChanged each time the fragment is shown
        // after being hidden.
        EventReporter.getInstance().report(509);
        sdkVersionTv.setText(SdkInfo.getVersionName(activity));

        // An empty configured text keeps the layout's default label.
        String registerBtnText = GlobalConfig.getInstance().getInitConfig(activity).getRegisterButtonText();
        if (!TextUtils.isEmpty(registerBtnText)) {
            registerBtn.setText(registerBtnText);
        }

        // autoFilled must be set before accountEt.setText, because that call fires
        // onAccountChanged, which would otherwise clear the password; the password is set
        // afterwards so it survives. The dropdown arrow is shown only when there is an account to
        // pick.
        if (accounts != null && !accounts.isEmpty()) {
            autoFilled = true;
            accountEt.setText(accounts.get(0).getUsername());
            passwordEt.setText(accounts.get(0).getPassword());
            moveCursorToEnd(accountEt);
            showView(accountListIv);
        } else {
            setViewVisible(accountListIv, false);
        }

        // In phone login mode the logo, version and forgot-password link are hidden and the phone
        // login entries are shown.
        if (LoginConfig.getInstance().isPhoneLoginMode()) {
            setViewVisible(logoIv, false);
            setViewVisible(sdkVersionTv, false);
            setViewVisible(forgetPasswordBtn, false);
            setViewVisible(phoneLoginBtn, true);
            setViewVisible(phoneLoginIv, true);
        }

        // Syncs the checkbox image with agreed and shows or hides the submit button for whatever
        // was prefilled.
        updateAgreeCheckbox();
        updateLoginButton();
    }

    private void updateAgreeCheckbox() {
        userAgreementIv.setImageResource(getResId(agreed ? "my_checkbox_checked" : "my_checkbox_unchecked"));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            EventReporter.getInstance().report(509);
        }
    }

    @Override
    public void onClick(View v) {
        // Rapid repeated taps are dropped before any branch runs. Each branch returns, so only the
        // first matching view is handled; the agreement text and its checkbox both toggle the
        // agreement.
        if (ClickGuard.isFastClick()) {
            return;
        }
        if (v.equals(registerBtn) || v.equals(registerIv)) {
            EventReporter.getInstance().report(513);
            openRegister();
            return;
        }
        if (v.equals(phoneLoginBtn) || v.equals(phoneLoginIv)) {
            EventReporter.getInstance().report(514);
            openPhoneLogin();
            return;
        }
        if (v.equals(forgetPasswordBtn)) {
            EventReporter.getInstance().report(512);
            openFindPassword();
            return;
        }
        if (v.equals(accountListIv)) {
            showAccountList();
            return;
        }
        if (v.equals(submitBtn)) {
            EventReporter.getInstance().report(515);
            doLogin();
            return;
        }
        if (v.equals(userAgreementTv) || v.equals(userAgreementIv)) {
            toggleAgreement();
            return;
        }
    }

    /**
     * Flipping agreed changes what validateInput returns, so the submit button visibility is
     * recomputed.
     */
    private void toggleAgreement() {
        agreed = !agreed;
        updateAgreeCheckbox();
        updateLoginButton();
    }

    /**
     * The list is refreshed from AccountStore before each popup, so deletions and newly saved
     * accounts show up.
     */
    private void showAccountList() {
        hideKeyboard(); // 收起键盘
        refreshAccountList();
        accountPopup = new AccountListPopup(activity, accountBar, accounts, new AccountListPopup.AccountListListener() {
            @Override
            public void onAccountSelected(AccountInfo account) {
                // A selection with an empty username or password is ignored but still closes the
                // popup.
                if (account != null && !TextUtils.isEmpty(account.getUsername()) && !TextUtils.isEmpty(account.getPassword())) {
                    autoFilled = true;
                    accountEt.setText(account.getUsername());
                    passwordEt.setText(account.getPassword());
                    moveCursorToEnd(accountEt);
                }
                accountPopup.dismiss();
                accountPopup = null;
            }

            @Override
            public void onAccountDelete(AccountInfo account) {
                String message = getString("my_delete_account_tip", account.getUsername());
                showDialog(TextHighlighter.highlight(message, account.getUsername(), getColor("my_color_main")),
                        getString("my_sure"),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Deletes by username, then rebuilds the filtered list and hands
                                // it to the open popup so it updates in place.
                                accountStore.deleteAccount(account.getUsername());
                                refreshAccountList();
                                accountPopup.setAccounts(accounts);
                                dialog.dismiss();
                            }
                        },
                        getString("my_cancel"),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
            }

            @Override
            public void onPrepare() {
                animateArrow(true);
            }

            @Override
            public void onDismiss() {
                animateArrow(false);
            }
        });
        accountPopup.show();
    }

    /**
     * Rotates the dropdown arrow 180 degrees over 300 ms: from 0 to 180 when the popup prepares to
     * open, and back from 180 to 0 on dismiss.
     */
    private void animateArrow(boolean open) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(accountListIv,
                "rotation", open ? 0 : 180, open ? 180 : 0);
        animator.setDuration(300);
        animator.start();
    }

    /**
     * Runs the full validation with visible errors; on success the button is hidden and a loading
     * indicator shown until LoginApi answers. Both the success path and the error path undo the
     * loading state before doing anything else.
     */
    private void doLogin() {
        String account = accountEt.getText().toString();
        String password = passwordEt.getText().toString();
        if (!validateInput(account, password, true)) {
            return;
        }

        setLoginInProgress(true);
        showLoading();
        LoginApi.login(activity, account, password, false, new ResultCallback() {
            @Override
            public void onSuccess(Object object) {
                handleSuccess((UserData) object);
            }

            public void handleSuccess(UserData user) {
                hideLoading();
                setLoginInProgress(false);
                onLoginSuccess(user);
            }

            @Override
            public void onError(int code, String message) {
                hideLoading();
                setLoginInProgress(false);
                // On a wrong password the stored password preference and the field are both
                // cleared; clearing the field fires the password watcher, which hides the submit
                // button.
                if (code == ErrorCodes.PASSWORD_ERROR) {
                    PrefsHelper.getInstance(activity).putString("password", "");
                    passwordEt.setText("");
                }
                showToast(message);
            }
        });
    }

    /**
     * While in progress the button is made unclickable, relabeled and hidden; ending progress
     * restores all three.
     */
    private void setLoginInProgress(boolean progress) {
        submitBtn.setClickable(!progress);
        submitBtn.setText(getString(progress ? "my_logging_in" : "my_login"));
        setViewVisible(submitBtn, !progress);
    }

    private void onLoginSuccess(UserData info) {
        // The application context, not the activity, goes to the session controller before this
        // screen closes.
        SessionController.getInstance().onLoginSuccess(activity.getApplicationContext(), false, 0);
        exit();
    }

    // 将光标移到文字末尾
    private void moveCursorToEnd(EditText et) {
        // Setting the selection at the text length puts the cursor after the last character.
        if (et == null) {
            return;
        }
        Editable etext = et.getText();
        Selection.setSelection(etext, etext.length());
    }

    /**
     * Find-password and register open separate activities and then close this screen, whereas
     * phone login swaps fragments in place through navigateTo.
     */
    private void openFindPassword() {
        FindPswActivity.start(activity);
        exit();
    }

    private void openPhoneLogin() {
        navigateTo("PhoneLoginFragment");
    }

    private void openRegister() {
        RegisterActivity.start(activity);
        exit();
    }

    private void onPasswordChanged() {
        updateLoginButton();
    }

    /**
     * A change while autoFilled is false is treated as typing and clears the password, so a
     * password never stays paired with a different account. The flag is reset either way, so only
     * the one programmatic fill is exempt.
     */
    private void onAccountChanged() {
        if (!autoFilled) {
            passwordEt.setText("");
        }
        autoFilled = false;
        updateLoginButton();
    }

    private void updateLoginButton() {
        // Returns early while any of the three views is not yet bound.
        if (accountEt == null || passwordEt == null || submitBtn == null) {
            return;
        }

        String account = accountEt.getText().toString();
        String password = passwordEt.getText().toString();

        // Validation runs silently here; the submit button is visible only when every check in
        // validateInput passes.
        if (!validateInput(account, password, false)) {
            setViewVisible(submitBtn, false);
            return;
        }

        setViewVisible(submitBtn, true);
    }

    /**
     * Checks run in a fixed order and stop at the first failure, showing that error only when
     * showError is true: account non-empty and at least 6 characters, password non-empty and 6 to
     * 20 characters, every password char at most 255, then the agreement ticked. For example, the
     * account "abc12" fails on length before the password is looked at.
     */
    private boolean validateInput(String account, String password, boolean showError) {
        if (TextUtils.isEmpty(account)) {
            if (showError) {
                showInputError(accountEt, getString("my_input_error_account_empty"));
            }
            return false;
        }

        if (account.length() < 6) {
            if (showError) {
                showInputError(accountEt, getString("my_input_error_account_length_wrong"));
            }
            return false;
        }

        if (TextUtils.isEmpty(password)) {
            if (showError) {
                showInputError(passwordEt, getString("my_input_error_password_empty"));
            }
            return false;
        }

        if (password.length() < 6 || password.length() > 20) {
            if (showError) {
                showInputError(passwordEt, getString("my_input_error_password_length_wrong"));
            }
            return false;
        }

        final char[] chars = password.toCharArray();
        for (char c : chars) {
            // Any char above 255 lies outside the Latin-1 range, so a Chinese character in the
            // password, for example, fails here.
            if (c > 255) {
                if (showError) {
                    showInputError(passwordEt, getString("my_input_error_password_format_wrong"));
                }
                return false;
            }
        }

        // The agreement is checked last, so its hint animation and toast appear only once both
        // fields are valid.
        if (!agreed) {
            if (showError) {
                playAgreementHint();
                showToast(getString("my_user_agreement_login_tip"));
            }
            return false;
        }

        return true;
    }

    /**
     * Confirming exit cancels the pending login through SessionController before the screen
     * closes.
     */
    @Override
    public void onExitConfirm() {
        SessionController.getInstance().onLoginCancel();
        exit();
    }

    /**
     * Flashes the agreement bar's background. Alpha runs from 0 to 70 in 200 ms, and with 9
     * repeats in reverse mode the animator plays 10 passes, giving five up-and-down pulses over 2
     * seconds. The end listener forces alpha back to 0.
     */
    private void playAgreementHint() {
        final Drawable hintBg = getDrawable("my_shape_bg_ua"); // 动画背景
        hintBg.setAlpha(0);
        ViewUtil.setBackground(userAgreementBar, hintBg);
        ValueAnimator animator = ObjectAnimator.ofInt(hintBg, "alpha", 0, 70); // 0, 70, 0,,, 70, 0
        animator.setDuration(200);
        animator.setRepeatCount(9);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                hintBg.setAlpha(0);
            }

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animator.start();
    }

    @Override
    public String getFragmentName() {
        return TAG;
    }
}
