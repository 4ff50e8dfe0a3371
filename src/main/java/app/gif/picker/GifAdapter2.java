/*
 * RecyclerView adapter that shows a grid of GIF location strings, loading each into its row's
 * image with Glide and giving each row a GifClickListener for its position. The listener field is
 * what that click listener casts to ChargingActivity.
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

public class GifAdapter2 extends RecyclerView.Adapter {

    public Context context;
    public List<String> items;
    public GifListener listener;

    public GifAdapter2(Context context, List<String> items, GifListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // Uses the plain load call without asGif, unlike the circle adapters.
        Glide.with(context).load(items.get(position)).into((viewHolder.gifImage));
        viewHolder.itemView.setOnClickListener(new GifClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.gif_item, parent, false);

        return new ViewHolder(v);
    }

    /**
     * Declares no methods; the implementer is expected to be a ChargingActivity.
     */
    public interface GifListener {
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView gifImage;

        public ViewHolder(View itemView) {
            super(itemView);
            gifImage = itemView.findViewById(R.id.img_gif);
        }
    }
}
