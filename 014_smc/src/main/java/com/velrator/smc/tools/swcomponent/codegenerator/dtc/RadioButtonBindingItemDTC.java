/*
 * Bundles four bindings that tie one radio button to an item's enablement, name, selection and
 * issue decoration, and tears them all down together.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.ButtonEnableBindingToItemEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonDecorationBindingToItemIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonSelectionBindingToOptionSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.widgets.Button;

public class RadioButtonBindingItemDTC {

	// Variable
	private ButtonEnableBindingToItemEnable enableBinding;
	/**
	 * The only binding that also depends on the option, through its repeat-mode check.
	 */
	private ButtonTextBindingToItemNameDTC textBinding;
	private RadioButtonSelectionBindingToOptionSelection selectionBinding;
	private RadioButtonDecorationBindingToItemIssue decorationBinding;

	/**
	 * Constructor
	 * 
	 * @param button
	 * @param option
	 * @param item
	 */
	public RadioButtonBindingItemDTC(Button button, IOption option, IItem item)
	{
		// The bitwise & evaluates both null tests and gives the same result as &&. The option is
		// not tested here; a null option just leaves the text binding unbound.
		boolean check = button != null & item != null;
		if (check)
		{
			enableBinding = new ButtonEnableBindingToItemEnable(button, item);
			textBinding = new ButtonTextBindingToItemNameDTC(button, option, item);
			selectionBinding = new RadioButtonSelectionBindingToOptionSelection(button, item);
			decorationBinding = new RadioButtonDecorationBindingToItemIssue(button, item);
		}
	}

	/**
	 * Disconnect
	 */
	public void disconnect()
	{
		// Each binding is checked first because none exist when the constructor skipped creating
		// them.
		if (enableBinding != null)
			enableBinding.disconnect();
		
		if (textBinding != null)
			textBinding.disconnect();
		
		if (selectionBinding != null)
			selectionBinding.disconnect();
		
		if (decorationBinding != null)
			decorationBinding.disconnect();
	}

}
