/*
 * Shows a fixed set of drawable thumbnails in a RecyclerView and opens SwipeActivity for the one
 * tapped. The adapter binds each position to one entry of the static thumbnail_images array and a
 * numbered caption, and reports the array length as the item count. Each holder listens for clicks
 * on its whole row and passes the tapped item's adapter position to SwipeActivity as the extra
 * "image_position".
 */
package com.Peltenor.HSWallpaper;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.ImageViewHolder>{

    private Context context;
    /**
     * Array order fixes each item's position and caption: index 0 shows imgg1 titled with number
     * 1, and its length (52) is the item count.
     */
    static int[] thumbnail_images = new int[]{R.drawable.imgg1,
            R.drawable.imgg2,R.drawable.imgg3,R.drawable.imgg4,R.drawable.imgg5,
            R.drawable.imgg6,R.drawable.imgg7,R.drawable.imgg8,R.drawable.imgg9,
            R.drawable.imgg10,R.drawable.imgg11,R.drawable.imgg12,R.drawable.imgg13,R.drawable.imgg14,
            R.drawable.imgg15,R.drawable.imgg16,R.drawable.imgg17,R.drawable.imgg18,R.drawable.imgg19,
            R.drawable.imgg20,R.drawable.imgg21,R.drawable.imgg22,R.drawable.imgg23,R.drawable.imgg24,
            R.drawable.imgg25,R.drawable.imgg26,R.drawable.imgg27,R.drawable.imgg28,R.drawable.imgg29,
            R.drawable.imgg30,R.drawable.imgg31,R.drawable.imgg32,R.drawable.imgg33,R.drawable.imgg34,
            R.drawable.imgg35,R.drawable.imgg36,R.drawable.imgg37,R.drawable.imgg38,R.drawable.imgg39,
            R.drawable.imgg40,R.drawable.imgg41,R.drawable.imgg42,R.drawable.imgg43,R.drawable.imgg44,
            R.drawable.imgg45,R.drawable.imgg46,R.drawable.imgg47,R.drawable.imgg48,R.drawable.imgg49,
            R.drawable.imgg50,R.drawable.imgg51,R.drawable.imgg52
    };

    public RecyclerAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself; parent is passed
        // only so the layout params are resolved.
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.album_layout, parent, false);
        return new ImageViewHolder(layout, context, thumbnail_images);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        holder.albumImage.setImageResource(thumbnail_images[position]);
        // Captions are 1-based: position 4 gets the img_tag string, a space, then 5.
        holder.albumTitle.setText(context.getResources().getString(R.string.img_tag) + " " + (position + 1));
    }

    @Override
    public int getItemCount() {
        return thumbnail_images.length;
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        Context context;
        ImageView albumImage;
        TextView albumTitle;
        int[] thumbnails;

        public ImageViewHolder(@NonNull View itemView, Context context, int[] thumbnails) {
            super(itemView);
            albumImage = itemView.findViewById(R.id.album);
            albumTitle = itemView.findViewById(R.id.album_title);
            // The whole row view takes clicks, not just the image.
            itemView.setOnClickListener(this);
            this.context = context;
            this.thumbnails = thumbnails;
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(this.context, SwipeActivity.class);
            // The position is read at click time, so it matches the item currently bound; it is -1
            // (NO_POSITION) if the holder is no longer bound.
            intent.putExtra("image_position", getAdapterPosition());
            context.startActivity(intent);
        }
    }
}
