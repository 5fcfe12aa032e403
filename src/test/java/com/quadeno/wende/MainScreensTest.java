/*
 * Robolectric tests for the signed-in main flow: the QR screen that shows the user's id and
 * confirms disposals, the update download, the bottom tabs and their fragments, home counts and
 * nearest-machine distance, the map, green points, and the paged ranking. Tests shape the server's
 * answers through its setters, simulate machine scans, and then advance the main looper until the
 * answers show on screen. Replies come back on other threads, so waitFor, settle and waitForRecord
 * all keep moving the Robolectric clock. The @After hook puts the version settings back so one
 * test's update setup does not leak into the next. The helpers at the end set up locations,
 * permissions, a package installer and the APK path used by updateApp.
 */
package com.quadeno.wende;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.quadeno.wende.app.main.model.DeviceMapList;
import com.quadeno.wende.app.main.model.eventmodel.ToMapEvent;
import com.quadeno.wende.app.main.presenter.HomePresenter;
import com.quadeno.wende.app.main.view.FriendFragment;
import com.quadeno.wende.app.main.view.GreenFragment;
import com.quadeno.wende.app.main.view.HomeFragment;
import com.quadeno.wende.app.main.view.MainActivity;
import com.quadeno.wende.app.main.view.MineFragment;
import com.quadeno.wende.app.main_in_home.view.BillActivity;
import com.quadeno.wende.app.main_in_home.view.DeliverRecordActivity;
import com.quadeno.wende.app.main_in_home.view.ErweimaActivity;
import com.quadeno.wende.app.main_in_home.view.MapActivity;
import com.quadeno.wende.app.main_in_home.view.OrderRegisterActivity;
import com.quadeno.wende.app.main_in_home.view.RankActivity;
import com.quadeno.wende.app.main_in_home.view.RubbishClassifyActivity;
import com.quadeno.wende.app.main_in_home.view.SetActivity;
import com.quadeno.wende.app.rule.view.RankRuleActivity;
import com.quadeno.wende.app.tools.updateApp;
import com.quadeno.wende.myutil.IntentStr;
import com.quadeno.wende.web.ApiService;
import com.quadeno.wende.web.App;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** The main screens: QR code, update, tabs, home, map, green points and ranking. */
public class MainScreensTest extends AppCase {

    /**
     * MIME type for an APK. It is used both in the installer's intent filter and to check the
     * install intent's type.
     */
    private static final String APK_TYPE = "application/vnd.android.package-archive";
    // Machines 1001 and 1003 of stubs/server/data.json (the first and third), and a place about 70 m from 1003.
    private static final LatLng MACHINE_1001 = new LatLng(30.2905, 120.1352);
    private static final LatLng MACHINE_1003 = new LatLng(30.2791, 120.1284);
    private static final LatLng NEAR_1003 = new LatLng(30.2795, 120.1290);

    /** The stand-in's version back to current. */
    @After
    public void currentVersion() {
        // setUpdate(1, 2) is the setting that leads to the download offer when a newer version
        // exists, while setUpdate(2, 2) gives the plain notice, as the tests below show.
        server.setLatestVersion(1);
        server.setUpdate(1, 2);
    }

    @Test
    public void qrScreenShowsUidAndConfirmsScannedDisposal() throws Exception {
        signedInUser();
        String uId = session().getSP("u_id");

        ErweimaActivity qr = start(ErweimaActivity.class);
        ImageView code = qr.findViewById(R.id.Erweima_Img);
        // The QR bitmap must decode, via ZXing, back to exactly the signed-in user's u_id.
        assertEquals(uId, decode(((BitmapDrawable) code.getDrawable()).getBitmap()));
        // Lets the screen's startup requests finish before the direct request below is made.
        settle();
        // The app's other requests are answered while the QR screen's check waits.
        assertEquals(0, App.apiService(ApiService.class).toGetUserInformation(uId).subscribeOn(Schedulers.io())
                .timeout(5, TimeUnit.SECONDS).blockingFirst().getCode());
        // Machine 1002 reports a 1.5 kg wet delivery for this user. The open QR screen must then
        // show a record dialog.
        scan("1002", uId, "wet", "1.5");
        // Zero dialogs had been shown before, so the first new dialog is the record.
        waitForRecord(0);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        String record = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        // The message must name the machine and the weight in kilograms. On failure the whole
        // message is printed.
        assertTrue(record, record.contains("设备编号：1002") && record.contains("投递重量：1.5公斤"));

        click(qr, R.id.Erweima_Close_Iv);
        assertEquals(MainActivity.class, startedBy(qr));
        assertTrue(qr.isFinishing());
    }

    @Test
    public void qrScreenDownloadsUpdateAndHandsItToInstaller() throws Exception {
        signedInUser();
        // A newer latest version together with setUpdate(1, 2) makes the QR screen offer a
        // download.
        server.setLatestVersion(2);
        server.setUpdate(1, 2);
        grantPermissions();
        acceptInstalls();
        // The storage path must be prepared before the activity starts, because the download
        // writes to it.
        File apk = apkFile();

        ErweimaActivity qr = start(ErweimaActivity.class);
        // The version check answers asynchronously, so the notice appears some time after start.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("版本更新提示", shadowOf(notice).getTitle().toString());
        assertEquals("下载", notice.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the main looper lets the click's handler replace the notice with the progress
        // dialog.
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog download = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("软件版本更新", shadowOf(download).getTitle().toString());
        assertNotNull(download.findViewById(R.id.progress));
        // peekNextStartedActivity does not consume the intent, so getNextStartedActivity below can
        // still take it once the install intent is queued.
        waitFor(() -> shadowOf(qr).peekNextStartedActivity() != null
                && Intent.ACTION_VIEW.equals(shadowOf(qr).peekNextStartedActivity().getAction()));
        Intent install = shadowOf(qr).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(APK_TYPE, install.getType());
        // The progress dialog must be closed once the download finishes, and the saved file must
        // match the served bytes exactly.
        assertFalse(download.isShowing());
        assertArrayEquals(standInApk(), Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void mainTabsKeepTheirFragmentsAndQrButtonOpensQrScreen() throws Exception {
        signedInUser();
        MainActivity main = start(MainActivity.class);
        FragmentManager fm = main.getSupportFragmentManager();
        // The home fragment exists right after start. Its view is kept to check later that
        // switching tabs did not rebuild it.
        Fragment home = fragment(fm, HomeFragment.class);
        View homeView = home.getView();

        // Switching tabs hides the previous fragment instead of removing it.
        click(main, R.id.Radio_Green);
        Fragment green = fragment(fm, GreenFragment.class);
        assertTrue(home.isHidden());
        assertFalse(green.isHidden());
        click(main, R.id.Radio_Friend);
        // The friend fragment is created by its own click and then hidden by the next one.
        click(main, R.id.Radio_My);
        Fragment friend = fragment(fm, FriendFragment.class);
        Fragment mine = fragment(fm, MineFragment.class);
        assertTrue(friend.isHidden());
        assertFalse(mine.isHidden());
        click(main, R.id.Radio_HomePage);
        // Returning to home must reuse the same fragment instance and the same view.
        assertSame(home, fragment(fm, HomeFragment.class));
        assertSame(homeView, home.getView());
        assertFalse(home.isHidden());
        assertTrue(green.isHidden() && friend.isHidden() && mine.isHidden());
        assertSame(green, fragment(fm, GreenFragment.class));

        click(main, R.id.Radio_Erwerma);
        assertEquals(ErweimaActivity.class, startedBy(main));

        // A separate controller checks state restore: after the activity is recreated, exactly one
        // fragment in the container may be visible.
        ActivityController<MainActivity> turned = Robolectric.buildActivity(MainActivity.class).setup();
        click(turned.get(), R.id.Radio_My);
        turned.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        long shown = turned.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.Main_Fra_View && !f.isHidden()).count();
        assertEquals(1, shown);
    }

    @Test
    public void homeShowsCountsAndNearestMachineAndOpensItsScreens() throws Exception {
        signedInUser();
        // One 2 kg wet delivery at machine 1001 is made before home opens, so the deliver count
        // should read 1.
        deliver("1001", session().getSP("u_id"), "wet", "2");
        grantPermissions();
        // The device sits near machine 1003, so home should pick 1003 as the nearest machine.
        locateAt(NEAR_1003);

        MainActivity main = start(MainActivity.class);
        // The expected distance text uses the same map_toMe format and DistanceUtil measure that
        // home shows.
        String distance = main.getString(R.string.map_toMe, DistanceUtil.getDistance(NEAR_1003, MACHINE_1003));
        waitFor(() -> text(main, R.id.Fra_Map_Distance_Tv).equals(distance)
                && text(main, R.id.Fra_MyDeliver_Num).equals("1"));
        assertEquals("20", text(main, R.id.Fra_MyGreen_Num));

        click(main, R.id.Fra_Map_Circle_Bg);
        assertEquals(MapActivity.class, startedBy(main));
        ToMapEvent toMap = EventBus.getDefault().getStickyEvent(ToMapEvent.class);
        // The sticky event carries all five machines and, in num, the index of the nearest one.
        assertEquals(5, toMap.list.size());
        assertEquals("1003", toMap.list.get(toMap.num).getServer_id());
        // Each getNextStartedActivity drains the last launch, so the following startedBy check
        // sees only the next click's activity.
        shadowOf(main).getNextStartedActivity();
        click(main, R.id.Fra_MySort_Layout);
        assertEquals(RubbishClassifyActivity.class, startedBy(main));
        shadowOf(main).getNextStartedActivity();
        click(main, R.id.Fra_Bill_Layout);
        assertEquals(BillActivity.class, startedBy(main));
        shadowOf(main).getNextStartedActivity();
        click(main, R.id.Fra_Order_Layout);
        assertEquals(OrderRegisterActivity.class, startedBy(main));
        shadowOf(main).getNextStartedActivity();
        click(main, R.id.Fra_MyDeliver_TextTv);
        assertEquals(DeliverRecordActivity.class, startedBy(main));
        Intent record = shadowOf(main).getNextStartedActivity();
        // The record screen receives the green points and the delivery count as string extras.
        assertEquals("20", record.getStringExtra(IntentStr.toRecordGreen));
        assertEquals("1", record.getStringExtra(IntentStr.toRecordSend));
    }

    @Test
    public void mapShowsMachinesAndTellsHomeTheTappedOne() throws Exception {
        signedInUser();
        grantPermissions();
        locateAt(NEAR_1003);
        MainActivity main = start(MainActivity.class);
        // Waits until home has located the nearest machine, so the map is opened with a chosen
        // machine.
        waitFor(() -> main.findViewById(R.id.Fra_Map_Distance_Tv).getVisibility() == View.VISIBLE);
        click(main, R.id.Fra_Map_Circle_Bg);

        // The map is started with the intent home actually produced.
        MapActivity map = start(MapActivity.class, shadowOf(main).getNextStartedActivity());
        MapView mapView = map.findViewById(R.id.Map_MapView);
        // Five children, matching the five machines.
        assertEquals(5, mapView.getChildCount());
        // The map first shows machine 1003, the one home chose as nearest.
        waitFor(() -> text(map, R.id.Map_Device_Num_Tv).equals(map.getString(R.string.map_device_num, "1003")));
        assertEquals("古荡新村南门", text(map, R.id.Map_Bottom_Address_Name));
        // The expected detail address comes from ShadowAddressGeocoder for the same coordinates.
        assertEquals(ShadowAddressGeocoder.addressOf(MACHINE_1003.latitude, MACHINE_1003.longitude),
                text(map, R.id.Map_Location_Address_Detail_Tv));
        assertEquals(map.getString(R.string.map_location_meter, DistanceUtil.getDistance(MACHINE_1003, NEAR_1003)),
                text(map, R.id.Map_Location_Distance_Tv));

        // Child 0 is machine 1001, the first machine.
        mapView.getChildAt(0).performClick();
        waitFor(() -> text(map, R.id.Map_Device_Num_Tv).equals(map.getString(R.string.map_device_num, "1001")));
        assertEquals("文一路与学院路交叉口东北角", text(map, R.id.Map_Bottom_Address_Name));
        assertEquals(ShadowAddressGeocoder.addressOf(MACHINE_1001.latitude, MACHINE_1001.longitude),
                text(map, R.id.Map_Location_Address_Detail_Tv));
        assertEquals(map.getString(R.string.map_location_meter, DistanceUtil.getDistance(MACHINE_1001, NEAR_1003)),
                text(map, R.id.Map_Location_Distance_Tv));

        // The home screen's next location report (every 5 s) measures to the tapped machine.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // After the tap, home's distance is measured from the device to 1001 instead of 1003.
        assertEquals(main.getString(R.string.map_toMe, DistanceUtil.getDistance(NEAR_1003, MACHINE_1001)),
                text(main, R.id.Fra_Map_Distance_Tv));
    }

    @Test
    public void greenTabShowsPointsAndAmountsHintAndOpensRanking() throws Exception {
        signedInUser();
        String uId = session().getSP("u_id");
        // A wet and a mixed delivery fill the food and other tiles with 1.5 and 0.5 kilograms.
        deliver("1001", uId, "wet", "1.5");
        deliver("1002", uId, "mixed", "0.5");

        MainActivity main = start(MainActivity.class);
        click(main, R.id.Radio_Green);
        waitFor(() -> text(main, R.id.Fra_Green_Num_Tv).equals("20"));
        assertEquals("1.5公斤", text(main.findViewById(R.id.Fra_In_Food), R.id.ly_green_num_tv));
        assertEquals("0.5公斤", text(main.findViewById(R.id.Fra_In_Other), R.id.ly_green_num_tv));

        click(main, R.id.iv_hint);
        AlertDialog hint = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(hint.isShowing());
        assertEquals("提示", shadowOf(hint).getTitle().toString());
        assertEquals(main.getString(R.string.green_hint), shadowOf(hint).getMessage().toString());

        click(main, R.id.Fra_Green_Rank_Bg);
        Intent rank = shadowOf(main).getNextStartedActivity();
        assertEquals(RankActivity.class.getName(), rank.getComponent().getClassName());
        // The ranking screen receives the green points as a string extra.
        assertEquals("20", rank.getStringExtra(IntentStr.toRankGreen));
    }

    @Test
    public void rankingShowsOwnRankMedalsPagesRefreshesAndOpensRules() throws Exception {
        // Twenty-one extra users plus the signed-in one make 22, more than one 20-row page.
        for (int i = 0; i < 21; i++) {
            newUser("abc12345");
        }
        String phone = signedInUser();
        // The 5000 kg delivery puts the signed-in user at the top. The 50000 extra is the points
        // shown in the own-rank panel.
        deliver("1001", session().getSP("u_id"), "wet", "5000");

        RankActivity rank = start(RankActivity.class, new Intent().putExtra(IntentStr.toRankGreen, "50000"));
        RecyclerView list = rank.findViewById(R.id.Rank_RecyclerView);
        // Also waits for row 3 to be laid out so its view holder can be read.
        waitFor(() -> list.getAdapter().getItemCount() == 20 && list.findViewHolderForAdapterPosition(3) != null);
        View mine = rank.findViewById(R.id.Rank_in_Layout);
        assertEquals(rank.getString(R.string.rank_position, 1), text(mine, R.id.ly_rank_my_rank_tv));
        assertEquals("50000", text(mine, R.id.ly_rank_green_num_tv));
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(phone, text(first, R.id.ly_rank_user_name_tv));
        // The top rows show a medal image instead of a number. From row 4 the number text shows
        // instead, reading "4".
        assertEquals(View.VISIBLE, first.findViewById(R.id.ly_rank_num_iv).getVisibility());
        assertFalse(first.findViewById(R.id.ly_rank_num_tv).getVisibility() == View.VISIBLE);
        View fourth = list.findViewHolderForAdapterPosition(3).itemView;
        assertFalse(fourth.findViewById(R.id.ly_rank_num_iv).getVisibility() == View.VISIBLE);
        assertEquals("4", text(fourth, R.id.ly_rank_num_tv));

        // Scrolling to the last of 20 rows must load the next page.
        list.scrollToPosition(19);
        waitFor(() -> list.getAdapter().getItemCount() > 20);

        pullToRefresh(rank.findViewById(R.id.Rank_SwipeRefreshLayout));
        // Pull-to-refresh drops the extra rows and shows the first page of 20 again.
        waitFor(() -> list.getAdapter().getItemCount() == 20);

        click(rank, R.id.Rank_Rule_Tv);
        assertEquals(RankRuleActivity.class, startedBy(rank));
    }

    @Test
    public void rankingHasNextOnlyAfterAFullPage() throws Exception {
        // Twenty users plus the signed-in one make 21, so the first page of 20 is full and hasNext
        // starts true.
        for (int i = 0; i < 20; i++) {
            newUser("abc12345");
        }
        signedInUser();
        RankActivity rank = start(RankActivity.class);
        RecyclerView list = rank.findViewById(R.id.Rank_RecyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        assertTrue(rank.getPresenter().isHasNext());

        // This extra request adds 19 rows (39 − 20), fewer than a full page of 20, so hasNext
        // turns false.
        rank.getPresenter().HttpGetUserRank("0", "18");
        waitFor(() -> list.getAdapter().getItemCount() == 39);
        assertFalse(rank.getPresenter().isHasNext());
    }

    @Test
    public void nearestMachineWinsAndTiesKeepTheEarlier() {
        // The view is null because only the presenter's distance methods are used.
        HomePresenter presenter = new HomePresenter(null, new CompositeDisposable());
        LatLng me = new LatLng(30.0, 120.0);
        // Machines 1 and 2 share the nearest position at 30.001. Index 1 is expected, so on a tie
        // the earlier machine wins.
        List<DeviceMapList.DataBean> machines = Arrays.asList(machine(30.003, 120.0), machine(30.001, 120.0),
                machine(30.001, 120.0), machine(30.002, 120.0));
        assertEquals(1, presenter.nextDeviceFromList(me, machines));
        // 0.001 degrees of latitude measures about 111.19 m, checked to within 0.01 m.
        assertEquals(111.19, presenter.nextDeviceDistance(me, new LatLng(30.001, 120.0)), 0.01);
    }

    @Test
    public void settingsVersionCheckAnswersByCode() throws Exception {
        // Settings starts before the version is raised, so only the clicks trigger checks.
        SetActivity set = start(SetActivity.class);
        server.setLatestVersion(2);
        server.setUpdate(2, 2);
        click(set, R.id.view_version);
        // The first click shows the plain notice, so exactly one dialog has been shown.
        waitFor(() -> ShadowDialog.getShownDialogs().size() == 1);
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("温馨提示", shadowOf(notice).getTitle().toString());
        assertTrue(shadowOf(notice).getMessage().toString().startsWith("最新版本：2"));

        // With setUpdate(1, 2) the same click shows the update offer as a second dialog.
        server.setUpdate(1, 2);
        click(set, R.id.view_version);
        waitFor(() -> ShadowDialog.getShownDialogs().size() == 2);
        assertEquals("版本更新提示", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        // Once the latest version is 1 again, a check adds no dialog, and the count stays at 2
        // after settling.
        server.setLatestVersion(1);
        click(set, R.id.view_version);
        settle();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void qrScreenShowsUpdateNoticeOnceAndNothingWithoutScan() throws Exception {
        signedInUser();
        server.setLatestVersion(2);
        server.setUpdate(2, 2);
        start(ErweimaActivity.class);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("温馨提示", shadowOf(notice).getTitle().toString());
        assertTrue(shadowOf(notice).getMessage().toString().startsWith("最新版本：2"));

        // A second QR screen must not show the notice again, and with no scan pending there is no
        // record dialog either.
        start(ErweimaActivity.class);
        settle();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    // ---------------------------------------------------------------- helpers

    /** A garbage machine scans the user's code and the QR screen confirms it: one delivery. */
    private static void deliver(String serverId, String uId, String type, String weight) throws Exception {
        // The scan is registered first. The dialog count is then taken as a baseline, and a QR
        // screen is opened to pick the scan up.
        scan(serverId, uId, type, weight);
        int shown = ShadowDialog.getShownDialogs().size();
        start(ErweimaActivity.class);
        waitForRecord(shown);
    }

    /** Waits, moving the clock on, until the QR screen shows the disposal record (a new dialog). */
    private static void waitForRecord(int shownBefore) throws Exception {
        waitFor(() -> {
            // Each poll advances the looper by 1 s, so delayed checks posted by the QR screen get
            // to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return ShadowDialog.getShownDialogs().size() > shownBefore;
        });
    }

    /** Lets pending answers arrive (the stand-in answers within milliseconds), moving the clock on. */
    private static void settle() throws Exception {
        // About 1.5 s of real time. Each pass moves the looper 1 s and sleeps 50 ms so that
        // answers from other threads can arrive.
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(50);
        }
    }

    /**
     * Reads the bitmap as ARGB pixels with a row stride of w and runs ZXing's QR reader. It throws
     * if no code is found.
     */
    private static String decode(Bitmap bitmap) throws Exception {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))))
                .getText();
    }

    /** The device may install packages, and an installer takes APKs. */
    private static void acceptInstalls() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(pm).setCanRequestPackageInstalls(true);
        // A package-installer activity with an ACTION_VIEW filter for the APK type, so the install
        // intent resolves to an activity.
        ComponentName installer = new ComponentName("com.android.packageinstaller",
                "com.android.packageinstaller.InstallStart");
        shadowOf(pm).addActivityIfNotPresent(installer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType(APK_TYPE);
        shadowOf(pm).addIntentFilterForActivity(installer, filter);
    }

    /**
     * Where updateApp saves the APK, with its folder made. updateApp's path and FileProvider's roots
     * are fixed once per process, while Robolectric gives each test its own external storage: point
     * the storage at that path and forget the provider's roots, as a fresh process would.
     */
    private static File apkFile() throws Exception {
        // getStatic reads updateApp's static savePath. The storage root is set two folders above
        // the APK file.
        File apk = new File((String) getStatic(updateApp.class, "savePath"));
        ShadowEnvironment.setExternalStorageDirectory(apk.getParentFile().getParentFile().toPath());
        // The folder may already exist from an earlier test, and only a failed mkdirs fails the
        // test.
        assertTrue(apk.getParentFile().isDirectory() || apk.getParentFile().mkdirs());
        fileProviderRoots().clear();
        return apk;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, ?> fileProviderRoots() throws Exception {
        // FileProvider's static cache of path roots, cleared so they are rebuilt for the new
        // storage directory.
        return (Map<String, ?>) getStatic(FileProvider.class, "sCache");
    }

    private static byte[] standInApk() throws Exception {
        // Downloads the served APK directly so its bytes can be compared with the saved file.
        try (InputStream in = new URL("http://127.0.0.1:" + server.getPort() + "/files/wende.apk").openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }

    private static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.RECORD_AUDIO);
    }

    private static void locateAt(LatLng position) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(position.latitude);
        location.setLongitude(position.longitude);
        // The location is stamped with the current time.
        location.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        // Becomes the GPS provider's last known location, read by home and the map.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /**
     * A machine with only a location set, which is all the distance methods read.
     */
    private static DeviceMapList.DataBean machine(double lat, double lng) {
        DeviceMapList.DataBean.LocationBean location = new DeviceMapList.DataBean.LocationBean();
        location.setLat(lat);
        location.setLng(lng);
        DeviceMapList.DataBean machine = new DeviceMapList.DataBean();
        machine.setLocation(location);
        return machine;
    }

    /**
     * Returns the first fragment of the given type that the manager holds, and fails the test if
     * there is none.
     */
    private static <T extends Fragment> T fragment(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
