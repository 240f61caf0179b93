/*
 * Adapts the shared ELC settings panel to a device with two interrupt requests, ELSR18 and ELSR8,
 * and creates child links through RX130ELC.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.elc.rx130.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.elc.ip1.ui.ELCComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.rx130.RX130ELC;

import org.eclipse.swt.widgets.Composite;

public class RX130ELCComposite extends ELCComposite
{

	public RX130ELCComposite(Composite parent, int style)
	{
		super(parent, style);
		// Points the base panel's second priority and interrupt slots at PriIntL and ELSR8.
		optPri2Id = "PriIntL";
		optInt2Id = "ELSR8";
	}
	
	@Override
	protected void addChildLink(String childNo, String tabType)
	{
		RX130ELC.addChildRX130(getAllocatable(), childNo, tabType);

	}
	
	@Override
	protected void updateAllIntStatus()
	{
		updateIntStatus("ELSR18");
		updateIntStatus("ELSR8");
		
	}

}
