/*
 * Settings panel that reuses the inherited DA1B layout. It disposes the controls and groups this
 * device does not offer, then binds the data-format radio buttons and the two channel enable
 * checkboxes to their options.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.da.rx111.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonSelectionBindingToOptionSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonSelectionBindingToOptionSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.da.ip1b.ui.DA1BComposite;

import org.eclipse.swt.widgets.Composite;

public class RX111DAComposite  extends DA1BComposite
{

	public RX111DAComposite(Composite parent, int style)
	{
		super(parent, style);
	}
	
	@Override
	protected void commonInitializeUI()
	{
		// Each binding ties one radio button to one item of the data-format option, Left or Right.
		new RadioButtonSelectionBindingToOptionSelection(rdoLeftAlignment,
				optDataFormat.getItem("Left"));
		new RadioButtonSelectionBindingToOptionSelection(rdoRightAlignment,
				optDataFormat.getItem("Right"));
	}
	@Override
	protected void deviceInitialzeUI()
	{
		
		
			// These widgets are disposed before any binding is made, so later code must not touch
			// them.
			grpDAConverControl.dispose();
			chkDA0Amplif.dispose();
			chkDA1Amplif.dispose();
			chkDA0ASW.dispose();
			chkDA1ASW.dispose();
			grpRefVol.dispose();
			grpDAADSync.dispose();
			new CheckButtonSelectionBindingToOptionSelection(chkDA0,
					optDA0.getItem("Enable"));
			new CheckButtonSelectionBindingToOptionSelection(chkDA1,
					optDA1.getItem("Enable"));
		
		
	}
	
	
}
