package com.bravotor.windchimeswidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.SurfaceView;

import java.io.File;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import androidx.recyclerview.widget.RecyclerView;

import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.windchimeswidget.ui.activity.WallPaperScrollActivity;
import com.bravotor.windchimeswidget.utils.VideoWallpaperEngine;
import com.bravotor.windchimeswidget.utils.VideoWallpaperService;
import com.bravotor.windchimeswidget.ui.adapter.ScrollWallpaperHolder;
import com.bravotor.windchimeswidget.databinding.ActivityMainBinding;
import com.bravotor.windchimeswidget.ui.activity.MainActivity;
import com.bravotor.windchimeswidget.ui.fragment.WallpaperCategoryItemFragment;
import com.bravotor.windchimeswidget.ui.fragment.WallpaperFragment;
import com.bravotor.windchimeswidget.ui.fragment.WallpaperTouchCategoryItemFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J10 to J15: the wallpaper tab and its screens. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperTest extends AppTestBase {

    /** Start, open the wallpaper tab; its fragment. A member (set on the server) has the mine tab refresh it first. */
    static WallpaperFragment openTab(boolean vip) {
        MainActivity main = MainScreenTest.startToMain(20_000);
        assertTrue(waitFor(() -> main.tabSwitchEnabled, 5_000));
        if (vip) {
            server.setVip(MyBaseConfig.getGuestToken());
            ((ActivityMainBinding) main.binding).viewMineBox.performClick();
            assertTrue(waitFor(MyBaseConfig::isVipUser, 5_000));
        }
        ((ActivityMainBinding) main.binding).viewWallpaperBox.performClick();
        waitFor(() -> false, 300);
        return (WallpaperFragment) main.getSupportFragmentManager().findFragmentByTag("f1");
    }

    /** The first category page of the kind shown, once it lists at least {@code n} items. */
    static <T> T page(WallpaperFragment tab, Class<T> kind, int n, Object old) {
        Object[] p = new Object[1];
        assertTrue(waitFor(() -> kind.isInstance(p[0] = tab.getChildFragmentManager().findFragmentByTag("f0")) && p[0] != old
                && ((RecyclerView) ((androidx.fragment.app.Fragment) p[0]).getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount() >= n, 10_000));
        return kind.cast(p[0]);
    }

    @Test
    public void j10_tabListsEachKindByCategoryAndPages() {
        WallpaperFragment tab = openTab(false);
        WallpaperCategoryItemFragment statics = page(tab, WallpaperCategoryItemFragment.class, 10, null);
        assertEquals(1, statics.categoryType);
        assertEquals(2, tab.binding.themeViewpager.getAdapter().getItemCount());
        RecyclerView list = statics.binding.recyclerView;
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue(waitFor(() -> statics.currentPage == 2, 10_000));
        tab.binding.topCategoryText2.performClick();
        WallpaperCategoryItemFragment live = page(tab, WallpaperCategoryItemFragment.class, 2, statics);
        assertEquals(0, live.categoryType);
        tab.binding.topCategoryText3.performClick();
        page(tab, WallpaperTouchCategoryItemFragment.class, 1, live);
    }

    /** Taps the first item of a category page's grid and follows into the screen it opens. */
    static Activity tapFirst(androidx.fragment.app.Fragment page) {
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        return follow(page.requireActivity(), 5_000);
    }

    @Test
    public void j11_staticWallpaperSetHomeAndLockSavedAndLiked() {
        WallpaperFragment tab = openTab(true);
        WallPaperScrollActivity scroll = (WallPaperScrollActivity) tapFirst(page(tab, WallpaperCategoryItemFragment.class, 1, null));
        ScrollWallpaperHolder[] h = new ScrollWallpaperHolder[1];
        assertTrue(waitFor(() -> (h[0] = (ScrollWallpaperHolder) scroll.recyclerView.findViewHolderForAdapterPosition(0)) != null, 5_000));
        assertEquals(2001L, (long) h[0].wallpaper.getId());
        WallpaperManager wm = WallpaperManager.getInstance(scroll);
        h[0].clickArea.performClick();
        assertTrue(waitFor(() -> shadowOf(wm).getBitmap(WallpaperManager.FLAG_SYSTEM) != null, 5_000));
        h[0].moreArea.performClick();
        assertTrue(waitFor(() -> shadowOf(wm).getBitmap(WallpaperManager.FLAG_LOCK) != null, 5_000));
        h[0].likeArea.performClick();
        assertTrue(waitFor(() -> get("/app/widget/wallpaper/detail?id=2001", MyBaseConfig.getGuestToken()).contains("\"likes\":13"), 5_000));
        shadowOf(scroll.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        h[0].downloadArea.performClick();
        assertTrue(waitFor(() -> get("/app/widget/wallpaper/detail?id=2001", "").contains("\"downloadNum\":31"), 5_000));
        assertTrue(shadowOf(scroll.getContentResolver()).getInsertStatements().stream()
                .anyMatch(i -> i.getUri().equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)));
    }

    /** The holder of the first page in the swipe screen. */
    static ScrollWallpaperHolder firstHolder(WallPaperScrollActivity scroll) {
        ScrollWallpaperHolder[] h = new ScrollWallpaperHolder[1];
        assertTrue(waitFor(() -> (h[0] = (ScrollWallpaperHolder) scroll.recyclerView.findViewHolderForAdapterPosition(0)) != null, 5_000));
        return h[0];
    }

    @Test
    public void j12_liveWallpaperDownloadedSetAndPlayedByItsEngine() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1_000, 0)); // this host's decoder knows any file
        WallpaperFragment tab = openTab(true);
        WallpaperCategoryItemFragment statics = page(tab, WallpaperCategoryItemFragment.class, 1, null);
        tab.binding.topCategoryText2.performClick();
        WallPaperScrollActivity scroll = (WallPaperScrollActivity) tapFirst(page(tab, WallpaperCategoryItemFragment.class, 1, statics));
        firstHolder(scroll).clickArea.performClick();
        Intent[] chooser = new Intent[1];
        assertTrue(waitFor(() -> (chooser[0] = shadowOf(scroll).getNextStartedActivity()) != null, 5_000));
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser[0].getAction());
        assertEquals(VideoWallpaperService.class.getName(), chooser[0].<ComponentName>getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT).getClassName());
        File video = new File(chooser[0].getStringExtra("video"));
        assertEquals(new File("stubs/server/data/media/live1.mp4").length(), video.length());
        // The framework starts the chosen service and its engine gets a surface.
        VideoWallpaperEngine engine = (VideoWallpaperEngine) Robolectric.setupService(VideoWallpaperService.class).onCreateEngine();
        engine.onSurfaceCreated(new SurfaceView(scroll).getHolder());
        assertTrue(waitFor(() -> engine.mediaPlayer.isPlaying(), 3_000));
        assertEquals(DataSource.toDataSource(video.getPath()), shadowOf(engine.mediaPlayer).getDataSource());
    }
}
