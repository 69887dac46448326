/*
 * Two parallel stacks hold each pushed BaseFragment and its type byte at the same index, and
 * lastType records the most recently pushed type. findByType scans from the bottom, so it returns
 * the earliest match or null. The peek methods throw EmptyStackException on an empty stack.
 */
package app.media;

import java.util.Stack;

public final class TypeStack {
    public byte lastType;
    public final Stack valueStack = new Stack();
    public final Stack typeStack = new Stack();

    public final BaseFragment findByType(byte type) {
        Stack stack = this.typeStack;
        int stackSize = stack.size();
        for (int index = 0; index < stackSize; index++) {
            if (((Number) stack.get(index)).byteValue() == type) {
                return (BaseFragment) this.valueStack.get(index);
            }
        }
        return null;
    }

    public final BaseFragment peekIfSpecial() {
        // Returns the top fragment only when its type byte is 7, and null for any other type.
        if (((Number) this.typeStack.peek()).byteValue() == 7) {
            return (BaseFragment) this.valueStack.peek();
        }
        return null;
    }

    public final void push(BaseFragment hashGroupVersionInfo, byte i) {
        this.lastType = i;
        // The byte is autoboxed to Byte, and the lookups read it back through Number.byteValue().
        this.typeStack.push(i);
        this.valueStack.push(hashGroupVersionInfo);
    }

    public final BaseFragment peekValue() {
        return (BaseFragment) valueStack.peek();
    }
}
