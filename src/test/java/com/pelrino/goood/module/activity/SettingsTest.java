/*
 * Drives the settings, profile, account binding, password, language and logout screens against
 * SiteServer, with a logged-in user stored before each test: user id "1" and a user info bean
 * holding a mobile number. Assertions check both the screens (texts, toasts, finishing) and the
 * server's record for user 1, read through user, which indexes the users array by id minus one.
 * Tests that change that record put the earlier values back in finally blocks, and every window is
 * closed after each test. Activities started for a result are launched by hand from the captured
 * intent, and their result is handed back to the caller.
 */
package com.pelrino.goood.module.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelrino.goood.AppDriver;
import com.pelrino.goood.MainActivity;
import com.pelrino.goood.R;
import com.pelrino.goood.mvp.model.LoginModel;
import com.pelrino.goood.utils.CommonUtils;
import com.pelrino.goood.utils.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import site.SiteServer;

/**
 * Native graphics lets the avatar test create and compress a real bitmap.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest {

    private SiteServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.server();
        // Storing the user id and info makes every screen treat the session as logged in.
        SharedPreferencesUtil.getInstance().putString("userId", "1");
        LoginModel.UserInfoBean info = new LoginModel.UserInfoBean();
        info.setUser_mobile("13800138000");
        CommonUtils.putUserInfo(info);
    }

    @After
    public void tearDown() {
        AppDriver.closeWindows();
    }

    private static <T extends Activity> T open(Class<T> type) {
        return AppDriver.start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private JsonObject user(int id) {
        // Users are stored in id order from 1, so id 1 reads index 0.
        return server.data.getAsJsonArray("users").get(id - 1).getAsJsonObject();
    }

    @Test
    public void aPickedImageIsUploadedAndTheReturnedAvatarShown() throws Exception {
        SettingActivity setting = open(SettingActivity.class);
        AppDriver.click(setting.findViewById(R.id.tv_set_avatar));
        AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_select_img));
        // Choosing the gallery option must start a picker for any image type.
        Intent pick = shadowOf(setting).getNextStartedActivityForResult().intent;
        assertEquals("image/*", pick.getType());

        // A 400 by 500 PNG is written to the cache directory so the picker result points at a real
        // file.
        File picture = new File(setting.getCacheDir(), "photo.png");
        Bitmap photo = Bitmap.createBitmap(400, 500, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(200, 120, 40));
        try (FileOutputStream out = new FileOutputStream(picture)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String before = user(1).get("avatar").getAsString();
        shadowOf(setting).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Waits for the server record to take a new avatar, then for the app to request that new
        // address, which shows the returned avatar is loaded.
        AppDriver.idleUntil(() -> !before.equals(user(1).get("avatar").getAsString()));
        String avatar = user(1).get("avatar").getAsString();
        AppDriver.idleUntil(() -> server.requests.contains(avatar));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theProfileIsSavedAndReloaded() throws Exception {
        UserInformationActivity profile = open(UserInformationActivity.class);
        AppDriver.idleUntil(() -> text(profile, R.id.et_user_name).equals(user(1).get("name").getAsString()));
        String city = user(1).get("city").getAsString();
        // The company field has no input box, so a save that sends only the edited fields must
        // leave it untouched.
        user(1).addProperty("company", "Lina Studio");
        try {
            // The country box is saved into the record's city field, as the next wait checks.
            type(profile, R.id.et_user_country, "上海");
            AppDriver.click(profile.findViewById(R.id.btn_save_edit));
            AppDriver.idleUntil(() -> "上海".equals(user(1).get("city").getAsString()));
            assertEquals("a field without a box keeps its value", "Lina Studio", user(1).get("company").getAsString());
            // Opening a fresh screen checks that the saved value is loaded back from the server.
            UserInformationActivity again = open(UserInformationActivity.class);
            AppDriver.idleUntil(() -> text(again, R.id.et_user_country).equals("上海"));
        } finally {
            user(1).addProperty("city", city);
            user(1).addProperty("company", "");
        }
    }

    @Test
    public void bindingAPhoneAndAnEmailUpdateTheAccountScreenAndTheServer() throws Exception {
        String phone = user(1).get("user_mobile").getAsString();
        String email = user(1).get("email").getAsString();
        // Stores the current number as the phone on record before the bind screen opens.
        SharedPreferencesUtil.getInstance().putString("phone", phone);
        try {
            AccountSafeActivity safe = open(AccountSafeActivity.class);
            AppDriver.click(safe.findViewById(R.id.tv_bing_phone));
            Intent bindPhone = shadowOf(safe).getNextStartedActivityForResult().intent;
            // The bind screen is started by hand from the intent the account screen sent, so its
            // result can be passed back below.
            BindPhoneActivity phoneScreen = AppDriver.start(BindPhoneActivity.class, bindPhone);
            type(phoneScreen, R.id.et_phone, "13600136000");
            AppDriver.click(phoneScreen.findViewById(R.id.tv_sms_code));
            // The server issues the code for the replace_phone purpose; the test reads it back
            // rather than knowing it.
            AppDriver.idleUntil(() -> server.accounts.smsCode("13600136000", "replace_phone") != null);
            type(phoneScreen, R.id.et_sms_code, server.accounts.smsCode("13600136000", "replace_phone"));
            AppDriver.click(phoneScreen.findViewById(R.id.btn_bind_phone));
            AppDriver.idleUntil(phoneScreen::isFinishing);
            // Returning the bind screen's result code and intent makes the account screen update
            // its label.
            shadowOf(safe).receiveResult(bindPhone, shadowOf(phoneScreen).getResultCode(), shadowOf(phoneScreen).getResultIntent());
            assertEquals("13600136000", text(safe, R.id.tv_bing_phone));
            assertEquals("13600136000", user(1).get("user_mobile").getAsString());

            AppDriver.click(safe.findViewById(R.id.tv_bind_email));
            Intent bindEmail = shadowOf(safe).getNextStartedActivityForResult().intent;
            BindEmailActivity emailScreen = AppDriver.start(BindEmailActivity.class, bindEmail);
            type(emailScreen, R.id.et_email, "lina@studio.example");
            AppDriver.click(emailScreen.findViewById(R.id.btn_bind_email));
            AppDriver.idleUntil(emailScreen::isFinishing);
            shadowOf(safe).receiveResult(bindEmail, shadowOf(emailScreen).getResultCode(), shadowOf(emailScreen).getResultIntent());
            assertEquals("lina@studio.example", text(safe, R.id.tv_bind_email));
            assertEquals("lina@studio.example", user(1).get("email").getAsString());
            // The stored user info must carry the new email as well as the screen and the server.
            assertTrue(CommonUtils.getUserInfo().contains("lina@studio.example"));
        } finally {
            user(1).addProperty("user_mobile", phone);
            user(1).addProperty("email", email);
        }
    }

    @Test
    public void aBadEmailMismatchedPasswordsAndAWrongOldPasswordAreRefused() throws Exception {
        BindEmailActivity email = open(BindEmailActivity.class);
        type(email, R.id.et_email, "lina.example");
        AppDriver.click(email.findViewById(R.id.btn_bind_email));
        // A badly formed email is refused at once with a toast, with no wait.
        assertEquals("请输入正确的邮箱格式", ShadowToast.getTextOfLatestToast());

        EditPasswordActivity password = open(EditPasswordActivity.class);
        type(password, R.id.et_old_pwd, "goood123");
        type(password, R.id.et_new_pwd, "new-one");
        type(password, R.id.et_new_again_pwd, "new-two");
        AppDriver.click(password.findViewById(R.id.tv_save));
        // Differing new passwords are rejected before the old one is checked.
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        type(password, R.id.et_old_pwd, "not-it");
        type(password, R.id.et_new_again_pwd, "new-one");
        AppDriver.click(password.findViewById(R.id.tv_save));
        // A wrong old password is judged by the server, so the toast comes only after the reply;
        // the stored password must stay the same.
        AppDriver.idleUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("goood123", user(1).get("password").getAsString());
    }

    private static String homeTabLabel(MainActivity main) {
        // The first child of the tab bar is the home tab, whose label shows the active language.
        return ((TextView) ((ViewGroup) main.findViewById(R.id.ll_tabs)).getChildAt(0)).getText().toString();
    }

    @Test
    public void switchingLanguageRestartsTheMainScreenInItAndBack() throws Exception {
        SetLanguageActivity language = open(SetLanguageActivity.class);
        AppDriver.click(language.findViewById(R.id.ll_switch_english));
        AppDriver.click(language.findViewById(R.id.btnSave));
        assertEquals("Home", homeTabLabel((MainActivity) AppDriver.next()));

        SetLanguageActivity again = open(SetLanguageActivity.class);
        // Saving with no new choice keeps English, so the restarted main screen still reads Home.
        AppDriver.click(again.findViewById(R.id.btnSave));
        assertEquals("saving without a tap keeps English", "Home", homeTabLabel((MainActivity) AppDriver.next()));

        SetLanguageActivity back = open(SetLanguageActivity.class);
        AppDriver.click(back.findViewById(R.id.ll_switch_chinese));
        AppDriver.click(back.findViewById(R.id.btnSave));
        assertEquals("首页", homeTabLabel((MainActivity) AppDriver.next()));
    }

    @Test
    public void loggingOutClearsTheStoredUser() throws Exception {
        SettingActivity setting = open(SettingActivity.class);
        // Logging out must blank both the stored id and info and finish the settings screen.
        AppDriver.click(setting.findViewById(R.id.rl_login_out));
        assertEquals("", CommonUtils.getUserId());
        assertEquals("", CommonUtils.getUserInfo());
        assertTrue(setting.isFinishing());
    }
}
