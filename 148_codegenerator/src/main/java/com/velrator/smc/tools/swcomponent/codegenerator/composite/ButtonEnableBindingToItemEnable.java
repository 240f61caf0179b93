/*
 * Sets a button's enabled state to the item's enabled flag AND its option's enabled flag, and sets
 * it again whenever either raises an enable event. The constructor applies the initial state and
 * registers the listeners. disconnect removes the listeners and clears the fields, and it also
 * runs when the button is disposed.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.composite;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemEnableEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Button;

/**
 * This class a disposable class. After use it , you should invoke 
 * disconnect() method to dispose it internal status.
 * It's responsible to update enable state of button base on the 
 * item's and the item's option's enable state.
 * 
 */

public class ButtonEnableBindingToItemEnable {

	protected Button button;
	
	protected IItem item;
	
	public ButtonEnableBindingToItemEnable(Button button,IItem item){
		// With a null button or item, nothing is stored or registered, and a later disconnect does
		// nothing.
		if(button != null && item != null){
			this.button = button;
			this.item = item;
			
			refreshEnable();
			
			// Field initializers run before the constructor body, so all three listener fields are
			// non-null here.
			installListeners();
		}
	}
	
	protected  void refreshEnable(){
		// Example: an enabled item whose option is disabled gives false, so the button is
		// disabled.
		button.setEnabled(item.getEnabled() && item.getOption().getEnabled());
	}
	
	public void disconnect(){
		// The null check makes a second call a no-op, for example the dispose listener firing
		// after an explicit disconnect.
		if(button != null && item != null){
			unstallListeners();
			button = null;
			item = null;
		}
	}
	
	private void installListeners(){
		item.addEnableListener(itemEnableListener);
		item.getOption().addEnableListener(optionEnableListener);
		button.addDisposeListener(disposeListener);
	}
	
	private void unstallListeners(){
		
		item.removeEnableListener(itemEnableListener);
		item.getOption().removeEnableListener(optionEnableListener);
		button.removeDisposeListener(disposeListener);
	}
	
	
	private void synRefreshEnable() {
		// syncExec runs the refresh on the button's display thread, whichever thread raised the
		// event, and blocks that thread until it finishes.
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
	
	private IItemEnableListener itemEnableListener = new IItemEnableListener() {
		
		@Override
		public void enableChanged(ItemEnableEvent event) {
			synRefreshEnable();
		}
	};
}
