/*
 * Shows one port's enable switch as a single SWT checkbox bound to the "PortnEnable" option. The
 * constructor builds the button first. initializeOption then looks up the option, and initializeUI
 * binds the button to its "Enable" item. When the Allocatable is a PortnCheckbox, initializeUI
 * also labels the button with that checkbox's port text. getPreference and setPreference save and
 * restore the option's selection through a CompositePreference keyed by the option id.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CompositePreference;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b.PortnCheckbox;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

public class PortnCheckboxComposite extends AbstractComposite {

	/**
	 * Set only by initializeOption. initializeUI, getPreference and setPreference dereference it,
	 * so it must be set before any of them runs, or they throw NullPointerException.
	 */
	protected IOption optPortEnable;
	protected Button chkPort;

	public PortnCheckboxComposite(Composite parent, int style) {
		super(parent, style);
		createChkPort(this);
	}
	

	protected void createChkPort(Composite parent) {
		chkPort = new Button(parent, SWT.CHECK);
		// The layout goes on this composite, not on the parent argument, so the lone checkbox
		// fills the whole panel.
		setLayout(new FillLayout());
		chkPort.setEnabled(true);
	}

	@Override
	protected void initializeOption() {
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		optPortEnable = options.getOption("PortnEnable");
	}

	@Override
	protected void initializeUI() {
		// Links the checkbox state to the option's "Enable" item, so toggling the box changes the
		// option selection.
		new CheckButtonBindingItem(chkPort, optPortEnable.getItem("Enable"));
		
		Allocatable portcheckAllocatable = getAllocatable();
		// Other Allocatable types keep the button unlabelled.
		if (portcheckAllocatable instanceof PortnCheckbox) {
			PortnCheckbox portnCheckbox = (PortnCheckbox)portcheckAllocatable;
			String portno = portnCheckbox.getPortcheckInfo();
			
			chkPort.setText(portno);
		}
		
	}

	@Override
	protected void deinitializeOption() {	
	}

	@Override
	protected void deinitializeUI() {
	}
	
	public Button getPortcheck(){
		return chkPort;
	}
	
    /**
     * get preference
     */
    public CompositePreference getPreference() {
    	CompositePreference preference = new CompositePreference();
    	// Stores the id of the currently selected item, for example "Enable", under the option's
    	// own id.
    	preference.putString(optPortEnable.getId(), optPortEnable.getSelection().getId());
    	return preference;
    }

	 /**
     * set preference
     * 
     * @param preference
     */
    public void setPreference(CompositePreference preference) {
    	// The stored string must be present, since equalsIgnoreCase is called on it. The check
    	// ignores case, so "enable" also ticks the box. Any other value leaves the checkbox in its
    	// current state.
    	if (preference.getString(optPortEnable.getId()).equalsIgnoreCase("Enable")){
    		chkPort.setSelection(true);		
    	}		
    }
}
