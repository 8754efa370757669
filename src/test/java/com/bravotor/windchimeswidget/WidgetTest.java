/*
 * Robolectric tests, drawn with native graphics so preview pixels can be counted, cover the widget
 * tab and its editor. widgetTab waits for the tab's template list, openTemplate taps a template
 * and waits for its editor's property box, child finds one editor view by type, and preview
 * renders the preview into a bitmap that pixels counts colours in. save goes through the save
 * dialog and reads back the newest database row for the widget's size; myWidgetsPage then opens
 * that design from My Widgets. Some tests reuse WallpaperTest's Gallery and allowAsked and
 * HomeWidgetTest's home-screen helpers.
 */
package com.bravotor.windchimeswidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bravotor.windchimeswidget.data.db.MyAppDatabase;
import com.bravotor.windchimeswidget.config.WidgetConfigVO;
import com.bravotor.windchimeswidget.config.WidgetLayerVO;
import com.bravotor.windchimeswidget.data.db.xdo.WidgetConfigDO;
import com.bravotor.windchimeswidget.databinding.ActivityEditWidgetBinding;
import com.bravotor.windchimeswidget.databinding.ActivityMyWidgetBinding;
import com.bravotor.windchimeswidget.ui.activity.EditTodoListActivity;
import com.bravotor.windchimeswidget.ui.activity.EditWidgetActivity;
import com.bravotor.windchimeswidget.ui.activity.MainActivity;
import com.bravotor.windchimeswidget.ui.activity.MyWidgetActivity;
import com.bravotor.windchimeswidget.ui.activity.WidgetClassifyActivity;
import com.bravotor.windchimeswidget.ui.activity.select_widget.SelectWidget44Activity;
import com.bravotor.windchimeswidget.ui.component.*;
import com.bravotor.windchimeswidget.ui.component.EditLayersTextView;
import com.bravotor.windchimeswidget.ui.dialog.SaveWidgetDialog;
import com.bravotor.windchimeswidget.ui.fragment.MyWidgetListFragment;
import com.bravotor.windchimeswidget.ui.fragment.WidgetFragment;
import com.bravotor.windchimeswidget.ui.widget.GeneralWidget44Provider;
import com.bravotor.windchimeswidget.utils.CalendarWidgetUtils;
import com.bravotor.windchimeswidget.utils.FontVO;
import com.bravotor.windchimeswidget.utils.WidgetUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

/** Widget tab and editor: browse, edit, save, my widgets. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetTest extends AppTestBase {

    /**
     * Waits up to 10 s for the fragment tagged "f0" to have an adapter with rows; the wait's
     * result is not asserted, so callers that need a certain number of rows wait for it on their
     * own.
     */
    static WidgetFragment widgetTab(MainActivity main) {
        WidgetFragment[] tab = {null};
        waitFor(() -> (tab[0] = (WidgetFragment) main.getSupportFragmentManager().findFragmentByTag("f0")) != null
                && tab[0].listItemAdapter != null && tab[0].listItemAdapter.getData().size() > 0, 10_000);
        return tab[0];
    }

    /**
     * Measures and lays the list out at exactly 1080 by 4000 so holders exist at once, without
     * waiting; only positions that fit in that area get a holder.
     */
    static View itemAt(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** From the app's start: tap a template of the widget tab once all its rows are in, and wait for its editor. */
    static EditWidgetActivity openTemplate(MainActivity main, int position) {
        WidgetFragment tab = widgetTab(main);
        // Waits until the list has a row at that position, since rows can arrive after the first
        // ones.
        assertTrue(waitFor(() -> tab.listItemAdapter.getData().size() > position, 10_000));
        itemAt(tab.binding.rcvWidgetList, position).performClick();
        EditWidgetActivity editor = (EditWidgetActivity) follow(main, 10_000);
        ActivityEditWidgetBinding b = (ActivityEditWidgetBinding) editor.binding;
        // The property box has more than one child once the template's editors have been added.
        assertTrue(waitFor(() -> b.llPropertiesBox.getChildCount() > 1, 10_000));
        return editor;
    }

    /** The position in the widget tab's list of the template with that name. */
    static int positionOf(MainActivity main, String name) {
        WidgetFragment tab = widgetTab(main);
        java.util.List<?> rows = tab.listItemAdapter.getData();
        for (int i = 0; i < rows.size(); i++) {
            // Each row is serialised with Gson and searched for the name in quotes, so any field
            // whose whole value equals the name matches; the first such row wins.
            if (new com.google.gson.Gson().toJson(rows.get(i)).contains("\"" + name + "\"")) return i;
        }
        throw new AssertionError("no template " + name);
    }

    /**
     * Searches only the box's direct children and returns the first of the type, failing the test
     * if none is found.
     */
    static <T> T child(ViewGroup box, Class<T> type) {
        for (int i = 0; i < box.getChildCount(); i++) {
            if (type.isInstance(box.getChildAt(i))) return type.cast(box.getChildAt(i));
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static Bitmap preview(EditWidgetActivity editor) {
        View view = ((ActivityEditWidgetBinding) editor.binding).prvWidget;
        // A 200 ms pause lets the preview redraw after an edit before it is captured.
        waitFor(() -> false, 200);
        // The preview must already have a non-zero size, since Bitmap.createBitmap rejects a zero
        // width or height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Counts exact ARGB matches only; a pixel blended at a text edge differs and is not counted.
     */
    static int pixels(Bitmap bitmap, int color) {
        int n = 0;
        for (int x = 0; x < bitmap.getWidth(); x++)
            for (int y = 0; y < bitmap.getHeight(); y++)
                if (bitmap.getPixel(x, y) == color) n++;
        return n;
    }

    /** A non-VIP user saves with the button he sees, "保存到组件库", through the unlock dialog. */
    static WidgetConfigDO save(EditWidgetActivity editor) {
        ActivityEditWidgetBinding b = (ActivityEditWidgetBinding) editor.binding;
        // The non-member's button must read "保存到组件库" and be shown.
        assertEquals("保存到组件库", b.tvAddToLauncher.getText().toString());
        assertTrue(b.llAddToLauncher.isShown());
        b.llAddToLauncher.performClick();
        // Saving shows a SaveWidgetDialog within 5 s; the row is read only after that.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof SaveWidgetDialog, 5_000));
        // Rows are looked up by the widget's x and y size, and the last one returned is taken as
        // the one just saved.
        List<WidgetConfigDO> rows = MyAppDatabase.getInstance().getWidgetConfigHelper()
                .getRecordForXY((int) editor.widgetConfig.getX(), (int) editor.widgetConfig.getY());
        return rows.get(rows.size() - 1);
    }

    @Test
    public void widgetTabListsCategoriesAndTemplates() {
        MainActivity main = MainScreenTest.startToMain(20_000);
        WidgetFragment tab = widgetTab(main);
        // The tab strip and the top classify list both hold three categories.
        assertEquals(3, tab.binding.tabWidgetClassify.getTabCount());
        assertEquals(3, tab.topClassifyAdapter.getData().size());
        // The second category opens its own screen, which lists three templates under the title
        // "时钟".
        itemAt(tab.binding.rcvTopClassify, 1).performClick();
        WidgetClassifyActivity classify = (WidgetClassifyActivity) follow(main, 5_000);
        assertTrue(waitFor(() -> classify.adapter.getData().size() == 3, 5_000));
        assertEquals("时钟", classify.binding.navTitle.getTitleText().getText().toString());
    }

    @Test
    public void editingTextAndColourShowsInPreview() {
        // Position 1 is the "每日一句" template, whose text is layer 1.
        EditWidgetActivity editor = openTemplate(MainScreenTest.startToMain(20_000), 1);
        ActivityEditWidgetBinding b = (ActivityEditWidgetBinding) editor.binding;
        assertEquals("每日一句", b.navTitle.getTitleText().getText().toString());
        Bitmap before = preview(editor);
        ((EditText) child(b.llPropertiesBox, EditLayersTextView.class).getChildAt(1)).setText("晚安");
        assertEquals("晚安", editor.widgetConfig.getLayers().get(1).getContent());
        assertTrue(!before.sameAs(preview(editor)));
        EditLayersColorView colours = child(b.llPropertiesBox, EditLayersColorView.class);
        // Picking the fifth swatch must make more than 20 preview pixels exactly that colour.
        itemAt(colours.colorList, 4).performClick();
        assertTrue(pixels(preview(editor), 0xFF60A5FA) > 20);
    }

    /** The server's template "百宝组件" uses every editor and layer type the editor handles. */
    @Test
    public void everyEditorTypeOfATemplateIsShown() {
        MainActivity main = MainScreenTest.startToMain(20_000);
        // More than eight rows are waited for so that the "百宝组件" row is already listed.
        assertTrue(waitFor(() -> widgetTab(main).listItemAdapter.getData().size() > 8, 10_000));
        EditWidgetActivity editor = openTemplate(main, positionOf(main, "百宝组件"));
        ActivityEditWidgetBinding b = (ActivityEditWidgetBinding) editor.binding;
        for (Class<?> type : new Class<?>[]{EditLayersImageAnimationView.class, EditLayersImageGroupView.class,
                EditLayersPropertyStringView.class, EditLayersPropertyIntegerView.class, EditLayersPickerView.class,
                EditLayersHoroscopeView.class, EditLayersLaunchAppView.class, EditLayersTodoListView.class}) {
            // child fails the test if any of these editor types is missing from the property box.
            child(b.llPropertiesBox, type);
        }
        // seven layers and the tap layer of the photo, which opens the quick-start app "1" from the database
        assertEquals(8, b.prvWidget.container.getChildCount());
    }

    @Test
    public void saveStoresRowAndPreviewImage() {
        WidgetConfigDO row = save(openTemplate(MainScreenTest.startToMain(20_000), 1));
        // One medium-size record after one save of the medium template.
        assertEquals(1, MyAppDatabase.getInstance().getWidgetConfigHelper().getRecordMedium().size());
        assertEquals("每日一句", row.getWidgetName());
        // A design saved only to the library has widget id -1.
        assertEquals(-1, (int) row.getWidgetId());
        assertTrue(row.getWidgetConfigBO().contains("今天也要开心呀"));
        // A preview image file is written with the row and must not be empty.
        assertTrue(new File(row.getPreviewImgPath()).length() > 0);
    }

    @Test
    public void myWidgetsListsBySizeOpensAndDeletes() {
        MainActivity main = MainScreenTest.startToMain(20_000);
        WidgetConfigDO saved = save(openTemplate(main, 1));
        // Page 2 of My Widgets lists the medium design just saved.
        MyWidgetListFragment page = myWidgetsPage(main, 2);
        View item = itemAt(page.binding.widgetList, 0);
        // Tapping the preview area opens the saved design in the editor.
        item.findViewById(R.id.flBoxLayer).performClick();
        EditWidgetActivity editor = (EditWidgetActivity) follow(page.requireActivity(), 5_000);
        assertEquals("每日一句", ((ActivityEditWidgetBinding) editor.binding).navTitle.getTitleText().getText().toString());
        // The same item's ivSelectFlag is then tapped; the medium table must be empty and the
        // empty view shown.
        item.findViewById(R.id.ivSelectFlag).performClick();
        assertTrue(MyAppDatabase.getInstance().getWidgetConfigHelper().getRecordMedium().isEmpty());
        assertEquals(View.VISIBLE, page.binding.emptyView.rootView.getVisibility());
    }

    /** My widgets, opened from the widget tab, on its size page n once that lists the one saved design. */
    static MyWidgetListFragment myWidgetsPage(MainActivity main, int n) {
        // The size page is set without animation, then its fragment tagged "f" plus n is waited
        // for until it lists exactly one design.
        widgetTab(main).binding.llMyWidget.performClick();
        MyWidgetActivity mine = (MyWidgetActivity) follow(main, 5_000);
        ((ActivityMyWidgetBinding) mine.binding).vpWidgetContent.setCurrentItem(n, false);
        MyWidgetListFragment[] page = {null};
        assertTrue(waitFor(() -> (page[0] = (MyWidgetListFragment) mine.getSupportFragmentManager().findFragmentByTag("f" + n)) != null
                && page[0].widgetAdapter.getData().size() == 1, 5_000));
        return page[0];
    }

    static EditWidgetActivity openAllEditors(MainActivity main) {
        // Waits for more than eight templates so positionOf can find "百宝组件" in the list.
        assertTrue(waitFor(() -> widgetTab(main).listItemAdapter.getData().size() > 8, 10_000));
        return openTemplate(main, positionOf(main, "百宝组件"));
    }

    /** A photo picked into the image group shows in the preview; the launch-app list shows its rows and a tap picks one. */
    @Test
    public void pickedPhotoShowsInPreviewAndLaunchAppListHasRows() throws Exception {
        EditWidgetActivity editor = openAllEditors(MainScreenTest.startToMain(20_000));
        ActivityEditWidgetBinding b = (ActivityEditWidgetBinding) editor.binding;
        WallpaperTest.Gallery.hold(editor, "red");
        // No red pixel may show before the photo is picked, so a later count comes from the pick.
        assertEquals(0, pixels(preview(editor), 0xFFE64646));
        EditLayersImageGroupView group = child(b.llPropertiesBox, EditLayersImageGroupView.class);
        RecyclerView photos = child(group, RecyclerView.class);
        itemAt(photos, 0).performClick(); // the template's two photos fill the one slot: both go, an empty slot comes
        itemAt(photos, 0).performClick();
        itemAt(photos, 0).performClick(); // the empty slot asks for storage first
        WallpaperTest.allowAsked(editor, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        itemAt(photos, 0).performClick(); // then opens the picker
        ViewGroup[] picker = new ViewGroup[1];
        assertTrue(waitFor(() -> editor.getSupportFragmentManager().findFragmentByTag("PictureSelectorFragment") != null
                && (picker[0] = (ViewGroup) editor.getSupportFragmentManager().findFragmentByTag("PictureSelectorFragment").getView()) != null, 5_000));
        // The first picture in the picker's list is tapped, then the third view of its first
        // child.
        itemAt((RecyclerView) picker[0].getChildAt(1), 0).performClick();
        ((ViewGroup) picker[0].getChildAt(0)).getChildAt(2).performClick();
        // The group holds one image after the pick, and the preview then shows more than 100 red
        // pixels.
        assertTrue(waitFor(() -> group.imageCount == 1, 5_000));
        assertTrue(pixels(preview(editor), 0xFFE64646) > 100);

        EditLayersLaunchAppView launch = child(b.llPropertiesBox, EditLayersLaunchAppView.class);
        // The launch-app editor's last child opens its app dialog, whose list must show three
        // rows.
        launch.getChildAt(launch.getChildCount() - 1).performClick();
        waitFor(() -> launch.appDialog.isShowing(), 2_000);
        RecyclerView apps = launch.appDialog.binding.recyclerApp;
        assertTrue(waitFor(() -> apps.getChildCount() == 3, 2_000));
        apps.getChildAt(1).performClick();
        // Tapping the second row puts that row's app name in the editor.
        assertEquals("支付宝", launch.appNameView.getText().toString());
    }

    /** The to-do list's own title comes back from its page's save, not the layout's "标题". */
    @Test
    public void todoTitleKeptAfterSave() {
        EditWidgetActivity editor = openAllEditors(MainScreenTest.startToMain(20_000));
        EditLayersTodoListView todo = child(((ActivityEditWidgetBinding) editor.binding).llPropertiesBox, EditLayersTodoListView.class);
        // The tap starts the to-do page for a result, which is caught within 2 s.
        todo.binding.rootView.performClick();
        ShadowActivity.IntentForResult[] request = {null};
        assertTrue(waitFor(() -> (request[0] = shadowOf(editor).getNextStartedActivityForResult()) != null, 2_000));
        // The to-do page is built from the very intent the editor sent, so it opens with the
        // template's data.
        EditTodoListActivity page = Robolectric.buildActivity(EditTodoListActivity.class, request[0].intent).setup().get();
        assertEquals("待办", page.binding.tvTodoListTitle.getText().toString());
        page.binding.btnSaveList.performClick();
        // The page's result code and data are handed back to the editor, as the framework would
        // after the page finishes.
        shadowOf(editor).receiveResult(request[0].intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        waitFor(() -> false, 200);
        // The editor's label must show the title the page returned, not the layout's default.
        assertEquals("编辑待办", todo.binding.textView.getText().toString());
    }

    /** A saved design with image-animation, photo-group and to-do data opens from my widgets and saves again. */
    @Test
    public void savedDesignWithImageAnimationReopensAndSavesAgain() {
        MainActivity main = MainScreenTest.startToMain(20_000);
        save(openAllEditors(main));
        // The all-editors template is a big widget, listed on page 3.
        MyWidgetListFragment page = myWidgetsPage(main, 3);
        itemAt(page.binding.widgetList, 0).findViewById(R.id.flBoxLayer).performClick();
        EditWidgetActivity editor = (EditWidgetActivity) follow(page.requireActivity(), 5_000);
        ActivityEditWidgetBinding b = (ActivityEditWidgetBinding) editor.binding;
        assertEquals("百宝组件", b.navTitle.getTitleText().getText().toString());
        child(b.llPropertiesBox, EditLayersImageAnimationView.class);
        // Saving again adds a second big record, and its config must still carry the to-do content
        // "买菜".
        WidgetConfigDO again = save(editor);
        assertEquals(2, MyAppDatabase.getInstance().getWidgetConfigHelper().getRecordBig().size());
        assertTrue(again.getWidgetConfigBO().contains("\"content\":\"买菜\""));
    }

    /**
     * The integer property starts with the template's value and takes what is typed: a point after a
     * digit is dropped, a value past 100 refused; the home-screen widget shows the value as typed.
     */
    @Test
    public void integerPropertyTypedShowsOnHomeWidgetAsTyped() {
        EditWidgetActivity editor = openAllEditors(MainScreenTest.startToMain(20_000));
        // The integer editor's EditText, holding the template's value of 80.
        EditText steps = child(child(((ActivityEditWidgetBinding) editor.binding).llPropertiesBox, EditLayersPropertyIntegerView.class), EditText.class);
        assertEquals("80", steps.getText().toString());
        steps.getText().clear();
        // Keys are appended one at a time: "3" gives 3, the point after a digit is dropped, "0"
        // gives 30, and the last "0" would make 300, past 100, so it is refused and 30 remains.
        for (String key : new String[]{"3", ".", "0", "0"}) steps.getText().append(key);
        assertEquals("30", steps.getText().toString());
        save(editor);

        // The saved design is added to the home screen as a 4 by 4 widget and picked from position
        // 0; layer 3 must show "30".
        int widgetId = HomeWidgetTest.addFromLauncherAndPick(GeneralWidget44Provider.class, R.layout.widget_4_4, SelectWidget44Activity.class, 0);
        HomeWidgetTest.assertLayerShows(widgetId, 3, "30");
    }

    /** A font is fetched from the server on the first tap and applied to the text on the next. */
    @Test
    public void fontDownloadedThenApplied() {
        MainActivity main = MainScreenTest.startToMain(20_000);
        // The start loads a list of two fonts, which the font editor shows.
        assertTrue(waitFor(() -> com.bravotor.windchimeswidget.utils.FontsUtilsHolder.fontsUtils.fonts.size() == 2, 5_000)); // the font list of the start
        EditWidgetActivity editor = openTemplate(main, 1);
        ActivityEditWidgetBinding b = (ActivityEditWidgetBinding) editor.binding;
        ((EditText) child(b.llPropertiesBox, EditLayersTextView.class).getChildAt(1)).setText("Good night"); // the fonts' own glyphs are Latin
        EditLayersFontView fonts = child(b.llPropertiesBox, EditLayersFontView.class);
        // The index of the font whose prefix is "圆体", taken as 0 or else 1.
        int round = ((FontVO) fonts.fontAdapter.getData().get(0)).fontPrefix.equals("圆体") ? 0 : 1;
        FontVO font = (FontVO) fonts.fontAdapter.getData().get(round);
        Bitmap before = preview(editor);
        itemAt(fonts.fontList, round).performClick();
        // The first tap only downloads; downloadProgress reaches 100 when it is done.
        assertTrue(waitFor(() -> font.downloadProgress == 100, 5_000));
        // The second tap applies the font, setting layer 1's fontFamily and changing the preview.
        itemAt(fonts.fontList, round).performClick();
        assertEquals("圆体", editor.widgetConfig.getLayers().get(1).getStyle().get("fontFamily"));
        assertTrue(!before.sameAs(preview(editor)));
    }
}
