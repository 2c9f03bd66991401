/*
 * Sets up the launch screen as a scrolling grid of wallpaper cells, filled by a RecyclerAdapter
 * that is given this activity.
 */
package com.Peltenor.HSWallpaper;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        // A span count of 2 puts two cells on each row, stacked vertically by default.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(new RecyclerAdapter(this));
    }
}
