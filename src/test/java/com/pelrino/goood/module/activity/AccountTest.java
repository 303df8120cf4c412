/*
 * Drives the account screens against the site server: registering with a picked country code and
 * the server's SMS code, the register form's checks in order, a refused login, a password reset by
 * SMS, and an email that matches no user. Each test starts from a fresh LoginActivity; the app's
 * user id is compared with the id the server stored for the phone, and toasts are read through
 * ShadowToast.
 */
package com.pelrino.goood.module.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.pelrino.goood.AppDriver;
import com.pelrino.goood.MainActivity;
import com.pelrino.goood.R;
import com.pelrino.goood.utils.CommonUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import site.SiteServer;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private SiteServer server;
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.server();
        // Started with an explicit intent, so no launcher or splash runs first.
        login = AppDriver.start(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    @After
    public void tearDown() {
        AppDriver.closeWindows();
    }

    /**
     * Sets the text directly; no key events are sent.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * The latest toast in the sandbox, which is still an earlier one if nothing new appeared.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private void logIn(String account, String password) throws Exception {
        type(login, R.id.et_account, account);
        type(login, R.id.et_password, password);
        AppDriver.click(login.findViewById(R.id.tv_login));
    }

    /**
     * Scans the server's users array for the mobile number; null until the server has stored that
     * user.
     */
    private String serverUserId(String phone) {
        for (JsonElement user : server.data.getAsJsonArray("users")) {
            if (phone.equals(user.getAsJsonObject().get("user_mobile").getAsString())) {
                return user.getAsJsonObject().get("id").getAsString();
            }
        }
        return null;
    }

    @Test
    public void aUserRegistersWithAPickedCountryCodeAndTheSmsCodeThenLogsIn() throws Exception {
        AppDriver.click(login.findViewById(R.id.tv_register));
        RegisterActivity register = (RegisterActivity) AppDriver.next();
        AppDriver.click(register.findViewById(R.id.tv_country_code));
        // Register asked for a result: the picker is started here from that intent, and its result
        // is handed back with receiveResult below.
        Intent pickCode = shadowOf(register).getNextStartedActivityForResult().intent;
        AreaPhoneActivity codes = AppDriver.start(AreaPhoneActivity.class, pickCode);
        RecyclerView list = codes.findViewById(R.id.rv_phone_area);
        // Waits until row 1 is bound, which also means the code list has loaded.
        AppDriver.idleUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
        String code = ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_country_code)).getText().toString();
        AppDriver.click(list.findViewHolderForAdapterPosition(1).itemView);
        shadowOf(register).receiveResult(pickCode, shadowOf(codes).getResultCode(), shadowOf(codes).getResultIntent());
        assertEquals(code, ((TextView) register.findViewById(R.id.tv_country_code)).getText().toString());

        // Changes per run, since the server keeps its users for the sandbox: nanoTime/1000 modulo
        // 89999999 is 0 to 89999998, plus 10000000 gives eight digits, so 137 followed by them
        // makes eleven.
        String phone = "137" + (10000000 + (System.nanoTime() / 1000) % 89999999);
        type(register, R.id.et_phone, phone);
        AppDriver.click(register.findViewById(R.id.tv_sms_code));
        // The server keeps the code it sent per phone and purpose, here register.
        AppDriver.idleUntil(() -> server.accounts.smsCode(phone, "register") != null);
        type(register, R.id.et_sms_code, server.accounts.smsCode(phone, "register"));
        type(register, R.id.et_password, "lake2026");
        type(register, R.id.et_reset_password, "lake2026");
        ((CheckBox) register.findViewById(R.id.chbPrivacy)).setChecked(true);
        AppDriver.click(register.findViewById(R.id.tv_register));
        // Done once the server has the user and the app holds the same id.
        AppDriver.idleUntil(() -> serverUserId(phone) != null && serverUserId(phone).equals(CommonUtils.getUserId()));
        assertEquals(MainActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());

        // Clears the stored preferences so the login below starts with nothing saved.
        com.pelrino.goood.utils.SharedPreferencesUtil.getInstance().removeAll();
        logIn(phone, "lake2026");
        AppDriver.idleUntil(login::isFinishing);
        assertEquals(serverUserId(phone), CommonUtils.getUserId());
        assertTrue(CommonUtils.getUserInfo().contains(phone));
    }

    @Test
    public void registrationChecksThePrivacyBoxAndEachFieldInOrder() throws Exception {
        AppDriver.click(login.findViewById(R.id.tv_register));
        RegisterActivity register = (RegisterActivity) AppDriver.next();
        AppDriver.click(register.findViewById(R.id.tv_register));
        assertEquals("请同意隐私协议", toast());
        ((CheckBox) register.findViewById(R.id.chbPrivacy)).setChecked(true);
        // Each row is a field id as text, the value to type and the toast expected while that
        // field is still empty; the loop taps, checks the toast, then fills the field so the next
        // tap reaches the next check.
        String[][] steps = {{"" + R.id.et_phone, "13700000001", "请输入手机号"}, {"" + R.id.et_sms_code, "123456", "请输入验证码"},
                {"" + R.id.et_password, "a1", "请输入密码"}, {"" + R.id.et_reset_password, "a2", "请输入确认密码"}};
        for (String[] step : steps) {
            AppDriver.click(register.findViewById(R.id.tv_register));
            assertEquals(step[2], toast());
            type(register, Integer.parseInt(step[0]), step[1]);
        }
        // The passwords typed were a1 and a2, so the mismatch toast comes next.
        AppDriver.click(register.findViewById(R.id.tv_register));
        assertEquals("两次密码输入不一致", toast());
        type(register, R.id.et_reset_password, "a1");
        AppDriver.click(register.findViewById(R.id.tv_register));
        // 123456 was never sent by the server, so the refusal comes back from the server and is
        // waited for.
        AppDriver.idleUntil(() -> "验证码错误".equals(toast()));
    }

    @Test
    public void aWrongPasswordIsRefusedWithTheServersMessage() throws Exception {
        logIn("13800138000", "wrong");
        AppDriver.idleUntil(() -> "密码错误".equals(toast()));
        // The user id stays empty after the refused login.
        assertEquals("", CommonUtils.getUserId());
        logIn("", "goood123");
        // Checked right after the tap, with no wait for the server.
        assertEquals("请输入账号", toast());
    }

    @Test
    public void aPasswordResetBySmsLetsTheUserLogInWithTheNewOne() throws Exception {
        AppDriver.click(login.findViewById(R.id.tv_forget));
        ForgetActivity forget = (ForgetActivity) AppDriver.next();
        type(forget, R.id.et_phone, "13700137000");
        AppDriver.click(forget.findViewById(R.id.tv_sms_code));
        // This number gets the unregistered answer, and the loading dialog must be gone
        // afterwards.
        AppDriver.idleUntil(() -> "手机号未注册".equals(toast()));
        assertFalse("no loading dialog stays", ShadowDialog.getLatestDialog().isShowing());
        String phone = "13900139000";
        type(forget, R.id.et_phone, phone);
        AppDriver.click(forget.findViewById(R.id.tv_sms_code));
        // The reset code is kept under purpose editpass.
        AppDriver.idleUntil(() -> server.accounts.smsCode(phone, "editpass") != null);
        type(forget, R.id.et_sms_code, server.accounts.smsCode(phone, "editpass"));
        AppDriver.click(forget.findViewById(R.id.tv_step));
        ForgetPasswordResultActivity reset = (ForgetPasswordResultActivity) AppDriver.next();
        type(reset, R.id.et_password, "harbour9");
        type(reset, R.id.et_password_again, "harbour8");
        AppDriver.click(reset.findViewById(R.id.tv_confirm));
        // harbour9 against harbour8 is refused with no wait for the server.
        assertEquals("两次密码输入不一致", toast());
        type(reset, R.id.et_password_again, "harbour9");
        AppDriver.click(reset.findViewById(R.id.tv_confirm));
        AppDriver.idleUntil(reset::isFinishing);
        // Leaving the forget screen returns to login for the check with the new password.
        AppDriver.click(forget.findViewById(R.id.ll_back));

        logIn(phone, "harbour9");
        AppDriver.idleUntil(login::isFinishing);
        assertEquals(serverUserId(phone), CommonUtils.getUserId());
    }

    @Test
    public void anUnknownAccountCannotAskForANewPassword() throws Exception {
        AppDriver.click(login.findViewById(R.id.tv_forget));
        ForgetActivity forget = (ForgetActivity) AppDriver.next();
        AppDriver.click(forget.findViewById(R.id.tv_find_type));
        type(forget, R.id.et_email, "nobody@example.com");
        AppDriver.click(forget.findViewById(R.id.tv_step));
        AppDriver.idleUntil(() -> "用户不存在".equals(toast()));
    }
}
