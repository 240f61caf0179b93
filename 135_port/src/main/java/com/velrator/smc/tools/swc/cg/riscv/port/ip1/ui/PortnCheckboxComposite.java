/*
 * Puts a single check box bound to the "Enable" item of the allocatable's "PortnEnable" option
 * into the parent's first Group child, rather than into this composite. Its label is the
 * allocatable's port check info when the allocatable is a PortnCheckbox. initializeOption must run
 * before initializeUI, which reads the option it fills, and getPortcheck exposes the box to
 * callers.
 */
package com.velrator.smc.tools.swc.cg.riscv.port.ip1.ui;

import com.velrator.smc.tools.swc.cg.riscv.port.ip1.PortnCheckbox;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;

public class PortnCheckboxComposite extends AbstractComposite {
	private IOption optPortEnable;
	protected Button chkPort;
	
	/**
	 * If the parent has no Group child, chkPort stays null and initializeUI will fail when it
	 * binds the check box.
	 */
	public PortnCheckboxComposite(Composite parent, int style) {
		super(parent, style);
		// place the check box into the first group found in the parent
		for(Control item : parent.getChildren()){
			if(item instanceof  Group){
				Group group = (Group) item;
				chkPort = new Button(group, SWT.CHECK);
				break;
			}
		}
		setLayout(new GridLayout(1,false));
	}
	
	protected void initializeOption() {
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		optPortEnable = options.getOption("PortnEnable");
	}
	
	protected void initializeUI() {
		new CheckButtonBindingItem(chkPort, optPortEnable.getItem("Enable"));
		Allocatable portcheckAllocatable = getAllocatable();
		// Other allocatable types leave the check box without text.
		if (portcheckAllocatable instanceof PortnCheckbox) {
			String portno = ((PortnCheckbox) portcheckAllocatable).getPortcheckInfo();
			chkPort.setText(portno);
		}

	}
	
	protected void deinitializeOption() {
		
	}

	protected void deinitializeUI() {
		
	}
	
	public Button getPortcheck(){
	
		return chkPort;
		
	}
}
