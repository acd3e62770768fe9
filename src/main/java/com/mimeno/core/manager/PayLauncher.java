/*
 * Runs a payment. pay posts the order to mimeno/pay and, on success, keeps the game's listener in
 * a static field and opens PayActivity with the returned pay and return addresses. The pay page
 * later calls onPayReturn or onPayCancel, and both go through report. report takes and clears the
 * stored listener, so only the first outcome reaches the game. A failed order request calls onFail
 * directly and stores nothing.
 */
package com.mimeno.core.manager;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.mimeno.core.activity.PayActivity;
import com.mimeno.core.bean.UserData;
import com.mimeno.core.callback.ResultCallback;
import com.mimeno.core.helper.SdkInfo;
import com.mimeno.core.net.HttpHelper;
import com.mimeno.open.MyPayListener;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付：向后台下支付单，打开支付页面；结果回调给游戏（每次支付只回调一次）
 */
public class PayLauncher {

    /**
     * Listener of the payment in progress; a later successful pay replaces it without notifying
     * the earlier one.
     */
    private static MyPayListener payListener;

    public static void pay(final Context context, int amount, String orderId, String extraData,
        final MyPayListener listener) {
        UserData user = SessionController.getInstance().getUserData();
        Map<String, String> params = new HashMap<>();
        params.put("appId", SdkManager.getInstance().getAppId());
        // Sent as an empty string when nobody is logged in.
        params.put("token", user == null ? "" : user.getToken());
        params.put("amount", String.valueOf(amount));
        params.put("orderId", orderId);
        params.put("extraData", extraData);
        HttpHelper.post(context, "mimeno/pay", params, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                JSONObject data = (JSONObject)result;
                // Stored only once the order exists, right before the page opens.
                payListener = listener;
                Intent intent = new Intent(context, PayActivity.class);
                intent.putExtra(PayActivity.EXTRA_PAY_URL, data.optString("payUrl"));
                intent.putExtra(PayActivity.EXTRA_RETURN_URL, data.optString("returnUrl"));
                if (!(context instanceof Activity)) {
                    // Starting an Activity from a non-Activity context requires a new task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }

            @Override
            public void onError(int code, String msg) {
                listener.onFail();
            }
        });
    }

    /**
     * 打开支付宝 App 处理 alipays:// 链接；未安装时提示
     */
    public static void launchAlipay(Activity activity, String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, SdkInfo.getResId(activity, "my_error_alipay_not_install", "string"),
                Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 支付页面到达返回地址：支付完成
     */
    public static void onPayReturn(Activity activity) {
        // The activity argument is not used.
        report(true);
    }

    /**
     * 支付页面关闭；此前没有完成则是取消
     */
    public static void onPayCancel() {
        report(false);
    }

    private static void report(boolean success) {
        MyPayListener listener = payListener;
        // Cleared before calling back so a second report, such as the cancel from onDestroy after
        // finishPay, finds nothing and returns.
        payListener = null;
        if (listener == null) {
            return;
        }
        if (success) {
            listener.onSuccess();
        } else {
            listener.onCancel();
        }
    }
}
