/*
 * Binds a combo to an OptionService by creating one ComboItemsBindingToOptionItems. With a null
 * combo or option nothing is created, and disconnect then does nothing.
 */
package com.velrator.smc.tools.swcomponent.elcl.composite.binding;

import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.OptionService;

import org.eclipse.swt.widgets.Combo;

public class ComboBindingOption implements IBindingService{

	private ComboItemsBindingToOptionItems itemsBinding;
	
	public ComboBindingOption(Combo combo, OptionService option){
		if (combo != null && option != null){
			itemsBinding = new ComboItemsBindingToOptionItems(combo, option);
		}
	}
	
	@Override
	public void disconnect() {
		if (itemsBinding != null){
			itemsBinding.disconnect();
		}
	}

}
