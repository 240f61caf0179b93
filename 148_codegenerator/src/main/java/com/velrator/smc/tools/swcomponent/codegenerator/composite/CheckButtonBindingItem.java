package com.velrator.smc.tools.swcomponent.codegenerator.composite;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

import org.eclipse.swt.widgets.Button;

/**
 * This class a disposable class. After use it , you should invoke 
 * disconnect() method to dispose it internal status.
 * It's responsible to update button 's properties when the option
 * of item has got  status change ,
 * 
 * enable, name ,selection ,and decoration.
 * 
 */

public class CheckButtonBindingItem {

	private ButtonEnableBindingToOptionEnable enableBinding;
	
	private ButtonTextBindingToOptionName textBinding;
	
	private CheckButtonSelectionBindingToOptionSelection selectionBinding;
	
	private CheckButtonDecorationBindingToItemIssue decorationBinding;
	
	public CheckButtonBindingItem(Button button,IItem item){
		if(button != null && item != null){

			// Enable state and text follow the item's option, while selection and decoration
			// follow the item itself.
			enableBinding = new ButtonEnableBindingToOptionEnable(button,item.getOption());
			textBinding = new ButtonTextBindingToOptionName(button,item.getOption());
			selectionBinding = new CheckButtonSelectionBindingToOptionSelection(button,item);
			decorationBinding = new CheckButtonDecorationBindingToItemIssue(button,item);
		}
	}
	
	/**
	 * Safe when the constructor got null arguments: the sub-bindings are then null and are
	 * skipped. Each sub-binding also disconnects itself when the button is disposed.
	 */
	public void disconnect(){
		
		if(enableBinding != null)
			enableBinding.disconnect();
		
		if(textBinding != null)
			textBinding.disconnect();
		
		if(selectionBinding != null)
			selectionBinding.disconnect();
		
		if(decorationBinding != null)
			decorationBinding.disconnect();
		
	}
	
}
