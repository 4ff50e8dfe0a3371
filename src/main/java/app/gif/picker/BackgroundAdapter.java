/*
 * RecyclerView adapter that shows background images in bg_item rows, loading each string item with
 * Glide. Each bind attaches a BackgroundItemClickListener carrying the row's position. The
 * listener field has the marker type BackgroundPickListener, which the click listener casts to
 * ChargingActivity. The items list is held by reference, and the item count is read from it on
 * every call.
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

public class BackgroundAdapter extends RecyclerView.Adapter {

    /**
     * Shared with BackgroundItemClickListener, which reads the clicked entry from it; changes must
     * be followed by a notify call so positions stay aligned.
     */
    public List<String> items;
    public Context context;
    /**
     * Must be a ChargingActivity, since BackgroundItemClickListener casts it to that class on
     * every click.
     */
    public BackgroundPickListener listener;

    public BackgroundAdapter(Context context, List<String> items, BackgroundPickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.bg_item, parent, false);
        RecyclerView.ViewHolder viewHolder = new BackgroundViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        BackgroundViewHolder backgroundViewHolder = (BackgroundViewHolder) holder;

        // Glide cancels any earlier load into the same ImageView, so a recycled row never shows
        // its previous image once rebound.
        Glide.with(context).load(items.get(position)).into(backgroundViewHolder.image);

        // The position is captured when the row is bound, so the click reads whatever entry sits
        // at that index when tapped.
        backgroundViewHolder.itemView.setOnClickListener(new BackgroundItemClickListener(this,position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class BackgroundViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public BackgroundViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.img_bg);
        }

    }

    /**
     * Declares no methods; it only types the listener, which callers cast to the concrete
     * activity.
     */
    public interface BackgroundPickListener {

    }
}
