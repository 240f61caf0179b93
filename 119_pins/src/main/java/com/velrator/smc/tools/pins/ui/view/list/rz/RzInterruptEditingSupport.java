/*
 * Edits whether a pin's interrupt is on or off through a two-item read-only drop-down. Two static
 * maps translate between the model's interrupt strings and the drop-down positions: getValue reads
 * the model's interrupt and returns its position, setValue turns the chosen position back into a
 * string and stores it, then refreshes the row. The item list never changes, so getCellEditor
 * simply returns the one editor.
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

public class RzInterruptEditingSupport extends EditingSupport {
	
	private TreeViewer treeViewer;

	private AutoDropComboBoxCellEditor cellEditor;
	
	/**
	 * Fixed when the class loads: Disabled is position 0 and Enabled position 1, matching the
	 * order of the editor's two items.
	 */
	private static Map<String, Integer> stateMap = new HashMap<String, Integer>();
	private static Map<Integer, String> indexMap = new HashMap<Integer, String>();

	static {
		stateMap.put("Disabled", 0);
		stateMap.put("Enabled", 1);

		indexMap.put(0, "Disabled");
		indexMap.put(1, "Enabled");
	}

	/**
	 * Constructor for RzInterruptEditingSupport.
	 * @param viewer TreeViewer
	 */
	public RzInterruptEditingSupport(TreeViewer viewer) {
		super(viewer);
		treeViewer = viewer;
		// The second item carries the in-use label, so choosing it stores Enabled in the model.
		cellEditor = new AutoDropComboBoxCellEditor((Composite) treeViewer.getControl(), new String[] {
			Messages.PinNumberListView_Disabled,
			Messages.Pins_InUse,
		}, SWT.READ_ONLY);
	}
	
	/* (non-javadoc)
	 * @see org.eclipse.jface.viewers.EditingSupport#getCellEditor(java.lang.Object)
	 */
	@Override
	protected CellEditor getCellEditor(Object element) {
		return cellEditor;
	}
	
	/* (non-javadoc)
	 * @see org.eclipse.jface.viewers.EditingSupport#canEdit(java.lang.Object)
	 */
	@Override
	protected boolean canEdit(Object element) {
		if (element instanceof RzPinNumberModel) {
			RzPinNumberModel model = (RzPinNumberModel) element;
			if (model.isInterruptEditable()) {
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
		// Returns null when the model's interrupt is neither Disabled nor Enabled.
		return stateMap.get(((RzPinNumberModel) element).getInterrupt());
	}

	/* (non-javadoc)
	 * @see org.eclipse.jface.viewers.EditingSupport#setValue(java.lang.Object, java.lang.Object)
	 */
	@Override
	protected void setValue(Object element, Object value) {
		Integer index = (Integer) value;
		// Any index other than 0 or 1 gives null, which is handed to the model unchanged.
		String interrupt = indexMap.get(index);
		((RzPinNumberModel) element).setInterrupt(interrupt);
		getViewer().update(element, null);
	}

}
