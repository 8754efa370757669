/*
 * Drives the whole app under Robolectric, from the template list through the editor and the
 * launcher's picker to the widget's face on the home screen. openEditor finds a template tile by
 * id in the widget tab and builds the editor it starts. addFromLauncherAndPick creates a widget
 * through the shadow AppWidgetManager, taps its empty face and picks a design in that size's
 * picker. placedConfig, layerBitmap and assertLayerShows check what is drawn: they redraw a layer
 * with the same CalendarWidgetUtils and WidgetUtils calls, using the stored config, and compare
 * pixels. Expected values for network data are fetched from the same server with the same token,
 * so nothing is hard-coded.
 */
package com.bravotor.windchimeswidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.icu.util.ChineseCalendar;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.calendar.LunarCalendar;
import lunar.LunarInfo;

import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.windchimeswidget.config.WidgetConfigVO;
import com.bravotor.windchimeswidget.config.WidgetLayerVO;
import com.bravotor.windchimeswidget.data.db.MyAppDatabase;
import com.bravotor.windchimeswidget.data.db.xdo.WidgetConfigDO;
import com.bravotor.windchimeswidget.data.net.api.GetClassifyWidgetListConfig;
import com.bravotor.windchimeswidget.data.net.api.GetHotSearchList;
import com.bravotor.windchimeswidget.databinding.ActivityEditWidgetBinding;
import com.bravotor.windchimeswidget.databinding.FragmentMyWidgetListBinding;
import com.bravotor.windchimeswidget.databinding.FragmentWidgetBinding;
import com.bravotor.windchimeswidget.service.WidgetResidentService;
import com.bravotor.windchimeswidget.ui.activity.EditWidgetActivity;
import com.bravotor.windchimeswidget.ui.activity.MainActivity;
import com.bravotor.windchimeswidget.ui.activity.select_widget.BaseSelectWidgetActivity;
import com.bravotor.windchimeswidget.ui.activity.select_widget.SelectWidget22Activity;
import com.bravotor.windchimeswidget.ui.fragment.MyWidgetListFragment;
import com.bravotor.windchimeswidget.ui.fragment.WidgetFragment;
import com.bravotor.windchimeswidget.ui.widget.GeneralWidget22Provider;
import com.bravotor.windchimeswidget.utils.CalendarWidgetUtils;
import com.bravotor.windchimeswidget.utils.WidgetUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.bugly.proguard.e1_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

/**
 * A design saved in the editor goes on the home screen (pinned from the editor, or added
 * from the launcher and picked), the provider draws its layers, a script area runs on a tap, the
 * edit area opens each widget's own design, and the dynamic texts show the lunar date, star sign,
 * countdown, battery level, weather, hot search, horoscope and holidays. Plus the calendar rules
 * these rest on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeWidgetTest extends AppTestBase {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Each test gets a new instance, so these fields belong to that test's application.
     */
    private final AppWidgetManager mgr = AppWidgetManager.getInstance(app);

    /** From the start: the widget tab, the template with this id, the editor, the save button a non-VIP user sees. */
    private static void openEditorAndSave(long templateId) {
        openEditorAndSave(MainScreenTest.startToMain(20_000), templateId);
    }

    private static void openEditorAndSave(MainActivity main, long templateId) {
        WidgetTest.save(openEditor(main, templateId).get());
    }

    private static ActivityController<EditWidgetActivity> openEditor(MainActivity main, long templateId) {
        WidgetFragment fragment = (WidgetFragment) main.getSupportFragmentManager().findFragmentByTag("f0");
        RecyclerView list = ((FragmentWidgetBinding) fragment.binding).rcvWidgetList;
        int[] position = {-1};
        // Each poll scans the whole adapter list and keeps the last row whose widget id matches.
        // The wait fails the test after 10 s if the template never arrives.
        assertTrue(waitFor(() -> {
            for (int i = 0; i < fragment.listItemAdapter.getData().size(); i++) {
                Object row = fragment.listItemAdapter.getData().get(i);
                Long id = ((GetClassifyWidgetListConfig.GetClassifyWidgetListConfigDTO.RowsDTO) row).getWidgetId();
                if (id != null && id == templateId) {
                    position[0] = i;
                }
            }
            return position[0] >= 0;
        }, 10_000));
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the row
        // is scrolled into view first, then polled until it is bound.
        list.scrollToPosition(position[0]);
        View[] tile = new View[1];
        assertTrue(waitFor(() -> {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position[0]);
            return (tile[0] = holder == null ? null : holder.itemView) != null;
        }, 5_000));
        tile[0].performClick();
        // The tile starts the editor from the main activity; the intent is polled for, not read at
        // once.
        Intent next = nextStarted(main, 10_000);
        assertNotNull(next);
        ActivityController<EditWidgetActivity> editor = Robolectric.buildActivity(EditWidgetActivity.class, next).setup();
        // A condition that never holds turns waitFor into a plain wait: the main looper is idled
        // in 100 ms steps for the whole 3 s, so the editor can load the template.
        waitFor(() -> false, 3_000);
        return editor;
    }

    /** The launcher adds a 2x2 widget; its empty face opens the picker; the first design is picked. */
    private int addFromLauncherAndPick() {
        return addFromLauncherAndPick(0);
    }

    /**
     * design is the child index in the picker's list, counted from 0.
     */
    private int addFromLauncherAndPick(int design) {
        return addFromLauncherAndPick(GeneralWidget22Provider.class, R.layout.widget_2_2, SelectWidget22Activity.class, design);
    }

    /** The launcher adds a widget of this size; its empty face opens the size's picker; the design is picked. */
    static int addFromLauncherAndPick(Class<? extends AppWidgetProvider> provider, int layout, Class<? extends BaseSelectWidgetActivity> picker, int design) {
        Application app = RuntimeEnvironment.getApplication();
        AppWidgetManager mgr = AppWidgetManager.getInstance(app);
        // createWidget binds a new widget id to the provider and inflates the layout as its face.
        int widgetId = shadowOf(mgr).createWidget(provider, layout);
        View empty = shadowOf(mgr).getViewFor(widgetId);
        // Before any design is picked, the face shows the empty icon.
        assertNotNull(empty.findViewById(R.id.ivEmptyIcon));
        empty.findViewById(R.id.rootBox).performClick();
        // The picker is started from the application, not from an activity, so it is read from the
        // application's shadow.
        Intent pick = shadowOf(app).getNextStartedActivity();
        assertEquals(picker.getName(), pick.getComponent().getClassName());
        BaseSelectWidgetActivity select = Robolectric.buildActivity(picker, pick).setup().get();
        RecyclerView list = ((FragmentMyWidgetListBinding) select.binding).widgetList;
        // getChildCount counts only the attached views, so the wanted design must be among the
        // rows laid out.
        assertTrue(waitFor(() -> list.getChildCount() > design, 5_000));
        list.getChildAt(design).performClick();
        // Gives the pick time to be saved and the widget time to be redrawn before the caller
        // checks them.
        waitFor(() -> false, 1_000);
        return widgetId;
    }

    static WidgetConfigVO placedConfig(int widgetId) {
        // For an id with no record, getRecord returns null (see the deletion test), and this line
        // then throws.
        return new Gson().fromJson(MyAppDatabase.getInstance().getWidgetConfigHelper().getRecord(widgetId).getWidgetConfigVO(), WidgetConfigVO.class);
    }

    static Bitmap layerBitmap(int widgetId, int layer) {
        // The same index selects the layer in the config and the child view of rootBox, so the
        // layer views are expected in config order.
        ViewGroup root = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())).getViewFor(widgetId).findViewById(R.id.rootBox);
        ImageView image = root.getChildAt(layer).findViewById(R.id.ivLayerImage);
        return ((BitmapDrawable) image.getDrawable()).getBitmap();
    }

    /** The text layer shows exactly this text, drawn as the provider draws a text layer. */
    static void assertLayerShows(int widgetId, int layer, String text) {
        WidgetConfigVO vo = placedConfig(widgetId);
        WidgetLayerVO l = vo.getLayers().get(layer);
        // Mirrors how the provider sizes a text layer: padding indices 1 and 3 come off the width,
        // 0 and 2 off the height, then each is scaled and truncated. For example, width 300,
        // padding [10,20,10,20] and scaleWidth 0.5 give (300−20−20)×0.5 = 130.
        Bitmap expected = CalendarWidgetUtils.drawTextBitmap(text,
                (int) ((l.getWidth() - l.getPadding()[1] - l.getPadding()[3]) * vo.getScaleWidth()),
                (int) ((l.getHeight() - l.getPadding()[0] - l.getPadding()[2]) * vo.getScaleHeight()),
                WidgetUtils.scaleFontSize(l.getStyleMap().get("fontSize"), vo.getScaleHeight(), vo),
                WidgetUtils.parseGravity(vo, l.getStyleMap().get("textAlign")),
                new int[]{WidgetUtils.parseColor(vo, l.getStyleMap().get("color"))},
                WidgetUtils.loadTypeface(RuntimeEnvironment.getApplication(), l.getStyleMap().get("fontFamily")));
        // sameAs needs the same size, config and pixels, which native graphics mode makes real.
        assertTrue("layer " + layer + " shows " + text, expected.sameAs(layerBitmap(widgetId, layer)));
    }

    @Test
    public void savedDesignIsPinnedFromEditorAndDrawn() {
        // Fixes the maker Build reports and lets the shadow manager accept pin requests, so the
        // editor shows the add-to-launcher button.
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "HUAWEI");
        shadowOf(mgr).setRequestPinAppWidgetSupported(true);
        ActivityController<EditWidgetActivity> editor = openEditor(MainScreenTest.startToMain(20_000), 1001);
        ActivityEditWidgetBinding b = (ActivityEditWidgetBinding) editor.get().binding;
        assertEquals("添加到桌面", b.tvAddToLauncher.getText().toString());
        assertTrue(b.llAddToLauncher.isShown());
        b.llAddToLauncher.performClick(); // the unlock dialog, no ad, then the pin request
        // The pin result comes back as an intent started from the editor. newIntent hands it back
        // the way the launcher's callback would.
        Intent callback = nextStarted(editor.get(), 5_000);
        assertNotNull(callback);
        editor.newIntent(callback);
        waitFor(() -> false, 1_000);
        // The extra defaults to 0, so a callback without an id finds no record and fails the next
        // check.
        int widgetId = callback.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
        WidgetConfigDO placed = MyAppDatabase.getInstance().getWidgetConfigHelper().getRecord(widgetId);
        assertEquals(callback.getLongExtra("recordId", 0), placed.getId());
        ViewGroup root = shadowOf(mgr).getViewFor(widgetId).findViewById(R.id.rootBox);
        assertEquals(3 + 1, root.getChildCount()); // three layers and the click overlay
    }

    @Test
    public void launcherWidgetPicksSavedDesignAndDraws() {
        openEditorAndSave(1001);
        // The first saved 2x2 design is the one just saved.
        long recordId = MyAppDatabase.getInstance().getWidgetConfigHelper().getRecordForXY(2, 2).get(0).getId();
        int widgetId = addFromLauncherAndPick();
        // Picking links the new widget id to that design's record.
        assertEquals(recordId, MyAppDatabase.getInstance().getWidgetConfigHelper().getRecord(widgetId).getId());
        ViewGroup root = shadowOf(mgr).getViewFor(widgetId).findViewById(R.id.rootBox);
        assertEquals(3 + 1, root.getChildCount());
        assertNotNull(layerBitmap(widgetId, 1));
    }

    @Test
    public void tapOnTodoRowRunsItsScriptSavesAndRedraws() {
        openEditorAndSave(1007);
        int widgetId = addFromLauncherAndPick();
        String placed = MyAppDatabase.getInstance().getWidgetConfigHelper().getRecord(widgetId).getWidgetConfigVO();
        assertFalse(placed, placed.contains("{\"check\":false,\"content\":\"\"}")); // the editor preview's blank rows are not saved
        Bitmap before = layerBitmap(widgetId, 1);
        // click areas: 00 opens the editor, 01.. are the to-do rows
        shadowOf(mgr).getViewFor(widgetId).findViewById(R.id.ivClick01).performClick();
        waitFor(() -> false, 1_000);
        // The tap checks the first row and saves it; the second row stays unchecked.
        String saved = MyAppDatabase.getInstance().getWidgetConfigHelper().getRecord(widgetId).getWidgetConfigVO();
        assertTrue(saved, saved.contains("{\"check\":true,\"content\":\"买菜\"}"));
        assertTrue(saved, saved.contains("{\"check\":false,\"content\":\"跑步\"}"));
        assertFalse(before.sameAs(layerBitmap(widgetId, 1)));
    }

    /** The design of a placed widget is deleted in my widgets; a tap on its to-do row still runs and redraws. */
    @Test
    public void tapAfterItsDesignWasDeletedStillRedraws() {
        MainActivity main = MainScreenTest.startToMain(20_000);
        openEditorAndSave(main, 1007);
        int widgetId = addFromLauncherAndPick();
        // Page 1 of my widgets; tapping the first item's select flag deletes that design, as the
        // next assertion confirms.
        MyWidgetListFragment page = WidgetTest.myWidgetsPage(main, 1);
        WidgetTest.itemAt(page.binding.widgetList, 0).findViewById(R.id.ivSelectFlag).performClick();
        assertEquals(null, MyAppDatabase.getInstance().getWidgetConfigHelper().getRecord(widgetId));
        Bitmap before = layerBitmap(widgetId, 1);
        shadowOf(mgr).getViewFor(widgetId).findViewById(R.id.ivClick01).performClick();
        waitFor(() -> false, 1_000);
        assertFalse(before.sameAs(layerBitmap(widgetId, 1)));
    }

    @Test
    public void lunarDateStarSignCountdownAndBatteryShowOnWidget() {
        openEditorAndSave(1008);
        int widgetId = addFromLauncherAndPick();
        // Flags 0 and start id 1. The sticky battery broadcast is sent after the service has
        // started, and level 42 of scale 100 is expected to show as "42".
        ServiceController<WidgetResidentService> service = Robolectric.buildService(WidgetResidentService.class).create().startCommand(0, 1);
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 42).putExtra("scale", 100));
        waitFor(() -> false, 1_500);
        // Destroying the service after the wait stops further redraws from changing the layers
        // being checked.
        service.destroy();

        ChineseCalendar lunar = new ChineseCalendar();
        lunar.setTimeInMillis(System.currentTimeMillis()); // ICU's own clock is the emulator's
        // ICU months count from 0, so the first lunar month gives index 0, which is 正.
        int month = lunar.get(Calendar.MONTH) + 1;
        int day = lunar.get(Calendar.DAY_OF_MONTH);
        // Day 15 gives "十" plus "五". Days 20 and 30 are special-cased because the formula would
        // give "十十" and "廿十".
        String dayName = day == 20 ? "二十" : day == 30 ? "三十" : "初十廿".charAt((day - 1) / 10) + "" + "一二三四五六七八九十".charAt((day - 1) % 10);
        assertLayerShows(widgetId, 1, (lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? "闰" : "") + "正二三四五六七八九十冬腊".charAt(month - 1) + "月" + dayName);
        LocalDate today = LocalDate.now();
        // signStart[m−1] is the first day in month m of the sign that begins there. signs has 13
        // entries: index m−1 is the sign before that day and index m the sign from it. On Dec 22,
        // 22 ≥ 22 selects signs[12], 摩羯座; on Dec 21 it selects signs[11], 射手座.
        int[] signStart = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
        String[] signs = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
        int m = today.getMonthValue();
        assertLayerShows(widgetId, 2, signs[today.getDayOfMonth() >= signStart[m - 1] ? m : m - 1]);
        // This design counts the days to 2030-01-01.
        assertLayerShows(widgetId, 3, String.valueOf(ChronoUnit.DAYS.between(today, LocalDate.of(2030, 1, 1))));
        assertLayerShows(widgetId, 4, "42");
    }

    @Test
    public void weatherHotSearchHoroscopeAndHolidayReachWidgetForGuest() {
        openEditorAndSave(1009);
        int widgetId = addFromLauncherAndPick();
        // An empty user token means a guest, so the requests below use the guest token.
        assertTrue(MyBaseConfig.getUserToken().isEmpty()); // a guest
        ServiceController<WidgetResidentService> service = Robolectric.buildService(WidgetResidentService.class).create().startCommand(0, 1);
        waitFor(() -> false, 3_000); // the service's first messages: fetches and a redraw
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60)); // the next minute's redraw
        waitFor(() -> false, 1_000);
        service.destroy();

        String token = MyBaseConfig.getGuestToken();
        LocalDate today = LocalDate.now();
        JsonObject weather = data(get("/app/weather/list", token)).getAsJsonObject().getAsJsonArray("featureWeather").get(0).getAsJsonObject();
        // The first forecast day is shown as max/min in whole degrees; for example, 30 and 22 give
        // "30℃/22℃".
        assertLayerShows(widgetId, 1, weather.get("temMax").getAsInt() + "℃/" + weather.get("temMin").getAsInt() + "℃");

        ArrayList<GetHotSearchList.HotSearDTO.DataDTO> hot = new ArrayList<>();
        for (JsonElement e : data(get("/app/common/listHotSearch?statDate=" + today + "&hotSearchPlatform=%E5%BE%AE%E5%8D%9A", token)).getAsJsonArray()) {
            // Only the first three rows are kept, one for each rank colour passed below.
            if (hot.size() < 3) {
                hot.add(new Gson().fromJson(e, GetHotSearchList.HotSearDTO.DataDTO.class));
            }
        }
        WidgetConfigVO vo = placedConfig(widgetId);
        WidgetLayerVO l = vo.getLayers().get(2);
        // Unlike text layers, the hot-search layer is sized without subtracting padding; its font
        // size, colours and row limit are fixed here as the design sets them.
        Bitmap expected = CalendarWidgetUtils.drawHotSearchBitmap(app, (int) (l.getWidth() * vo.getScaleWidth()), (int) (l.getHeight() * vo.getScaleHeight()),
                "#FFFFFF", WidgetUtils.loadTypeface(app, null), WidgetUtils.scaleFontSize("55", vo.getScaleHeight(), vo), true, 4,
                new ArrayList<>(Arrays.asList("#FF4D4F", "#FF9812", "#FFC53D")), hot);
        assertTrue("hot search of today", expected.sameAs(layerBitmap(widgetId, 2)));

        for (JsonElement e : data(get("/app/horoscope/list?date=" + today, token)).getAsJsonArray()) {
            // Layer 3 of this design shows the summary for 狮子座.
            if (e.getAsJsonObject().get("name").getAsString().equals("狮子座")) {
                assertLayerShows(widgetId, 3, e.getAsJsonObject().get("summary").getAsString());
            }
        }
        // The first holiday within a year of today fills layer 4 with its name and layer 5 with
        // the whole days to its start.
        JsonObject holiday = data(get("/app/holiday/list?startDate=" + today + "&endDate=" + today.plusYears(1), token)).getAsJsonArray().get(0).getAsJsonObject();
        assertLayerShows(widgetId, 4, holiday.get("holidayName").getAsString());
        assertLayerShows(widgetId, 5, String.valueOf(ChronoUnit.DAYS.between(today, LocalDate.parse(holiday.get("startDate").getAsString()))));
    }

    private static JsonElement data(String reply) {
        // Every reply wraps its payload in "data".
        return JsonParser.parseString(reply).getAsJsonObject().get("data");
    }

    /** Two widgets with two designs: the edit area of each opens the editor of its own design. */
    @Test
    public void editTapOnEachWidgetOpensItsOwnDesign() {
        MainActivity main = MainScreenTest.startToMain(20_000);
        openEditorAndSave(main, 1007);
        openEditorAndSave(main, 1008);
        int first = addFromLauncherAndPick(0);
        int second = addFromLauncherAndPick(1);
        for (int widgetId : new int[]{first, second}) {
            // Area 00 is the edit area. The editor it opens is started from the application.
            shadowOf(mgr).getViewFor(widgetId).findViewById(R.id.ivClick00).performClick();
            Intent edit = shadowOf(app).getNextStartedActivity();
            EditWidgetActivity editor = Robolectric.buildActivity(EditWidgetActivity.class, edit).setup().get();
            // The editor's title is the name of the record placed in that widget.
            assertEquals(MyAppDatabase.getInstance().getWidgetConfigHelper().getRecord(widgetId).getWidgetName(),
                    ((ActivityEditWidgetBinding) editor.binding).navTitle.getTitleText().getText().toString());
        }
        // The two names differ, so the loop above really tells the two designs apart.
        assertFalse(MyAppDatabase.getInstance().getWidgetConfigHelper().getRecord(first).getWidgetName()
                .equals(MyAppDatabase.getInstance().getWidgetConfigHelper().getRecord(second).getWidgetName()));
    }

    /** Leap months, the lunar year end, the day's ganzhi, the star signs' edges. */
    @Test
    public void calendarRules() {
        // 2023-03-22 is the first day of the leap second month, so the first three checks pin down
        // a leap month, the month that follows it and the year end at Chinese New Year 2024.
        LunarInfo leap = LunarCalendar.of(2023, 3, 22).getLunarInfo(); // 2023 has a leap 2nd month
        assertTrue(leap.month.leap);
        assertEquals("农历2023年闰二月1日", leap.toString());
        assertEquals("农历2023年三月1日", LunarCalendar.of(2023, 4, 20).getLunarInfo().toString());
        assertEquals("农历2023年腊月30日", LunarCalendar.of(2024, 2, 9).getLunarInfo().toString());
        assertEquals("农历2024年正月1日", LunarCalendar.of(2024, 2, 10).getLunarInfo().toString());
        // The ganzhi of the day 2000-01-01.
        assertEquals("戊午", LunarCalendar.of(2000, 1, 1).getLunarInfo().getDay().getName());
        // 12-22 is the first day of 摩羯座, so these two dates test both sides of the edge.
        assertEquals("摩羯座", LunarCalendar.of(2024, 12, 22).getConstellation().getName());
        assertEquals("射手座", LunarCalendar.of(2024, 12, 21).getConstellation().getName());
    }

    /** Holidays: days left count whole days to the start; an index past the list stays as written. */
    @Test
    public void holidayRules() {
        LocalDate today = LocalDate.now();
        // A single holiday is stored under KEY_HOLIDAY_DATA, running from tomorrow to three days
        // from now.
        e1_2.d.encode("KEY_HOLIDAY_DATA", "[{\"holidayName\":\"元旦\",\"startDate\":\"" + today.plusDays(1) + "\",\"endDate\":\"" + today.plusDays(3) + "\"}]");
        assertEquals("元旦", CalendarWidgetUtils.replaceHolidayPlaceholders("%[holiday0.name]"));
        assertEquals("1", CalendarWidgetUtils.replaceHolidayPlaceholders("%[holiday0.day_left]"));
        // Here "day" yields 2, the days between start (today+1) and end (today+3).
        assertEquals("2", CalendarWidgetUtils.replaceHolidayPlaceholders("%[holiday0.day]"));
        // Index 1 is past the one-entry list, so the placeholder is left as written.
        assertEquals("%[holiday1.name]", CalendarWidgetUtils.replaceHolidayPlaceholders("%[holiday1.name]"));
    }
}
