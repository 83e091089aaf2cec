package app.layout.widget;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.analyzer.h_2;
import androidx.constraintlayout.core.widgets.analyzer.n_2;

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
    public void resolve(ArrayList<n_2> container, int dimension, n_2 system) {
        // Every widget is passed to system.a before any h_2.a call runs.
        for (int i = 0; i < widgetCount; i++) {
            system.a(widgets[i]);
        }
        for (int i = 0; i < widgetCount; i++) {
            h_2.a(widgets[i], dimension, container, system);
        }
    }

    // Returns the first value other than -1 that a contained widget holds for the given dimension
    public int getMinOffset(int dimension) {
        for (int i = 0; i < widgetCount; i++) {
            ConstraintWidget widget = widgets[i];
            // This takes the first widget with a value in insertion order. Any dimension other
            // than 0 or 1 always yields -1.
            if (dimension == 0 && widget.S0 != -1) {
                return widget.S0;
            }
            if (dimension == 1 && widget.T0 != -1) {
                return widget.T0;
            }
        }
        return -1;
    }


    @Override
    public void updateContainer(androidx.constraintlayout.core.widgets.d_2 container) {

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
    public void n(ConstraintWidget src, HashMap<ConstraintWidget, ConstraintWidget> map) {
        super.n(src, map);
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
