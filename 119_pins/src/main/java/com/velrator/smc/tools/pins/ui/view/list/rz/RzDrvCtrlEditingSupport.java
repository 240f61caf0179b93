/*
 * Edits a pin's drive control setting through a read-only drop-down in a tree column. The choices
 * come from the pin model's own list and are loaded into a single shared editor per edit. getValue
 * and setValue convert between the stored setting and its position in that list, and setValue then
 * refreshes the row in the viewer.
 */
package com.velrator.smc.tools.pins.ui.view.list.rz;

import com.velrator.smc.tools.pins.ui.pinmodel.rz.RzPinNumberModel;
import com.velrator.smc.tools.pins.ui.view.list.AutoDropComboBoxCellEditor;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

public class RzDrvCtrlEditingSupport extends EditingSupport {
	
	private TreeViewer treeViewer;

	private AutoDropComboBoxCellEditor cellEditor;
	
	/**
	 * Constructor for RzDrvCtrlEditingSupport.
	 * @param viewer TreeViewer
	 */
	public RzDrvCtrlEditingSupport(TreeViewer viewer) {
		super(viewer);
		treeViewer = viewer;
		// Starts empty; getCellEditor supplies the items for each pin.
		cellEditor = new AutoDropComboBoxCellEditor((Composite) treeViewer.getControl(), new String[0], SWT.READ_ONLY);
	}
	
	/* (non-javadoc)
	 * @see org.eclipse.jface.viewers.EditingSupport#getCellEditor(java.lang.Object)
	 */
	@Override
	protected CellEditor getCellEditor(Object element) {
		// For an element that is not an RzPinNumberModel, the editor is returned with whatever
		// items the previous edit left in it.
		if (element instanceof RzPinNumberModel) {
			RzPinNumberModel rzPinNumberModel = (RzPinNumberModel) element;
			String[] items = rzPinNumberModel.getDriveControlValues().toArray(new String[0]);
			cellEditor.setItems(items);
		}
		return cellEditor;
	}
	
	/* (non-javadoc)
	 * @see org.eclipse.jface.viewers.EditingSupport#canEdit(java.lang.Object)
	 */
	@Override
	protected boolean canEdit(Object element) {
		if (element instanceof RzPinNumberModel) {
			RzPinNumberModel model = (RzPinNumberModel) element;
			if (model.isDriveEditable()) {
				return model.canEdit();
			}
		}
		return false;
	}
	
	/* (non-javadoc)
	 * @see org.eclipse.jface.viewers.EditingSupport#getValue(java.lang.Object)
	 */
	@Override
	protected Object getValue(Object element) {
		getViewer().update(element, null);
		RzPinNumberModel model = (RzPinNumberModel) element;
		// The result is the current setting's position among the offered values, or -1 when the
		// setting is not among them.
		return model.getDriveControlValues().indexOf(model.getDriveControl());
	}

	/* (non-javadoc)
	 * @see org.eclipse.jface.viewers.EditingSupport#setValue(java.lang.Object, java.lang.Object)
	 */
	@Override
	protected void setValue(Object element, Object value) {
		Integer index = (Integer) value;
		// Skips a negative index so the value list is never read at -1.
		if (index < 0) {
			return;
		}
		RzPinNumberModel model = (RzPinNumberModel) element;
		model.setDriveControl(model.getDriveControlValues().get(index));
		getViewer().update(element, null);
	}

}
