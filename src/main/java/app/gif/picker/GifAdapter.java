/*
 * RecyclerView adapter that shows GIF entries in gif_item rows, loading each string item into
 * img_gif with Glide. Each bind attaches a GifItemClickListener for that row's position. The
 * listener field has the marker type GifPickListener, and GifItemClickListener casts it to
 * ChargingActivity. The items list is held by reference and sized on every call.
 */
package app.gif.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.R;

import java.util.List;

public class GifAdapter extends RecyclerView.Adapter {

    /**
     * Also read by GifItemClickListener at click time, so any change must be followed by a notify
     * call to keep bound positions valid.
     */
    public List<String> items;
    public Context context;
    /**
     * Must be a ChargingActivity, because GifItemClickListener casts it to that class on every
     * click.
     */
    public GifPickListener listener;

    public GifAdapter(Context context, List<String> items, GifPickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.gif_item, parent, false);
        RecyclerView.ViewHolder viewHolder = new GifViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        GifViewHolder gifViewHolder = (GifViewHolder) holder;

        // Glide replaces any pending load for the same ImageView, so recycled rows show only their
        // new item.
        Glide.with(context).load(items.get(position)).into(gifViewHolder.image);

        // The click listener keeps the bind-time position and reads the item from the list only
        // when tapped.
        gifViewHolder.itemView.setOnClickListener(new GifItemClickListener(this,position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class GifViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public GifViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.img_gif);
        }

    }

    /**
     * Has no methods; it types the listener field, which is cast to ChargingActivity when a row is
     * clicked.
     */
    public interface GifPickListener {

    }
}
