/*
 * Ties an SWT combo to an option through three bindings created together. The combo's items follow
 * the option's items, its enabled state follows the option's enablement, and a decoration reflects
 * item issues. disconnect releases all three bindings together.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboDecorationBindingToItemIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboEnableBindingOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboItemsBindingToOptionItems;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.widgets.Combo;

public class ComboBindingOption{
	private ComboItemsBindingToOptionItems itemsBinding;
	private ComboEnableBindingOptionEnable enableBinding;
	private ComboDecorationBindingToItemIssue decorationBinding;
	
	public ComboBindingOption(Combo combo,IOption option){
		itemsBinding = new ComboItemsBindingToOptionItems(combo,option);
		enableBinding = new ComboEnableBindingOptionEnable(combo,option);
		decorationBinding = new ComboDecorationBindingToItemIssue(combo,option);	
	}
	
	public void disconnect(){
		itemsBinding.disconnect();
		enableBinding.disconnect();
		decorationBinding.disconnect();
	}
}
