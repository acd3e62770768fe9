/*
 * Collects the app id, sign key, packet id and a test or formal server choice, saves them, and
 * hands them to MainActivity. initViews registers the listeners first, then initEvents checks one
 * option in each radio group; each check runs onCheckedChanged, which fills the three fields from
 * a preset or from the saved record and locks or unlocks them. setEtEnable can also overwrite the
 * fields from a text file on external storage whenever they are unlocked. onClick checks the
 * fields, writes them to SharedPreferences through BaseActivity, passes them as extras and closes
 * this screen.
 */
package com.belbevo.mimeno.demo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.belbevo.mimeno.demo.utils.BaseActivity;
import com.belbevo.mimeno.demo.utils.FileUtils;
import com.ad.channel.open.StringUtil;
import com.ew.logbubble.LogBubble;
import com.superad.ad.R;

import java.io.File;
import java.util.List;

public class WelcomeActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    /**
     * Preset filled in when the portrait option is checked. The fields are then locked, so this is
     * the value submitted.
     */
    private static final String APP_ID_PORT = "10000";
    private static final String SIGN_KEY_PORT = "YOUR_SIGN_KEY";

    /**
     * Preset filled in when the landscape option is checked.
     */
    private static final String APP_ID_LAND = "10000";
    private static final String SIGN_KEY_LAND = "YOUR_SIGN_KEY";

    /**
     * Both presets use this packet id.
     */
    private static final String PACKET_ID = "10000";

    private EditText appIdEt;
    private EditText signKeyEt;
    private EditText packetIdEt;
    private RadioGroup initParamsRg;
    private RadioGroup environmentRg;
    private Button enterBtn;
    private Button logBtn;
    /**
     * Starts at DEBUG_MODE_TEST by the int default. Only the environment radio group changes it.
     */
    private int debugMode;//0-测试，1-正式

    private static final int DEBUG_MODE_TEST = 0;
    private static final int DEBUG_MODE_FORMAL = 1;
    

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.integer.abc_config_activityShortDur);
        // initViews must run before initEvents. The check calls in initEvents fire
        // onCheckedChanged through the listeners registered there, and that code writes to the
        // EditTexts.
        initViews();
        initEvents();
    }

    private void initViews() {
        appIdEt = findViewById(R.drawable.abc_dialog_material_background);
        signKeyEt = findViewById(R.drawable.abc_list_selector_background_transition_holo_light);
        packetIdEt = findViewById(R.drawable.abc_ic_star_black_48dp);
        initParamsRg = findViewById(R.drawable.abc_item_background_holo_dark);
        // The listener is set before any check call, so the first selection already fills the
        // fields.
        initParamsRg.setOnCheckedChangeListener(this);
        environmentRg = findViewById(R.drawable.abc_ic_menu_overflow_material);
        environmentRg.setOnCheckedChangeListener(this);
        enterBtn = findViewById(R.drawable.abc_ic_menu_copy_mtrl_am_alpha);
        enterBtn.setOnClickListener(this);
        logBtn = findViewById(R.drawable.abc_list_divider_material);
        logBtn.setOnClickListener(this);
    }

    private void initEvents() {
        // If any of the three saved values is empty, fall back to the preset that matches the
        // screen orientation, the test server and locked fields. Otherwise restore the last saved
        // values and the saved server.
        if (TextUtils.isEmpty(getRecordAppId()) || TextUtils.isEmpty(getRecordSignKey()) || TextUtils.isEmpty(getRecordPacketId())) {
            initParamsRg.check(isPortrait() ? R.drawable.abc_ic_star_half_black_48dp : R.drawable.abc_ic_star_half_black_36dp);
            environmentRg.check(R.drawable.abc_ic_menu_paste_mtrl_am_alpha);
            setEtEnable(false);
        }else {
            initParamsRg.check(R.drawable.abc_ic_voice_search_api_material);
            // getRecordIsDebug defaults to true, so a missing flag selects the test server.
            environmentRg.check(getRecordIsDebug() ? R.drawable.abc_ic_menu_paste_mtrl_am_alpha : R.drawable.abc_ic_menu_cut_mtrl_alpha);
            setEtEnable(true);
        }
        // The bubble is created only when canShowBubble allows it. Otherwise the log button opens
        // the settings screen.
        if (LogBubble.canShowBubble(this)) {
           new LogBubble(getApplication());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // LogBubble gets the result first; the superclass sees only results it reports as
        // unhandled.
        if (!LogBubble.onActivityResult(this, requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Both radio groups share this listener, so one switch handles ids from either group. Any
        // other id does nothing.
        switch (checkedId) {
            case R.drawable.abc_ic_star_half_black_16dp://自己配置
                setEtEnable(true);
                break;
            case R.drawable.abc_ic_star_half_black_36dp://横版
                setEtEnable(false);
                setParams(APP_ID_LAND, SIGN_KEY_LAND, PACKET_ID);
                break;
            case R.drawable.abc_ic_star_half_black_48dp://竖版
                setEtEnable(false);
                setParams(APP_ID_PORT, SIGN_KEY_PORT, PACKET_ID);
                break;
            case R.drawable.abc_ic_menu_paste_mtrl_am_alpha://测试服
                debugMode = DEBUG_MODE_TEST;
                break;
            case R.drawable.abc_ic_menu_cut_mtrl_alpha://正式服
                debugMode = DEBUG_MODE_FORMAL;
                break;
            case R.drawable.abc_ic_voice_search_api_material://上次保存的参数
                // The saved values are set before the fields are unlocked. setEtEnable(true) then
                // applies the file override last, so a line in that file wins over the saved
                // value.
                setParams(getRecordAppId(), getRecordSignKey(), getRecordPacketId());
                setEtEnable(true);
                break;
        }
    }

    private void setParams(String appId, String signKey, String packetId) {
        appIdEt.setText(appId);
        signKeyEt.setText(signKey);
        packetIdEt.setText(packetId);
    }

    /**
     * Locking returns at once, so the file override applies only when the fields become editable.
     */
    private void setEtEnable(boolean enable) {
        appIdEt.setEnabled(enable);
        signKeyEt.setEnabled(enable);
        packetIdEt.setEnabled(enable);
        if (!enable) {
            return;
        }
        // If there is no file at this path, the fields keep their current text.
        final File refreshFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/supersdk/test/init.txt");
        if (!refreshFile.exists()) {
            return;
        }
        final List<String> str = FileUtils.readFileToList(refreshFile.getAbsolutePath(), "UTF-8");
        if (str == null || str.isEmpty()) {
            return;
        }
        if (!StringUtil.isEmpty(str.get(0))) {
            appIdEt.setText(str.get(0));
        }
        // The size checks stop a one- or two-line file from reading past the end of the list.
        if (str.size() >= 2 && !StringUtil.isEmpty(str.get(1))) {
            signKeyEt.setText(str.get(1));
        }
        if (str.size() >= 3 && !StringUtil.isEmpty(str.get(2))) {
            packetIdEt.setText(str.get(2));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.equals(enterBtn)) {
            // The text is trimmed, so a field holding only spaces counts as empty and is rejected.
            final String appId = appIdEt.getText().toString().trim();
            final String signKey = signKeyEt.getText().toString().trim();
            final String packetId = packetIdEt.getText().toString().trim();
            if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(signKey) || TextUtils.isEmpty(packetId)) {
                showToast("参数不能为空");
                return;
            }
            // Saving before launch means the next start finds a full record and takes the restore
            // branch in initEvents.
            saveStringToSP("APP_ID", appId);
            saveStringToSP("SIGN_KEY", signKey);
            saveStringToSP("PACKET_ID", packetId);
            // The mode is stored as a boolean, true for test, which getRecordIsDebug turns back
            // into a radio choice. The extra below carries the int 0 or 1 instead.
            saveBooleanToSP("DEBUG_MODE", debugMode == DEBUG_MODE_TEST);
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra(MainActivity.KEY_APP_ID, appId);
            intent.putExtra(MainActivity.KEY_SIGN_KEY, signKey);
            intent.putExtra(MainActivity.KEY_PACKET_ID, packetId);
            intent.putExtra(MainActivity.KEY_DEBUG_MODE, debugMode);
            startActivity(intent);
            // Finishing removes this screen from the back stack once MainActivity starts.
            finish();
        } else if (v.equals(logBtn)) {
            if (LogBubble.canShowBubble(this)) {
                Toast.makeText(this, "已授权", Toast.LENGTH_SHORT).show();
            } else {
                LogBubble.gotoSetting(this);
            }
        }
    }


    /**
     * The empty default marks a missing record for the check in initEvents.
     */
    private String getRecordAppId() {
        return getStringFromSP("APP_ID", "");
    }

    private String getRecordSignKey() {
        return getStringFromSP("SIGN_KEY", "");
    }

    private String getRecordPacketId() {
        return getStringFromSP("PACKET_ID", "");
    }

    private boolean getRecordIsDebug() {
        return getBooleanFromSP("DEBUG_MODE", true);
    }

    /**
     * Because super is not called, the back key never closes this screen.
     */
    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }

}
