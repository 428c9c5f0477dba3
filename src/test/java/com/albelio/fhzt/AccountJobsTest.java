/*
 * Drives LoginActivity through Robolectric against the test server. Tests type into the pages'
 * EditTexts, tap views and idle the main looper, then read results from toasts, SPUtils, the next
 * started intent and direct GETs to the server. Captchas and SMS codes come from StubServer's
 * record of what it sent, so sendCode has to run before a code is read. The login activity's two
 * pages share ids, so each lookup starts from the page view found by its type argument.
 */
package com.albelio.fhzt;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.albelio.fhzt.activity.LoginActivity;
import com.albelio.fhzt.activity.SettingActivity;
import com.albelio.fhzt.bean.UserBean;
import com.albelio.fhzt.dialog.VerificationDialog;
import com.albelio.fhzt.stub.server.StubServer;
import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 7 and 8: logging in, registering and changing the password, with their input checks and
 * the server's refusals.
 */
public class AccountJobsTest extends JobTestSupport {
    /**
     * A phone the server already holds as a registered account. serverRefusalsShown depends on
     * this, and the login tests log in with it.
     */
    static final String PHONE = "13800138000";

    /** SMS page: captcha dialog, code, countdown, good login saves the user and closes. */
    @Test
    public void smsLoginSavesUserAndCloses() {
        LoginActivity activity = start(LoginActivity.class);
        // The nav bar box switches the activity to the SMS page, type 1. That page has no password
        // box, and the box's label changes.
        click(activity, R.id.nav_bar_search_box);
        View page = page(activity, 1);
        assertEquals(View.GONE, page.findViewById(R.id.login_pas_box).getVisibility());
        assertEquals(activity.getString(R.string.num_login), text(activity, R.id.nav_bar_search_text));

        sendCode(page, R.id.login_input_num, R.id.login_get_phone_code_btn, PHONE);
        Button button = page.findViewById(R.id.login_get_phone_code_btn);
        // The countdown starts at 60s. 59s is also accepted, in case a tick passes before the
        // check.
        await("countdown", () -> !button.isEnabled() && button.getText().toString().matches("(60|59)s"));
        assertEquals(activity.getString(R.string.send_vreify_code_success), toast());

        type(page, R.id.login_input_phone_code, StubServer.lastCode(PHONE));
        tap(page, R.id.setting_out_login_box);
        await("login", activity::isFinishing);
        assertEquals("10001", SPUtils.getInstance().getString("userId"));
        assertEquals("卡友8000", UserBean.getUserInfo().getNickName());
    }

    /** "register now" opens type 0, "forgot password" type 1; registering creates the account. */
    @Test
    public void registerCreatesAccount() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        tap(page(login, 0), R.id.login_forget_pas_box);
        // The forgot-password tap starts LoginActivity with pager_data 1 and the register tap with
        // 0. Only the second intent is reused.
        assertEquals(1, nextStarted().getIntExtra("pager_data", -1));
        tap(page(login, 0), R.id.login_now_register_box);
        Intent intent = nextStarted();
        assertEquals(0, intent.getIntExtra("pager_data", -1));

        LoginActivity activity = start(LoginActivity.class, intent);
        View page = page(activity, 0);
        // Type 0 registers, so the repeat-password field stays hidden and the button reads
        // "register".
        assertEquals(View.GONE, page.findViewById(R.id.register_repetition_input_pas).getVisibility());
        assertEquals(activity.getString(R.string.register), text(activity, R.id.register_btn));
        String phone = "13900139000";
        sendCode(page, R.id.register_input_phone, R.id.register_get_phone_code_btn, phone);
        // The code request is asynchronous, so the test waits until the server holds a code for
        // this phone before typing it.
        await("code sent", () -> StubServer.lastCode(phone) != null);
        type(page, R.id.register_input_phone_code, StubServer.lastCode(phone));
        type(page, R.id.register_input_pas, "abc123");
        tap(page, R.id.register_btn);
        await("registered", activity::isFinishing);
        assertEquals(activity.getString(R.string.register_success), toast());
        // Logging in on the server directly with the new password proves the account was stored,
        // not just that the screen closed.
        assertTrue(ask(server.url() + "/system/login?type=1&phone=" + phone + "&password=abc123").contains("\"success\":true"));
    }

    /** Change password from settings sets it, logs out and reopens login. */
    @Test
    public void changePasswordFromSettingsLogsOut() throws Exception {
        logIn("10001");
        SettingActivity setting = start(SettingActivity.class);
        click(setting, R.id.setting_change_pas_box);
        // Settings starts LoginActivity on page type 1, and that very intent is replayed here.
        LoginActivity activity = start(LoginActivity.class, nextStarted());
        View page = page(activity, 1);
        assertEquals(activity.getString(R.string.complete), text(activity, R.id.register_btn));

        sendCode(page, R.id.register_input_phone, R.id.register_get_phone_code_btn, PHONE);
        await("code sent", () -> StubServer.lastCode(PHONE) != null);
        type(page, R.id.register_input_phone_code, StubServer.lastCode(PHONE));
        type(page, R.id.register_input_pas, "654321");
        type(page, R.id.register_input_affirm_pas, "654321");
        tap(page, R.id.register_btn);
        await("changed", activity::isFinishing);
        assertEquals(activity.getString(R.string.change_pa_success_from_login), toast());
        // A password change logs the user out: the stored id becomes empty, login is started again
        // and settings finishes.
        assertEquals("", SPUtils.getInstance().getString("userId"));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(setting.isFinishing());
        assertTrue(ask(server.url() + "/system/login?type=1&phone=" + PHONE + "&password=654321").contains("\"success\":true"));
    }

    /** Login input checks, each with its toast; a wrong password is refused, the right one logs in. */
    @Test
    public void loginInputChecks() throws Exception {
        LoginActivity activity = start(LoginActivity.class);
        View page = page(activity, 0);
        tap(page, R.id.setting_out_login_box);
        // The checks run in order and stop at the first failure: an empty phone, then the phone's
        // format (ten digits fail), then an empty password.
        assertEquals(activity.getString(R.string.input_phone), toast());
        type(page, R.id.login_input_num, "1380013800");
        tap(page, R.id.setting_out_login_box);
        assertEquals(activity.getString(R.string.input_correct_phone), toast());
        type(page, R.id.login_input_num, PHONE);
        tap(page, R.id.setting_out_login_box);
        assertEquals(activity.getString(R.string.input_pas), toast());
        type(page, R.id.login_input_pas, "000000");
        tap(page, R.id.setting_out_login_box);
        // The server refuses 000000 for this phone, its own message is toasted and no user id is
        // stored.
        await("refusal", () -> "密码错误".equals(toast()));
        assertEquals("", SPUtils.getInstance().getString("userId"));
        // the password goes in the request body, not in the address
        List<String> requests = pointAtServerAnswering("{\"success\":false,\"msg\":\"密码错误\"}");
        tap(page, R.id.setting_out_login_box);
        await("login request", () -> !requests.isEmpty());
        // The request line must equal the bare path, so any query string would fail this.
        assertEquals("POST /system/login", requests.get(0));
        // Points the app back at the test server through the fhzt.server property for the rest of
        // the test.
        System.setProperty("fhzt.server", server.url());

        click(activity, R.id.nav_bar_search_box);
        View codePage = page(activity, 1);
        // On the SMS page, asking for a code with no phone is refused with the input_phone toast.
        tap(codePage, R.id.login_get_phone_code_btn);
        assertEquals(activity.getString(R.string.input_phone), toast());
        type(codePage, R.id.login_input_num, PHONE);
        tap(codePage, R.id.setting_out_login_box);
        assertEquals(activity.getString(R.string.input_phone_code), toast());

        // A second click switches back to the password page, whose view is still held in page.
        click(activity, R.id.nav_bar_search_box);
        // 123456 is the password the server accepts for PHONE.
        type(page, R.id.login_input_pas, "123456");
        tap(page, R.id.setting_out_login_box);
        await("login", activity::isFinishing);
        assertEquals("10001", SPUtils.getInstance().getString("userId"));
    }

    /** Register / change-password input checks; register does not ask for the confirmation. */
    @Test
    public void registerInputChecks() {
        LoginActivity activity = start(LoginActivity.class, registerIntent(1));
        View page = page(activity, 1);
        tap(page, R.id.register_btn);
        assertEquals(activity.getString(R.string.input_phone), toast());
        // Eleven digits but starting with 2, so it is the format check, not only the length, that
        // rejects it.
        type(page, R.id.register_input_phone, "23800138000");
        tap(page, R.id.register_btn);
        assertEquals(activity.getString(R.string.input_correct_phone), toast());
        type(page, R.id.register_input_phone, PHONE);
        tap(page, R.id.register_btn);
        assertEquals(activity.getString(R.string.input_phone_code), toast());
        type(page, R.id.register_input_phone_code, "123456");
        tap(page, R.id.register_btn);
        assertEquals(activity.getString(R.string.input_pas), toast());
        type(page, R.id.register_input_pas, "654321");
        tap(page, R.id.register_btn);
        // Type 1 also needs the confirmation, and it must equal the password; 654320 differs in
        // its last digit.
        assertEquals(activity.getString(R.string.input_affirm_pas), toast());
        type(page, R.id.register_input_affirm_pas, "654320");
        tap(page, R.id.register_btn);
        assertEquals(activity.getString(R.string.passwords_are_different), toast());

        // Type 0 skips the confirmation, so the same inputs reach the server. The server refuses
        // the code because none was sent for this phone, and the activity stays open.
        LoginActivity register = start(LoginActivity.class, registerIntent(0));
        View registerPage = page(register, 0);
        type(registerPage, R.id.register_input_phone, "13900139000");
        type(registerPage, R.id.register_input_phone_code, "123456");
        type(registerPage, R.id.register_input_pas, "654321");
        tap(registerPage, R.id.register_btn);
        await("server answer", () -> "验证码已失效，请重新获取".equals(toast()));
        assertFalse(register.isFinishing());
    }

    /** A captcha must be typed; the server's refusal of a taken phone is shown and resets the code button. */
    @Test
    public void serverRefusalsShown() {
        LoginActivity register = start(LoginActivity.class, registerIntent(0));
        View page = page(register, 0);
        type(page, R.id.register_input_phone, PHONE);
        tap(page, R.id.register_get_phone_code_btn);
        // Confirming the captcha with nothing typed is refused in the app.
        tap(captchaDialog(), R.id.dialog_verification_confirm_btn);
        assertEquals(register.getString(R.string.input_image_verify), toast());
        sendCode(page, R.id.register_input_phone, R.id.register_get_phone_code_btn, PHONE);
        // PHONE is already registered, so the server refuses to send a code. The button goes back
        // to its idle text, enabled and with no countdown.
        await("taken phone", () -> "该手机号已注册".equals(toast()));
        Button button = page.findViewById(R.id.register_get_phone_code_btn);
        assertTrue(button.isEnabled());
        assertEquals(register.getString(R.string.get_phone_code), button.getText().toString());
    }

    /** Types the phone, asks for a code and answers the captcha dialog with the server's captcha. */
    private static void sendCode(View page, int phoneId, int buttonId, String phone) {
        type(page, phoneId, phone);
        tap(page, buttonId);
        View dialog = captchaDialog();
        // The answer is StubServer's last captcha, which is the one this dialog fetched and shows.
        type(dialog, R.id.dialog_verification_input, StubServer.lastCaptcha());
        tap(dialog, R.id.dialog_verification_confirm_btn);
    }

    /** The shown captcha dialog's views. */
    private static View captchaDialog() {
        // The latest dialog must be a VerificationDialog that is showing, so an older dialog, or
        // one not yet shown, is never used.
        await("captcha dialog", () -> ShadowDialog.getLatestDialog() instanceof VerificationDialog
                && ShadowDialog.getLatestDialog().isShowing());
        // The decor view holds the dialog's own views, which the activity's view hierarchy does
        // not contain.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static Intent registerIntent(int type) {
        return new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("pager_data", type);
    }

    /** The view of the login activity's page whose type argument is the given one. */
    static View page(LoginActivity activity, int type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Fragments with no arguments, or no type_name (read as -1), never match; the first
            // match wins.
            if (fragment.getArguments() != null && fragment.getArguments().getInt("type_name", -1) == type) {
                // This can be null if the fragment's view has not been created yet.
                return fragment.getView();
            }
        }
        throw new AssertionError("no page of type " + type);
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    static void tap(View root, int id) {
        root.findViewById(id).performClick();
        // Idling runs what the click posted to the main thread, so toasts and state changes are
        // visible to the next assertion. Work on other threads still needs await.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The stand-in server's answer to a GET, for checks of what it keeps. */
    static String ask(String url) throws Exception {
        try (InputStream in = new URL(url).openStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
            // The \A delimiter makes the whole body a single token; an empty body would make
            // next() throw.
            return scanner.useDelimiter("\\A").next();
        }
    }
}
