/*
 * Places one check button for enabling a port inside the first Group already present in the
 * parent, rather than inside this composite. initializeOption fetches the PortnEnable option.
 * initializeUI binds the button to that option's Enable item and labels it with the port text from
 * an AbstractPortnCheckbox allocatable. The enable state is saved as a preference under the
 * option's id and restored by ticking the button.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CompositePreference;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2.AbstractPortnCheckbox;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;

/**
 *PortnCheckboxComposite class 
 *
 */
public class PortnCheckboxComposite extends AbstractComposite {

	private  IOption optPortEnable;
	protected Button chkPort;

	public PortnCheckboxComposite(Composite parent, int style) {
		super(parent, style);
	
		// the check box is placed in the first group of the parent
		for (Control item : parent.getChildren()) {
			if (item instanceof Group) {
				chkPort = new Button((Group) item, SWT.CHECK);
				break;
			}

		}
		setLayout(new GridLayout(1, false));

		chkPort.setEnabled(true);
	
		
	}


	protected void initializeOption() {

		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);

		optPortEnable = options.getOption("PortnEnable");
	}

	protected void initializeUI() {

		// Needs initializeOption to have run first, since optPortEnable is read here without a
		// null check.
		new CheckButtonBindingItem(chkPort, optPortEnable.getItem("Enable"));
		
		Allocatable portcheckAllocatable = getAllocatable();
		AbstractPortnCheckbox portnCheckbox;
		if(portcheckAllocatable instanceof AbstractPortnCheckbox)
		{
			portnCheckbox = (AbstractPortnCheckbox) portcheckAllocatable;
			// The port text becomes the button label only for an AbstractPortnCheckbox
			// allocatable; otherwise the button has no text.
			String portno =  portnCheckbox.getPortcheckInfo();
			chkPort.setText(portno);
		}


	}
	
	public Button getPortcheck() {
		return chkPort;
	}

	protected void deinitializeUI() {

	}

	protected void deinitializeOption() {

	}

	@Override
	public CompositePreference getPreference() {
		CompositePreference preference = new CompositePreference();
		// Stores the selected item's id under the option's own id, which is the key setPreference
		// reads back.
		preference.putString(optPortEnable.getId(), optPortEnable.getSelection().getId());
		return preference;
	}

	@Override
	public void setPreference(CompositePreference preference) {
		// The comparison ignores case; only a match ticks the button, and any other stored value
		// leaves the button as it was.
		if (preference.getString(optPortEnable.getId()).equalsIgnoreCase(
				"Enable")) {
			chkPort.setSelection(true);
		}

	}
	

}
