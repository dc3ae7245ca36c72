/*
 * Holds a fixed palette of twenty fully opaque ARGB colours in a stack, plus a second stack that
 * starts empty. getColors returns the palette as a new list in the order it was added.
 */
package app.util;

import java.util.ArrayList;
import java.util.Stack;

public final class ColorPalette {
    public Stack<Integer> redoStack;
    public Stack<Integer> colorStack;

    /**
     * The new ArrayList copies the stack's elements from bottom to top, so index 0 is the first
     * colour added and changes to the list do not touch the stack. A null stack yields an empty
     * list.
     */
    public final ArrayList<Integer> getColors() {
        ArrayList<Integer> list;
        if (this.colorStack == null) {
            list = new ArrayList<>();
        } else {
            list = new ArrayList<>(this.colorStack);
        }
        return list;
    }

    public ColorPalette() {
        super();
        this.redoStack = new Stack<>();
        this.colorStack = new Stack<>();
        // The values are written as longs because 0xff in the alpha byte puts them above
        // Integer.MAX_VALUE; the int cast keeps the same 32 bits, which makes each entry a
        // negative int.
        int[] colors = new int[]{
                (int) 4294198070L /*0xfff44336*/,
                (int) 4293467747L /*0xffe91e63*/,
                (int) 4288423856L /*0xff9c27b0*/,
                (int) 4284955319L /*0xff673ab7*/,
                (int) 4282339765L /*0xff3f51b5*/,
                (int) 4280391411L /*0xff2196f3*/,
                (int) 4278430196L /*0xff03a9f4*/,
                (int) 4278238420L /*0xff00bcd4*/,
                (int) 4278228616L /*0xff009688*/,
                (int) 4283215696L /*0xff4caf50*/,
                (int) 4287349578L /*0xff8bc34a*/,
                (int) 4291681337L /*0xffcddc39*/,
                (int) 4294961979L /*0xffffeb3b*/,
                (int) 4294951175L /*0xffffc107*/,
                (int) 4294940672L /*0xffff9800*/,
                (int) 4294924066L /*0xffff5722*/,
                (int) 4286141768L /*0xff795548*/,
                (int) 4288585374L /*0xff9e9e9e*/,
                (int) 4284513675L /*0xff607d8b*/,
                (int) 4281545523L /*0xff333333*/};
        Stack<Integer> stack = this.colorStack;
        if (stack != null) {
            for (int color : colors) {
                // Adding in array order leaves 0xfff44336 at the bottom and 0xff333333 at the top,
                // so a pop would return the last colour first.
                stack.add(color);
            }
        }
    }
}
