/*
 * Drives the gallery under Robolectric the way a user would. The tests launch the app, check a
 * grid cell, and tap it. They then start the activity the tap requested and read which image the
 * pager shows. tap returns the recorded intent that start then opens, and the tests expect
 * position n to show imgg followed by n + 1.
 */
package com.Peltenor.HSWallpaper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    /** Starts the activity that the intent names, as Android does, and lets it lay out. */
    private static Activity start(Intent intent) throws Exception {
        // Taking the class from the intent's component lets one helper open both the launcher and
        // whatever activity a tap asked for.
        Class<? extends Activity> activityClass =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        // Idling the main looper runs posted work such as layout, so view holders and view sizes
        // exist before any assertion.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static RecyclerView launchGrid() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The grid is reached through whatever activity the manifest marks as the launcher, as a
        // user opening the app would.
        Activity main = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        return main.findViewById(R.id.recycler_view);
    }

    /** Taps the cell at position and returns the intent that the tap sent. */
    private static Intent tap(RecyclerView grid, int position) {
        // findViewHolderForAdapterPosition gives null for cells that are not laid out, so the
        // position must already be on screen.
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Robolectric only records the start request and does not launch it; start() opens it.
        return shadowOf((Activity) grid.getContext()).getNextStartedActivity();
    }

    private static int shownImage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // The pager moves its content by scrolling, so the page whose left edge equals scrollX
            // is the one in view.
            if (page.getLeft() == pager.getScrollX()) {
                return shadowOf(((ImageView) page).getDrawable()).getCreatedFromResId();
            }
        }
        // No real resource has the id 0, so a pager left between pages fails the caller's
        // assertion.
        return 0;
    }

    @Test
    public void launcherShowsGridOf52TitledWallpapersAndTapOpensSwipe() throws Exception {
        RecyclerView grid = launchGrid();
        assertEquals(52, grid.getAdapter().getItemCount());
        View cell = grid.findViewHolderForAdapterPosition(2).itemView;
        // Position 2 is the third cell, so the title number and image are one-based: img_tag plus
        // " 3", and imgg3.
        assertEquals(grid.getContext().getString(R.string.img_tag) + " 3",
                ((TextView) cell.findViewById(R.id.album_title)).getText().toString());
        assertEquals(R.drawable.imgg3,
                shadowOf(((ImageView) cell.findViewById(R.id.album)).getDrawable()).getCreatedFromResId());

        Intent sent = tap(grid, 2);
        assertEquals(SwipeActivity.class.getName(), sent.getComponent().getClassName());
        // The extra carries the zero-based adapter position, 2, and not the number in the title.
        assertEquals(2, sent.getIntExtra("image_position", -1));
    }

    @Test
    public void tappedWallpaperOpensAndSwipeShowsNext() throws Exception {
        ViewPager pager = start(tap(launchGrid(), 4)).findViewById(R.id.view_pager);
        assertEquals(R.drawable.imgg5, shownImage(pager));

        long down = SystemClock.uptimeMillis();
        float y = pager.getHeight() / 2f;
        for (int step = 0; step <= 4; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN
                    : step == 4 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Over 80 ms, x moves from 0.9, 0.7, 0.5 and 0.3 to 0.1 of the width, a leftward drag
            // toward the next page.
            float x = pager.getWidth() * (0.9f - 0.2f * step);
            pager.dispatchTouchEvent(MotionEvent.obtain(down, down + 20 * step, action, x, y, 0));
        }
        // Robolectric has no display: draw a second of frames, which is what runs the page scroll.
        Canvas canvas = new Canvas(Bitmap.createBitmap(pager.getWidth(), pager.getHeight(), Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            pager.getRootView().draw(canvas);
        }
        assertEquals(R.drawable.imgg6, shownImage(pager));
    }

    @Test
    public void noPositionOpensFirstWallpaper() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SwipeActivity.class)
                .putExtra("image_position", RecyclerView.NO_POSITION);
        // This exercises the NO_POSITION handling in SwipeActivity directly, without going through
        // the grid.
        assertEquals(R.drawable.imgg1, shownImage(start(intent).findViewById(R.id.view_pager)));
    }
}
