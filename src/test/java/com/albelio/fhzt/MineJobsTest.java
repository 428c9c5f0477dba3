/*
 * Drives the mine tab and the screens it opens (profile editing, settings, feedback, about)
 * against the test server. It checks what the screens show and also what the server, SPUtils and
 * LitePal end up holding. Several steps change server data directly through ask and then make the
 * activity reload, either by pausing and resuming it or by pulling its refresh layout. signIn
 * writes the server's own record for user 10001 into UserBean, so screens act as they would after
 * a login without going through the login screen.
 */
package com.albelio.fhzt;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.albelio.fhzt.activity.AboutUsActivity;
import com.albelio.fhzt.activity.AgreementActivity;
import com.albelio.fhzt.activity.FeedbackActivity;
import com.albelio.fhzt.activity.LoginActivity;
import com.albelio.fhzt.activity.SettingActivity;
import com.albelio.fhzt.activity.UpdateUserInfoActivity;
import com.albelio.fhzt.bean.CarCollectBean;
import com.albelio.fhzt.bean.UserBean;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonParser;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.Scanner;

import static com.albelio.fhzt.AccountJobsTest.ask;
import static com.albelio.fhzt.AccountJobsTest.tap;
import static com.albelio.fhzt.AccountJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 9 to 13: the mine tab and the screens it opens.
 */
public class MineJobsTest extends JobTestSupport {

    /** The mine tab shows the fetched user, the placeholder signature, the logged-out look and its entries. */
    @Test
    public void mineTabShowsUserAndOpensEntries() throws Exception {
        logIn("10001");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        click(main, R.id.main_mine_rb);
        await("user shown", () -> "卡友8000".equals(text(main, R.id.mine_nick_name)));
        assertEquals("跑长途的老司机", text(main, R.id.mine_user_intro));
        assertEquals("卡友8000", UserBean.getUserInfo().getNickName());

        // These two arrays are parallel: clicking boxes[i] must start opened[i]. Both agreement
        // boxes open the same activity and differ only in the pager_data extra.
        Class<?>[] opened = {UpdateUserInfoActivity.class, AboutUsActivity.class, FeedbackActivity.class,
                AgreementActivity.class, AgreementActivity.class, SettingActivity.class};
        int[] boxes = {R.id.mine_header_box, R.id.mine_about_us_box, R.id.mine_feedback_box,
                R.id.mine_user_agreement_box, R.id.mine_privacy_agreement_box, R.id.mine_setting_box};
        for (int i = 0; i < boxes.length; i++) {
            click(main, boxes[i]);
            Intent intent = nextStarted();
            assertEquals(opened[i].getName(), intent.getComponent().getClassName());
            // Index 3 is the user agreement box and must pass 1; index 4 is the privacy box and
            // must pass 0. The default of -1 makes a missing extra fail the check.
            if (i == 3 || i == 4) {
                assertEquals(i == 3 ? 1 : 0, intent.getIntExtra("pager_data", -1));
            }
        }

        // The signature is cleared on the server only, so the placeholder can appear only if
        // resume fetches the user again.
        ask(server.url() + "/user/personal/updateUser?userId=10001&signature=");
        controller.pause().resume();
        await("placeholder", () -> "此人很懒没有结束".equals(text(main, R.id.mine_user_intro)));
        // This time the reload must come from a pull on the refresh layout, not from resume.
        ask(server.url() + "/user/personal/updateUser?userId=10001&signature=%E4%B8%93%E8%B7%91%E5%86%B7%E9%93%BE");
        SmartRefreshLayout refresh = main.findViewById(R.id.mine_smart_refresh_layout);
        pull(refresh);
        await("pulled user", () -> "专跑冷链".equals(text(main, R.id.mine_user_intro)));
        // Two seconds of looper time let the layout finish its refresh, after which it must no
        // longer report refreshing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(refresh.isRefreshing());

        // With the stored user gone, resume must show the first-login text and hide the intro, and
        // an entry that needs a user leads to LoginActivity instead.
        UserBean.deleteUserInfo();
        controller.pause().resume();
        assertEquals(main.getString(R.string.first_login), text(main, R.id.mine_nick_name));
        assertEquals(View.GONE, main.findViewById(R.id.mine_user_intro).getVisibility());
        click(main, R.id.mine_about_us_box);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** Nickname and signature go to the server and are redrawn; a picked picture becomes the head. */
    @Test
    public void editInfoUpdatesServerAndHead() throws Exception {
        signIn();
        UpdateUserInfoActivity activity = start(UpdateUserInfoActivity.class);
        assertEquals("卡友8000", text(activity, R.id.update_user_info_nick_name));
        click(activity, R.id.update_user_info_nick_name_box);
        // The test keeps this decor view and types the signature into it again below, so it
        // expects the activity to reuse one dialog for both fields.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Confirming with an empty input must toast the prompt and leave the dialog open.
        tap(dialog, R.id.dialog_verification_confirm_btn);
        assertEquals(activity.getString(R.string.input_nick_name), toast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        type(dialog, R.id.dialog_update_info_input, "老王");
        tap(dialog, R.id.dialog_verification_confirm_btn);
        await("nickname", () -> "老王".equals(text(activity, R.id.update_user_info_nick_name)));
        click(activity, R.id.update_user_info_signature_box);
        type(dialog, R.id.dialog_update_info_input, "专跑冷链");
        tap(dialog, R.id.dialog_verification_confirm_btn);
        await("signature", () -> "专跑冷链".equals(text(activity, R.id.update_user_info_signature)));
        assertTrue(ask(server.url() + "/user/personal/queryUser?userId=10001").contains("老王"));

        // The listener is cleared so the await below passes only once the picker has set a new
        // listener after the permission grant.
        PictureSelectionConfig.listener = null;
        click(activity, R.id.update_user_info_header_img_box);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The permission is granted on the shadow and the result is then delivered by hand. new
        // int[n] is all zeros, which is PERMISSION_GRANTED for every permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
        await("picker", () -> PictureSelectionConfig.listener != null);
        assertTrue(nextStarted().getComponent().getClassName().startsWith("com.luck.picture.lib.PictureSelector"));
        // An 8×8 PNG in the cache directory acts as the picked picture. It is marked compressed so
        // its compress path is the file that gets used.
        File picture = new File(activity.getCacheDir(), "head.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setCompressed(true);
        media.setCompressPath(picture.getPath());
        // Delivers the result directly to the listener, as the picker would on returning.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        await("head", () -> UserBean.getUserInfo().getHead() != null);
        assertTrue(UserBean.getUserInfo().getHead().startsWith(server.url() + "/files/"));
        // ISO-8859-1 maps each byte to exactly one char, so comparing the two strings compares the
        // uploaded and the stored bytes. The \A delimiter makes next() return the whole stream.
        try (InputStream in = new URL(UserBean.getUserInfo().getHead()).openStream();
             Scanner kept = new Scanner(in, "ISO-8859-1")) {
            assertEquals(new String(Files.readAllBytes(picture.toPath()), "ISO-8859-1"), kept.useDelimiter("\\A").next());
        }
    }

    /** Version, latest-version toast, logout, and account deletion with its favourites. */
    @Test
    public void settingsLogOutAndDeleteAccount() throws Exception {
        signIn();
        SettingActivity setting = start(SettingActivity.class);
        assertEquals(setting.getPackageManager().getPackageInfo(setting.getPackageName(), 0).versionName,
                text(setting, R.id.setting_version_updating_text));
        click(setting, R.id.setting_version_updating_box);
        assertEquals(setting.getString(R.string.current_version_is_new), toast());
        // Confirming logout must clear userId to an empty string, start LoginActivity and finish
        // the settings screen.
        click(setting, R.id.setting_out_login_box);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_message_confirm);
        assertEquals("", SPUtils.getInstance().getString("userId"));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(setting.isFinishing());

        signIn();
        // Favourites are stored for two users so the deletion can be shown to remove only 10001's
        // rows while 10002 keeps its one row.
        collect("10001");
        collect("10002");
        SettingActivity again = start(SettingActivity.class);
        click(again, R.id.setting_delete_num_box);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_message_confirm);
        // Polled rather than asserted at once, because the finish may come only after a network
        // round trip. The server must then report the user as gone.
        await("deleted", again::isFinishing);
        assertEquals(again.getString(R.string.delete_user_successs), toast());
        assertEquals("", SPUtils.getInstance().getString("userId"));
        assertEquals(0, LitePal.where("userId = ?", "10001").find(CarCollectBean.class).size());
        assertEquals(1, LitePal.where("userId = ?", "10002").find(CarCollectBean.class).size());
        assertTrue(ask(server.url() + "/user/personal/queryUser?userId=10001").contains("\"success\":false"));
    }

    /** Empty feedback is refused; sent feedback is cleared with thanks. */
    @Test
    public void feedbackChecksAndClears() {
        FeedbackActivity activity = start(FeedbackActivity.class);
        // Submitting empty feedback is refused with a prompt toast; after a successful send, the
        // input is emptied.
        click(activity, R.id.feedback_submit);
        assertEquals(activity.getString(R.string.input_feedback_context), toast());
        ((EditText) activity.findViewById(R.id.feedback_input)).setText("希望多些新能源车型");
        click(activity, R.id.feedback_submit);
        assertEquals(activity.getString(R.string.feedback_success), toast());
        assertEquals("", text(activity, R.id.feedback_input));
    }

    /** About us shows the app's name and version. */
    @Test
    public void aboutUsShowsApp() throws Exception {
        Activity activity = start(AboutUsActivity.class);
        String version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        assertEquals(activity.getString(R.string.app_name), text(activity, R.id.about_us_app_name));
        // Checked with contains rather than equals, so the label may surround the version with
        // other text.
        assertTrue(text(activity, R.id.about_us_version).contains(version));
        click(activity, R.id.nav_bar_back_box);
        assertTrue(activity.isFinishing());
    }

    /** Stores the seed user as a good login does, from the stand-in's own record. */
    private void signIn() throws Exception {
        String json = ask(server.url() + "/user/personal/queryUser?userId=10001");
        // Only the data member of the server's JSON answer is parsed into UserBean. An answer
        // without it makes get return null, and toString then throws.
        UserBean.save(GsonUtils.fromJson(JsonParser.parseString(json).getAsJsonObject().get("data").toString(), UserBean.class));
    }

    /**
     * Saves one LitePal favourite row for the given user. The series and name are fixed because
     * only userId matters to the deletion checks.
     */
    private static void collect(String userId) {
        CarCollectBean bean = new CarCollectBean();
        bean.userId = userId;
        bean.truckSeriesId = "1";
        bean.carName = "解放J6P";
        bean.save();
    }
}
