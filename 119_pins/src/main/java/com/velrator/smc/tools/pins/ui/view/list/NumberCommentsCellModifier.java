package com.velrator.smc.tools.pins.ui.view.list;

import com.velrator.smc.tools.pins.ui.pinmodel.PinNumberModel;

import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.TreeItem;

/**
 * A cell modifier to modify a comment for a Pin Number.
 */
public class NumberCommentsCellModifier implements ICellModifier {

	//the viewer
    private TreeViewer viewer;

	/**
	 * constructor
	 * @param viewer
	 */
	public NumberCommentsCellModifier(TreeViewer viewer) {
        this.viewer = viewer;
    }

	//canModify any element.
    @Override
    public boolean canModify(Object element, String property) {
        return true;
    }

    //get the comment.
    @Override
    public Object getValue(Object element, String property) {
       // getValue receives the model itself, while modify receives the TreeItem wrapping it.
       PinNumberModel pinNumberModel = (PinNumberModel) element;
       return pinNumberModel.getComments();
    }

    //set the comment.
    @Override
    public void modify(Object element, String property, Object value) {
        // Unwrap the TreeItem to reach the PinNumberModel.
        PinNumberModel pinNumItem = (PinNumberModel) ((TreeItem) element).getData();
 
        //set comments for Pin Number or Pin Function
        pinNumItem.setComments((String) value);
 
		// Update by model object, which is what the viewer uses to find the row.
		viewer.update(pinNumItem, null);
    }
}
