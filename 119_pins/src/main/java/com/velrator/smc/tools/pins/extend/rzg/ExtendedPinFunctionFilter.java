/*
 * Filter for extended pin function rows. It keeps whatever the base filter accepts, and otherwise
 * matches the search words against the column chosen in the selector. For group, function
 * information or all columns, the result is also stored on the model with setVisible.
 */
package com.velrator.smc.tools.pins.extend.rzg;

import com.velrator.smc.tools.pins.ui.international.Messages;
import com.velrator.smc.tools.pins.ui.view.list.PinFunctionFilter;

import org.eclipse.jface.viewers.Viewer;

/**
 * Derived from  PinFunctionFilter
 *
 */
public class ExtendedPinFunctionFilter extends PinFunctionFilter {
	
	@Override
	public boolean isElementVisible(Viewer viewer, Object element) {
		// A row accepted by the base filter returns early, without setVisible being called.
		if(super.isElementVisible(viewer, element)){
			return true;
		}
		
		// Rows that reach this point are cast to ExtendedPinFunctionModel.
		ExtendedPinFunctionModel pin = (ExtendedPinFunctionModel) element;
		if (pin == null)
			return false;
		
		String selectedColumn = columnSelector.getText();

		String pinGroup = pin.getPinFunctionGroup();
		String pinFuncInfo = pin.getFunctionInformation();

		// "All" accepts a row if any one of eight fields matches. Any other selector value hides
		// the row.
		if (selectedColumn.equals(Messages.Pins_PinGroup)) {
			pin.setVisible(wordMatches(pinGroup));
			return wordMatches(pinGroup);
		} else if (selectedColumn.equals(Messages.Pins_PinFunctionInfo)) {
			pin.setVisible(wordMatches(pinFuncInfo));
			return wordMatches(pinFuncInfo);
		}else if (Messages.Pins_All.equals(selectedColumn)) {
			String pinFuncNo = pin.getPinNumber();
			String pinFuncName = pin.getPinName();
			String pinFuncPer = pin.getPinRemarks();
			String pinFuncIO = pin.getPinDirection();
			String pinFunc = pin.getPinFunction();
			String pinFuncCom = pin.getComments();

			boolean ret = wordMatches(pinFuncNo)
					|| wordMatches(pinFuncName)
					|| wordMatches(pinFuncPer)
					|| wordMatches(pinGroup)
					|| wordMatches(pinFuncInfo)
					|| wordMatches(pinFuncIO)
					|| wordMatches(pinFunc)
					|| wordMatches(pinFuncCom);
			
			pin.setVisible(ret);
			return ret;
		}

		pin.setVisible(false);
		return false;
	}
}
