package com.velrator.smc.tools.swcomponent.codegenerator.composite;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.widgets.Button;

/**
 * This class a disposable class. After use it , you should invoke 
 * disconnect() method to dispose it internal status.
 * It's responsible to set button text from the option's
 * name .
 * 
 */

public class ButtonTextBindingToOptionName {

	protected Button button;
	
	protected IOption option;
	
	/**
	 * The text is set once here with no listener, so later name changes are not shown.
	 */
	public ButtonTextBindingToOptionName(Button button,IOption option){
		if(button != null && option != null ){
			this.button = button;
			this.option = option;
			
			refreshText();
		}
	}
	
	protected  void refreshText(){
		button.setText(option.getName());
	}
	
	/**
	 * Only drops references; there are no listeners to remove.
	 */
	public void disconnect(){
		if(button != null && option != null){
			button = null;
			option = null;
		}
	}
	
}
