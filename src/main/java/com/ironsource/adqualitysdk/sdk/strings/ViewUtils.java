/*
 * Finds views of a requested class in an activity's window or under a given view, and climbs a
 * view's parents to reach its root or its owning Activity. Every search is a depth-first walk over
 * ViewGroup children that appends matches to a list supplied by the caller. A child must pass
 * matchesView on type, optional id list, excluded class names and optional class-name prefix. With
 * firstOnly set, the walk stops at the first match. The activity entry points first try the view
 * with a given id and then fall back to the whole window tree above the content frame.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class ViewUtils {
    /**
     * Reused by every isVisibleOnScreen call instead of allocating a new Rect, so calls from
     * several threads would write to the same object.
     */
    private static Rect scratchRect = new Rect();

    /**
     * Passing -1 as the id skips the id lookup. The whole window tree is searched with no prefix
     * filter, and every match is collected.
     */
    public static <E extends View> void collectViewsInActivity(Activity activity, Class<E> cls, boolean includeNested, List<Integer> list, List<String> excludedClassNames, List<E> results) {
        collectViewsById(activity, cls, -1, null, false, includeNested, list, excludedClassNames, results);
    }

    /**
     * Here i is a view id to try first, str is a class-name prefix, and list holds excluded class
     * names. No id filter applies. The result is the first match in search order, or null when
     * nothing matches.
     */
    public static <E extends View> E findFirstViewInActivity(Activity activity, Class<E> cls, int i, List<String> list, String str) {
        ArrayList found = new ArrayList();
        collectViewsById(activity, cls, i, str, true, false, null, list, found);
        if (found.size() > 0) {
            return (E) found.get(0);
        }
        return null;
    }

    /**
     * When i is not -1, the view with that id is checked against cls alone, without the prefix, id
     * or exclusion filters. Its descendants are then searched with all filters. With firstOnly
     * set, a hit there ends the call. Otherwise the search continues from the topmost ViewGroup
     * ancestor of the content frame.
     */
    public static <E extends View> void collectViewsById(Activity activity, Class<E> cls, int i, String str, boolean firstOnly, boolean includeNested, List<Integer> list, List<String> excludedClassNames, List<E> results) {
        if (i != -1) {
            // If no view has this id, findViewById gives null. isInstance then fails and
            // collectChildViews ignores a non-ViewGroup, so control falls through to the full-tree
            // search.
            View idView = activity.findViewById(i);
            if (cls.isInstance(idView)) {
                ((List) results).add(idView);
                if (firstOnly) {
                    return;
                }
            }
            collectChildViews(idView, cls, str, firstOnly, includeNested, list, excludedClassNames, results);
            // This checks the whole list size. Entries that were already in results before the
            // call therefore also end the search here.
            if (results.size() > 0 && firstOnly) {
                return;
            }
        }
        View contentView = getContentView(activity);
        if (contentView != null) {
            collectViewsFromRoot(contentView, cls, str, firstOnly, includeNested, list, excludedClassNames, results);
        }
    }

    /**
     * Only descendants of view are tested, never view itself, and no class-name prefix is applied.
     */
    public static <E extends View> void collectViews(View view, Class<E> cls, boolean firstOnly, boolean includeNested, List<Integer> list, List<String> excludedClassNames, List<E> results) {
        collectChildViews(view, cls, null, firstOnly, includeNested, list, excludedClassNames, results);
    }

    /**
     * No id filter and no exclusions apply. includeNested makes no difference here, because
     * firstOnly returns on the first add.
     */
    public static <E extends View> E findFirstView(View view, Class<E> cls, boolean includeNested) {
        ArrayList found = new ArrayList();
        collectViews(view, cls, true, includeNested, null, null, found);
        if (found.isEmpty()) {
            return null;
        }
        return (E) found.get(0);
    }

    /**
     * All four conditions must hold. With list [5], a view whose id is 7 fails, while a null or
     * empty list accepts any id. Exclusion compares the full runtime class name exactly, so
     * subclasses of an excluded class still pass.
     */
    public static <E extends View> boolean matchesView(View view, Class<E> cls, String str, List<Integer> list, List<String> excludedClassNames) {
        return cls.isInstance(view) && (isNullOrEmpty(list) || list.contains(Integer.valueOf(view.getId()))) && !isExcluded(excludedClassNames, view) && (str == null || view.getClass().getName().startsWith(str));
    }

    /**
     * getGlobalVisibleRect overwrites the hit rect it is handed, so the result depends on it
     * alone. It is true when some part of the view is visible in the window.
     */
    public static boolean isVisibleOnScreen(View view) {
        view.getHitRect(scratchRect);
        return view.getGlobalVisibleRect(scratchRect);
    }

    /**
     * First climbs to the content frame, or to the top of the hierarchy. It then unwraps that
     * view's ContextWrapper chain until an Activity appears. If none is found, it looks for a
     * content frame below the given view, which helps when a decor view is passed. It returns null
     * for a null view.
     */
    public static Activity findActivity(View view) {
        if (view != null) {
            View contentRoot = view;
            // climb until the content frame or the top of the hierarchy
            while (contentRoot.getId() != android.R.id.content && contentRoot.getParent() instanceof View) {
                contentRoot = (View) contentRoot.getParent();
            }
            Context context = contentRoot.getContext();
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    return (Activity) context;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (view != null) {
                View content = view.findViewById(android.R.id.content);
                if (content != null && (content.getContext() instanceof Activity)) {
                    return (Activity) content.getContext();
                }
                return null;
            }
            return null;
        }
        return null;
    }

    /**
     * The loop stops at the first parent that is not a View, so the topmost View ancestor is
     * returned. A view with no parent returns itself.
     */
    public static View getRootView(View view) {
        while (view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * Climbs while the parent is a ViewGroup, so the search covers the whole window tree and not
     * only the content frame. The topmost view is not tested itself.
     */
    private static <E extends View> void collectViewsFromRoot(View view, Class<E> cls, String str, boolean firstOnly, boolean includeNested, List<Integer> list, List<String> excludedClassNames, List<E> results) {
        View topView = view;
        while (topView.getParent() != null && (topView.getParent() instanceof ViewGroup)) {
            topView = (View) topView.getParent();
        }
        collectChildViews(topView, cls, str, firstOnly, includeNested, list, excludedClassNames, results);
    }

    /**
     * Children are visited in index order. A matching child is added, and its own subtree is
     * searched only with includeNested, so by default matches nested inside a match are skipped. A
     * non-matching child is always descended. The size check afterwards passes a firstOnly hit up
     * through the recursion.
     */
    public static <E extends View> void collectChildViews(View view, Class<E> cls, String str, boolean firstOnly, boolean includeNested, List<Integer> list, List<String> excludedClassNames, List<E> results) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);
                if (matchesView(child, cls, str, list, excludedClassNames)) {
                    ((List) results).add(child);
                    if (firstOnly) {
                        return;
                    }
                    if (includeNested) {
                        collectChildViews(child, cls, str, firstOnly, includeNested, list, excludedClassNames, results);
                    }
                } else {
                    collectChildViews(child, cls, str, firstOnly, includeNested, list, excludedClassNames, results);
                    if (results != null && results.size() > 0 && firstOnly) {
                        return;
                    }
                }
            }
        }
    }

    private static boolean isNullOrEmpty(List<Integer> list) {
        return list == null || list.isEmpty();
    }

    private static boolean isExcluded(List<String> list, View view) {
        return list != null && list.contains(view.getClass().getName());
    }

    /**
     * Looks up the framework content frame that holds the views set as the activity's content.
     */
    public static View getContentView(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }
}
