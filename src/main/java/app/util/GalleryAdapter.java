/*
 * A ListAdapter: the caller submits a list, DiffUtil compares it with the current one off the main
 * thread, and each bound cell loads its item's URL through Glide. Items are typed as Object and
 * used through their string form.
 */
package app.util;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.guest.GuestLoginListener;

import com.bumptech.glide.Glide;
import com.welnofen.R;

/**
 * Grid of the server's gallery images (DialogHelper.showAppGalleryDialog); a tap hands the
 * image's URL to the callback.
 */
public class GalleryAdapter extends ListAdapter<Object, GalleryAdapter.ImageHolder> {

    public final Activity activity;
    public final GuestLoginListener callback;

    public GalleryAdapter(Activity activity, GuestLoginListener callback) {
        // Identity and content both fall back to equals, so two items with the same URL count as
        // the same, unchanged item.
        super(new DiffUtil.ItemCallback<Object>() {
            @Override
            public boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
                return oldItem.equals(newItem);
            }
        });
        this.activity = activity;
        this.callback = callback;
    }

    @NonNull
    @Override
    public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
        // The item's string form is both the image that is loaded and the value passed on a tap.
        String url = String.valueOf(getItem(position));
        Glide.with(activity).load(url).into(holder.image);
        // The listener is set on every bind, so a recycled cell reports its current URL rather
        // than an earlier one.
        holder.itemView.setOnClickListener(v -> callback.onResult(url));
    }

    public static class ImageHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public ImageHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_gallery_image);
        }
    }
}
