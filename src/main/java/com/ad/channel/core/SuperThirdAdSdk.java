/*
 * Connects an analytics and attribution SDK (AppLog, GameReportHelper) to the IAdOfThirdPartner
 * callbacks. init reads the manifest flag into passBack and starts AppLog. onRegister stores each
 * user's first registration time in preferences and sends the register event. When passBack is
 * "true" and registration is recent, onRegister also starts a five-minute repeating "duration"
 * event on a Handler. onPay and onGameRoleInfo use the stored regTime to report only within the
 * first seven days, and onDestroy stops the repeating event. init must run before onRegister, and
 * onRegister before the payment and role callbacks.
 */
package com.ad.channel.core;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.ad.channel.open.IAdOfThirdPartner;
import com.ad.channel.open.MD5;
import com.ad.channel.open.SPUtil;
import com.ad.channel.open.StringUtil;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.GameReportHelper;
import com.bytedance.applog.InitConfig;
import com.bytedance.hume.readapk.HumeSDK;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 头条广告渠道初始化与埋点上报实现类
 */

public class SuperThirdAdSdk extends IAdOfThirdPartner {

    private static final String TAG = "AdChannelTouTiao";
    /**
     * Set by init and used by onRegister to reach SPUtil, so it is null until init has run.
     */
    private Context mContext;
    /**
     * Registration time in epoch millis, loaded by onRegister. It stays 0 before that, so
     * isExceedWeek counts hours since the epoch, returns true, and onPay and onGameRoleInfo report
     * nothing.
     */
    private long regTime = 0;
    /**
     * Created in onRegister on the caller's Looper and used to reschedule the duration runnable.
     * Both onDestroy and a later onRegister clear its whole queue.
     */
    private Handler handler;
    /**
     * Meta-data value read in init. Only the exact string "true" enables the custom duration,
     * login and level events; null or any other value disables them.
     */
    private String passBack;

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
    }

    @Override
    public void onStart(Context context) {
        super.onStart(context);
    }

    @Override
    public void onRestart(Context context) {
        super.onRestart(context);
    }

    @Override
    public void onResume(Context context) {
        super.onResume(context);
    }

    @Override
    public void onPause(Context context) {
        super.onPause(context);
    }

    @Override
    public void onStop(Context context) {
        super.onStop(context);
    }

    @Override
    public void onDestroy(Context context) {
        super.onDestroy(context);
        if (handler != null) handler.removeCallbacksAndMessages(null);   // 停止在线时长上报
    }

    @Override
    public void onNewIntent(Context context, Intent intent) {
        super.onNewIntent(context, intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void commonApi1(Object... objects) {
        super.commonApi1(objects);
    }

    @Override
    public void commonApi2(Object... objects) {
        super.commonApi2(objects);
    }

    @Override
    public void init(Context context, String channelAppId, String channelAppName, String channelAppKey, boolean debug) {
        super.init(context, channelAppId, channelAppName, channelAppKey, debug);
        //初始化SDK
        Log.i(TAG, "initTT: 初始化");
        passBack = ManifestInfo.getMetaValue(context, "TT_SEVEN_PASS_BACK");
        mContext = context;
        // A non-numeric app id shows a toast and skips AppLog.init. The reporting methods below
        // still run and make their calls.
        if (!StringUtil.isNumber(channelAppId)) {
            Toast.makeText(context, "请检查广告meta-data配置", Toast.LENGTH_LONG).show();
        } else {
            InitConfig config = new InitConfig(channelAppId, channelAppKey);
            config.setEnablePlay(true);
            AppLog.init(context, config);
        }
    }

    @Override
    public void initOfApp(Context context, String channelAppId, String channelAppName, String channelAppKey, boolean debug) {
        super.initOfApp(context, channelAppId, channelAppName, channelAppKey, debug);
    }

    @Override
    public Map<String, String> getTTConfig(Context context) {
        // Puts whatever HumeSDK returns under the keys tt_channel_id and tt_channel_sdk_v, without
        // checking the values.
        HashMap<String, String> map = new HashMap<>();
        String ttChannelNumber = HumeSDK.getChannel(context);
        String ttChannelVersion = HumeSDK.getVersion();
        map.put("tt_channel_id", ttChannelNumber);
        map.put("tt_channel_sdk_v", ttChannelVersion);
        Log.d(TAG, "ttChannelNumber =" + ttChannelNumber);
        Log.d(TAG, "ttChannelVersion =" + ttChannelVersion);
        return map;
    }

    /**
     * 注册埋点上报，首次注册的用户在本地记录注册时间
     *
     * @param userId 用户id即openid
     * @param type   类型
     */
    @Override
    public void onRegister(String userId, int type) {
        super.onRegister(userId, type);
        Log.i(TAG, "onEventRegister: 埋点上报");
        // Preference keys are made from the MD5 of the user id: "OPENID" plus the hash holds the
        // id, and the same key plus "TIME" holds its registration time. Each user therefore has a
        // separate record.
        String userIdMd5 = MD5.toMD5(userId);
        String key = "OPENID" + userIdMd5;
        String timeKey = key + "TIME";
        // The register event is sent only when no id is stored for this user, so a returning user
        // keeps their first timestamp and is not reported again.
        if (StringUtil.isEmpty(SPUtil.getInstance(mContext).getString(key))) {  // 判断本地保存SP的是否为空，为空则为新用户
            long regTimeMillis = System.currentTimeMillis();         // 获取当前时间毫秒值
            Log.i(TAG, "上报时间" + regTimeMillis);
            SPUtil.getInstance(mContext).saveString(key, userId);    // 为空保存渠道id
            SPUtil.getInstance(mContext).saveLong(timeKey, regTimeMillis); // 保存该用户的注册时间
            Log.i(TAG, "本地注册上报");
            GameReportHelper.onEventRegister("other_reg", true); // 调用注册接口
        }
        // Reading back from preferences gives new and returning users the same source for regTime.
        regTime = SPUtil.getInstance(mContext).getLong(timeKey);
        // regTime注册时间毫秒值也是初始化时间毫秒值
        long initTimeMillis = System.currentTimeMillis();
        // Integer division truncates to whole hours. For example, seven days and 30 minutes is
        // 606,600,000 ms, and dividing by 3,600,000 gives 168. That value still passes the "<= 24
        // * 7" check below.
        long hoursSinceRegister = (initTimeMillis - regTime) / (1000 * 60 * 60);
        final JSONObject jsonObject = new JSONObject();
        Log.i(TAG, "上报游戏在线时长");
        Log.i(TAG, "init result1:" + hoursSinceRegister);
        Log.i(TAG, "init regTime:" + regTime);
        Log.i(TAG, "init initTimeMillis:" + initTimeMillis);
        try {
            // The same JSON object, holding num 5, is captured by the runnable and sent unchanged
            // on every repeat.
            jsonObject.put("num", 5);    // 设置5分钟一次埋点上报
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if ("true".equals(passBack)) {
            Log.i(TAG, "在线时长自定义埋点上报");
            if (hoursSinceRegister <= 24 * 7) {     //判断激活时间是否在7天内
                Log.i(TAG, "在线时长7天内需要自定义埋点上报");
                // The no-argument Handler posts to the calling thread's Looper, so this must be
                // called on a thread that has one. The chain of an earlier call is stopped first.
                if (handler != null) handler.removeCallbacksAndMessages(null);
                handler = new Handler();     //创建handler对象
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        // 添加需要上报的事件上报事件参数
                        Log.i(TAG, "this is duration:" + jsonObject.toString());
                        AppLog.onEventV3("duration", jsonObject);   // 上报5分钟一次
                        // Reposts itself every 300,000 ms until the next onRegister or onDestroy
                        // removes it.
                        handler.postDelayed(this, 1000 * 60 * 5);
                        Log.i(TAG, "5分钟上报一次");
                    }
                };
                // A delay of 0 sends the first duration event on the next pass of the Looper. Each
                // run then schedules the next one five minutes later.
                handler.postDelayed(runnable, 0);   //postDelayed(Runnable r, long delayMillis),其中r是一个Runnable对象；

            } else {
                Log.i(TAG, "在线时长已经超过7天不需要自定义埋点上报");
            }
        } else {
            Log.i(TAG, "在线时长不需要自定义埋点上报");
        }
    }


    /**
     * 在激活7天内上报充值金额
     *
     * @param money 充值金额
     */

    @Override
    public void onPay(float money) {
        Log.i(TAG, "payEvent: 埋点上报");
        // Unlike onGameRoleInfo, this ignores passBack and depends only on regTime. At 167 elapsed
        // hours the purchase is reported; at 168 or more it is skipped.
        if (isExceedWeek(regTime)) {
            Log.i(TAG, "过了" + getHoursSinceRegister() + "小时,不进行上报");
        } else {
            Log.i(TAG, "过了" + getHoursSinceRegister() + "小时");
            // The amount is cast to int, which truncates: 6.99 is reported as 6. All other
            // arguments are fixed strings, plus a count of 1 and a success flag of true.
            GameReportHelper.onEventPurchase("default", "元宝", "default", 1, "default", "rmb", true, (int) money);
        }
    }

    /**
     * 用于判断时间是否超过7天
     *
     * @param initTimeMillis 起始时间毫秒值
     * @return 超过7天返回true
     */
    public boolean isExceedWeek(long initTimeMillis) {
        // Measures the time from the given millis to now in whole truncated hours. It returns true
        // once 168 hours (seven days) have passed, including exactly 168.
        boolean exceeded = false;
        long millis = System.currentTimeMillis();  //每次事件触发时更新时间方法
        long hours = (millis - initTimeMillis) / (1000 * 60 * 60);
        Log.i(TAG, "result:" + hours);
        if (hours >= (24 * 7)) {      // 判断时间是否超过7天
            exceeded = true;
        }
        return exceeded;
    }

    /**
     * Uses the same hour arithmetic as isExceedWeek, but always against regTime. It is only used
     * in onPay's log messages.
     */
    public Long getHoursSinceRegister() {
        long millis = System.currentTimeMillis();  //每次事件触发时更新时间方法
        return (millis - regTime) / (1000 * 60 * 60);
    }


    @Override
    public void onOrderSubmit(float payAmount) {
        super.onOrderSubmit(payAmount);
    }

    /**
     * 激活后7天内上报角色登录和升级事件
     *
     * @param dataType       数据类型，1为登录，3为升级
     * @param roleId         角色
     * @param roleName       角色名称
     * @param roleSex        角色性别
     * @param roleCreateTime 角色创角时间
     * @param roleLevel      角色等级
     */

    @Override
    public void onGameRoleInfo(int dataType, String roleId, String roleName, String roleSex, String roleCreateTime, int roleLevel) {
        super.onGameRoleInfo(dataType, roleId, roleName, roleSex, roleCreateTime, roleLevel);
        Log.i(TAG, "onGameRoleInfo 埋点上报");
        if ("true".equals(passBack)) {
            Log.i(TAG, "自定义埋点上报");
            boolean exceedWeek = isExceedWeek(regTime);
            if (!exceedWeek) {                  //判断激活时间是否在7天内
                Log.i(TAG, "7天内需要自定义埋点上报");
                // dataType 1 sends "frequency" with num 1. dataType 3 sends "level" with the role
                // level, so level 25 gives {"num":25}. Any other type sends nothing.
                switch (dataType) {
                    case 1:
                        Log.i(TAG, "dataType is login");
                        final JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("num", 1);     //自定义登录事件上报次数
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Log.i(TAG, "frequency to string:" + jsonObject.toString());
                        AppLog.onEventV3("frequency", jsonObject);  //登录上报
                        break;
                    case 3:
                        Log.i(TAG, "dataType is up");
                        final JSONObject jsonObject2 = new JSONObject();
                        try {
                            jsonObject2.put("num", roleLevel);     //角色等级
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Log.i(TAG, "level to string:" + jsonObject2.toString());
                        AppLog.onEventV3("level", jsonObject2);     //升级上报
                        break;
                    default:
                        break;
                }
            } else {
                Log.i(TAG, "已经超过7天不需要自定义埋点上报");
            }
        } else {
            Log.i(TAG, "不需要自定义埋点上报");
        }
    }

    @Override
    public void onStartApp(String launchTime) {
        super.onStartApp(launchTime);
    }

    /**
     * 获取渠道号
     */

    @Override
    public String getAdChannelCode() {
        // Fixed values, the same whatever init received or the manifest holds.
        return "530";
    }

    /**
     * 获取渠道类型
     */
    @Override
    public String getAdChannelType() {
        return "TT";
    }

    /**
     * 获取渠道版本号
     */
    @Override
    public String getAdChannelVersion() {
        return "5.3.0";
    }


}
