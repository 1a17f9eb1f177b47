/*
 * Moves added fragments through their lifecycle. attach links the manager to its host or to a
 * parent fragment. addFragment and moveToState then walk each fragment one state at a time up or
 * down to curState, firing its callbacks and lifecycle events and taking the fragment's child
 * manager along. Transactions wait in pending and run in order in executePending, which is posted
 * once per batch through the host. For a top-level manager, saveState and restoreState carry each
 * added fragment's class, container id and tag across activity recreation. Moving a fragment past
 * state 1 reads container or host, so attach must come first.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;

/**
 * The fragment manager. It moves its added fragments to its own state: -1 none, 1 created,
 * 2 view created, 4 activity created, 5 started, 7 resumed.
 */
public class ToggleHost implements StateProvider {
    /**
     * Added fragments in the order they were added; loops whose callbacks may add or remove
     * fragments walk a copy from getAll.
     */
    public final TargetStore fragments = new TargetStore();
    /**
     * flush clears the saved flag here as well as its own flags.
     */
    public final ManagerState sharedState = new ManagerState();
    public final ViewFactory viewFactory = new ViewFactory();
    /**
     * Transactions waiting to run. The first one queued into an empty list schedules the drain.
     */
    public final ArrayList pending = new ArrayList();
    /**
     * Each listener's release is called once for every fragment as it is created; attach fills the
     * list.
     */
    public final ArrayList attachListeners = new ArrayList();
    public ActivityHost host;
    public ComponentBase container;
    public ClickTarget parent;
    public ClickTarget clickTarget;
    public boolean stateSaved;
    public boolean stopped;
    /**
     * The state every added fragment is moved to. While it is -1, a newly added fragment is not
     * moved up.
     */
    public int curState = -1;

    /**
     * A child manager (non-null parent) forwards to its parent fragment. Only a top-level manager
     * with a host registers for saved state. With both null, nothing is registered.
     */
    public final void attach(ActivityHost host, ComponentBase container, ClickTarget parent) {
        this.host = host;
        this.container = container;
        this.parent = parent;
        if (parent != null) {
            this.attachListeners.add(new ForwardingCallback(parent));
        } else if (host != null) {
            this.attachListeners.add(host);
            // The activity's manager keeps its fragments in the activity's saved state, so a
            // recreated activity (theme, language) gets them back instead of an empty container.
            StoreOwner registry = host.getHost();
            registry.registerProvider("android:support:fragments", this);
            // A null bundle means nothing was saved, and the manager starts empty.
            Bundle restored = registry.consumeRestored("android:support:fragments");
            if (restored != null) {
                restoreState(restored);
            }
        }
    }

    /**
     * Saves only class name, container id and tag per added fragment, in add order. Fragment
     * arguments, view state and child managers' fragments are not included.
     */
    @Override
    public final Bundle saveState() {
        ArrayList fragmentStates = new ArrayList();
        for (Object o : this.fragments.added) {
            ClickTarget fragment = (ClickTarget) o;
            Bundle fragmentState = new Bundle();
            // restoreState instantiates this runtime class reflectively, so each fragment class
            // needs an accessible no-argument constructor.
            fragmentState.putString("className", fragment.getClass().getName());
            fragmentState.putInt("containerId", fragment.containerId);
            fragmentState.putString("tag", fragment.tag);
            fragmentStates.add(fragmentState);
        }
        Bundle state = new Bundle();
        state.putParcelableArrayList("fragments", fragmentStates);
        return state;
    }

    // Each saved fragment is made anew and added, to be moved up with the activity.
    public final void restoreState(Bundle state) {
        // Each entry yields a new instance. A class or constructor that cannot be used becomes an
        // IllegalStateException naming the class.
        for (Object o : state.getParcelableArrayList("fragments")) {
            Bundle fragmentState = (Bundle) o;
            String className = fragmentState.getString("className");
            ClickTarget fragment;
            try {
                fragment = (ClickTarget) Class.forName(className).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Unable to instantiate fragment " + className, e);
            }
            fragment.containerId = fragmentState.getInt("containerId");
            fragment.tag = fragmentState.getString("tag");
            addFragment(fragment);
        }
    }

    /**
     * Refused once state is saved or the manager is stopped, unless allowStateLoss is set; the
     * change would then be missing from the bundle already saved.
     */
    public final void enqueue(ManagerTransaction transaction, boolean allowStateLoss) {
        if (!allowStateLoss && (this.stateSaved || this.stopped)) {
            throw new IllegalStateException("Can not perform this action after onSaveInstanceState");
        }
        this.pending.add(transaction);
        // Only the transaction that makes the queue non-empty posts a drain; later ones wait for
        // that drain. Without a host nothing is posted, and the queue waits for an explicit
        // executePending, such as the one in moveToState.
        if (this.pending.size() == 1 && this.host != null) {
            this.host.videoDecoder.post(() -> executePending(true));
        }
    }

    /**
     * Runs the queue first in, first out; the allowStateLoss argument does not change what runs.
     */
    public final void executePending(boolean allowStateLoss) {
        // Running a transaction may commit another, which is then run in the same pass.
        while (!this.pending.isEmpty()) {
            ((ManagerTransaction) this.pending.remove(0)).apply();
        }
    }

    /**
     * Clears the saved and stopped flags here and in the shared state, then does the same in every
     * child manager, so enqueue accepts transactions again.
     */
    public final void flush() {
        this.stateSaved = false;
        this.stopped = false;
        this.sharedState.isSaved = false;
        for (Object fragment : this.fragments.getAll()) {
            ((ClickTarget) fragment).getChildManager().flush();
        }
    }

    /**
     * curState is set before the walk, so a fragment added by a callback during the walk is
     * brought to the new state by addFragment. Queued transactions run once all fragments have
     * moved.
     */
    public final void moveToState(int state) {
        this.curState = state;
        for (Object fragment : this.fragments.getAll()) {
            moveFragment((ClickTarget) fragment, state);
        }
        executePending(true);
    }

    /**
     * Adding the same instance twice throws. A fragment added while curState is 7 is created,
     * given its view, started and resumed at once.
     */
    public final void addFragment(ClickTarget fragment) {
        if (this.fragments.added.contains(fragment)) {
            throw new IllegalStateException("Fragment already added: " + fragment);
        }
        this.fragments.added.add(fragment);
        moveFragment(fragment, this.curState);
    }

    /**
     * The fragment is taken all the way down (view removed, destroyed) before it leaves the list.
     */
    public final void removeFragment(ClickTarget fragment) {
        moveFragment(fragment, -1);
        this.fragments.added.remove(fragment);
    }

    /**
     * Moves one state per step, so every callback in between runs. Going up follows creation
     * order; going down reverses it, e.g. from 7 to -1: pause, stop, view destroyed, destroy.
     */
    public final void moveFragment(ClickTarget fragment, int target) {
        while (fragment.state < target) {
            switch (fragment.state) {
                case -1:
                    // The child manager is attached with this host and the fragment as its parent
                    // before onCreate runs.
                    fragment.host = this.host;
                    fragment.getChildManager().attach(this.host, null, fragment);
                    for (Object listener : this.attachListeners) {
                        ((Callback) listener).release();
                    }
                    fragment.onCreate(null);
                    fragment.lifecycle.handleLifecycleEvent(LifecycleEvent.ON_CREATE);
                    fragment.state = 1;
                    break;
                case 1:
                    createView(fragment);
                    fragment.state = 2;
                    break;
                case 2:
                    // The step from 2 to 4 has no callback; it only advances the state.
                    fragment.state = 4;
                    break;
                case 4:
                    fragment.onStart();
                    fragment.lifecycle.handleLifecycleEvent(LifecycleEvent.ON_START);
                    dispatchView(fragment, LifecycleEvent.ON_START);
                    fragment.state = 5;
                    break;
                // Any state other than -1, 1, 2 and 4 (in practice 5) resumes and lands on 7.
                default:
                    fragment.onResume();
                    fragment.lifecycle.handleLifecycleEvent(LifecycleEvent.ON_RESUME);
                    dispatchView(fragment, LifecycleEvent.ON_RESUME);
                    fragment.state = 7;
                    break;
            }
            // After each upward step the child manager follows the fragment's new state, so
            // children are never ahead of their parent.
            fragment.getChildManager().moveToState(fragment.state);
        }
        if (fragment.state > target) {
            // Children go down first, so none stays above its parent.
            fragment.getChildManager().moveToState(target);
        }
        while (fragment.state > target) {
            switch (fragment.state) {
                // Going down, the view lifecycle hears each event before the fragment's own
                // lifecycle and callback: the reverse of the upward order.
                case 7:
                    dispatchView(fragment, LifecycleEvent.ON_PAUSE);
                    fragment.lifecycle.handleLifecycleEvent(LifecycleEvent.ON_PAUSE);
                    fragment.onPause();
                    fragment.state = 5;
                    break;
                case 5:
                    dispatchView(fragment, LifecycleEvent.ON_STOP);
                    fragment.lifecycle.handleLifecycleEvent(LifecycleEvent.ON_STOP);
                    fragment.onStop();
                    fragment.state = 4;
                    break;
                // From 4 or 2 the view is torn down in one step to 1. A fragment whose
                // onCreateView returned null has no view and only has its view fields cleared.
                case 4:
                case 2:
                    if (fragment.view != null) {
                        dispatchView(fragment, LifecycleEvent.ON_DESTROY);
                        fragment.onDestroyView();
                        if (fragment.container != null) {
                            fragment.container.removeView(fragment.view);
                        }
                    }
                    fragment.view = null;
                    fragment.viewOwner = null;
                    fragment.container = null;
                    fragment.state = 1;
                    break;
                // State 1, or any other value not listed, destroys the fragment: the child manager
                // is torn down, the host link is cleared, and the state ends at -1.
                default:
                    fragment.lifecycle.handleLifecycleEvent(LifecycleEvent.ON_DESTROY);
                    fragment.onDestroy();
                    fragment.getChildManager().dispatchDestroy();
                    fragment.host = null;
                    fragment.state = -1;
                    break;
            }
        }
    }

    public final void createView(ClickTarget fragment) {
        ViewGroup group = null;
        // A containerId of 0 means no container: the view is inflated with the host activity's
        // context and is not added to any group.
        if (fragment.containerId != 0) {
            group = (ViewGroup) this.container.findViewById(fragment.containerId);
            if (group == null) {
                // A nonzero id that the container cannot find is an error instead of a detached
                // view.
                throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(fragment.containerId)
                        + " for fragment " + fragment);
            }
        }
        LayoutInflater inflater = LayoutInflater.from(group != null ? group.getContext() : this.host.activity);
        View view = fragment.onCreateView(inflater, group, null);
        fragment.container = group;
        fragment.view = view;
        if (view != null) {
            // A view owner exists only when there is a view, which is why dispatchView checks it
            // for null.
            fragment.viewOwner = new ViewStateOwner();
            fragment.viewOwner.initialize();
            if (group != null) {
                group.addView(view);
            }
            // onViewCreated runs once the view is in its group, before the view lifecycle reports
            // ON_CREATE.
            fragment.onViewCreated(view, null);
            fragment.viewOwner.viewLifecycle.handleLifecycleEvent(LifecycleEvent.ON_CREATE);
        }
    }

    public final void dispatchView(ClickTarget fragment, LifecycleEvent event) {
        if (fragment.viewOwner != null) {
            fragment.viewOwner.viewLifecycle.handleLifecycleEvent(event);
        }
    }

    /**
     * Queued transactions run first, then every fragment is destroyed, and only then are host,
     * container and parent dropped.
     */
    public final void dispatchDestroy() {
        executePending(true);
        moveToState(-1);
        this.host = null;
        this.container = null;
        this.parent = null;
    }

    /**
     * Searches newest first, so among fragments sharing a container id the last one added wins;
     * returns null when none matches.
     */
    public final ClickTarget findById(int id) {
        ArrayList added = this.fragments.added;
        for (int i = added.size() - 1; i >= 0; i--) {
            ClickTarget fragment = (ClickTarget) added.get(i);
            if (fragment.containerId == id) {
                return fragment;
            }
        }
        return null;
    }

    /**
     * Nothing is offered before the manager reaches state 1. Fragments are asked in add order, and
     * the first that returns true ends the search.
     */
    public final boolean handleContextMenu() {
        if (this.curState < 1) {
            return false;
        }
        for (Object fragment : this.fragments.getAll()) {
            if (((ClickTarget) fragment).onContextItemSelected()) {
                return true;
            }
        }
        return false;
    }

    // No transaction here is added to a back stack, so there is never a record to pop.
    public final boolean popMatching(ArrayList records, ArrayList isPop, int id, int flags) {
        return false;
    }

    /**
     * Drains pending transactions, then returns popMatching's answer, which is always false.
     */
    public final boolean isRestorable() {
        executePending(false);
        return popMatching(new ArrayList(), new ArrayList(), -1, 0);
    }

    /**
     * Writes each added fragment with its index under prefix, e.g. "  #0: " followed by the
     * fragment, then curState, stateSaved and stopped.
     */
    public final void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        ArrayList added = this.fragments.added;
        writer.print(prefix);
        writer.println("Added Fragments:");
        for (int i = 0; i < added.size(); i++) {
            writer.print(prefix);
            writer.print("  #");
            writer.print(i);
            writer.print(": ");
            writer.println(added.get(i));
        }
        writer.print(prefix);
        writer.print("mCurState=");
        writer.print(this.curState);
        writer.print(" mStateSaved=");
        writer.print(this.stateSaved);
        writer.print(" mStopped=");
        writer.println(this.stopped);
    }
}
