/*
 * Lets the user edit a pin function's comments directly in the tree. Every cell is editable:
 * getValue reads the element's comments, and modify stores the new text on the PinFunctionModel
 * behind the edited tree item and refreshes that element's row.
 */
package com.velrator.smc.tools.pins.ui.view.list;

import com.velrator.smc.tools.pins.ui.pinmodel.PinFunctionModel;

import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.TreeItem;

public class FunctionCommentsCellModifier implements ICellModifier {
    private TreeViewer viewer;

    public FunctionCommentsCellModifier(TreeViewer viewer) {
        this.viewer = viewer;
    }

    @Override
    public boolean canModify(Object element, String property) {
        return true;
    }

    @Override
    public Object getValue(Object element, String property) {
        PinFunctionModel pinFunctionModel = (PinFunctionModel) element;

        return pinFunctionModel.getComments();
    }

    @Override
    public void modify(Object element, String property, Object value) {
        // Here the element is the tree item, not the model, so the model is taken from the item's
        // data.
        TreeItem treeItem = (TreeItem) (element);
        PinFunctionModel pinFunItem = (PinFunctionModel) treeItem.getData();

        pinFunItem.setComments((String) value);
        viewer.update(pinFunItem, null);
    }

}
