package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleRegistry;

/**
 * The fragment class: the fragment manager drives it, CameraActivity is the app's one subclass.
 * state follows the manager's numbering: -1 not attached, 1 created, 2 view created, 4 activity
 * created, 5 started, 7 resumed.
 */
public class ClickTarget {
    public ActivityHost host;
    public final ToggleHost childManager = new ToggleHost();
    public final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    public ViewStateOwner viewOwner;
    public ViewGroup container;
    public View view;
    public String tag;
    public int containerId;
    public int state = -1;

    public final ToggleHost getChildManager() {
        return this.childManager;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public boolean onContextItemSelected() {
        return false;
    }
}
