package com.ironsource.adqualitysdk.sdk.strings;

import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the root views of the windows the process shows now (activities, dialogs, popups), read
 * from the window manager's own list of views. Called on the main thread, where that list changes.
 */
public final class ViewScanner {
    private static Method getInstance;
    private static Field viewsField;

    private ViewScanner() {
    }

    public static List<View> scanViews() {
        List<View> views = new ArrayList<>();
        try {
            if (viewsField == null) {
                Class<?> globalClass = Class.forName("android.view.WindowManagerGlobal");
                getInstance = globalClass.getMethod("getInstance");
                Field field = globalClass.getDeclaredField("mViews");
                field.setAccessible(true);
                viewsField = field;
            }
            List<?> roots = (List<?>) viewsField.get(getInstance.invoke(null));
            if (roots != null) {
                for (Object root : roots) {
                    if (root instanceof View) {
                        views.add((View) root);
                    }
                }
            }
        } catch (Exception e) {
            CaughtErrorReporter.report(ViewScanner.class.getName(), e.toString(), e, false);
        }
        return views;
    }
}
