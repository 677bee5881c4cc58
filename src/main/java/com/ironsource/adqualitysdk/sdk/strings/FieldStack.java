/*
 * Keeps a stack of field lists in which depth indexes the top frame, and addField and removeField
 * act only on that frame; each push needs a matching pop.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class FieldStack {
    private List<List<Field>> frames = new ArrayList();
    /**
     * Starts at -1 so that the constructor's first increment makes the base frame index 0.
     */
    private int depth = -1;

    public FieldStack() {
        this.frames.add(++this.depth, new ArrayList());
    }

    final void pop() {
        this.frames.remove(this.depth);
        --this.depth;
    }

    final void removeField(Field field) {
        // Removes only the first equal entry in the top frame and leaves deeper frames untouched.
        this.frames.get(this.depth).remove(field);
    }

    final void addField(Field field) {
        this.frames.get(this.depth).add(field);
    }

    final void push() {
        this.frames.add(++this.depth, new ArrayList());
    }

    final List<List<Field>> getFrames() {
        return this.frames;
    }
}
