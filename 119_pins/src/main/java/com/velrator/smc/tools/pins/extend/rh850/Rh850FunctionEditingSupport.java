/*
 * Converts an RH850 pin number row into the index of its current function within that row's
 * function list, which the cell editor uses as its selected item.
 */
package com.velrator.smc.tools.pins.extend.rh850;

import com.velrator.smc.tools.pins.ui.view.list.FunctionEditingSupport;

import java.util.List;
import java.util.logging.Level;

import org.eclipse.jface.viewers.TreeViewer;

/**
 * RH850で使用される EditingSupport クラス
 */
public class Rh850FunctionEditingSupport extends FunctionEditingSupport {

	public Rh850FunctionEditingSupport(TreeViewer viewer) {
		super(viewer);
	}
	@Override
	protected Object getValue(Object element) {
		if (element instanceof Rh850PinNumberModel) {
			Rh850PinNumberModel pinNum = (Rh850PinNumberModel) element;
			List<String> pinList = pinNum.getPinFunctionList();
			String pinFuntion = pinNum.getPinFunction();

			/* Operation Group対応で末尾が(1)/(2)/(3)の場合トリムする*/
			if (pinFuntion.matches(".*\\([1,2,3]\\)")) {
				pinFuntion = pinFuntion.replaceAll(".\\([1,2,3]\\)", ""); //$NON-NLS-1$	//$NON-NLS-2$	//$NON-NLS-3$
			}

			// The trim lets a function name carrying a group suffix still be found in pinList, and
			// the index found is also stored in the inherited value field.
			if (pinList.contains(pinFuntion)) {
				value = pinList.indexOf(pinFuntion);
				logger.log(Level.FINE, "Get value {0}", value);
				return value;
			}
		}
		// Any other element, or a name not in the list, falls back to index 0, the slot
		// Rh850PinNumberModel fills with the not-assigned entry.
		value = 0;
		return value;
	}

}
