/*
 * Edits a pin's output level with a fixed two-item read-only drop-down. Static maps link the
 * model's Low and High strings to positions 0 and 1, which are the positions of the low and high
 * labels in the editor. getValue and setValue translate through those maps and setValue refreshes
 * the row afterwards.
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

public class RzOutputEditingSupport extends EditingSupport {

	private TreeViewer treeViewer;

	private AutoDropComboBoxCellEditor cellEditor;
	
	/**
	 * Shared by all instances and never changed after the class loads.
	 */
	private static Map<String, Integer> stateMap = new HashMap<String, Integer>();
	private static Map<Integer, String> indexMap = new HashMap<Integer, String>();

	static {
		stateMap.put("Low", 0);
		stateMap.put("High", 1);

		indexMap.put(0, "Low");
		indexMap.put(1, "High");
	}

	public RzOutputEditingSupport(TreeViewer viewer) {
		super(viewer);
		treeViewer = viewer;
		cellEditor = new AutoDropComboBoxCellEditor((Composite) treeViewer.getControl(), new String[] {
			Messages.PinNumberListView_LevelLow,
			Messages.PinNumberListView_LevelHigh
		}, SWT.READ_ONLY);
	}

	@Override
	protected CellEditor getCellEditor(Object element) {
		return cellEditor;
	}

	@Override
	protected boolean canEdit(Object element) {
		if (element instanceof RzPinNumberModel) {
			RzPinNumberModel model = (RzPinNumberModel) element;
			if (model.isOutputEditable()) {
				return model.canEdit();
			}
		}
		return false;
	}

	@Override
	protected Object getValue(Object element) {
		getViewer().update(element, null);
		// A stored output other than Low or High yields null.
		return stateMap.get(((RzPinNumberModel) element).getOutput());
	}

	@Override
	protected void setValue(Object element, Object value) {
		Integer index = (Integer) value;
		// An index outside 0 and 1 resolves to null and is passed to setOutput as is.
		String output = indexMap.get(index);
		((RzPinNumberModel) element).setOutput(output);
		getViewer().update(element, null);
	}

}
