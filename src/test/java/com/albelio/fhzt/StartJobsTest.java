/*
 * Tests the first-launch consent dialogs, how the splash screen routes on the result of the
 * version check, and the agreement pages that load their document from the server. launch starts
 * SplashActivity with the intent the package manager resolves for the app's launcher, the same
 * intent a home screen would send. awaitStarted polls until an activity start has been recorded
 * and returns it. Consent is stored in SPUtils under agreement, and a stored consent makes later
 * launches skip the dialog.
 */
package com.albelio.fhzt;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.albelio.fhzt.activity.AgreementActivity;
import com.albelio.fhzt.activity.SplashActivity;
import com.albelio.fhzt.activity.WebViewActivity;
import com.albelio.fhzt.dialog.AgreementAgainDialog;
import com.albelio.fhzt.dialog.AgreementDialog;
import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Comparator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 1-3: first-launch consent, version check routing, agreement pages. */
public class StartJobsTest extends JobTestSupport {

    private static SplashActivity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(SplashActivity.class, intent);
    }

    private static Intent awaitStarted() {
        Intent[] started = new Intent[1];
        // A lambda may only capture effectively final locals, so the one-element array carries out
        // the intent it saw. The await ends at the first non-null start.
        await("an activity start", () -> (started[0] = nextStarted()) != null);
        return started[0];
    }

    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void firstLaunchAsksConsentOnce() {
        launch();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement instanceof AgreementDialog && agreement.isShowing());

        TextView desc = agreement.findViewById(R.id.agreement_desc_04);
        Spanned text = (Spanned) desc.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // Sorting by start offset makes links[0] the first link in the text, whatever order
        // getSpans returns them in.
        Arrays.sort(links, Comparator.comparingInt(text::getSpanStart));
        // The first link must open the user agreement (pager_data 1) and the second the privacy
        // agreement (0).
        links[0].onClick(desc);
        Intent page = nextStarted();
        assertEquals(AgreementActivity.class.getName(), target(page));
        assertEquals(1, page.getIntExtra("pager_data", -1));
        links[1].onClick(desc);
        assertEquals(0, nextStarted().getIntExtra("pager_data", -1));

        // Declining must swap in the second dialog; confirming that one must bring the first back.
        agreement.findViewById(R.id.dialog_message_cancel).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again instanceof AgreementAgainDialog && again.isShowing());
        assertFalse(agreement.isShowing());
        again.findViewById(R.id.dialog_message_confirm).performClick();
        assertTrue(agreement.isShowing());
        assertFalse(again.isShowing());

        // Accepting must store the consent and move on to MainActivity.
        agreement.findViewById(R.id.dialog_message_confirm).performClick();
        assertTrue(SPUtils.getInstance().getBoolean("agreement"));
        assertEquals(MainActivity.class.getName(), target(awaitStarted()));

        // A second launch with consent stored goes straight to MainActivity, and the count of
        // shown dialogs stays the same.
        int dialogs = ShadowDialog.getShownDialogs().size();
        launch();
        assertEquals(MainActivity.class.getName(), target(awaitStarted()));
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void versionCheckRoutesByStatus() throws Exception {
        // Consent is stored beforehand so the splash skips the dialog and runs the version check.
        SPUtils.getInstance().put("agreement", true);
        // With an update offered, the splash opens the update page in WebViewActivity with the
        // provider authority, then finishes.
        server.offerUpdate(true);
        SplashActivity splash = launch();
        Intent web = awaitStarted();
        assertEquals(WebViewActivity.class.getName(), target(web));
        assertEquals(server.url() + "/update/fhzt", web.getStringExtra("pager_data"));
        assertEquals("com.albelio.fhzt.provider", web.getStringExtra(WebViewActivity.AUTHORITY));
        assertTrue(splash.isFinishing());

        server.offerUpdate(false);
        launch();
        assertEquals(MainActivity.class.getName(), target(awaitStarted()));

        // Neither an unreachable server nor an answer without data may stop the app: both lead to
        // MainActivity.
        pointAtClosedPort();
        splash = launch();
        assertEquals(MainActivity.class.getName(), target(awaitStarted()));
        assertTrue(splash.isFinishing());

        // an answer without its data part goes on as well
        pointAtServerAnswering("{}");
        splash = launch();
        assertEquals(MainActivity.class.getName(), target(awaitStarted()));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void agreementPagesShowTheirDocument() throws Exception {
        // Type 1 is the user agreement and type 0 the privacy agreement; each page's title must
        // match its type.
        for (int type : new int[]{1, 0}) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), AgreementActivity.class);
            AgreementActivity page = start(AgreementActivity.class, intent.putExtra("pager_data", type));
            String title = text(page, R.id.nav_bar_title);
            assertEquals(page.getString(type == 1 ? R.string.user_agreement : R.string.privacy_agreement), title);
            TextView desc = page.findViewById(R.id.agreement_desc);
            await("the document", () -> desc.getText().length() > 0);
            String text = desc.getText().toString();
            // the ql-editor part only: it opens with the document's heading, not the page's <title>
            assertTrue(text, text.startsWith(title + "\n") && text.length() > 100 && !text.contains("<"));
        }

        // With the server unreachable, the page must toast the failure, close its loading dialog
        // and leave the text empty.
        pointAtClosedPort();
        AgreementActivity failed = start(AgreementActivity.class);
        await("the failure", () -> "连接失败，请检查网络".equals(toast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", text(failed, R.id.agreement_desc));
    }
}
