/*
 * Adds components to a container that must use GridBagLayout, using four preset constraint objects
 * built once in the constructor. Labels take one non-stretching cell, rows fill the rest of the
 * line and stretch horizontally, and separators span the whole line. Calling addLabel and then
 * addRow puts a label and its field on one line. Each add method casts the container's layout, so
 * a container with another layout manager makes it throw ClassCastException.
 */
package app.ui2;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JSeparator;

public class GridBagHelper {

    public GridBagConstraints rowConstraints = null;
    public GridBagConstraints lastColumnConstraints = null;
    public GridBagConstraints labelConstraints = null;
    public GridBagConstraints separatorConstraints = null;

    /**
     * The insets value is applied on all four sides of row, label and last-column cells;
     * separators get no insets.
     */
    public GridBagHelper(int insets) {

        rowConstraints = new GridBagConstraints();
        rowConstraints.fill = GridBagConstraints.HORIZONTAL;
        rowConstraints.anchor = GridBagConstraints.NORTHWEST;
        rowConstraints.weightx = 1.0D;
        rowConstraints.gridwidth = GridBagConstraints.REMAINDER;
        rowConstraints.insets = new Insets(insets, insets, insets, insets);

        lastColumnConstraints = (GridBagConstraints) rowConstraints.clone();
        // RELATIVE makes this the next-to-last cell in its row, so a component added next with
        // rowConstraints ends that row.
        lastColumnConstraints.gridwidth = GridBagConstraints.RELATIVE;

        labelConstraints = (GridBagConstraints) rowConstraints.clone();
        // Labels keep the row fill, anchor and insets but take one column with zero weight, so
        // extra width goes to the field after them.
        labelConstraints.weightx = 0.0D;
        labelConstraints.gridwidth = 1;

        separatorConstraints = new GridBagConstraints();
        separatorConstraints.fill = GridBagConstraints.HORIZONTAL;
        separatorConstraints.gridwidth = GridBagConstraints.REMAINDER;
    }

    public JLabel addLabel(String label, Container cont) {
        JLabel labelComp = new JLabel(label);
        addLabelCell(labelComp, cont);
        return labelComp;
    }

    public void addLabelCell(Component labelComp, Container cont) {
        GridBagLayout layout = (GridBagLayout) cont.getLayout();
        // GridBagLayout copies the constraints it is given, so the shared labelConstraints object
        // can be reused for every label.
        layout.setConstraints(labelComp, labelConstraints);
        cont.add(labelComp);
    }

    public void addLabelledComponent(String label, Container comp, Container cont) {
        addLabel(label, cont);
        addRow(comp, cont);
    }

    public void addLabeledRow(String label, String comp, Container cont) {
        addLabel(label, cont);
        // The value string is wrapped in a plain JLabel, which gives a read-only label and value
        // line.
        addRow(new JLabel(comp), cont);
    }

    public void addRow(Component comp, Container cont) {
        GridBagLayout layout = (GridBagLayout) cont.getLayout();
        layout.setConstraints(comp, rowConstraints);
        cont.add(comp);
    }

    public void addLastInRow(Component comp, Container cont) {
        GridBagLayout layout = (GridBagLayout) cont.getLayout();
        layout.setConstraints(comp, lastColumnConstraints);
        cont.add(comp);
    }

    public void addSeparator(Container cont) {
        JSeparator separator = new JSeparator();
        GridBagLayout layout = (GridBagLayout) cont.getLayout();
        layout.setConstraints(separator, separatorConstraints);
        cont.add(separator);
    }

}
