/*
 * Drives MainActivity under Robolectric, starting from its home screen. tap clicks a view and then
 * drains the main looper so that fragment changes finish. started takes the latest intent recorded
 * as started, and checkActivities makes later starts fail unless something resolves them. Each
 * test follows one path from a home tile and checks the titles, intents, toasts, grid contents or
 * measured heights it produces.
 */
package activities.com.theme;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import activities.com.theme.Adaptar.IconsAdapter;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit makes a new instance per test, so each test gets a fresh activity. setup() runs it
     * through create, start and resume, so the home screen is already in place.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private void tap(int id) {
        activity.findViewById(id).performClick();
        // Clicks only post fragment changes to the main looper; idling runs what is due now, so
        // the next assertion sees the new screen.
        ShadowLooper.idleMainLooper();
    }

    private Intent started() {
        // Each call removes the intent it returns, so two starts need two calls, and a test sees
        // null if nothing was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** From here on a start throws ActivityNotFoundException unless an installed app handles it. */
    private void checkActivities() {
        shadowOf(activity.getApplication()).checkActivities(true);
    }

    @Test
    public void startsOnHomeWithItsTiles() {
        assertEquals("Home", activity.getTitle());
        String[] words = {"Apply icons", "Icons", "Cloud wallpapers", "Rate", "More apps"};
        int[] tiles = {R.id.apply_icons, R.id.icons_list, R.id.cloud_wallpapers, R.id.rate_home, R.id.more_apps};
        for (int i = 0; i < tiles.length; i++) {
            TextView tile = activity.findViewById(tiles[i]);
            assertTrue(tile.isShown());
            assertEquals(words[i], tile.getText().toString());
        }
    }

    @Test
    public void storeTilesOpenTheirPages() {
        tap(R.id.more_apps);
        // This runs before checkActivities, so the market: intent is recorded even though nothing
        // is installed to handle it.
        assertEquals(Uri.parse("market://search?q=pub:Example+Studio"), started().getData());
        tap(R.id.rate_home);
        assertEquals(Uri.parse("market://details?id=activities.com.theme"), started().getData());

        // Without an app for market: links, Rate falls back to the web page.
        Intent page = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=activities.com.theme"));
        // Only the https page gets a resolver, so after checkActivities the market: start throws,
        // and the tile is expected to retry with this page.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(page, new ResolveInfo());
        checkActivities();
        tap(R.id.rate_home);
        assertEquals(page.getData(), started().getData());
    }

    @Test
    public void backFromATileReturnsHome() {
        tap(R.id.apply_icons);
        assertEquals("Apply", activity.getTitle());
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals("Home", activity.getTitle());
        assertTrue(activity.findViewById(R.id.more_apps).isShown());
    }

    @Test
    public void iconsShowEachGridInItsOrderAfterTheDelay() {
        tap(R.id.icons_list);
        assertEquals("Icons", activity.getTitle());
        View page = activity.findViewById(R.id.icon_layout);
        // Expected still hidden right after the tap, and shown only once 300 ms have passed.
        assertFalse(page.isShown());

        // Advances the looper clock by 300 ms, running every task posted with a delay up to that.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertTrue(page.isShown());
        IconsFragment icons = (IconsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frame);
        int[][] arrays = {icons.grid_1_icon, icons.grid_2_icon, icons.grid_3_icon, icons.grid_4_icon, icons.grid_5_icon};
        int[] grids = {R.id.grid_view_1, R.id.grid_view_2, R.id.grid_view_3, R.id.grid_view_4, R.id.grid_view_5};
        for (int g = 0; g < grids.length; g++) {
            GridView grid = activity.findViewById(grids[g]);
            // Each icon is laid out as a view of its own.
            int[] shown = new int[grid.getChildCount()];
            for (int i = 0; i < shown.length; i++) {
                // getCreatedFromResId recovers the ID each drawable was loaded from. For example,
                // grid 1's first child must give grid_1_icon[0].
                shown[i] = shadowOf(((ImageView) grid.getChildAt(i)).getDrawable()).getCreatedFromResId();
            }
            assertArrayEquals(arrays[g], shown);
        }
    }

    @Test
    public void expandedGridMeasuresAllItsRowsAndAPlainOneDoesNot() {
        ExpandableHeightGridView grid = new ExpandableHeightGridView(activity, null);
        // Three icons in a grid 100 px wide. A GridView defaults to one column, so expanding it
        // should give three rows.
        grid.setAdapter(new IconsAdapter(activity, new int[] {R.drawable.clock, R.drawable.camera, R.drawable.calendar}));
        int width = View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY);
        // With UNSPECIFIED height, a plain GridView measures a single row, which gives oneRow.
        grid.measure(width, View.MeasureSpec.UNSPECIFIED);
        int oneRow = grid.getMeasuredHeight();

        grid.setExpanded(true);
        // Expanded turns UNSPECIFIED into AT_MOST at the largest size, so all three rows count,
        // giving 3 * oneRow with no spacing or padding.
        grid.measure(width, View.MeasureSpec.UNSPECIFIED);
        assertTrue(oneRow > 0);
        assertEquals(3 * oneRow, grid.getMeasuredHeight());
    }

    @Test
    public void applyStartsTheLauncherWithThisPackOrSaysItIsMissing() {
        tap(R.id.apply_icons);
        tap(R.id.apply_nova);
        Intent nova = started();
        assertEquals("com.teslacoilsw.launcher.APPLY_ICON_THEME", nova.getAction());
        assertEquals("com.teslacoilsw.launcher", nova.getPackage());
        assertEquals("GO", nova.getStringExtra("com.teslacoilsw.launcher.extra.ICON_THEME_TYPE"));
        assertEquals("activities.com.theme", nova.getStringExtra("com.teslacoilsw.launcher.extra.ICON_THEME_PACKAGE"));

        // From here the pinned launcher package does not resolve, so startActivity throws and the
        // toast path runs.
        checkActivities();
        tap(R.id.apply_nova);
        assertEquals(activity.getString(R.string.launcher_missing), ShadowToast.getTextOfLatestToast());
        // The button is still shown, so the failure left the apply screen in place.
        assertTrue(activity.findViewById(R.id.apply_nova).isShown());
    }

    @Test
    public void wallpaperTapHandsThatPictureToTheSystem() throws Exception {
        tap(R.id.cloud_wallpapers);
        assertEquals("Wallpapers", activity.getTitle());
        GridView grid = activity.findViewById(R.id.wallpaper_grid);
        // One child per wallpaper, so all three entries were laid out.
        assertEquals(3, grid.getChildCount());

        // Position 1 is the second array entry, so wallpaper_2 is the picture expected.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent attach = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        assertEquals("image/*", attach.getType());
        byte[] shown = activity.getContentResolver().openInputStream(attach.getData()).readAllBytes();
        assertArrayEquals(activity.getResources().openRawResource(R.drawable.wallpaper_2).readAllBytes(), shown);
        // Checks that the pictures differ, since identical bytes would let a wrong position pass
        // the check above.
        assertFalse(Arrays.equals(activity.getResources().openRawResource(R.drawable.wallpaper_1).readAllBytes(), shown));
    }
}
