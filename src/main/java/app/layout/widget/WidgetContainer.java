package app.layout.widget;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.util.ArrayList;

/**
 * 部件容器
 */
public class WidgetContainer extends ConstraintWidget {

    /**
     * containing child widgets
     */
    public ArrayList<ConstraintWidget> children = new ArrayList<>();

    /**
     * Convenience constructor
     */
    public WidgetContainer() {

    }

    /**
     * Construct the widget with a specified width and height
     *
     * @param width  width in pixels
     * @param height height in pixels
     */
    public WidgetContainer(int width, int height) {
        super(width, height);
    }

    /**
     * Construct the widget with a specified width, height and x, y positions
     *
     * @param x      X position of the top-left corner
     * @param y      Y position of the top-left corner
     * @param width  width in pixels
     * @param height height in pixels
     */
    public WidgetContainer(int x, int y, int width, int height) {
        super(x, y, width, height);
    }

    /**
     * Add the given array of widgets to this container
     * @param widgets array of widgets
     */
    public void addAll(ConstraintWidget... widgets) {
        // Each widget goes through addChild, so it is detached from any previous parent.
        for (ConstraintWidget widget: widgets) {
            addChild(widget);
        }
    }

    /**
     * Walks down through every child that is itself a container
     */
    public void layout() {
        // This container clears nothing itself, it only recurses into child containers.
        if (children != null) {
            int count = children.size();
            for (int i = 0; i < count; i++) {
                ConstraintWidget widget = children.get(i);
                if (widget instanceof WidgetContainer) {
                    WidgetContainer container = (WidgetContainer) widget;
                    container.layout();
                }
            }
        }
    }

    /**
     * Remove an existing Widget
     */
    public void removeChild(ConstraintWidget widget) {
        children.remove(widget);
        // reset runs on the widget even when it was not in children.
        widget.reset();
    }

    /**
     * Remove all Widgets currently in this container
     */
    public void removeAllChildren() {
        // Unlike removeChild, this leaves the children's parent links and state untouched.
        children.clear();
    }

    /**
     * Add a Widget to the container
     */
    public void addChild(ConstraintWidget widget) {
        // The current parent must be a WidgetContainer or the cast throws. setParent runs last, so
        // anything removeChild does to the widget cannot undo the new parent.
        children.add(widget);
        if (widget.getParent() != null) {
            WidgetContainer parent = (WidgetContainer) widget.getParent();
            parent.removeChild(widget);
        }
        widget.setParent(this);
    }

    @Override
    public void reset() {
        // Children are dropped from the list but are not reset or detached themselves.
        children.clear();
        super.reset();
    }

    /**
     * Returns the list of children of this container
     */
    public ArrayList<ConstraintWidget> getChildren() {
        return children;
    }

    public androidx.constraintlayout.core.widgets.ConstraintWidgetContainer getRootConstraintContainer() {
        ConstraintWidget root = getParent();
        androidx.constraintlayout.core.widgets.ConstraintWidgetContainer result = null;
        // The loop keeps overwriting result, so this returns the outermost ConstraintWidgetContainer ancestor or this,
        // and null if none exists.
        if (((Object) this) instanceof androidx.constraintlayout.core.widgets.ConstraintWidgetContainer) {
            result = (androidx.constraintlayout.core.widgets.ConstraintWidgetContainer) (Object) this;
        }
        while (root != null) {
            ConstraintWidget nextRoot = root.getParent();
            if (root instanceof androidx.constraintlayout.core.widgets.ConstraintWidgetContainer) {
                result = (androidx.constraintlayout.core.widgets.ConstraintWidgetContainer) root;
            }
            root = nextRoot;
        }
        return result;
    }
    @Override
    public void setOffset(int ox, int oy) {
        // super runs first, so children read getRootX and getRootY after this container's own setOffset
        // has run.
        super.setOffset(ox, oy);
        int count = children.size();
        for (int i = 0; i < count; i++) {
            ConstraintWidget widget = children.get(i);
            // Children's offset is relative to their parent, i.e., here
            widget.setOffset(getRootX(), getRootY());
        }
    }

    /**
     * Passes the call on to every child
     */
    @Override
    public void resetSolverVariables(androidx.constraintlayout.core.Cache cache) {
        // The same cache is passed down, so nested containers forward it through the whole
        // subtree.
        super.resetSolverVariables(cache);
        int count = children.size();
        for (int i = 0; i < count; i++) {
            ConstraintWidget widget = children.get(i);
            widget.resetSolverVariables(cache);
        }
    }

}
