/*
 * Represents one side or center point of a layout widget that can be linked to another widget's
 * anchor with a margin. Each link is stored twice: target points forward, and the target's
 * dependents set holds the back pointer, so connect and reset keep both sides in step. getMargin
 * picks the normal or gone margin from the visibility of both owners. resolvedValue holds a margin
 * fixed later by setResolvedMargin. isConnectionAllowed decides which anchor types may pair unless
 * connect is forced.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

public final class ConstraintAnchor {
    public final LayoutWidget owner;
    public final Type type;
    public ConstraintAnchor target;
    /**
     * Anchors whose target is this one; null rather than empty when there are none, so readers
     * check for null first.
     */
    public HashSet<ConstraintAnchor> dependents = null;
    public int margin = 0;
    /**
     * Integer.MIN_VALUE means no gone margin is set, so getMargin falls back to margin.
     */
    public int goneMargin = Integer.MIN_VALUE;
    public SolverVariable resolutionNode;
    public int resolvedValue;
    public boolean resolved;

    public enum Type {
        NONE,
        LEFT,
        TOP,
        RIGHT,
        BOTTOM,
        BASELINE,
        CENTER,
        CENTER_X,
        CENTER_Y
    }

    public ConstraintAnchor(LayoutWidget owner, Type type) {
        this.owner = owner;
        this.type = type;
    }

    public final boolean isConnected() {
        return this.target != null;
    }

    public final boolean hasDependents() {
        HashSet<ConstraintAnchor> hashSet = this.dependents;
        return hashSet != null && hashSet.size() > 0;
    }

    /**
     * Beyond same-type pairs, LEFT or RIGHT pairs with LEFT or RIGHT, plus CENTER_X when the
     * target belongs to a GuidelineWidget; TOP or BOTTOM likewise with CENTER_Y. CENTER pairs with
     * anything but BASELINE, CENTER_X and CENTER_Y, and BASELINE with anything but LEFT and RIGHT.
     * NONE, CENTER_X and CENTER_Y pair with no other type, and a null target is refused.
     */
    public final boolean isConnectionAllowed(ConstraintAnchor constraintAnchor) {
        if (constraintAnchor == null) {
            return false;
        }
        Type targetType = constraintAnchor.type;
        Type ownType = this.type;
        if (targetType == ownType) {
            // baselines may only be joined when both widgets have one
            return ownType != Type.BASELINE || (constraintAnchor.owner.hasBaseline && this.owner.hasBaseline);
        }
        switch (ownType) {
            case CENTER:
                return targetType != Type.BASELINE && targetType != Type.CENTER_X && targetType != Type.CENTER_Y;
            case LEFT:
            case RIGHT:
                boolean horizontal = targetType == Type.LEFT || targetType == Type.RIGHT;
                return constraintAnchor.owner instanceof GuidelineWidget ? horizontal || targetType == Type.CENTER_X : horizontal;
            case TOP:
            case BOTTOM:
                boolean vertical = targetType == Type.TOP || targetType == Type.BOTTOM;
                return constraintAnchor.owner instanceof GuidelineWidget ? vertical || targetType == Type.CENTER_Y : vertical;
            case BASELINE:
                return (targetType == Type.LEFT || targetType == Type.RIGHT) ? false : true;
            case NONE:
            case CENTER_X:
            case CENTER_Y:
                return false;
            default:
                throw new AssertionError(this.type.name());
        }
    }

    /**
     * Removes this anchor from its target's dependents, dropping that set to null once it is
     * empty, then clears target, margins and the resolved value. Anchors that point at this one
     * keep their target; only this anchor's own set is dropped.
     */
    public final void reset() {
        HashSet<ConstraintAnchor> hashSet;
        ConstraintAnchor constraintAnchor = this.target;
        if (constraintAnchor != null && (hashSet = constraintAnchor.dependents) != null) {
            hashSet.remove(this);
            if (this.target.dependents.size() == 0) {
                this.target.dependents = null;
            }
        }
        this.dependents = null;
        this.target = null;
        this.margin = 0;
        this.goneMargin = Integer.MIN_VALUE;
        this.resolved = false;
        this.resolvedValue = 0;
    }

    /**
     * A null target resets the anchor. Otherwise the pairing is checked unless force is true, and
     * this anchor is added to the target's dependents, creating the set on first use; a repeated
     * add is absorbed by the set.
     */
    public final boolean connect(ConstraintAnchor constraintAnchor, int margin, int goneMargin, boolean force) {
        if (constraintAnchor == null) {
            reset();
            return true;
        } else if (!force && !isConnectionAllowed(constraintAnchor)) {
            return false;
        } else {
            this.target = constraintAnchor;
            if (constraintAnchor.dependents == null) {
                constraintAnchor.dependents = new HashSet<>();
            }
            HashSet<ConstraintAnchor> hashSet = this.target.dependents;
            if (hashSet != null) {
                hashSet.add(this);
            }
            this.margin = margin;
            this.goneMargin = goneMargin;
            return true;
        }
    }

    /**
     * Keeps one solver variable per anchor: the first call creates an UNRESTRICTED one, and later
     * calls reset it in place.
     */
    public final void ensureSolverVariable() {
        SolverVariable variable = this.resolutionNode;
        if (variable == null) {
            this.resolutionNode = new SolverVariable(SolverVariable.Type.UNRESTRICTED);
        } else {
            variable.reset();
        }
    }

    /** Returns the owner's anchor on the opposite side, or null for anchors without one. */
    public final ConstraintAnchor getSideAnchor() {
        switch (this.type) {
            case LEFT:
                return this.owner.rightAnchor;
            case TOP:
                return this.owner.bottomAnchor;
            case RIGHT:
                return this.owner.leftAnchor;
            case BOTTOM:
                return this.owner.topAnchor;
            case NONE:
            case CENTER:
            case CENTER_X:
            case CENTER_Y:
            case BASELINE:
                return null;
            default:
                throw new AssertionError(this.type.name());
        }
    }

    /**
     * Passes each dependent's owner to WidgetGrouping.findDependents with the same index, list and
     * group; does nothing when there are no dependents.
     */
    public final void addToSolver(int i, ArrayList<WidgetGroup> arrayList, WidgetGroup group) {
        HashSet<ConstraintAnchor> hashSet = this.dependents;
        if (hashSet != null) {
            for (ConstraintAnchor constraintAnchor : hashSet) {
                WidgetGrouping.findDependents(constraintAnchor.owner, i, arrayList, group);
            }
        }
    }

    /**
     * Returns 0 until setResolvedMargin has run, and again after reset.
     */
    public final int getResolvedMargin() {
        return !this.resolved ? 0 : this.resolvedValue;
    }

    public final void setResolvedMargin(int value) {
        this.resolvedValue = value;
        this.resolved = true;
    }

    public final int getMargin() {
        // visibility 8 is View.GONE
        if (this.owner.visibility == 8) {
            return 0;
        }
        ConstraintAnchor constraintAnchor;
        // Example: margin 16, goneMargin 8 and a target whose owner is gone give 8; with
        // goneMargin still Integer.MIN_VALUE, or with no target, the result is 16.
        return (this.goneMargin == Integer.MIN_VALUE || (constraintAnchor = this.target) == null || constraintAnchor.owner.visibility != 8) ? this.margin : this.goneMargin;
    }

    public final void setGoneMargin(int goneMargin) {
        // Without a target the value is ignored; connect also overwrites it.
        if (isConnected()) {
            this.goneMargin = goneMargin;
        }
    }

    public final boolean hasConnectedDependents() {
        HashSet<ConstraintAnchor> hashSet = this.dependents;
        if (hashSet == null) {
            return false;
        }
        for (ConstraintAnchor constraintAnchor : hashSet) {
            // Looks at the opposite side of each dependent: for a dependent LEFT anchor, whether
            // its owner's right anchor has a target.
            if (constraintAnchor.getSideAnchor().isConnected()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unforced connection with no gone margin.
     */
    public final boolean connect(ConstraintAnchor constraintAnchor, int margin) {
        return connect(constraintAnchor, margin, Integer.MIN_VALUE, false);
    }

    @Override
    public final String toString() {
        return this.owner.debugName + ":" + this.type.toString();
    }
}
