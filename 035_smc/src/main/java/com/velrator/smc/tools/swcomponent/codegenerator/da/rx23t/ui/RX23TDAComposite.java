/*
 * Settings panel for the RX23T D/A component on the DA1B layout, reduced to channel 0 and data
 * alignment.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.da.rx23t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonSelectionBindingToOptionSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonSelectionBindingToOptionSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.da.ip1b.ui.DA1BComposite;

import org.eclipse.swt.widgets.Composite;

public class RX23TDAComposite extends DA1BComposite {

	public RX23TDAComposite(Composite parent, int style)
	{
		super(parent, style);
	}

	@Override
	protected void commonInitializeUI()
	{
		// Each radio button selects its named item of the data-format option, either Left or
		// Right.
		new RadioButtonSelectionBindingToOptionSelection(rdoLeftAlignment, optDataFormat.getItem("Left"));
		new RadioButtonSelectionBindingToOptionSelection(rdoRightAlignment, optDataFormat.getItem("Right"));
	}

	@Override
	protected void deviceInitialzeUI()
	{
		// Disposes the groups and controls tied to the options RX23TDA masks, including all of
		// channel 1, so only the channel 0 checkbox stays bound.
		grpDAConverControl.dispose();
		chkDA0Amplif.dispose();
		chkDA0ASW.dispose();
		chkDA1ASW.dispose();
		grpRefVol.dispose();
		grpDAADSync.dispose();
		grpChannel1.dispose();
		
		new CheckButtonSelectionBindingToOptionSelection
			(chkDA0, optDA0.getItem("Enable"));

	}
	
}
