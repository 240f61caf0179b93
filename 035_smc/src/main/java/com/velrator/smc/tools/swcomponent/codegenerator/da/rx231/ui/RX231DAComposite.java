/*
 * Settings panel for the RX231 D/A component, built on the shared DA1B layout.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.da.rx231.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonSelectionBindingToOptionSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboItemsBindingToOptionItems;
import com.velrator.smc.tools.swcomponent.codegenerator.da.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.da.ip1b.ui.DA1BComposite;

import org.eclipse.swt.widgets.Composite;

public class RX231DAComposite extends DA1BComposite 
{

	public RX231DAComposite(Composite parent, int style)
	{
		super(parent, style);
	}

	@Override
	protected void deviceInitialzeUI()
	{
		// Disposes the conversion-control, amplifier and ASW controls that match the ids RX231DA
		// disables, leaving only channel enables, reference voltage and sync.
		grpDAConverControl.dispose();
		chkDA0Amplif.dispose();
		chkDA1Amplif.dispose();
		chkDA0ASW.dispose();
		chkDA1ASW.dispose();
		
		optS12AD1.setName(Messages.DAADSyncChk);
		
		// Binds each channel checkbox to its option's "Enable" item, and binds the reference combo
		// to the items of optVRefSelect.
		new CheckButtonSelectionBindingToOptionSelection
			(chkDA0, optDA0.getItem("Enable"));
		new CheckButtonSelectionBindingToOptionSelection
			(chkDA1, optDA1.getItem("Enable"));
		new ComboItemsBindingToOptionItems(cmbVolRef, optVRefSelect);

	}

	/**
	 * Both teardown overrides are empty and do not call super, so no base-class teardown runs for
	 * this panel.
	 */
	@Override
	protected void deinitializeUI()
	{
		
	}

	@Override
	protected void deinitializeOption()
	{
		
	}
}
