/*
 * Creates the three bindings for a check button that represents one IItem. Its enabled state
 * follows the item's option, its checked state follows whether the item is selected, and its error
 * decoration follows the item's issue. disconnect releases each binding that was created.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.ButtonEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

import org.eclipse.swt.widgets.Button;

/**
 * Represents the Bindings of Item. 
 */
public class ECMCheckButtonBindingItem {
	private ButtonEnableBindingToOptionEnable 						enableBinding;
	private ECMCheckButtonSelectionBindingToOptionSelection 		selectionBinding;
	private ECMCheckButtonDecorationBindingToItemIssue 				decorationBinding;
	
	public ECMCheckButtonBindingItem(Button button, IItem item){
		// Null arguments create no binding, leaving disconnect with nothing to release.
		if(button==null || item==null){
			return;
		}
		
		enableBinding = new ButtonEnableBindingToOptionEnable(button, item.getOption());
		selectionBinding = new ECMCheckButtonSelectionBindingToOptionSelection(button, item);
		
		decorationBinding = new ECMCheckButtonDecorationBindingToItemIssue(button, item);
	}
	
	public void disconnect(){
		if(enableBinding!=null){
			enableBinding.disconnect();
		}
		
		if(selectionBinding!=null){
			selectionBinding.disconnect();
		}
		
		if(decorationBinding!=null){
			decorationBinding.disconnect();
		}
	}
}
