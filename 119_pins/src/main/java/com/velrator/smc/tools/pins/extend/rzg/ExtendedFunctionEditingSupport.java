/*
 * Editing support for extended pin number rows. It allows edits only where the row model agrees,
 * and turns a combo index into a function name. It records the prior function before storing the
 * new one and then refreshes the row.
 */
package com.velrator.smc.tools.pins.extend.rzg;

import com.velrator.smc.tools.pins.ui.pinmodel.PinNumberModel;
import com.velrator.smc.tools.pins.ui.view.list.FunctionEditingSupport;

import java.util.List;

import org.eclipse.jface.viewers.TreeViewer;

/**
 * 拡張端子番号モデルで使用される EditingSupport クラス
 */
public class ExtendedFunctionEditingSupport extends FunctionEditingSupport {

	public ExtendedFunctionEditingSupport(TreeViewer viewer) {
		super(viewer);
	}
		
	@Override
	public boolean canEdit(Object element) {
		if (element instanceof PinNumberModel) {
			PinNumberModel pinNum = (PinNumberModel) element;			
			return pinNum.canEdit(); 
		}
		return false;
	}

	@Override
	protected void setValue(Object element, Object value) {
		if(element instanceof ExtendedPinNumberModel){			
			if (value instanceof Integer) {
				// The index is compared with this.value, the index last held by the editor. For
				// example, with value 2 and choice 0, the new function is list entry 0. Entry 2 is
				// saved as the previous function. A negative choice or an unchanged index does
				// nothing.
				int choice = ((Integer) value).intValue();

				// do not update the function if no change has occurred
				if (choice >= 0 && this.value != choice) {
					/**
					 * Selection changed
					 */
					List<String> funList = ((ExtendedPinNumberModel) element)
								.getPinFunctionList();
					// The previous function is read by the old index before setPinFunction runs,
					// so it reflects the state before the change.
					String function = funList.get(choice);
						
					// save prv function before we update the value
					((ExtendedPinNumberModel) element).setPreviousFunction(((ExtendedPinNumberModel) element).getPinFunctionList().get(this.value));
						
					((ExtendedPinNumberModel) element)
							.setPinFunction(function);

					// Only this row is redrawn.
					getViewer().update(element, null);
				}
			}
		}		
	}
	
}
