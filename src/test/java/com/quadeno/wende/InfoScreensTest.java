/*
 * Robolectric tests that walk the app's informational screens: the five-category sorting guide and
 * its item screens, the five rule screens, settings with its version check and privacy page, and
 * screens that only carry a top bar. Each test starts an activity through the inherited start
 * helper, clicks views, and then checks either which activity was launched next or that the screen
 * is finishing. Expected strings, pictures and view ids are looked up by name at run time through
 * res. Each one is built from a naming pattern instead of being listed, and a name with no
 * matching resource yields 0.
 */
package com.quadeno.wende;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.quadeno.wende.app.main_in_home.view.AboutActivity;
import com.quadeno.wende.app.main_in_home.view.BillActivity;
import com.quadeno.wende.app.main_in_home.view.BillListActivity;
import com.quadeno.wende.app.main_in_home.view.HelpActivity;
import com.quadeno.wende.app.main_in_home.view.OrderRegisterActivity;
import com.quadeno.wende.app.main_in_home.view.RubbishClassifyActivity;
import com.quadeno.wende.app.main_in_home.view.RubbishDangerActivity;
import com.quadeno.wende.app.main_in_home.view.RubbishFoodActivity;
import com.quadeno.wende.app.main_in_home.view.RubbishHarmfulActivity;
import com.quadeno.wende.app.main_in_home.view.RubbishOtherActivity;
import com.quadeno.wende.app.main_in_home.view.RubbishRecycleActivity;
import com.quadeno.wende.app.main_in_home.view.SetActivity;
import com.quadeno.wende.app.main_in_home.view.WebViewActivity;
import com.quadeno.wende.app.rule.view.ClassifyRuleActivity;
import com.quadeno.wende.app.rule.view.CreditRuleActivity;
import com.quadeno.wende.app.rule.view.GreenRuleActivity;
import com.quadeno.wende.app.rule.view.NameRuleActivity;
import com.quadeno.wende.app.rule.view.RankRuleActivity;

import java.time.Duration;
import java.util.ArrayList;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class InfoScreensTest extends AppCase {

    @Test
    public void classificationGuideOpensFiveCategoriesWithTheirItemsAndTheBill() {
        RubbishClassifyActivity guide = start(RubbishClassifyActivity.class);
        // The four arrays are parallel: index k of kinds, tiles, items and screens must describe
        // the same category, so they must keep the same length and order.
        String[] kinds = {"food", "recycle", "other", "harmful", "danger"};
        int[] tiles = {R.id.Rubbish_in_Food, R.id.Rubbish_in_Recycle, R.id.Rubbish_in_Other,
                R.id.Rubbish_in_Harmful, R.id.Rubbish_in_Danger};
        // The number of item views each category screen holds. For k = 0 the inner loop checks ids
        // Rubbish_Food_1 through Rubbish_Food_11.
        int[] items = {11, 6, 6, 7, 6};
        Class<?>[] screens = {RubbishFoodActivity.class, RubbishRecycleActivity.class, RubbishOtherActivity.class,
                RubbishHarmfulActivity.class, RubbishDangerActivity.class};
        for (int k = 0; k < kinds.length; k++) {
            View tile = guide.findViewById(tiles[k]);
            // For k = 0 the expected title is the string resource rubbish_food, compared with the
            // text of the tile's child label.
            assertEquals(guide.getString(res(guide, "rubbish_" + kinds[k], "string")), text(tile, R.id.ly_rubbish_tv));
            // Pictures are compared by the drawable resource id the ImageView's drawable was
            // inflated from, not by pixels.
            assertEquals(res(guide, "rubbish_" + kinds[k], "drawable"), picture(tile, R.id.ly_rubbish_img));
            tile.performClick();
            assertEquals(screens[k], startedBy(guide));
            // asSubclass narrows the Class<?> entry to an Activity class so it can be started. An
            // entry that is not an activity would throw ClassCastException here.
            Activity screen = start(screens[k].asSubclass(Activity.class));
            for (int i = 1; i <= items[k]; i++) {
                // Example for kinds "harmful" and i = 3: view id Rubbish_Harmful_3, string
                // harmful_3, drawable rubbish_harmful_3.
                View item = screen.findViewById(res(guide, "Rubbish_" + capital(kinds[k]) + "_" + i, "id"));
                assertEquals(guide.getString(res(guide, kinds[k] + "_" + i, "string")), text(item, R.id.ly_rubbish_it_tv));
                assertEquals(res(guide, "rubbish_" + kinds[k] + "_" + i, "drawable"), picture(item, R.id.ly_rubbish_it_img));
            }
            // getIdentifier returns 0 when no id of that name exists, and that 0 is what the check
            // below relies on.
            int bill = res(guide, "Rubbish_" + capital(kinds[k]) + "_Top_Btn", "id");
            // The danger screen has no bill button.
            if (bill != 0) {
                click(screen, bill);
                assertEquals(BillActivity.class, startedBy(screen));
            }
        }
    }

    @Test
    public void ruleScreensShowTheirTitleAndPictureAndGoBack() {
        // Paired by index with rules: each screen's title string and picture share that base name.
        Class<?>[] screens = {ClassifyRuleActivity.class, RankRuleActivity.class, CreditRuleActivity.class,
                GreenRuleActivity.class, NameRuleActivity.class};
        String[] rules = {"rule_classify", "rule_rank", "rule_credit", "rule_green", "rule_name"};
        for (int i = 0; i < screens.length; i++) {
            Activity rule = start(screens[i].asSubclass(Activity.class));
            assertEquals(rule.getString(res(rule, rules[i], "string")),
                    ((TextView) rule.findViewById(R.id.Rule_Title_Tv)).getText().toString());
            ImageView picture = rule.findViewById(R.id.Rule_Iv);
            // The classify rule's picture is the view's background.
            Drawable shown = picture.getDrawable() != null ? picture.getDrawable() : picture.getBackground();
            // The drawable chosen above must have been created from the drawable resource that has
            // the rule's name.
            assertEquals(res(rule, rules[i], "drawable"), shadowOf(shown).getCreatedFromResId());
            click(rule, R.id.Rule_Top_BackBtn);
            // The back button must finish the rule screen rather than start another one.
            assertTrue(rule.isFinishing());
        }
    }

    @Test
    public void settingsShowTheVersionCheckItAndOpenThePrivacyPolicy() {
        // With the latest version set to 1, which is the installed version shown as 1.0, the check
        // below should find nothing newer.
        server.setLatestVersion(1);
        SetActivity settings = start(SetActivity.class);
        assertEquals("1.0", ((TextView) settings.findViewById(R.id.tv_version)).getText().toString());
        // The request runs at once, so its answer is handled by the click's idle.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // The finally block restores the default schedulers even if the click fails, so later
        // tests do not run io work on the calling thread.
        try {
            click(settings, R.id.view_version);
        } finally {
            RxJavaPlugins.reset();
        }
        // No dialog at all means the version check treated 1 as current.
        assertNull(ShadowDialog.getLatestDialog());

        click(settings, R.id.setting_privacy_policy);
        // getNextStartedActivity removes the intent from the queue, and the same intent is then
        // used to start the page so it receives its extras.
        Intent page = shadowOf(settings).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        WebViewActivity web = start(WebViewActivity.class, page);
        assertEquals("隐私政策", ((TextView) web.findViewById(R.id.tv_topTitle)).getText().toString());
        assertEquals("https://www.appmaker.example/agreement/PrivacyAgreement/",
                shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void plainScreensShowTheirTopBarAndTheOrderPlaceholderClosesAfterItsNotice() {
        // Each of these screens only needs its title somewhere in the window and a back button
        // that closes it.
        assertTopBar(start(HelpActivity.class), "帮助中心", R.id.Help_Top_BackBtn);
        AboutActivity about = start(AboutActivity.class);
        assertEquals("1.0", ((TextView) about.findViewById(R.id.About_Version_Tv)).getText().toString());
        assertTopBar(about, "关于我们", R.id.About_Top_BackBtn);
        assertTopBar(start(BillActivity.class), "账单", R.id.Bill_Top_BackBtn);
        assertTopBar(start(BillListActivity.class), "我的订单", R.id.BillList_Top_BackBtn);

        OrderRegisterActivity order = start(OrderRegisterActivity.class);
        click(order, R.id.cons_all_view);
        assertEquals("该功能暂未开放", ShadowToast.getTextOfLatestToast());
        // Right after the toast the screen is still open. Its closing is posted to the main looper
        // and runs within one second of looper time, as the next two lines show.
        assertFalse(order.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(order.isFinishing());
    }

    /**
     * Passes if any view in the window has text containing title (FIND_VIEWS_WITH_TEXT matches
     * substrings, ignoring case). The title is used as the failure message, and the back button
     * must then finish the screen.
     */
    private static void assertTopBar(Activity screen, String title, int back) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        assertFalse(title, found.isEmpty());
        click(screen, back);
        assertTrue(screen.isFinishing());
    }

    /**
     * Resolves a resource id by name and type in the app's own package. It returns 0 when no such
     * resource exists.
     */
    private static int res(Activity activity, String name, String type) {
        return activity.getResources().getIdentifier(name, type, activity.getPackageName());
    }

    /**
     * Upper-cases the first letter: "food" becomes "Food". An empty word would throw
     * StringIndexOutOfBoundsException.
     */
    private static String capital(String word) {
        return Character.toUpperCase(word.charAt(0)) + word.substring(1);
    }

    /**
     * The resource id that the ImageView's drawable was created from. The view must have a
     * drawable, otherwise shadowOf gets null.
     */
    private static int picture(View parent, int id) {
        return shadowOf(((ImageView) parent.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
