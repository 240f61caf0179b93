/*
 * Sets a button enabled exactly when an option is enabled. The constructor applies the current
 * state and registers an option enable listener and a button dispose listener. Each enable event
 * rereads the option on the display thread. Disposing the button calls disconnect, which removes
 * both listeners and clears the fields.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.composite;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Button;

/**
 * This class a disposable class. After use it , you should invoke 
 * disconnect() method to dispose it internal status.
 * It's responsible to update enable state of button base on the 
 * option's enable state.
 * 
 */

public class ButtonEnableBindingToOptionEnable {

	protected Button button;
	
	protected IOption option;
	
	public ButtonEnableBindingToOptionEnable(Button button,IOption option){
		// With a null button or option, nothing is stored or registered, and disconnect later does
		// nothing.
		if(button != null && option != null){
			this.button = button;
			this.option = option;
			
			refreshEnable();
			
			installListeners();
		}
	}
	
	protected  void refreshEnable(){
		button.setEnabled(option.getEnabled());
	}
	
	public void disconnect(){
		// Once the fields are null, repeated calls do nothing.
		if(button != null && option != null){
			unstallListeners();
			button = null;
			option = null;
		}
	}
	
	private void installListeners(){
		option.addEnableListener(optionEnableListener);
		button.addDisposeListener(disposeListener);
	}
	
	private void unstallListeners(){
		option.removeEnableListener(optionEnableListener);
		button.removeDisposeListener(disposeListener);
	}
	
	
	private void synRefreshEnable() {
		// syncExec blocks the thread that raised the event until the button has been updated on
		// the display thread.
		button.getDisplay().syncExec(new Runnable() {
			
			@Override
			public void run() {
				refreshEnable();
				
			}
		});
		
	}
	
	private DisposeListener disposeListener = new DisposeListener() {
		
		@Override
		public void widgetDisposed(DisposeEvent e) {
			disconnect();
			
		}
	};
	
	private IOptionEnableListener optionEnableListener = new IOptionEnableListener() {
		
		@Override
		public void enableChanged(OptionEnableEvent event) {
			
			synRefreshEnable();
		}
	};
}
