/*
 * Robolectric tests drive the wallpaper tab from the app's start through the screens it opens,
 * checking what reaches the wallpaper manager, the server, the content resolver and the app
 * database. openTab and page bring a category page into view, then tapFirst and firstHolder reach
 * the first page of the swipe screen. allowAsked answers the permission request a screen has just
 * made, and applyTouch checks the touch-wallpaper chooser and the engine it starts. Gallery
 * answers media-store queries from static rows that hold fills, so hold must run before the screen
 * that reads the pictures opens. Counts such as likes and downloads are checked against the
 * server's state after one action each.
 */
package com.bravotor.windchimeswidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.dialog.GeneralInfoDialog;
import com.bravotor.windchimeswidget.data.db.MyAppDatabase;
import com.bravotor.windchimeswidget.databinding.ActivityMainBinding;
import com.bravotor.windchimeswidget.service.TouchWallpaperService;
import com.bravotor.windchimeswidget.ui.activity.MainActivity;
import com.bravotor.windchimeswidget.ui.activity.MyWallpaperActivity;
import com.bravotor.windchimeswidget.ui.activity.ReportActivity;
import com.bravotor.windchimeswidget.ui.activity.SelectPhotoActivity;
import com.bravotor.windchimeswidget.ui.activity.VipPayActivity;
import com.bravotor.windchimeswidget.ui.activity.WallPaperScrollActivity;
import com.bravotor.windchimeswidget.ui.activity.WallpaperDetailActivity;
import com.bravotor.windchimeswidget.ui.activity.WallpaperTouchActivity;
import com.bravotor.windchimeswidget.ui.adapter.ScrollWallpaperHolder;
import com.bravotor.windchimeswidget.ui.fragment.MineFragment;
import com.bravotor.windchimeswidget.ui.fragment.WallpaperCategoryItemFragment;
import com.bravotor.windchimeswidget.ui.fragment.WallpaperFragment;
import com.bravotor.windchimeswidget.ui.fragment.WallpaperTouchCategoryItemFragment;
import com.bravotor.windchimeswidget.utils.VideoWallpaperEngine;
import com.bravotor.windchimeswidget.utils.VideoWallpaperService;
import com.tencent.bugly.proguard.e1_2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import support.WallpaperEngine;

/** The wallpaper tab and its screens. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperTest extends AppTestBase {

    /** Start, open the wallpaper tab; its fragment. A member (set on the server) has the mine tab refresh it first. */
    static WallpaperFragment openTab(boolean vip) {
        // Waits up to 20 s for the main screen; the later waits use their own shorter timeouts.
        MainActivity main = MainScreenTest.startToMain(20_000);
        // Tab clicks are only made once the main screen reports tabSwitchEnabled, so a click is
        // not lost while the screen is still starting.
        assertTrue(waitFor(() -> main.tabSwitchEnabled, 5_000));
        // A member is made on the server with the guest token, then the mine tab is opened so the
        // app fetches the new state; isVipUser must turn true before the wallpaper tab is opened.
        if (vip) {
            get("/stub/vip", MyBaseConfig.getGuestToken());
            ((ActivityMainBinding) main.binding).viewMineBox.performClick();
            assertTrue(waitFor(MyBaseConfig::isVipUser, 5_000));
        }
        ((ActivityMainBinding) main.binding).viewWallpaperBox.performClick();
        // A condition that never holds runs out its whole 300 ms and serves as a pause for the
        // tab's fragment to attach.
        waitFor(() -> false, 300);
        // The wallpaper tab is looked up by the tag "f1" in the main screen's fragment manager.
        return (WallpaperFragment) main.getSupportFragmentManager().findFragmentByTag("f1");
    }

    /** The first category page of the kind shown, once it lists at least {@code n} items. */
    static <T> T page(WallpaperFragment tab, Class<T> kind, int n, Object old) {
        // One-element array so the lambda can hand back the fragment it found.
        Object[] p = new Object[1];
        // Waits until the child tagged "f0" is of the wanted kind, is not the page passed as old,
        // and its list holds at least n items. Passing the previous page as old keeps a tab switch
        // from returning the stale page before it is replaced.
        assertTrue(waitFor(() -> kind.isInstance(p[0] = tab.getChildFragmentManager().findFragmentByTag("f0")) && p[0] != old
                && ((RecyclerView) ((androidx.fragment.app.Fragment) p[0]).getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount() >= n, 10_000));
        return kind.cast(p[0]);
    }

    @Test
    public void tabListsEachKindByCategoryAndPages() {
        WallpaperFragment tab = openTab(false);
        // The first kind needs ten items so that scrolling to the end can ask for a second page.
        WallpaperCategoryItemFragment statics = page(tab, WallpaperCategoryItemFragment.class, 10, null);
        // The first kind shown is categoryType 1, and the second kind (below) is categoryType 0.
        assertEquals(1, statics.categoryType);
        int[] first = new int[2], third = new int[2];
        tab.binding.topCategoryText1.getLocationOnScreen(first);
        tab.binding.topCategoryText3.getLocationOnScreen(third);
        // Equal y and smaller x mean the first and third kind labels sit on one row, first left of
        // third.
        assertTrue(first[1] == third[1] && first[0] < third[0]); // the three kinds side by side
        assertTrue(tab.binding.topCategoryImg1.isShown() && tab.binding.topCategoryImg1.getHeight() < tab.binding.topCategoryText1.getHeight());
        // The theme pager has exactly two pages.
        assertEquals(2, tab.binding.themeViewpager.getAdapter().getItemCount());
        RecyclerView list = statics.binding.recyclerView;
        // Scrolling to the last loaded item makes the page load more, which is seen as currentPage
        // turning 2 within 10 s.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue(waitFor(() -> statics.currentPage == 2, 10_000));
        tab.binding.topCategoryText2.performClick();
        // statics is passed as old, so the wait ends only once a new page for the second kind has
        // replaced it.
        WallpaperCategoryItemFragment live = page(tab, WallpaperCategoryItemFragment.class, 2, statics);
        assertEquals(0, live.categoryType);
        tab.binding.topCategoryText3.performClick();
        // The third kind is a different fragment class, so the lookup waits for that class and at
        // least one item.
        page(tab, WallpaperTouchCategoryItemFragment.class, 1, live);
    }

    /** The view of a list's item once it is laid out. */
    static View item(RecyclerView list, int position) {
        // The holder only exists once the list has laid that position out, so this waits up to 5 s
        // before reading it.
        assertTrue(waitFor(() -> list.findViewHolderForAdapterPosition(position) != null, 5_000));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the first item of a category page's grid and follows into the screen it opens. */
    static Activity tapFirst(androidx.fragment.app.Fragment page) {
        item(page.getView().findViewById(R.id.recyclerView), 0).performClick();
        // follow picks up the screen the tap started from the page's activity, within 5 s.
        return follow(page.requireActivity(), 5_000);
    }

    @Test
    public void staticWallpaperSetHomeAndLockSavedAndLiked() {
        // A member is needed, since a non-member's set tap goes to the VIP page instead.
        WallpaperFragment tab = openTab(true);
        WallPaperScrollActivity scroll = (WallPaperScrollActivity) tapFirst(page(tab, WallpaperCategoryItemFragment.class, 1, null));
        ScrollWallpaperHolder h = firstHolder(scroll);
        // The server's first static wallpaper has id 2001.
        assertEquals(2001L, (long) h.wallpaper.getId());
        assertTrue(waitFor(() -> h.coverImage.getDrawable() != null, 5_000));
        // The cover container hides once the image has a drawable.
        assertFalse(h.coverContainer.isShown()); // the picture, with no loading text over it
        WallpaperManager wm = WallpaperManager.getInstance(scroll);
        // clickArea sets the home screen (FLAG_SYSTEM) and moreArea sets the lock screen
        // (FLAG_LOCK); each is waited for separately.
        h.clickArea.performClick();
        assertTrue(waitFor(() -> shadowOf(wm).getBitmap(WallpaperManager.FLAG_SYSTEM) != null, 5_000));
        h.moreArea.performClick();
        assertTrue(waitFor(() -> shadowOf(wm).getBitmap(WallpaperManager.FLAG_LOCK) != null, 5_000));
        h.likeArea.performClick();
        // One like is expected to bring the server's likes field to 13, read back with the guest
        // token.
        assertTrue(waitFor(() -> get("/app/widget/wallpaper/detail?id=2001", MyBaseConfig.getGuestToken()).contains("\"likes\":13"), 5_000));
        h.downloadArea.performClick();
        // The download asks for storage write permission first, and the save goes on only after
        // allowAsked grants it.
        allowAsked(scroll, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The download count is read without a token and is expected to reach 31 after this one
        // download.
        assertTrue(waitFor(() -> get("/app/widget/wallpaper/detail?id=2001", "").contains("\"downloadNum\":31"), 5_000));
        // The image is saved by an insert into the external images collection of the media store.
        assertTrue(shadowOf(scroll.getContentResolver()).getInsertStatements().stream()
                .anyMatch(i -> i.getUri().equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)));
    }

    /** Home from the first wallpaper, then lock from the next one swiped to: each screen gets its own picture. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void homeAndLockFromTwoWallpapersEachGetTheirOwnPicture() {
        // At least two items are needed so the swipe screen has a second page to move to.
        WallPaperScrollActivity scroll = (WallPaperScrollActivity) tapFirst(page(openTab(true), WallpaperCategoryItemFragment.class, 2, null));
        WallpaperManager wm = WallpaperManager.getInstance(scroll);
        firstHolder(scroll).clickArea.performClick();
        assertTrue(waitFor(() -> shadowOf(wm).getBitmap(WallpaperManager.FLAG_SYSTEM) != null, 5_000));
        // The holder of position 1 is read only after item has waited for the scroll to lay it
        // out.
        scroll.recyclerView.smoothScrollToPosition(1);
        item(scroll.recyclerView, 1);
        ScrollWallpaperHolder second = (ScrollWallpaperHolder) scroll.recyclerView.findViewHolderForAdapterPosition(1);
        assertEquals(2002L, (long) second.wallpaper.getId());
        second.moreArea.performClick();
        assertTrue(waitFor(() -> shadowOf(wm).getBitmap(WallpaperManager.FLAG_LOCK) != null, 5_000));
        // Distinct first-pixel colours show that each screen got the picture of the wallpaper it
        // was set from, not the same one twice.
        assertEquals(0xFF46B464, shadowOf(wm).getBitmap(WallpaperManager.FLAG_SYSTEM).getPixel(0, 0)); // green.png
        assertEquals(0xFF3C78DC, shadowOf(wm).getBitmap(WallpaperManager.FLAG_LOCK).getPixel(0, 0)); // blue.png
    }

    /** The user allows, in the system's dialog, the permission the screen has just asked for. */
    static void allowAsked(Activity activity, String permission) {
        // The screen must have just started the system permission request; getNextStartedActivity
        // also takes that intent off the queue.
        assertEquals(android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertTrue(java.util.Arrays.asList(asked.requestedPermissions).contains(permission));
        // Permissions are granted before the result is delivered, so a check made by the screen in
        // its callback sees them as held.
        shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
        // A zero-filled array reports every permission as granted, since
        // PackageManager.PERMISSION_GRANTED is 0.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
    }

    /** The VIP check stays in force: a non-member tapping "set" is sent to the VIP page and nothing is set. */
    @Test
    public void nonMemberIsSentToTheVipPageInsteadOfSetting() {
        WallPaperScrollActivity scroll = (WallPaperScrollActivity) tapFirst(page(openTab(false), WallpaperCategoryItemFragment.class, 1, null));
        firstHolder(scroll).clickArea.performClick();
        // The set tap must start the VIP payment screen.
        assertEquals(VipPayActivity.class.getName(), shadowOf(scroll).getNextStartedActivity().getComponent().getClassName());
        // No home-screen bitmap means nothing was set.
        assertNull(shadowOf(WallpaperManager.getInstance(scroll)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    /** The holder of the first page in the swipe screen. */
    static ScrollWallpaperHolder firstHolder(WallPaperScrollActivity scroll) {
        // Waits for position 0 to be laid out, so the cast below gets a holder and not null.
        item(scroll.recyclerView, 0);
        return (ScrollWallpaperHolder) scroll.recyclerView.findViewHolderForAdapterPosition(0);
    }

    @Test
    public void liveWallpaperDownloadedSetAndPlayedByItsEngine() {
        // Every data source reports a 1000 ms duration and no preparation delay, so the engine's
        // player can prepare and play any file here.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1_000, 0)); // this host's decoder knows any file
        WallpaperFragment tab = openTab(true);
        // The static page is kept so the wait for the live page can tell the two apart after the
        // kind switch.
        WallpaperCategoryItemFragment statics = page(tab, WallpaperCategoryItemFragment.class, 1, null);
        tab.binding.topCategoryText2.performClick();
        WallPaperScrollActivity scroll = (WallPaperScrollActivity) tapFirst(page(tab, WallpaperCategoryItemFragment.class, 1, statics));
        firstHolder(scroll).clickArea.performClick();
        // nextStarted waits up to 5 s for the intent the set tap starts, which can come after the
        // video is downloaded.
        Intent chooser = nextStarted(scroll, 5_000);
        assertNotNull(chooser);
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
        assertEquals(VideoWallpaperService.class.getName(), chooser.<ComponentName>getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT).getClassName());
        // The chooser's "video" extra is a local path, and a length equal to the server's
        // live1.mp4 shows the whole file was downloaded.
        File video = new File(chooser.getStringExtra("video"));
        assertEquals(new File("stubs/server/data/media/live1.mp4").length(), video.length());
        // The framework starts the chosen service and its engine gets a surface.
        VideoWallpaperEngine engine = (VideoWallpaperEngine) Robolectric.setupService(VideoWallpaperService.class).onCreateEngine();
        // Playback starts only after the engine is given a surface.
        engine.onSurfaceCreated(new SurfaceView(scroll).getHolder());
        assertTrue(waitFor(() -> engine.mediaPlayer.isPlaying(), 3_000));
        assertEquals(DataSource.toDataSource(video.getPath()), shadowOf(engine.mediaPlayer).getDataSource());
        // Playback pauses while the wallpaper is hidden and resumes when it is shown again.
        engine.onVisibilityChanged(false); // the launcher covers the wallpaper
        assertFalse(engine.mediaPlayer.isPlaying());
        engine.onVisibilityChanged(true);
        assertTrue(engine.mediaPlayer.isPlaying());
    }

    /** Taps "set" once both layers are loaded; the chooser names the touch service, whose engine draws the saved pair. */
    static WallpaperEngine applyTouch(WallpaperTouchActivity touch) {
        // The set button is tapped only after both layers have bitmaps, up to 5 s.
        assertTrue(waitFor(() -> touch.binding.ivWallpaper.topBitmap != null && touch.binding.ivWallpaper.bottomBitmap != null, 5_000));
        touch.binding.setWallpaperBtn.performClick();
        Intent chooser = nextStarted(touch, 5_000);
        assertNotNull(chooser);
        assertEquals(TouchWallpaperService.class.getName(), chooser.<ComponentName>getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT).getClassName());
        // Both layer extras must be paths to files already saved on the device.
        assertTrue(new File(chooser.getStringExtra("topImageUrl")).isFile() && new File(chooser.getStringExtra("bottomImageUrl")).isFile());
        WallpaperEngine engine = (WallpaperEngine) Robolectric.setupService(TouchWallpaperService.class).onCreateEngine();
        // A 90 by 160 surface is given, and the engine's top bitmap is expected to be scaled to
        // that width of 90.
        engine.onSurfaceChanged(new SurfaceView(touch).getHolder(), 0, 90, 160);
        assertEquals(90, engine.topBitmap.getWidth());
        // The top layer path is also stored under "touch_wallpaper_top_url" and must equal the
        // chooser's extra.
        assertEquals(chooser.getStringExtra("topImageUrl"), e1_2.d.getString("touch_wallpaper_top_url", null));
        return engine;
    }

    @Test
    public void touchPairAndOneFromOwnPhotosAppliedThroughItsService() throws IOException {
        // Touch wallpapers are set without membership, so a non-member opens the tab.
        WallpaperFragment tab = openTab(false);
        WallpaperCategoryItemFragment statics = page(tab, WallpaperCategoryItemFragment.class, 1, null);
        tab.binding.topCategoryText3.performClick();
        applyTouch((WallpaperTouchActivity) tapFirst(page(tab, WallpaperTouchCategoryItemFragment.class, 1, statics)));
        // Applying the pair stores a config record with id 4001 whose type is 2.
        assertEquals(2, (int) MyAppDatabase.getInstance().getWallpaperConfigHelper().getRecordForConfigId(4001L).getType());
        // The gallery is filled before the photo screen opens, since that screen queries it on
        // start.
        Gallery.hold(tab.requireActivity(), "red", "yellow");
        tab.binding.llDiyMyWallpaper.performClick();
        SelectPhotoActivity select = (SelectPhotoActivity) follow(tab.requireActivity(), 5_000);
        allowAsked(select, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        assertTrue(waitFor(() -> select.photoAdapter.getItemCount() == 2, 5_000));
        // Both photos are tapped in turn, then a 300 ms pause lets the list redraw its marks.
        for (int i = 0; i < 2; i++) item(select.binding.rcvPhotoList, i).performClick();
        waitFor(() -> false, 300);
        ImageView lastMark = item(select.binding.rcvPhotoList, 1).findViewById(R.id.photoSelectImg);
        // The second photo's mark is drawn from the checked icon, showing it was selected.
        assertEquals(R.drawable.icon_select_photo_check, shadowOf(lastMark.getDrawable()).getCreatedFromResId());
        select.binding.tvSubmit.performClick();
        // The two own photos go through the same touch screen and service as a server pair.
        applyTouch((WallpaperTouchActivity) follow(select, 5_000));
    }

    @Test
    public void myWallpapersListsWhatWasSetReopensAndDeletes() {
        WallpaperFragment tab = openTab(true);
        WallPaperScrollActivity scroll = (WallPaperScrollActivity) tapFirst(page(tab, WallpaperCategoryItemFragment.class, 1, null));
        firstHolder(scroll).clickArea.performClick();
        // The set must have landed before My Wallpapers is opened, since that list is read from
        // what was set.
        assertTrue(waitFor(() -> shadowOf(WallpaperManager.getInstance(scroll)).getBitmap(WallpaperManager.FLAG_SYSTEM) != null, 5_000));
        MainActivity main = (MainActivity) tab.requireActivity();
        ((MineFragment) main.getSupportFragmentManager().findFragmentByTag("f3")).binding.llCardWallpaper.performClick();
        // The list holds exactly the one wallpaper set above.
        MyWallpaperActivity mine = (MyWallpaperActivity) follow(main, 5_000);
        assertEquals(1, mine.adapter.getItemCount());
        item(mine.binding.recyclerView, 0).performClick();
        WallpaperDetailActivity detail = (WallpaperDetailActivity) follow(mine, 5_000);
        assertTrue(waitFor(() -> detail.wallpaperData != null, 5_000));
        // The detail screen loads the wallpaper's data, whose title must be "森林".
        assertEquals("森林", detail.wallpaperData.getTitle());
        // The progress view goes GONE once the detail has loaded.
        assertTrue(waitFor(() -> detail.binding.progressView.getVisibility() == View.GONE, 5_000));
        // The title bar's right text is tapped, then the item, then tvDelete, which must leave the
        // config table empty and show the empty view.
        mine.binding.navTitle.getRightText().performClick();
        item(mine.binding.recyclerView, 0).performClick();
        mine.binding.tvDelete.performClick();
        assertTrue(MyAppDatabase.getInstance().getWallpaperConfigHelper().getAllRecord().isEmpty());
        assertEquals(View.VISIBLE, mine.binding.viewEmpty.rootView.getVisibility());
    }

    @Test
    public void reportWithAPictureReachesTheServerWithTheUploadedAddress() throws IOException {
        WallpaperFragment tab = openTab(false);
        // The picture is put in the gallery before the report screen's picker reads it.
        Gallery.hold(tab.requireActivity(), "red");
        WallPaperScrollActivity scroll = (WallPaperScrollActivity) tapFirst(page(tab, WallpaperCategoryItemFragment.class, 1, null));
        // The report link on the swipe screen opens the report screen.
        firstHolder(scroll).reportLink.performClick();
        ReportActivity report = (ReportActivity) follow(scroll, 5_000);
        // The first image tap only asks for storage read permission; after it is allowed no
        // GeneralInfoDialog may be showing.
        report.binding.imgView.performClick();
        allowAsked(report, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        assertFalse(ShadowDialog.getLatestDialog() instanceof GeneralInfoDialog); // no "申请授权失败" after allowing
        // A second tap opens the picture picker fragment tagged "PictureSelectorFragment"; its
        // view is waited for up to 5 s.
        report.binding.imgView.performClick();
        ViewGroup[] picker = new ViewGroup[1];
        assertTrue(waitFor(() -> (picker[0] = (ViewGroup) report.getSupportFragmentManager().findFragmentByTag("PictureSelectorFragment").getView()) != null, 5_000));
        // The first item of the picker's second child, a list, is tapped, then the third view of
        // its first child.
        item((RecyclerView) picker[0].getChildAt(1), 0).performClick();
        ((ViewGroup) picker[0].getChildAt(0)).getChildAt(2).performClick();
        TextView[] address = new TextView[1];
        assertTrue(waitFor(() -> report.binding.imgView.getChildCount() == 1
                && (address[0] = report.binding.imgView.getChildAt(0).findViewById(R.id.textValue)).getText().toString().contains("/s3/"), 10_000));
        // "IHDR" in the response means the address serves PNG data.
        assertTrue(get(java.net.URI.create(address[0].getText().toString()).getPath(), "").contains("IHDR")); // the address serves the uploaded PNG
        report.binding.mobileText.setText("13800000000");
        report.binding.reportContent.setText("侵权图片");
        report.binding.submitBtn.performClick();
        // The server's state must record an imageUrl starting with the uploaded address once the
        // report is submitted.
        assertTrue(waitFor(() -> get("/stub/state", "").contains("\"imageUrl\":\"" + address[0].getText()), 5_000));
    }

    /** The phone's media store, answering with the pictures a test puts in it. */
    public static class Gallery extends ContentProvider {
        /**
         * Static so that hold and the provider instance built for the media-store authority share
         * the same rows; each hold replaces them.
         */
        static MatrixCursor rows;

        /** Puts copies of these server pictures in the gallery. */
        static void hold(Activity activity, String... colours) throws IOException {
            // The columns are those the media store uses for images.
            rows = new MatrixCursor(new String[]{"_id", "_data", "mime_type", "width", "height", "_size", "bucket_display_name"});
            for (String colour : colours) {
                File f = new File(activity.getCacheDir(), colour + ".png");
                Files.copy(Paths.get("stubs/server/data/media/" + colour + ".png"), f.toPath());
                // Ids are numbered from 1 in insertion order, which openFile turns back into a row
                // index.
                rows.addRow(new Object[]{rows.getCount() + 1, f.getPath(), "image/png", 4, 4, f.length(), "Camera"});
            }
            // The provider is registered under the media-store authority, so the app's queries and
            // file opens on media URIs reach it.
            Robolectric.buildContentProvider(Gallery.class).create(MediaStore.AUTHORITY);
        }

        @Override public boolean onCreate() { return true; }
        /**
         * Every query gets the same rows whatever its URI, projection, selection or order.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return rows; }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        @Override public ParcelFileDescriptor openFile(Uri u, String mode) throws FileNotFoundException {
            // The URI's last segment is the row id; with hold("red", "yellow"), a URI ending in 2
            // moves to row 1 and opens the yellow copy.
            rows.moveToPosition((int) ContentUris.parseId(u) - 1);
            return ParcelFileDescriptor.open(new File(rows.getString(1)), ParcelFileDescriptor.MODE_READ_ONLY);
        }
    }
}
