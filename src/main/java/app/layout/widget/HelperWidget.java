package app.layout.widget;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.analyzer.Grouping;
import androidx.constraintlayout.core.widgets.analyzer.WidgetGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * 助手部件
 */
public class HelperWidget extends ConstraintWidget implements LayoutHelper {

    /**
     * Array of widgets contained in the helper
     */
    public ConstraintWidget[] widgets = new ConstraintWidget[4];
    /**
     * Only the first widgetCount slots are in use, and the array length is just capacity.
     */
    public int widgetCount = 0;

    /**
     * Adds every contained widget to the given group, then collects the dependents of each one
     *
     * @param container list of groups
     * @param dimension direction, 0 or 1
     */
    public void resolve(ArrayList<WidgetGroup> container, int dimension, WidgetGroup system) {
        // Every widget is passed to system.add before any Grouping.findDependents call runs.
        for (int i = 0; i < widgetCount; i++) {
            system.add(widgets[i]);
        }
        for (int i = 0; i < widgetCount; i++) {
            Grouping.findDependents(widgets[i], dimension, container, system);
        }
    }

    // Returns the first value other than -1 that a contained widget holds for the given dimension
    public int getMinOffset(int dimension) {
        for (int i = 0; i < widgetCount; i++) {
            ConstraintWidget widget = widgets[i];
            // This takes the first widget with a value in insertion order. Any dimension other
            // than 0 or 1 always yields -1.
            if (dimension == 0 && widget.horizontalGroup != -1) {
                return widget.horizontalGroup;
            }
            if (dimension == 1 && widget.verticalGroup != -1) {
                return widget.verticalGroup;
            }
        }
        return -1;
    }


    @Override
    public void updateContainer(androidx.constraintlayout.core.widgets.ConstraintWidgetContainer container) {

    }

    @Override
    public void addWidget(ConstraintWidget widget) {
        // The helper never holds itself or null. Duplicates are not checked.
        if (widget == this) {
            return;
        }
        if (widget == null) {
            return;
        }
        // Capacity doubles when full, so the fifth widget grows 4 slots to 8.
        if (widgetCount + 1 > widgets.length) {
            widgets = Arrays.copyOf(widgets, widgets.length * 2);
        }
        widgets[widgetCount] = widget;
        widgetCount = widgetCount + 1;
    }

    @Override
    public void clearWidgets() {
        this.widgetCount = 0;
        Arrays.fill(this.widgets, null);
    }

    @Override
    public void copy(ConstraintWidget src, HashMap<ConstraintWidget, ConstraintWidget> map) {
        super.copy(src, map);
        // This throws ClassCastException when src is not a HelperWidget.
        HelperWidget srcBarrier = (HelperWidget) src;
        // The count is reset so the copy replaces rather than appends. Widgets missing from map
        // give null and are dropped by addWidget.
        this.widgetCount = 0;
        for (int i = 0; i < srcBarrier.widgetCount; i++) {
            this.addWidget(map.get(srcBarrier.widgets[i]));
        }
    }
}
