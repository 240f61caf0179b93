/*
 * Mirrors an IOption's enabled flag onto a CCombo. The constructor copies the flag once, then
 * listens for enable changes of the option and re-applies the flag on the combo's display thread.
 * disconnect removes the listeners and drops both references, and it also runs when the combo is
 * disposed.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;

import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;

/**
 * The CCombo is enabled only if the Option is enabled.
 * 
 */
public class CComboEnableBindingOptionEnable {
	protected CCombo combo;
	protected IOption option;
	
	public CComboEnableBindingOptionEnable(CCombo combo, IOption option){
		if(combo==null || option==null){
			return;
		}
		
		this.combo = combo;
		this.option = option;
		
		// Setting the state first makes the combo match the option before any change event
		// arrives.
		refreshEnable();
		installListeners();
	}
	
	protected void refreshEnable(){
		combo.setEnabled(option.getEnabled());
	}
	
	public void disconnect(){
		// After a first disconnect the fields are null, so a second call, for example from the
		// dispose listener, returns here.
		if(combo==null || option==null){
			return;
		}
		
		unstallListeners();
		// release the reference
		combo = null;
		option = null;
	}
	
	private void installListeners(){
		option.addEnableListener(optionEnableListener);
		combo.addDisposeListener(disposeListener);
	}
	
	private void unstallListeners(){
		option.removeEnableListener(optionEnableListener);
		combo.removeDisposeListener(disposeListener);
	}
	
	private void synRefreshEnable() {
		combo.getDisplay().syncExec(new Runnable() {
			public void run() {
				refreshEnable();
			}
		});
	}
	
	private DisposeListener disposeListener = new DisposeListener(){
		@Override
		public void widgetDisposed(DisposeEvent e) {
			disconnect();
		}
	};
	
	private IOptionEnableListener optionEnableListener = new IOptionEnableListener(){
		@Override
		public void enableChanged(OptionEnableEvent e) {
			synRefreshEnable();
		}
	};
}
