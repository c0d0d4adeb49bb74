/*
 * Static helpers for sizing children laid out along an axis, where each child may carry f0_2
 * parent data with a weight. The public i sends the request to o when the asked orientation is the
 * main axis, which sums children along it, and to n otherwise, which finds the largest size across
 * it after space is shared out. j, k, m and q read parent data with defaults for a missing f0_2,
 * and e to h pick one of two u_2.a_5 functions by orientation.
 */
package z;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import v1.l_2;

public abstract class b0_2 {
    /**
     * Horizontal gets the first function of each pair, and every other w_2 value gets the second.
     */
    private static final Function3 a(w_2 orientation) {
        if (orientation == w_2.Horizontal) {
            return u_2.a_5.a();
        }
        return u_2.a_5.e();
    }

    private static final Function3 b(w_2 orientation) {
        if (orientation == w_2.Horizontal) {
            return u_2.a_5.b();
        }
        return u_2.a_5.f();
    }

    private static final Function3 c(w_2 orientation) {
        if (orientation == w_2.Horizontal) {
            return u_2.a_5.c();
        }
        return u_2.a_5.g();
    }

    private static final Function3 d(w_2 orientation) {
        if (orientation == w_2.Horizontal) {
            return u_2.a_5.d();
        }
        return u_2.a_5.h();
    }

    public static final Function3 e(w_2 orientation) {
        return a(orientation);
    }

    public static final Function3 f(w_2 orientation) {
        return b(orientation);
    }

    public static final Function3 g(w_2 orientation) {
        return c(orientation);
    }

    public static final Function3 h(w_2 orientation) {
        return d(orientation);
    }

    public static final int i(List<? extends l_2> measurables, Function2 mainAxisSize, Function2 crossAxisSize, int availableSize, int spacing, w_2 orientation, w_2 mainAxis) {
        return p(measurables, mainAxisSize, crossAxisSize, availableSize, spacing, orientation, mainAxis);
    }

    public static final m_2 j(f0_2 parentData) {
        if (parentData != null) {
            return parentData.a();
        }
        return null;
    }

    public static final boolean k(f0_2 parentData) {
        if (parentData != null) {
            return parentData.b();
        }
        return true;
    }

    public static final f0_2 l(l_2 measurable) {
        // Only parent data of type f0_2 counts; anything else, including null, yields null.
        Object parentData = measurable.L();
        if (parentData instanceof f0_2) {
            return (f0_2) parentData;
        }
        return null;
    }

    public static final float m(f0_2 parentData) {
        if (parentData != null) {
            return parentData.c();
        }
        // A child without f0_2 parent data counts as weight 0, so the sizing helpers treat it as
        // fixed.
        return 0.0f;
    }

    /* Largest cross-axis size: fixed children take their main size first, weighted ones share the rest. */
    private static final int n(List<? extends l_2> measurables, Function2 mainAxisSize, Function2 crossAxisSize, int availableSize, int spacing) {
        int weightUnitSpace;
        if (measurables.isEmpty()) {
            return 0;
        }
        int size = measurables.size();
        int hasWeights = 1;
        // Spacing is reserved first and capped at availableSize, so the free remainder starts at
        // zero or more.
        int usedSpace = Math.min((size - 1) * spacing, availableSize);
        int childCount = measurables.size();
        float totalWeight = 0.0f;
        int crossAxisMax = 0;
        for (int index = 0; index < childCount; index++) {
            l_2 child = measurables.get(index);
            float weight = m(l(child));
            if (weight == 0.0f) {
                // Each fixed child is measured unbounded, then clipped to what is still free, and
                // its cross size is asked for at that clipped length.
                int childMainSize = Math.min(((Number) mainAxisSize.invoke(child, Integer.MAX_VALUE)).intValue(), availableSize - usedSpace);
                usedSpace += childMainSize;
                crossAxisMax = Math.max(crossAxisMax, ((Number) crossAxisSize.invoke(child, Integer.valueOf(childMainSize))).intValue());
            } else if (weight > 0.0f) {
                totalWeight += weight;
            }
        }
        if (totalWeight == 0.0f) {
            hasWeights = 0;
        }
        if (hasWeights == 0) {
            weightUnitSpace = 0;
        } else if (availableSize == Integer.MAX_VALUE) {
            weightUnitSpace = Integer.MAX_VALUE;
        } else {
            // Example: availableSize 210, spacing 10, a fixed child of 50 and weights 1 and 3
            // leave 210 − 20 − 50 = 140, so one weight unit is 140 / 4 = 35 before pe.a_2.d.
            weightUnitSpace = pe.a_2.d(Math.max(availableSize - usedSpace, 0) / totalWeight);
        }
        int weightedCount = measurables.size();
        for (int index = 0; index < weightedCount; index++) {
            l_2 child = measurables.get(index);
            float weight = m(l(child));
            if (weight > 0.0f) {
                // Continuing the example, the weighted children are asked for their cross size at
                // 35 and 105, when pe.a_2.d keeps whole values.
                crossAxisMax = Math.max(crossAxisMax, ((Number) crossAxisSize.invoke(child, Integer.valueOf(weightUnitSpace != Integer.MAX_VALUE ? pe.a_2.d(weightUnitSpace * weight) : Integer.MAX_VALUE))).intValue());
            }
        }
        return crossAxisMax;
    }

    /* Total main-axis size: fixed children plus weighted ones scaled to the largest size per weight unit, plus spacing. */
    private static final int o(List<? extends l_2> measurables, Function2 intrinsicSize, int crossAxisAvailable, int spacing) {
        if (measurables.isEmpty()) {
            return 0;
        }
        int size = measurables.size();
        int maxWeightUnitSize = 0;
        float totalWeight = 0.0f;
        int fixedSize = 0;
        for (int index = 0; index < size; index++) {
            l_2 child = measurables.get(index);
            float weight = m(l(child));
            // Every child is measured at the same cross-axis size, whatever its weight.
            int childSize = ((Number) intrinsicSize.invoke(child, Integer.valueOf(crossAxisAvailable))).intValue();
            if (weight == 0.0f) {
                fixedSize += childSize;
            } else if (weight > 0.0f) {
                totalWeight += weight;
                // Dividing by the weight gives the size one weight unit must reach for this child
                // to fit; the largest such unit is kept.
                maxWeightUnitSize = Math.max(maxWeightUnitSize, pe.a_2.d(childSize / weight));
            }
        }
        int weightedSize = pe.a_2.d(maxWeightUnitSize * totalWeight);
        // Example: spacing 8, a fixed child of 40, and children with weights 1 and 2 sized 30 and
        // 50 give units 30 and 25; 30 × 3 = 90, plus 40 and 2 × 8, is 106 when pe.a_2.d keeps
        // whole values.
        return weightedSize + fixedSize + ((measurables.size() - 1) * spacing);
    }

    private static final int p(List<? extends l_2> measurables, Function2 mainAxisSize, Function2 crossAxisSize, int availableSize, int spacing, w_2 orientation, w_2 mainAxis) {
        if (orientation == mainAxis) {
            return o(measurables, mainAxisSize, availableSize, spacing);
        }
        // For the other axis the two functions swap roles: p's crossAxisSize is what n uses to
        // measure each child's length, and p's mainAxisSize is what n maximises.
        return n(measurables, crossAxisSize, mainAxisSize, availableSize, spacing);
    }

    public static final boolean q(f0_2 parentData) {
        // Returns alignment.c() when j finds one, and false when there is no parent data or j
        // gives null.
        m_2 alignment = j(parentData);
        if (alignment != null) {
            return alignment.c();
        }
        return false;
    }
}
