/*
 * Read-only Swing TreeModel that answers each structure query by casting the node to TreeItem and
 * reading its children list. Listener registration and value edits do nothing, so a tree using it
 * is never told about changes.
 */
package app.ui2;

import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 *         Tree model over TreeItem nodes
 */
public class TreeItemModel implements TreeModel {

    public TreeItem root;
    public TreeItem nodeSource;

    public TreeItemModel(TreeItem root) {
        this.root = root;
    }

    public void addTreeModelListener(TreeModelListener listener) {
        // Not implemented
    }

    public Object getChild(Object parent, int index) {
        return ((TreeItem) parent).getChildren().get(index);
    }

    public int getChildCount(Object parent) {
        return ((TreeItem) parent).getChildren().size();
    }

    public int getIndexOfChild(Object parent, Object child) {
        // A null parent or child gives -1; otherwise indexOf also returns -1 when the child is not
        // in the list.
        if (parent != null && child != null) {
            return ((TreeItem) parent).getChildren().indexOf(child);
        }
        return -1;
    }

    public Object getRoot() {
        return root;
    }

    public boolean isLeaf(Object node) {
        // A node is a leaf exactly when its children list is empty.
        return ((TreeItem) node).getChildren().size() == 0;
    }

    public void removeTreeModelListener(TreeModelListener listener) {
        // Not implemented
    }

    public void valueForPathChanged(TreePath pathofchangednode, Object newvalue) {
        // Not implemented
    }

}
