/*
 * Checks WelcomeActivity's setup screen: two radio groups, three text fields and several buttons,
 * all looked up through the R.drawable ids the tests use as view ids. A fresh start shows default
 * choices with the third field disabled. Choosing the own-config option enables that field and
 * fills the fields from an init file on external storage. The enter button refuses a blank field;
 * otherwise it trims the values, starts MainActivity with them as extras, finishes, and the next
 * start shows the same values again. The log button either toasts or asks for the overlay
 * permission.
 */
package com.belbevo.mimeno.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.superad.ad.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    private static WelcomeActivity start() {
        return Robolectric.buildActivity(WelcomeActivity.class).setup().get();
    }

    private static EditText field(WelcomeActivity a, int id) {
        return a.findViewById(id);
    }

    private static int checked(WelcomeActivity a, int groupId) {
        return ((RadioGroup) a.findViewById(groupId)).getCheckedRadioButtonId();
    }

    @Test
    public void firstStartPicksPortraitPresetOnTestServerLocked() {
        WelcomeActivity a = start();
        assertEquals(R.drawable.abc_ic_star_half_black_48dp, checked(a, R.drawable.abc_item_background_holo_dark));
        assertEquals(R.drawable.abc_ic_menu_paste_mtrl_am_alpha, checked(a, R.drawable.abc_ic_menu_overflow_material));
        // With no saved values yet, the fields hold app id 10000 and the placeholder sign key.
        assertEquals("10000", field(a, R.drawable.abc_dialog_material_background).getText().toString());
        assertEquals("YOUR_SIGN_KEY", field(a, R.drawable.abc_list_selector_background_transition_holo_light).getText().toString());
        assertFalse(field(a, R.drawable.abc_ic_star_black_48dp).isEnabled());
    }

    @Test
    public void ownConfigUnlocksAndAppliesInitFile() throws Exception {
        // Written before the activity starts. Line one goes to the app id field, the blank line
        // two leaves the sign key field as it was, and line three goes to the field that was
        // disabled: "20001\n\n30001\n" gives 20001, YOUR_SIGN_KEY, 30001.
        File init = new File(Environment.getExternalStorageDirectory(), "supersdk/test/init.txt");
        init.getParentFile().mkdirs();
        Files.write(init.toPath(), "20001\n\n30001\n".getBytes(StandardCharsets.UTF_8));
        WelcomeActivity a = start();
        // This click enables the disabled field and loads the file's lines into the fields.
        a.findViewById(R.drawable.abc_ic_star_half_black_16dp).performClick();
        assertTrue(field(a, R.drawable.abc_dialog_material_background).isEnabled());
        assertEquals("20001", field(a, R.drawable.abc_dialog_material_background).getText().toString());
        // a blank line keeps what the field held
        assertEquals("YOUR_SIGN_KEY", field(a, R.drawable.abc_list_selector_background_transition_holo_light).getText().toString());
        assertEquals("30001", field(a, R.drawable.abc_ic_star_black_48dp).getText().toString());
    }

    @Test
    public void enterWithBlankFieldIsRefused() {
        WelcomeActivity a = start();
        // A field of only spaces counts as blank, so values are checked after trimming.
        field(a, R.drawable.abc_list_selector_background_transition_holo_light).setText("  ");
        a.findViewById(R.drawable.abc_ic_menu_copy_mtrl_am_alpha).performClick();
        assertEquals("Demo: 参数不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());
    }

    @Test
    public void enterSavesAndOpensMainWithExtrasThenNextStartRestoresThem() {
        WelcomeActivity a = start();
        a.findViewById(R.drawable.abc_ic_star_half_black_16dp).performClick();
        field(a, R.drawable.abc_dialog_material_background).setText("20002");
        field(a, R.drawable.abc_list_selector_background_transition_holo_light).setText(" KEY2 ");
        // This picks a button in the second radio group; the next start reports that same button
        // as checked.
        a.findViewById(R.drawable.abc_ic_menu_cut_mtrl_alpha).performClick();
        a.findViewById(R.drawable.abc_ic_menu_copy_mtrl_am_alpha).performClick();

        Intent main = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("20002", main.getStringExtra("APP_ID"));
        // The sign key typed as " KEY2 " arrives trimmed to KEY2.
        assertEquals("KEY2", main.getStringExtra("SIGN_KEY"));
        assertEquals("10000", main.getStringExtra("PACKET_ID"));
        assertEquals(1, main.getIntExtra("DEBUG_MODE", -1));
        assertTrue(a.isFinishing());

        // A new activity in the same test reads back what enter saved: both group choices, the
        // trimmed fields, and the third field left enabled.
        WelcomeActivity next = start();
        assertEquals(R.drawable.abc_ic_voice_search_api_material, checked(next, R.drawable.abc_item_background_holo_dark));
        assertEquals(R.drawable.abc_ic_menu_cut_mtrl_alpha, checked(next, R.drawable.abc_ic_menu_overflow_material));
        assertEquals("20002", field(next, R.drawable.abc_dialog_material_background).getText().toString());
        assertEquals("KEY2", field(next, R.drawable.abc_list_selector_background_transition_holo_light).getText().toString());
        assertTrue(field(next, R.drawable.abc_ic_star_black_48dp).isEnabled());
    }

    @Test
    public void logButtonToastsWhenOverlayAllowed() {
        // The overlay answer is set on the shadow before the activity starts, so the click sees
        // it.
        ShadowSettings.setCanDrawOverlays(true);
        WelcomeActivity a = start();
        a.findViewById(R.drawable.abc_list_divider_material).performClick();
        assertEquals("已授权", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logButtonOpensOverlaySettingWhenNotAllowed() {
        ShadowSettings.setCanDrawOverlays(false);
        WelcomeActivity a = start();
        a.findViewById(R.drawable.abc_list_divider_material).performClick();
        ShadowActivity.IntentForResult sent = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, sent.intent.getAction());
        // The settings request goes out for a result and names this app through a package: URI.
        assertEquals(Uri.parse("package:" + a.getPackageName()), sent.intent.getData());
    }
}
