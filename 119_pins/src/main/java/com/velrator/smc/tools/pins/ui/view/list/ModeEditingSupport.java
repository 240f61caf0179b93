/*
 * Edits the trigger mode of a GPIO input pin that has one of five interrupt codes, mapping
 * three-character mode strings to combo indexes. getCellEditor builds a new combo on each call,
 * labelled for rising or falling edge by the pin's posneg "0" or "1". getValue turns the mode into
 * an index through stateMapRCar, and setValue turns the chosen index back into a mode through
 * indexMapRCar.
 */
package com.velrator.smc.tools.pins.ui.view.list;

import com.velrator.smc.tools.pins.ui.pinmodel.PinNumberModel;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

public class ModeEditingSupport extends EditingSupport {

	private AutoDropComboBoxCellEditor cellEditor;

	private TreeViewer treeViewer;

	/**
	 * The two maps are inverses, "000"↔0, "101"↔1 and "111"↔2, and each index is a position in the
	 * combo labels.
	 */
	private static Map<String, Integer> stateMapRCar = new HashMap<>();
	private static Map<Integer, String> indexMapRCar = new HashMap<>();
	
	static {
		stateMapRCar.put("000", 0);
		stateMapRCar.put("101", 1);
		stateMapRCar.put("111", 2);
		indexMapRCar.put(0, "000");
		indexMapRCar.put(1, "101");
		indexMapRCar.put(2, "111");
	}

	public ModeEditingSupport(TreeViewer viewer) {
		super(viewer);
		this.treeViewer = viewer;
	}

	@Override
	protected CellEditor getCellEditor(Object element) {
		PinNumberModel model = (PinNumberModel) element;
		//get Posneg, '0' or '1'
		switch (model.getPosneg()) {
		case "0":
			// The old editor is disposed before a new one is built, so only one combo control
			// exists at a time.
			disposeCellEditor();
			cellEditor = new AutoDropComboBoxCellEditor((Composite) treeViewer.getControl(), new String[] {"Level", "Rising Edge", "Both Edge"}, SWT.READ_ONLY);
			break;
		
		case "1":
			disposeCellEditor();
			cellEditor = new AutoDropComboBoxCellEditor((Composite) treeViewer.getControl(), new String[] {"Level", "Falling Edge", "Both Edge"}, SWT.READ_ONLY);
			break;
		}
		
		return cellEditor;
	}

	private void disposeCellEditor() {
		if (cellEditor != null) {
			cellEditor.dispose();
		}
	}

	//canEdit with pin mode and if {@link PinNumberModel#getInterrupt}= '0101' or '1010' or '0111' or '1101' or '1111'
	@Override
	protected boolean canEdit(Object element) {
		if (element instanceof PinNumberModel) {
			PinNumberModel model = ((PinNumberModel) element);

			// All five conditions and model.canEdit() must hold for the cell to be editable.
			if ("GPIO".equals(model.getRegisterType()) && model.getMode() != null
					&& "I".equals(model.getPinDirection()) 
					&& ("1010".equals(model.getInterrupt())||"0101".equals(model.getInterrupt()) 
							|| "0111".equals(model.getInterrupt()) || "1101".equals(model.getInterrupt()) || "1111".equals(model.getInterrupt()))) {
				return model.canEdit();
			}
		}
		return false;
	}

	@Override
	protected Object getValue(Object element) { 
		PinNumberModel model = (PinNumberModel)element;
		// The mode must be one of the three keys. Example: with posneg "1", mode "101" gives index
		// 1, shown as "Falling Edge".
		int index = stateMapRCar.get(model.getMode());
		this.getViewer().update(element,  null);
		return index;
	}

	@Override
	protected void setValue(Object element, Object value) { 
		Integer index = (Integer) value;
		// Example: choosing "Both Edge" gives index 2, which is stored as mode "111".
		String mode = indexMapRCar.get(index);
		PinNumberModel model = (PinNumberModel) element;
		model.setMode(mode);
		this.getViewer().update(element, null);
	}

}
