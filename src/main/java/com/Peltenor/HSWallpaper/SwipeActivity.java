/*
 * Shows the wallpapers full size, one per swipeable page. Page count and images both come from
 * RecyclerAdapter.thumbnail_images, so page n shows the same image as grid cell n. The pager opens
 * at the intent's image_position extra, or at 0 when the extra is absent.
 */
package com.Peltenor.HSWallpaper;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class SwipeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_swipe);
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return RecyclerAdapter.thumbnail_images.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the ImageView itself as the page key, so an identity
                // comparison is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                // CENTER_CROP fills the whole page, trimming any overflow while keeping the aspect
                // ratio.
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setImageResource(RecyclerAdapter.thumbnail_images[position]);
                // The adapter must add its own view to the container, and the view returned here
                // is the same object that destroyItem later removes.
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // ViewPager clamps a NO_POSITION (-1) from the grid to the first wallpaper.
        viewPager.setCurrentItem(getIntent().getIntExtra("image_position", 0));
    }
}
