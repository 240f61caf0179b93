/*
 * Groups the three bindings that tie a CCombo to an IOption: its entries and selection, its
 * enabled state, and its issue decoration. The constructor creates them and disconnect releases
 * each one that was created.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.custom.CCombo;

public class CComboBindingOption {
	private CComboItemsBindingToOptionItems itemsBinding;
	private CComboEnableBindingOptionEnable enableBinding;
	private CComboDecorationBindingToItemIssue decorationBinding;
	
	public CComboBindingOption(CCombo combo, IOption option) {
		// With a null combo or option no binding is created, so a later disconnect does nothing.
		if(combo==null || option==null){
			return;
		}
		
		itemsBinding = new CComboItemsBindingToOptionItems(combo, option);
		enableBinding = new CComboEnableBindingOptionEnable(combo, option);
		decorationBinding = new CComboDecorationBindingToItemIssue(combo, option);
	}
	
	public void disconnect(){
		if(itemsBinding!=null){
			itemsBinding.disconnect();
		}
		
		if(enableBinding!=null){
			enableBinding.disconnect();
		}
		
		if(decorationBinding!=null){
			decorationBinding.disconnect();
		}
	}
}
