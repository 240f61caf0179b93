/*
 * Edits where a pin's initialisation comes from, shown as a read-only drop-down whose choices
 * depend on whether the pin is initialised by a driver. getCellEditor picks the items and rewrites
 * the shared index-0 entry of two static lookup maps to match them. getValue maps the model's init
 * source to a drop-down index and setValue maps the chosen index back, so getCellEditor must run
 * before either for index 0 to mean the right source.
 */
package com.velrator.smc.tools.pins.ui.view.list.rz;

import com.velrator.smc.tools.pins.ui.international.Messages;
import com.velrator.smc.tools.pins.ui.pinmodel.rz.RzPinNumberModel;
import com.velrator.smc.tools.pins.ui.view.list.AutoDropComboBoxCellEditor;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

public class RzInitializeEditingSupport extends EditingSupport {
	
	private TreeViewer treeViewer;

	private AutoDropComboBoxCellEditor cellEditor;
	
	/**
	 * Both maps are static, so every instance and every viewer shares them; index 1 is fixed to
	 * ByManual, while index 0 is rewritten on each edit.
	 */
	private static Map<String, Integer> stateMap = new HashMap<String, Integer>();
	private static Map<Integer, String> indexMap = new HashMap<Integer, String>();

	static {
		stateMap.put("ByManual", 1);

		indexMap.put(1, "ByManual");
	}
	
	/**
	 * Constructor for RzInitializeEditingSupport.
	 * @param viewer TreeViewer
	 */
	public RzInitializeEditingSupport(TreeViewer viewer) {
		super(viewer);
		treeViewer = viewer;
		cellEditor = new AutoDropComboBoxCellEditor((Composite) treeViewer.getControl(), new String[] {
			Messages.PinNumberListView_ByDriver,
			Messages.PinNumberListView_ByGPIOinit,
			Messages.PinNumberListView_ByManual
		}, SWT.READ_ONLY);
	}
	
	/* (non-javadoc)
	 * @see org.eclipse.jface.viewers.EditingSupport#getCellEditor(java.lang.Object)
	 */
	@Override
	protected CellEditor getCellEditor(Object element) {
		if (element instanceof RzPinNumberModel) {
			RzPinNumberModel rzPinNumberModel = (RzPinNumberModel) element;
			// Example: a pin not initialised by a driver gets the GPIO-init and manual items, so
			// index 0 maps to ByGPIOInit and 1 to ByManual; otherwise only the driver item is
			// offered and index 0 maps to ByDriver. Keys put into stateMap are never removed.
			if (!rzPinNumberModel.isInitByDriver()) {
				stateMap.put("ByGPIOInit", 0);
				indexMap.put(0, "ByGPIOInit");
				cellEditor.setItems(new String[] {
					Messages.PinNumberListView_ByGPIOinit,
					Messages.PinNumberListView_ByManual
				});
			} else {
				stateMap.put("ByDriver", 0);
				indexMap.put(0, "ByDriver");
				cellEditor.setItems(new String[] {
					Messages.PinNumberListView_ByDriver
				});
			}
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
			if (model.isInitializeColumnEditable() && !model.isInitByDriver()) {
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
		// An init source with no entry in stateMap yields null rather than an index.
		return stateMap.get(((RzPinNumberModel) element).getInitSource());
	}

	/* (non-javadoc)
	 * @see org.eclipse.jface.viewers.EditingSupport#setValue(java.lang.Object, java.lang.Object)
	 */
	@Override
	protected void setValue(Object element, Object value) {
		Integer index = (Integer) value;
		// The index is resolved through whatever index-0 mapping the last getCellEditor call left
		// in place.
		String initialize = indexMap.get(index);
		((RzPinNumberModel) element).setInitSource(initialize);
		getViewer().update(element, null);
	}

}
