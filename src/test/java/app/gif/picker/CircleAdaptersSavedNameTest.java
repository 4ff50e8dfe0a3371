/*
 * A Robolectric test that both circle GIF adapters mark the row matching the path saved under
 * "circle" in the default preferences. The online adapter's row at position n matches
 * files/GIF_Folder/GIF_n.gif, while the offline adapter compares its own listed paths. A path that
 * matches nothing leaves every row unmarked but still fully bound.
 */
package app.gif.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.R;
import com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.beans.CirclegifimageItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class CircleAdaptersSavedNameTest {
    /**
     * Fields are built per test instance, so each test uses the application Robolectric prepared
     * for it.
     */
    Application app = RuntimeEnvironment.getApplication();
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    /**
     * Binds one row by hand through a fresh holder, without a RecyclerView or a layout pass. View
     * type 0 is used for every row.
     */
    static View bind(RecyclerView.Adapter adapter, int position) {
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    static int visibility(RecyclerView.Adapter adapter, int position, int id) {
        return bind(adapter, position).findViewById(id).getVisibility();
    }

    @Test
    public void savedPathMarksItsRowInBothListsAndOtherNamesMarkNone() {
        // This is the same folder the online adapter builds its names from, so the saved string
        // matches exactly.
        String folder = app.getFilesDir() + File.separator + "GIF_Folder" + File.separator;
        // nCopies shares one empty item across the three rows; only the position decides the mark.
        CircleGifAdapter online = new CircleGifAdapter(app, Collections.nCopies(3, new CirclegifimageItem()), null);
        // The offline list holds GIF_0 and GIF_2, so GIF_2 sits at index 1. The mark follows the
        // list entry, not the number in the name.
        CircleSelectAdapter offline = new CircleSelectAdapter(app, Arrays.asList(folder + "GIF_0.gif", folder + "GIF_2.gif"), null);

        // commit writes synchronously, so the binds that follow read the new value.
        prefs.edit().putString("circle", folder + "GIF_2.gif").commit();
        assertEquals(View.VISIBLE, visibility(online, 2, R.id.img_done));
        assertEquals(View.GONE, visibility(online, 0, R.id.img_done));
        assertEquals(View.VISIBLE, visibility(offline, 1, R.id.img_done));
        assertEquals(View.GONE, visibility(offline, 0, R.id.img_done));

        // A name that is no position marks no row, and the row is still bound (download mark and tap).
        prefs.edit().putString("circle", "/sdcard/Download/circle.gif").commit();
        View row = bind(online, 2);
        assertEquals(View.GONE, row.findViewById(R.id.img_done).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.img_download).getVisibility());
        assertTrue(row.hasOnClickListeners());
        // The outside path equals neither offline entry, so the row that was marked before is now
        // unmarked.
        assertEquals(View.GONE, visibility(offline, 1, R.id.img_done));
    }
}
