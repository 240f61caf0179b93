/*
 * Lets a user pick a pin's direction from a read-only drop-down in a tree column, offering only
 * the directions the pin model lists. canEdit gates editing, getCellEditor loads that pin's
 * choices into one shared editor, getValue turns the current direction into its list position, and
 * setValue maps the chosen position back and refreshes the row.
 */
package com.velrator.smc.tools.pins.ui.view.list.rz;

import com.velrator.smc.tools.pins.ui.pinmodel.rz.RzPinNumberModel;
import com.velrator.smc.tools.pins.ui.view.list.AutoDropComboBoxCellEditor;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

public class RzDirectionEditingSupport extends EditingSupport {

	private TreeViewer treeViewer;

	private AutoDropComboBoxCellEditor cellEditor;
	
	public RzDirectionEditingSupport(TreeViewer viewer) {
		super(viewer);
		treeViewer = viewer;
		// Created with no items; getCellEditor fills them from the element before each edit.
		cellEditor = new AutoDropComboBoxCellEditor((Composite) treeViewer.getControl(), new String[0], SWT.READ_ONLY);
		
	}

	@Override
	protected CellEditor getCellEditor(Object element) {
		RzPinNumberModel model = (RzPinNumberModel) element;
		String[] items = model.getPinDirectionsValues().toArray(new String[0]);
		cellEditor.setItems(items);
		return cellEditor;
	}

	@Override
	protected boolean canEdit(Object element) {
		if (element instanceof RzPinNumberModel) {
			RzPinNumberModel model = (RzPinNumberModel) element;
			if (model.isPortPin()) {
				// A port pin with only one possible direction has nothing to choose from, so
				// editing needs at least two.
				if (model.getPinDirectionsValues().size() > 1) {
					return model.canEdit();
				}
			}
		}
		return false;
	}

	@Override
	protected Object getValue(Object element) {
		getViewer().update(element, null);
		RzPinNumberModel model = (RzPinNumberModel) element;
		return model.getPinDirectionsValues().indexOf(model.getPinDirection());
	}

	@Override
	protected void setValue(Object element, Object value) {
		Integer index = (Integer) value;
		// A negative index, such as -1 for a direction missing from the list, is ignored so get is
		// never called with it.
		if (index < 0) {
			return;
		}
		RzPinNumberModel model = (RzPinNumberModel) element;
		model.setPinDirection(model.getPinDirectionsValues().get(index));
		getViewer().update(element, null);
	}

}
