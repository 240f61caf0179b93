/*
 * Wraps one InputComboItemsBindingToOptionFilterItems for the given combo and option, created only
 * when both are non-null; disconnect forwards to it and otherwise does nothing.
 */
package com.velrator.smc.tools.swcomponent.elcl.composite.binding;

import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.OptionService;

import org.eclipse.swt.widgets.Combo;

public class InputComboBindingOptionFilter implements IBindingService{

	private InputComboItemsBindingToOptionFilterItems itemsBinding;
	
	public InputComboBindingOptionFilter(Combo combo, OptionService option){
		if (combo != null && option != null){
			itemsBinding = new InputComboItemsBindingToOptionFilterItems(combo, option);
		}
	}
	
	@Override
	public void disconnect() {
		if (itemsBinding != null){
			itemsBinding.disconnect();
		}
	}
}
