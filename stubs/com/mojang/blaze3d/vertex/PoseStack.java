// Stand-in for Minecraft (not the real game): a stack of poses, each an accumulated translation and scale (no rotation).
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    /** One pose: a point p is drawn at translation + scale * p. */
    public record Entry(double tx, double ty, double tz, float sx, float sy, float sz) { }

    private final Deque<Entry> stack = new ArrayDeque<>();

    public PoseStack() {
        stack.push(new Entry(0, 0, 0, 1, 1, 1));
    }

    public void m_85836_() { stack.push(stack.peek()); }

    public void m_85849_() {
        if (stack.size() <= 1) throw new IllegalStateException("popPose without a matching pushPose");
        stack.pop();
    }

    public void m_85837_(double x, double y, double z) {
        Entry e = stack.pop();
        stack.push(new Entry(e.tx() + e.sx() * x, e.ty() + e.sy() * y, e.tz() + e.sz() * z, e.sx(), e.sy(), e.sz()));
    }

    public void m_85841_(float x, float y, float z) {
        Entry e = stack.pop();
        stack.push(new Entry(e.tx(), e.ty(), e.tz(), e.sx() * x, e.sy() * y, e.sz() * z));
    }

    /** Pushes not yet popped (0 when balanced). */
    public int depth() { return stack.size() - 1; }

    public Entry top() { return stack.peek(); }
}
