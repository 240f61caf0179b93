/*
 * Extends a label enable binding so the label is also greyed out when the option's selected item
 * id is "NoFlt". It adds a selection listener on top of the parent's binding and re-evaluates on
 * each selection change.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.widgets.Label;

public class LabelEnableBindingToOptionFilter extends LabelEnableBindingToOptionEnable{
		
	public LabelEnableBindingToOptionFilter(Label label, IOption option){
		super(label, option);
		// The listener field is already initialised here, since field initialisers run right after
		// the super call.
		this.option.addSelectionListener(optionSelectionListener);
	}
	
	protected void refreshEnable(){
    	IItem activeItem = option.getSelection();
    	// The label is enabled only with an enabled option and a selection other than "NoFlt".
    	boolean enabled = option.getEnabled() && !activeItem.getId().equals("NoFlt");
    	label.setEnabled(enabled);
    }
    
    @Override
    public void disconnect(){
    	// Removes the listener this class added before the parent's disconnect runs.
    	option.removeSelectionListener(optionSelectionListener);
    	super.disconnect();
    }
		
	private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener(){
		@Override
		public void selectionChanged(OptionSelectionEvent paramSelectionEvent) {
			synRefresh();
		}
	};
	
	private void synRefresh(){
		// syncExec applies the change on the label's display thread and waits for it to finish.
		label.getDisplay().syncExec(new Runnable(){
			@Override
			public void run(){
				refreshEnable();
			}
		});
	}
	
	
}
