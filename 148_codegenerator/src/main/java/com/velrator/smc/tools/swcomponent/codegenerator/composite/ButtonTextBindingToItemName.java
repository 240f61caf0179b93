package com.velrator.smc.tools.swcomponent.codegenerator.composite;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

import org.eclipse.swt.widgets.Button;

/**
 * This class a disposable class. After use it , you should invoke 
 * disconnect() method to dispose it internal status.
 * It's responsible to set button text from the item's
 * name .
 * 
 */

public class ButtonTextBindingToItemName {

	protected Button button;
	
	protected IItem item;
	
	/**
	 * The text is set once here with no listener, so later name changes are not shown.
	 */
	public ButtonTextBindingToItemName(Button button,IItem item){
		if(button != null && item != null ){
			this.button = button;
			this.item = item;
			
			refreshText();
		}
	}
	
	protected  void refreshText(){
		button.setText(item.getName());
	}
	
	/**
	 * Only drops references; there are no listeners to remove.
	 */
	public void disconnect(){
		if(button != null && item != null){
			button = null;
			item = null;
		}
	}
	
}
