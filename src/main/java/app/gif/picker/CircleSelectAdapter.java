/*
 * RecyclerView adapter over a list of GIF location strings, reusing the circle_gif_item layout
 * with its download and progress views always hidden. Each bind loads the string as an animated
 * GIF and shows the done icon when the string exactly equals the saved "circle" preference. Taps
 * go to CircleSelectClickListener, which saves the tapped string under that same key. That makes
 * this adapter's check line up with what a click stores.
 */
package app.gif.picker;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.R;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

import java.util.List;

public class CircleSelectAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<String> items;
    public CircleSelectListener listener;
    public SharedPreferences preferences;


    public CircleSelectAdapter(Context context, List<String> items, CircleSelectListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.downloadIcon.setVisibility(View.GONE);
        viewHolder.doneIcon.setVisibility(View.GONE);
        viewHolder.progressBar.setVisibility(View.GONE);

        Glide.with(context).asGif().load(items.get(position)).into((viewHolder.gifImage));

        // The match is an exact whole-string comparison, unlike CircleGifAdapter, which pulls a
        // position number out of the saved name.
        String retrievedName = preferences.getString("circle", "");

        if (items.get(position).equals(retrievedName)) {
            viewHolder.doneIcon.setVisibility(View.VISIBLE);

        } else {
            viewHolder.doneIcon.setVisibility(View.GONE);

        }


        // The listener holds only the position and reads the string from items when the row is
        // tapped.
        viewHolder.itemView.setOnClickListener(new CircleSelectClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.circle_gif_item, parent, false);

        return new ViewHolder(v);
    }

    /**
     * Declares no methods; CircleSelectClickListener casts the implementer to SettingActivity.
     */
    public interface CircleSelectListener {
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView gifImage;
        public ImageView downloadIcon;
        public ImageView doneIcon;
        public RingProgressBar progressBar;

        public ViewHolder(View itemView) {
            super(itemView);
            gifImage = itemView.findViewById(R.id.img_circle_gif);
            downloadIcon = itemView.findViewById(R.id.img_download);
            progressBar = itemView.findViewById(R.id.ringProgressBar);
            doneIcon = itemView.findViewById(R.id.img_done);
        }
    }
}
