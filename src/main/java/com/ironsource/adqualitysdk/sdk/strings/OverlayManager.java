/*
 * Watches view hierarchies as they are added and records the screen position and timing of the
 * latest touch in a shared LastTouch. After startListening registers with ViewTracker, each added
 * ViewGroup is narrowed by findCommonAncestor and passed to processViewGroup. Depending on the
 * activity's ActivityRegistry settings, that either inserts a transparent TouchInterceptLayout or
 * hooks every descendant through ListenerHooks. Both paths send touches to dispatchTouch, which
 * copies the event and writes the new state on a worker thread. Both also re-register a layout
 * listener that repeats processViewGroup after each layout, and clear undoes the overlays and the
 * registration.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public final class OverlayManager {
    // Rolling counters whose parity guards the unreachable branches below.
    static int sequenceB = 1;
    static int sequenceA;
    /**
     * Lazily created singleton returned by getInstance.
     */
    private static OverlayManager instance;
    /**
     * Key mixed into every character by decodeString.
     */
    private static long decodeKey = -2629496646008399766L;
    /**
     * Registered with ViewTracker by startListening; null means not listening, which clear
     * restores.
     */
    private ViewLifecycleListener listener;
    /**
     * Overlays inserted by addOverlay, kept so clear can detach them; weak keys let an overlay be
     * collected once nothing else holds it, and only the keys are read.
     */
    private Map<RelativeLayout, Object> overlays;
    /**
     * Latest touch, replaced whole by setState; every field starts at -1 until a touch is
     * recorded.
     */
    private LastTouch state;

    private OverlayManager() {
        overlays = new WeakHashMap<>();
        state = new LastTouch(-1, -1, -1L, -1L);
    }

    /**
     * Chooses how to track touches for a group, and leaves alone null groups and groups whose
     * children are all TextViews. With overlays enabled for the activity, an overlay is added only
     * when none with OVERLAY_ID is found in the group's subtree, so repeated layout passes do not
     * stack overlays. An existing overlay ends the call without falling back to touch hooks.
     * Otherwise, with touch tracking enabled, each descendant is hooked.
     */
    private void processViewGroup(ViewGroup viewGroup, View.OnLayoutChangeListener onLayoutChangeListener) {
        skip:
        {
            if (viewGroup != null) {
                int i = sequenceA + 59;
                sequenceB = i % 128;
                if (i % 2 != 0) {
                    if (hasOnlyTextChildren(viewGroup)) {
                        break skip;
                    }
                } else {
                    boolean textOnly = hasOnlyTextChildren(viewGroup);
                    int i2 = 96 / 0;
                    if (textOnly) {
                        break skip;
                    }
                }
                // The owning activity keys both ActivityRegistry checks.
                Activity activity = ViewUtils.findActivity(viewGroup);
                if (ActivityRegistry.getInstance().isOverlayEnabled(activity)) {
                    if (viewGroup.findViewById(TouchInterceptLayout.OVERLAY_ID) == null) {
                        int i3 = sequenceA + 3;
                        sequenceB = i3 % 128;
                        addOverlay(viewGroup, onLayoutChangeListener);
                        return;
                    }
                } else if (ActivityRegistry.getInstance().isTouchTrackingEnabled(activity)) {
                    attachToChildren(viewGroup, onLayoutChangeListener);
                }
                return;
            }
        }
        int i = sequenceA + 121;
        sequenceB = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * Synchronized so concurrent first calls create only one instance.
     */
    public static synchronized OverlayManager getInstance() {
        int i = sequenceA + 97;
        sequenceB = i % 128;
        if (i % 2 != 0) {
            if (instance == null) {
                instance = new OverlayManager();
            }
            OverlayManager overlayManager = instance;
            int i2 = sequenceA + 99;
            sequenceB = i2 % 128;
            if (i2 % 2 != 0) {
                return overlayManager;
            }
            throw null;
        }
        throw null;
    }

    /**
     * Returns the reference held now; setState swaps in a new object rather than editing this one.
     */
    public synchronized LastTouch getState() {
        int i = sequenceB;
        int i2 = i + 47;
        sequenceA = i2 % 128;
        LastTouch lastTouch = state;
        int i3 = i + 29;
        sequenceA = i3 % 128;
        if (i3 % 2 == 0) {
            return lastTouch;
        }
        try {
            int i4 = 26 / 0;
            return lastTouch;
        } catch (Throwable th) {
            throw th;
        }
    }

    synchronized void setState(LastTouch window) {
        int i = sequenceB + 115;
        sequenceA = i % 128;
        state = window;
        int i2 = sequenceA + 75;
        sequenceB = i2 % 128;
    }

    /**
     * Does nothing unless listening. Detaches each recorded overlay from its current parent,
     * forgets them all and unregisters the listener; nulling the listener lets a later
     * startListening register afresh.
     */
    public synchronized void clear() {
        int i = sequenceB + 17;
        int i2 = i % 128;
        sequenceA = i2;
        if (listener != null) {
            i2 += 113;
            sequenceB = i2 % 128;
            Iterator<RelativeLayout> it = overlays.keySet().iterator();
            if (i2 % 2 == 0) {
                int i3 = 22 / 0;
            }
            while (it.hasNext()) {
                RelativeLayout next = it.next();
                ViewParent parent = next.getParent();
                if (parent instanceof ViewGroup) {
                    int i4 = sequenceB + 15;
                    sequenceA = i4 % 128;
                    ((ViewGroup) parent).removeView(next);
                }
            }
            overlays.clear();
            ViewTracker.getInstance().removeListener(listener);
            listener = null;
        }
    }

    /**
     * Registers a single ViewTracker listener; calls made while already listening keep the
     * existing one.
     */
    public synchronized void startListening() {
        int i = sequenceB + 69;
        sequenceA = i % 128;
        if (i % 2 != 0) {
            int i2 = 62 / 0;
        }
        if (listener == null) {
            this.listener = new ViewLifecycleListener() {
                @Override
                public void onViewAdded(View view) {
                    // Once the SDK reports itself disabled, the next added view tears everything
                    // down instead of being tracked.
                    if (!SdkState.getInstance().isDisabled()) {
                        if (view instanceof ViewGroup) {
                            ViewGroup viewGroup = (ViewGroup) view;
                            // For a view inside an activity, tracking moves from the added group
                            // to the branch that leads to the activity's content view.
                            if (viewGroup.getContext() instanceof Activity) {
                                viewGroup = findCommonAncestor(viewGroup,
                                        (ViewGroup) ((Activity) viewGroup.getContext()).findViewById(android.R.id.content));
                            }
                            // Each group gets its own layout listener bound to that group.
                            processViewGroup(viewGroup, createLayoutListener(viewGroup));
                        }
                    } else {
                        clear();
                    }
                }

                // Removals are ignored; clear is the only teardown.
                @Override
                public void onViewRemoved(View view) {
                }
            };
            ViewTracker.getInstance().addListener(listener);
        }
        int i3 = sequenceB + 123;
        sequenceA = i3 % 128;
        if (i3 % 2 == 0) {
            return;
        }
        throw null;
    }

    /**
     * Builds the listener that re-runs processViewGroup on the captured group, not on the view
     * that changed, after every layout. This re-adds a missing overlay and hooks children added
     * since the last pass. Failures go to CaughtErrorReporter instead of propagating out of the
     * layout pass.
     */
    private View.OnLayoutChangeListener createLayoutListener(final ViewGroup viewGroup) {
        View.OnLayoutChangeListener onLayoutChangeListener = new View.OnLayoutChangeListener() {
            private static int sequenceB = 1;
            private static int sequenceA;
            private static int shift = 60;

            // Shifts, rotates and optionally reverses the characters of an encoded string.
            private static String decodeShifted(int length, String encoded, boolean reverse, int rotation, int delta) {
                char[] chars = encoded != null ? encoded.toCharArray() : null;
                String result;
                // ShiftDecoder's static index and scratch fields are shared, so the whole pass
                // holds its lock.
                synchronized (ShiftDecoder.lock) {
                    // Needs length no larger than the encoded string and rotation no larger than
                    // length, or the array accesses throw. Each char becomes char + delta - shift,
                    // cut to 16 bits.
                    char[] buffer = new char[length];
                    ShiftDecoder.index = 0;
                    while (ShiftDecoder.index < length) {
                        ShiftDecoder.current = chars[ShiftDecoder.index];
                        buffer[ShiftDecoder.index] = (char) (ShiftDecoder.current + delta);
                        buffer[ShiftDecoder.index] -= shift;
                        ShiftDecoder.index++;
                    }
                    // Left rotation: with length 5 and rotation 2, abcde becomes cdeab, and
                    // reverse then turns it into baedc.
                    if (rotation > 0) {
                        ShiftDecoder.rotation = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(buffer, 0, copy, 0, length);
                        System.arraycopy(copy, 0, buffer, length - ShiftDecoder.rotation, ShiftDecoder.rotation);
                        System.arraycopy(copy, ShiftDecoder.rotation, buffer, 0, length - ShiftDecoder.rotation);
                    }
                    if (reverse) {
                        char[] reversed = new char[length];
                        ShiftDecoder.index = 0;
                        while (ShiftDecoder.index < length) {
                            reversed[ShiftDecoder.index] = buffer[length - ShiftDecoder.index - 1];
                            ShiftDecoder.index++;
                        }
                        buffer = reversed;
                    }
                    result = new String(buffer);
                }
                return result;
            }

            @Override
            public final void onLayoutChange(View view, int left, int top, int right, int bottom,
                                             int oldLeft, int oldTop, int oldRight, int oldBottom) {
                int i = sequenceB + 85;
                sequenceA = i % 128;
                // While the SDK is disabled, layout passes do nothing; teardown happens in
                // onViewAdded.
                if (!SdkState.getInstance().isDisabled()) {
                    int i2 = sequenceA + 81;
                    sequenceB = i2 % 128;
                    try {
                        // Passing this keeps one listener instance, so the remove-then-add in
                        // addOverlay and attachToChildren replaces it rather than duplicating it.
                        processViewGroup(viewGroup, this);
                    } catch (Throwable th) {
                        CaughtErrorReporter.report(decodeShifted(KeyEvent.getDeadChar(0, 0) + 26,
                                "",
                                true, 13 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                View.MeasureSpec.getMode(0) + 162).intern(),
                                decodeShifted(AndroidCharacter.getMirror('0') - 25,
                                "",
                                true, 17 - KeyEvent.getDeadChar(0, 0), TextUtils.getCapsMode("", 0, 0) + 157).intern(),
                                th, false);
                    }
                }
            }
        };
        int i = sequenceA + 13;
        sequenceB = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return onLayoutChangeListener;
    }

    // XOR-decodes an encoded string using the class key.
    private static String decodeString(String encoded, int offset) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        // The static XorDecoder fields are shared, so decoding holds its lock.
        synchronized (XorDecoder.lock) {
            // The prepared buffer's first four chars act as a key. From index 4 on, each char is
            // XORed with buffer[index % 4] and with (index - 4) times decodeKey, cut to 16 bits,
            // and the four leading chars are dropped from the result.
            char[] buffer = XorDecoder.prepare(decodeKey, chars, offset);
            XorDecoder.index = 4;
            while (XorDecoder.index < buffer.length) {
                XorDecoder.position = XorDecoder.index - 4;
                buffer[XorDecoder.index] = (char) (int) (buffer[XorDecoder.index] ^ buffer[XorDecoder.index % 4] ^ XorDecoder.position * decodeKey);
                XorDecoder.index++;
            }
            result = new String(buffer, 4, buffer.length - 4);
        }
        return result;
    }

    /**
     * Records a touch without blocking the caller. The event is copied because the framework
     * recycles the original after dispatch. The worker task stores raw screen coordinates,
     * truncated to int, plus the down and event times, then recycles the copy. Only the latest
     * touch is kept.
     */
    void dispatchTouch(MotionEvent motionEvent) {
        try {
            final MotionEvent copy = MotionEvent.obtain(motionEvent);
            HandlerDispatcher.runOnWorker(new Task() {
                @Override
                public void execute() {
                    setState(new LastTouch((int) copy.getRawX(), (int) copy.getRawY(),
                            copy.getDownTime(), copy.getEventTime()));
                    copy.recycle();
                }
            });
        } catch (Throwable th) {
            // A failure to copy or schedule is reported, not rethrown, so the view's touch
            // dispatch continues.
            String first = decodeString("",
                    ViewConfiguration.getWindowTouchSlop() >> 8).intern();
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            CaughtErrorReporter.report(first,
                    decodeString("",
                    (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1).intern(), th, false);
            return;
        }
        int i = sequenceB + 101;
        sequenceA = i % 128;
    }

    /**
     * Walks up from current, the content view, until its parent is viewGroup. A content view that
     * is a direct child is returned itself; otherwise the view two levels below viewGroup on that
     * path is returned. For example, DecorView > FrameLayout > LinearLayout > content gives
     * LinearLayout. If viewGroup is never reached, the topmost ViewGroup of the walk is returned,
     * and a null content view returns viewGroup.
     */
    private static ViewGroup findCommonAncestor(ViewGroup viewGroup, ViewGroup current) {
        if (current == null) {
            int i = sequenceA + 13;
            sequenceB = i % 128;
            if (i % 2 == 0) {
                int i2 = 80 / 0;
            }
            return viewGroup;
        }
        // previous trails current by one step, so it holds current's child on the path.
        ViewGroup previous = current;
        while (current != null) {
            ViewParent parent = current.getParent();
            if (parent == viewGroup) {
                int i = sequenceA + 99;
                sequenceB = i % 128;
                if (i % 2 == 0) {
                    int i2 = 24 / 0;
                }
                if (previous == current) {
                    int i3 = sequenceB + 51;
                    sequenceA = i3 % 128;
                    return current;
                }
                int i4 = sequenceA + 25;
                sequenceB = i4 % 128;
                if (i4 % 2 == 0) {
                    throw null;
                }
                return previous;
            }
            // A parent that is not a ViewGroup means the hierarchy's root was reached.
            if (!(parent instanceof ViewGroup)) {
                break;
            }
            previous = current;
            current = (ViewGroup) parent;
        }
        return current;
    }

    /**
     * Hooks the group and every descendant so their touches reach dispatchTouch. The work is
     * posted to the main looper because it reads and changes views. Each nested ViewGroup gets a
     * recursive call that posts its own task, so deep trees are hooked over several main-thread
     * turns. Every group receives the same layout listener, so a layout anywhere re-processes the
     * original group.
     */
    private void attachToChildren(final ViewGroup viewGroup, final View.OnLayoutChangeListener onLayoutChangeListener) {
        final TouchListenerProxy.TouchHandler touchHandler = new TouchListenerProxy.TouchHandler() {
            @Override
            public final boolean onTouchEvent(TouchListenerProxy touchListenerWrapper, View view, MotionEvent motionEvent) {
                dispatchTouch(motionEvent);
                return true;
            }
        };
        new Handler(Looper.getMainLooper()).post(new Task() {
            @Override
            public final void execute() {
                registerTouchListener(viewGroup, touchHandler);
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    View child = viewGroup.getChildAt(i);
                    if (child instanceof ViewGroup) {
                        attachToChildren((ViewGroup) child, onLayoutChangeListener);
                    } else {
                        registerTouchListener(child, touchHandler);
                    }
                }
                // Removing before adding keeps a single registration of this listener when a group
                // is processed repeatedly.
                viewGroup.removeOnLayoutChangeListener(onLayoutChangeListener);
                viewGroup.addOnLayoutChangeListener(onLayoutChangeListener);
            }
        });
        int i = sequenceB + 33;
        sequenceA = i % 128;
    }

    private static void registerTouchListener(View view, TouchListenerProxy.TouchHandler touchHandler) {
        int i = sequenceA + 67;
        sequenceB = i % 128;
        ListenerHooks.attach(view, touchHandler);
        int i2 = sequenceA + 113;
        sequenceB = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Inserts a full-size overlay whose intercept hook reports each touch. It is recorded under
     * the same lock clear uses and given OVERLAY_ID before the main-thread post attaches it.
     */
    private void addOverlay(final ViewGroup viewGroup, final View.OnLayoutChangeListener onLayoutChangeListener) {
        final TouchInterceptLayout touchInterceptLayout = new TouchInterceptLayout(this, viewGroup.getContext());
        // Alpha 0 hides it while it still receives touches.
        touchInterceptLayout.setAlpha(0.0f);
        synchronized (this) {
            overlays.put(touchInterceptLayout, new Object());
        }
        touchInterceptLayout.setId(TouchInterceptLayout.OVERLAY_ID);
        new Handler(Looper.getMainLooper()).post(new Task() {
            @Override
            public void execute() {
                // MATCH_PARENT on both axes covers the whole group, so a touch anywhere passes
                // through its intercept.
                viewGroup.addView(touchInterceptLayout, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                viewGroup.removeOnLayoutChangeListener(onLayoutChangeListener);
                viewGroup.addOnLayoutChangeListener(onLayoutChangeListener);
            }
        });
    }

    /**
     * True only when the group has at least one child and every child is a TextView, subclasses
     * included. An empty group, any other child type or an exception gives false, and the
     * exception is logged.
     */
    private static boolean hasOnlyTextChildren(ViewGroup viewGroup) {
        int i = sequenceB + 123;
        sequenceA = i % 128;
        try {
            if (viewGroup.getChildCount() == 0) {
                int i2 = sequenceB + 49;
                sequenceA = i2 % 128;
                return false;
            }
            for (int index = 0; index < viewGroup.getChildCount(); index++) {
                int i3 = sequenceB + 65;
                sequenceA = i3 % 128;
                if (!(viewGroup.getChildAt(index) instanceof TextView)) {
                    return false;
                }
            }
            return true;
        } catch (Throwable th) {
            AdQualityLogger.logErrorDetailed(decodeString("",
                    View.MeasureSpec.getSize(0)).intern(),
                    decodeString("",
                    ViewConfiguration.getDoubleTapTimeout() >> 16).intern(), th);
            return false;
        }
    }
}
