package app.activity.listeners;

import android.content.Intent;
import android.view.View;

import com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.Activity.Activity_Policy;
import com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.Activity.StartActivity;

/**
 * Opens Activity_Policy from the start screen. The intent carries no extras.
 */
public class PolicyClickListener implements View.OnClickListener {
    public final StartActivity activity;

    public PolicyClickListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, Activity_Policy.class));
    }
}
