/*
 * Singleton that keeps a list of the views returned by ViewScanner and tells listeners when views
 * appear or disappear. Adding a listener registers viewCallback with FrameDispatcher. Each frame
 * then scans the views and diffs them against trackedViews: new views trigger onViewAdded and
 * missing ones trigger onViewRemoved. A new listener also receives onViewAdded for each view
 * already tracked. Removing the last listener unregisters the callback, which stops the scans.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ViewTracker {
    private static ViewTracker instance;
    private List<ViewLifecycleListener> listeners = new ArrayList();
    /**
     * Reused on each frame to hold the previously tracked views that the current scan did not
     * find.
     */
    private List<View> scratchViews = new ArrayList();
    private List<View> trackedViews = new ArrayList();
    private JsRequest viewCallback;

    private ViewTracker() {
        this.viewCallback = new JsRequest() {
            @Override
            public final void onFrame() {
                // Diff example: tracked [A,B] and scan [B,C] leave scratch [A]. C is added and
                // reported, then A is removed and reported, which gives tracked [B,C].
                List<View> views = ViewScanner.scanViews();
                ViewTracker.this.scratchViews.clear();
                ViewTracker.this.scratchViews.addAll(ViewTracker.this.trackedViews);
                for (int i = 0; i < views.size(); i++) {
                    View view = views.get(i);
                    ViewTracker.this.scratchViews.remove(view);
                    // The contains check keeps a view that appears twice in one scan from being
                    // added or reported twice.
                    if (!ViewTracker.this.trackedViews.contains(view)) {
                        ViewTracker.this.trackedViews.add(view);
                        ViewTracker.this.notifyViewAdded(view);
                    }
                }
                for (int i = 0; i < ViewTracker.this.scratchViews.size(); i++) {
                    View view = ViewTracker.this.scratchViews.get(i);
                    ViewTracker.this.trackedViews.remove(view);
                    ViewTracker.this.notifyViewRemoved(view);
                }
                ViewTracker.this.scratchViews.clear();
            }
        };
    }

    /**
     * Synchronized on the tracker, so addListener and removeListener cannot change the list while
     * it is being iterated.
     */
    private synchronized void notifyViewAdded(View view) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((ViewLifecycleListener) it.next()).onViewAdded(view);
        }
    }

    public static synchronized ViewTracker getInstance() {
        ViewTracker viewTracker;
        synchronized (ViewTracker.class) {
            if (instance != null) {
                viewTracker = instance;
            } else {
                ViewTracker created = new ViewTracker();
                instance = created;
                viewTracker = created;
            }
        }
        return viewTracker;
    }

    private synchronized void notifyViewRemoved(View view) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((ViewLifecycleListener) it.next()).onViewRemoved(view);
        }
    }

    public final void removeListener(ViewLifecycleListener listener) {
        synchronized (this) {
            this.listeners.remove(listener);
            // Unregisters only once no listeners remain; removing an unknown listener while the
            // list is already empty also unregisters.
            if (this.listeners.size() == 0) {
                FrameDispatcher.getInstance().unregister(this.viewCallback);
            }
        }
    }

    public final void addListener(final ViewLifecycleListener listener) {
        synchronized (this) {
            this.listeners.add(listener);
        }
        // Called on every add; pending is keyed by the request, so repeated adds do not duplicate
        // the per-frame work.
        FrameDispatcher.getInstance().register(this.viewCallback);
        // Replays the current trackedViews to this new listener only, so it also learns of views
        // found before it was added.
        HandlerDispatcher.postToWorker(new Task() {
            @Override
            public final void execute() {
                for (View view : ViewTracker.this.trackedViews) {
                    listener.onViewAdded(view);
                }
            }
        });
    }
}
