/*
 * RecyclerView adapter that lists circle GIF items and ties each row to a local file
 * GIF_<position>.gif under the app files directory's GIF_Folder. Each bind loads the item's
 * background as an animated GIF with Glide and shows the done icon on the row whose number matches
 * the saved "circle" preference. It shows the download icon only when that row's file is missing.
 * A click is handled by GifDownloadClickListener, which receives this adapter, the target file,
 * the files directory path, the position and the holder.
 */
package app.gif.picker;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.R;
import com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.beans.CirclegifimageItem;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

import java.io.File;
import java.util.List;

public class CircleGifAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<CirclegifimageItem> items;
    public CircleListener listener;
    public int position;
    public SharedPreferences preferences;
    public File cacheFile;
    /**
     * Used both to build download file names and to strip the saved name back to its row number.
     */
    public String prefix = "GIF_";

    public CircleGifAdapter(Context context, List<CirclegifimageItem> items, CircleListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Holders are recycled, so the progress bar and done icon are hidden first, and the lines
        // below set them again for this row.
        viewHolder.progressBar.setVisibility(View.GONE);
        viewHolder.doneIcon.setVisibility(View.GONE);

        Glide.with(context).asGif().load(items.get(position).getBackground()).into((viewHolder.gifImage));


        String sd = String.valueOf(context.getFilesDir());
        String path = sd + File.separator + "GIF_Folder";
        // The file name comes from the row position: position 4 maps to GIF_Folder/GIF_4.gif.
        File download_file = new File(path, prefix + position + ".gif");


        // Mark the item whose file name matches the saved "circle" selection
        try {
            String retrievedName = preferences.getString("circle", "");
            // The last path segment is reduced to its number: "…/GIF_4.gif" becomes "GIF_4.gif",
            // then "4", so row 4 gets the done icon.
            String[] ext = retrievedName.split("/");
            String onlyName = (ext[ext.length - 1]).replace(".gif", "").replace("GIF_", "");

            if (!onlyName.equals("")) {
                if (position == Integer.parseInt(onlyName)) {
                    viewHolder.doneIcon.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.doneIcon.setVisibility(View.GONE);
                }
            }


        } catch (Exception e) {
            // A saved name whose remainder is not a number throws NumberFormatException here; it
            // is logged, and the done icon stays hidden from the reset above.
            Log.d("catch", "-- " + e.getMessage());
        }

        if (download_file.exists()) {
            viewHolder.downloadIcon.setVisibility(View.GONE);
        } else {
            viewHolder.downloadIcon.setVisibility(View.VISIBLE);
        }


        // A new listener is attached on every bind, so a recycled row always acts on its current
        // position and file.
        viewHolder.itemView.setOnClickListener(new GifDownloadClickListener(this, download_file, sd, position, viewHolder));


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
     * Receives the item list, the chosen position and a path.
     */
    public interface CircleListener {
        void onGifSelected(List<CirclegifimageItem> selectedGif, int position, String path);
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
