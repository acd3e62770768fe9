/*
 * Runs a single test screen against the BelbeVo singleton. onCreate reads the app id, sign key,
 * packet id and debug mode from saved state or the launching Intent, binds the views, forwards
 * onCreate to the SDK and starts init. A successful init shows the login button. Login success or
 * an account switch stores the UserInfo and shows a loading view; after a delay on mHandler, that
 * view gives way to the role container and an info text. mUserInfo is the shared login state:
 * login callbacks set it, a switch-account notice clears it, and the collection, bonus and info
 * code read it.
 */
package com.belbevo.mimeno.demo;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.belbevo.mimeno.demo.utils.BaseActivity;
import com.belbevo.sdk.BelbeVo;
import com.belbevo.sdk.open.BonusConfig;
import com.belbevo.sdk.open.CollectInfo;
import com.belbevo.sdk.open.ExitListener;
import com.belbevo.sdk.open.InitConfig;
import com.belbevo.sdk.open.InitListener;
import com.belbevo.sdk.open.InitResult;
import com.belbevo.sdk.open.LoginListener;
import com.belbevo.sdk.open.PayConfig;
import com.belbevo.sdk.open.PayListener;
import com.belbevo.sdk.open.PayResult;
import com.belbevo.sdk.open.UserInfo;

/**
 * Demo screen for the BelbeVo SDK. It initialises the SDK on create, drives login, pay and data
 * collection from buttons, and forwards every lifecycle callback to the singleton.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Each key names both an Intent extra read in initData and a Bundle entry written in
     * onSaveInstanceState, so a recreated activity gets the same config it was launched with.
     */
    public static final String KEY_APP_ID = "APP_ID";
    public static final String KEY_SIGN_KEY = "SIGN_KEY";
    public static final String KEY_PACKET_ID = "PACKET_ID";
    public static final String KEY_DEBUG_MODE = "DEBUG_MODE";

    private static final String TAG = "Ewan_Demo_MainActivity";

    /**
     * Config passed to InitConfig; it is null if the launching Intent lacks the extra.
     */
    private String mAppId;
    private String mSignKey;
    private String mPacketId;
    /**
     * Defaults to 1 when neither the saved Bundle nor the Intent carries a value. It is passed to
     * InitConfig.setDebugMode and shown in the info text.
     */
    private int mDebugMode;
    /**
     * The logged-in user. It is null before login and after the SDK asks the game to switch
     * account.
     */
    private UserInfo mUserInfo;
    /**
     * Bound to the main looper so its delayed runnables may touch views. Its only posted work is
     * the simulated role load in showUserView, which showLoginViews cancels.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private View containerView;
    private View loadingView;
    private TextView titleTv;
    private Button loginBtn;
    private TextView infoTv;
    private EditText priceEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // initData must run before initEvents, because doSDKInit builds InitConfig from the fields
        // initData fills. initViews must run before any SDK callback can reach showLoginViews or
        // showUserView, which use the view fields.
        initData(savedInstanceState);
        initViews();
        initEvents();
    }

    private void initData(Bundle savedInstanceState) {
        // A non-null Bundle means the activity is being recreated. Its values were written by
        // onSaveInstanceState, so they take precedence over the Intent.
        if (null != savedInstanceState) {
            mAppId = savedInstanceState.getString(KEY_APP_ID);
            mSignKey = savedInstanceState.getString(KEY_SIGN_KEY);
            mPacketId = savedInstanceState.getString(KEY_PACKET_ID);
            mDebugMode = savedInstanceState.getInt(KEY_DEBUG_MODE, 1);
        } else {
            mAppId = getIntent().getStringExtra(KEY_APP_ID);
            mSignKey = getIntent().getStringExtra(KEY_SIGN_KEY);
            mPacketId = getIntent().getStringExtra(KEY_PACKET_ID);
            mDebugMode = getIntent().getIntExtra(KEY_DEBUG_MODE, 1);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The SDK gets the Bundle first; the four config values are added after it, before the
        // superclass saves view state.
        BelbeVo.getInstance().onSaveInstanceState(this, outState);
        outState.putString(KEY_APP_ID, mAppId);
        outState.putString(KEY_SIGN_KEY, mSignKey);
        outState.putString(KEY_PACKET_ID, mPacketId);
        outState.putInt(KEY_DEBUG_MODE, mDebugMode);
        super.onSaveInstanceState(outState);
    }

    private void initViews() {
        containerView = findViewById(R.id.container);
        loadingView = findViewById(R.id.loading);
        titleTv = findViewById(R.id.title);
        infoTv = findViewById(R.id.info);
        // The movement method lets the info text scroll within its own bounds; the touch listener
        // below keeps a scrolling parent from taking those gestures.
        infoTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        // keep the parent from stealing scroll gestures while the info text is being scrolled
        infoTv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Down and move ask the parent not to intercept, and up hands interception back.
                // Returning false leaves the event for the TextView's own scrolling.
                if (event.getAction() == MotionEvent.ACTION_DOWN
                        || event.getAction() == MotionEvent.ACTION_MOVE) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });
        // The price field is read as an integer only when pay is pressed.
        priceEt = findViewById(R.id.price_et);

        // Every button shares this activity as its listener, and onClick tells them apart by view
        // id.
        loginBtn = findViewById(R.id.login_btn);
        loginBtn.setOnClickListener(this);
        findViewById(R.id.btn_user_center).setOnClickListener(this);
        findViewById(R.id.btn_log_out).setOnClickListener(this);
        findViewById(R.id.btn_pay).setOnClickListener(this);
        findViewById(R.id.btn_notice).setOnClickListener(this);
        findViewById(R.id.btn_start).setOnClickListener(this);
        findViewById(R.id.btn_add).setOnClickListener(this);
        findViewById(R.id.btn_delete).setOnClickListener(this);
        findViewById(R.id.btn_bind).setOnClickListener(this);
        findViewById(R.id.btn_verify).setOnClickListener(this);
        findViewById(R.id.btn_exit).setOnClickListener(this);
        findViewById(R.id.btn_uuid).setOnClickListener(this);
        findViewById(R.id.btn_oaid).setOnClickListener(this);
        findViewById(R.id.btn_bonus_points).setOnClickListener(this);
    }

    private void initEvents() {
        // The SDK's onCreate is called before init. Init runs on every activity creation,
        // including after recreation.
        BelbeVo.getInstance().onCreate(this);
        doSDKInit();
    }

    private void doSDKInit() {
        // Any of the three strings may be null if the launching Intent lacked it; InitConfig
        // receives them as they are.
        InitConfig config = new InitConfig(mAppId, mSignKey, mPacketId);
        config.setDebugMode(mDebugMode);
        BelbeVo.getInstance().init(this, config, new InitListener() {
            @Override
            public void onSuccess(InitResult result) {
                // On success only the login button appears; login never starts automatically.
                showToast("Demo:初始化成功！AppId: " + BelbeVo.getInstance().getAppId());
                showLoginViews();
            }

            @Override
            public void onFail(String message) {
                showToast("Demo:初始化失败: " + message);
            }
        });
    }

    protected void doSDKLogin() {
        // Besides the login outcome, this listener receives account-switch events, which update
        // mUserInfo and the views.
        BelbeVo.getInstance().login(this, new LoginListener() {
            @Override
            public void onLoginSuccess(UserInfo userInfo) {
                mUserInfo = userInfo;
                showToast("Demo:登入成功\n加载数据角色！");

                // false selects the first-load title in showUserView.
                showUserView(false);
            }

            @Override
            public void onLoginCancel() {
                showToast("Demo:取消登入");
            }

            @Override
            public void onLoginFail(String message) {
                showToast("Demo:登入失败 msg = " + message);
            }

            @Override
            public void onNoticeGameToSwitchAccount() {
                // Clearing the user before showLoginViews makes showBonusPoints return early and
                // getInfoContent return an empty string until the next login.
                mUserInfo = null;
                showToast("Demo:用户退出登录, 游戏回到登入页面");
                showLoginViews();
            }

            @Override
            public void onSwitchAccountSuccess(UserInfo userInfo) {
                mUserInfo = userInfo;
                showToast("切换帐号成功\n先释放旧角色，再重新加载游戏角色！");
                // true selects the reload title; the same delayed path then rebuilds the info text
                // from the new user.
                showUserView(true);
            }
        });
    }

    private void doSDKPay() {
        // price stays 0 when parsing fails, for example on an empty field, letters, or a value
        // beyond int range, so the check below rejects it.
        int price = 0;
        try {
            price = Integer.parseInt(priceEt.getText().toString());
        } catch (Exception ex) {

        }

        // Zero and negative amounts stop here with a toast, so pay is never called with them.
        if (0 >= price) {
            showToast("支付金额");
            return;
        }
        PayConfig config = getPayConfig(price);
        BelbeVo.getInstance().pay(this, config, new PayListener() {
            @Override
            public void onFinished(PayResult result) {
                showToast("Demo:支付完成！");
            }

            @Override
            public void onCancel() {
                showToast("Demo:取消支付！");
            }

            @Override
            public void onFail(String message) {
                showToast("Demo:支付失败！");
            }
        });
    }

    /**
     * Builds a fixed test order. For price 6, the price string is "6" and the quantity is 60.
     * Product, sign, server and role ids are constants.
     */
    private PayConfig getPayConfig(int price) {
        PayConfig config = new PayConfig();
        config.setPrice(String.valueOf(price));
        config.setProductName("元宝");
        config.setProductId("1001");
        config.setQuantity(price * 10);
        // Joins the app id and the current time in milliseconds; for example, app id "123" at 5000
        // ms gives "123-5000", so each order gets a distinct value.
        config.setCustomInfo(mAppId + "-" + System.currentTimeMillis());
        config.setSign("1");
        config.setServerId("1");
        config.setRoleId("1");
        return config;
    }

    /**
     * Event types 1 to 4 all copy the open id and the four role fields typed into the EditTexts.
     * They differ only in type and level: types 1 and 2 use level "1", and types 3 and 4 use level
     * "2". Any other value falls to the default branch and is sent as type 1. Every branch reads
     * mUserInfo.getOpenId().
     */
    private CollectInfo getCollectInfo(int eventType) {
        CollectInfo collectInfo = new CollectInfo();
        switch (eventType) {
            case 2:
                collectInfo.setEventType(2);
                collectInfo.setOpenId(mUserInfo.getOpenId());
                collectInfo.setRoleId(getRoleId());
                collectInfo.setRoleName(getRoleName());
                collectInfo.setServerId(getServerId());
                collectInfo.setServerName(getServerName());
                collectInfo.setLevel("1");
                collectInfo.setExtra("");
                break;
            case 3:
                collectInfo.setEventType(3);
                collectInfo.setOpenId(mUserInfo.getOpenId());
                collectInfo.setRoleId(getRoleId());
                collectInfo.setRoleName(getRoleName());
                collectInfo.setServerId(getServerId());
                collectInfo.setServerName(getServerName());
                collectInfo.setLevel("2");
                collectInfo.setExtra("");
                break;
            case 4:
                collectInfo.setEventType(4);
                collectInfo.setOpenId(mUserInfo.getOpenId());
                collectInfo.setRoleId(getRoleId());
                collectInfo.setRoleName(getRoleName());
                collectInfo.setServerId(getServerId());
                collectInfo.setServerName(getServerName());
                collectInfo.setLevel("2");
                collectInfo.setExtra("");
                break;
            case 1:
            default:
                collectInfo.setEventType(1);
                collectInfo.setOpenId(mUserInfo.getOpenId());
                collectInfo.setRoleId(getRoleId());
                collectInfo.setRoleName(getRoleName());
                collectInfo.setServerId(getServerId());
                collectInfo.setServerName(getServerName());
                collectInfo.setLevel("1");
                collectInfo.setExtra("");
                break;
        }
        return collectInfo;
    }

    /**
     * Looks the field up on every call, so the latest typed text is used; an empty field yields an
     * empty string.
     */
    private String getServerId() {
        return ((EditText) findViewById(R.id.server_id_et)).getText().toString();
    }

    private String getServerName() {
        return ((EditText) findViewById(R.id.server_name_et)).getText().toString();
    }

    private String getRoleId() {
        return ((EditText) findViewById(R.id.role_id_et)).getText().toString();
    }

    private String getRoleName() {
        return ((EditText) findViewById(R.id.role_name_et)).getText().toString();
    }

    private void doSDKBindReward() {
    }

    private void doSDKVerifyReward() {
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    public void onClick(View view) {
        // Each of the fourteen ids registered in initViews has a case here.
        switch (view.getId()) {
            case R.id.login_btn:
                doSDKLogin();
                break;
            case R.id.btn_user_center:
                BelbeVo.getInstance().showUserCenter(this);
                break;
            case R.id.btn_log_out:
                // The log-out button goes through the SDK's switchAccount; the demo changes no
                // state of its own here.
                BelbeVo.getInstance().switchAccount(this);
                break;
            case R.id.btn_pay:
                doSDKPay();
                break;
            case R.id.btn_notice:
                // Buttons map to event types as follows: notice sends 2, start sends 1, add sends
                // 3 and delete sends 4.
                BelbeVo.getInstance().collectData(this, getCollectInfo(2));
                break;
            case R.id.btn_start:
                BelbeVo.getInstance().collectData(this, getCollectInfo(1));
                break;
            case R.id.btn_add:
                BelbeVo.getInstance().collectData(this, getCollectInfo(3));
                break;
            case R.id.btn_delete:
                BelbeVo.getInstance().collectData(this, getCollectInfo(4));
                break;
            case R.id.btn_bind:
                doSDKBindReward();
                break;
            case R.id.btn_verify:
                doSDKVerifyReward();
                break;
            case R.id.btn_uuid:
                // The one-button dialog only shows the value and dismisses itself when tapped.
                showOneBtnDialog("UUID", BelbeVo.getInstance().getSdkUUID(), "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, final int i) {
                        dialogInterface.dismiss();
                    }
                });
                break;
            case R.id.btn_oaid:
                showOneBtnDialog("OAID", BelbeVo.getInstance().getOAID(), "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, final int i) {
                        dialogInterface.dismiss();
                    }
                });
                break;
            case R.id.btn_bonus_points:
                showBonusPoints();
                break;
            case R.id.btn_exit:
                showExitDialog();
                break;
        }
    }

    private void showBonusPoints() {
        // Without a logged-in user there is no open id to attach, so the call is skipped silently.
        if (null == mUserInfo) return;
        // A type-1 CollectInfo is built only to reuse its field reads. Its server and role values
        // are copied into the BonusConfig, and it is never sent.
        CollectInfo collectInfo = getCollectInfo(1);
        BonusConfig bonusConfig = new BonusConfig();
        bonusConfig.setOpenId(mUserInfo.getOpenId());
        bonusConfig.setServerId(collectInfo.getServerId());
        bonusConfig.setServerName(collectInfo.getServerName());
        bonusConfig.setRoleId(collectInfo.getRoleId());
        bonusConfig.setRoleName(collectInfo.getRoleName());
        BelbeVo.getInstance().showBonusPoints(this, bonusConfig);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each lifecycle override calls the superclass before notifying the SDK.
        BelbeVo.getInstance().onStart(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        BelbeVo.getInstance().onRestart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        BelbeVo.getInstance().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        BelbeVo.getInstance().onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        BelbeVo.getInstance().onStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BelbeVo.getInstance().onDestroy(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        BelbeVo.getInstance().onNewIntent(this, intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        BelbeVo.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        BelbeVo.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        BelbeVo.getInstance().onWindowFocusChanged(this, hasFocus);
    }

    @Override
    public void onBackPressed() {
        // The superclass is not called, so back never closes the activity directly; the SDK's exit
        // flow decides.
        showExitDialog();
    }

    public void showExitDialog() {
        // The SDK picks one of two paths. In onGameExit, the game exits at once. In
        // onShowGameExitDialog, the game shows its own confirmation. Either way, the SDK is
        // released before exitGame.
        BelbeVo.getInstance().showExit(this, new ExitListener() {
            @Override
            public void onGameExit() {
                BelbeVo.getInstance().releaseSDK(MainActivity.this);
                exitGame();
            }

            @Override
            public void onShowGameExitDialog() {
                // Cancel only dismisses the dialog. The exit button dismisses it, releases the SDK
                // and exits.
                showTwoBtnDialog("退出游戏", "是否退出游戏?", "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, "退出游戏", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        BelbeVo.getInstance().releaseSDK(MainActivity.this);
                        exitGame();
                    }
                });
            }
        });
    }

    private void showLoginViews() {
        // runOnUiThread runs the block immediately on the main thread and posts it otherwise, so
        // SDK callbacks on any thread can call this.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // drop a role load that is still pending, so it can't show the user view again
                mHandler.removeCallbacksAndMessages(null);
                // Leaves only the login button showing and empties the info text, returning the
                // screen to its state after init.
                loginBtn.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
                containerView.setVisibility(View.GONE);
                hideInfoView();
            }
        });
    }

    /**
     * Shows the loading view first and the role container after the delay. A second call before
     * the delay ends posts another runnable, and both run unless showLoginViews clears them.
     */
    private void showUserView(final boolean isSwitchAccount) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loginBtn.setVisibility(View.GONE);
                loadingView.setVisibility(View.VISIBLE);
                containerView.setVisibility(View.GONE);

                if (isSwitchAccount) {
                    titleTv.setText("模拟重新加载数据角色中，请稍候...");
                } else {
                    titleTv.setText("模拟加载数据角色中，请稍候...");
                }
                // A fixed 1000 ms delay stands in for role loading before the container and info
                // text are shown, unless showLoginViews drops it first.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Sets every visibility again rather than relying on the loading state, so
                        // the final layout is the same whichever title was shown.
                        loginBtn.setVisibility(View.GONE);
                        loadingView.setVisibility(View.GONE);
                        containerView.setVisibility(View.VISIBLE);
                        showInfoView();
                    }
                }, 1000);
            }
        });
    }

    private String getInfoContent(UserInfo userInfo) {
        // With no user this returns an empty string, which showInfoView then displays.
        if (null == userInfo) return "";
        // Each SDK value is fetched at call time, so the text reflects the SDK state when the role
        // load finishes.
        return "OAID: " + BelbeVo.getInstance().getOAID() + "\n" +
                "UUID: " + BelbeVo.getInstance().getSdkUUID() + "\n" +
                "AppId: " + BelbeVo.getInstance().getAppId() + "\n" +
                "TpUid: " + BelbeVo.getInstance().getTpUid() + "\n" +
                "Mode: " + mDebugMode + "\n" +
                "OpenId: " + userInfo.getOpenId() + "\n" +
                "AreaId: " + userInfo.getAreaId() + "\n" +
                "Birthday: " + userInfo.getBirthday();
    }

    private void showInfoView() {
        // It is called from the delayed runnable, which is already on the main thread, so the
        // block runs at once and reads mUserInfo at that moment.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                infoTv.setText(getInfoContent(mUserInfo));
                infoTv.setVisibility(View.VISIBLE);
            }
        });
    }

    private void hideInfoView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Clearing the text as well as hiding it leaves no previous user's details in the
                // view.
                infoTv.setText("");
                infoTv.setVisibility(View.GONE);
            }
        });
    }

}
