/*
 * Gives the RX13T settings panel the RX24T layout but rebinds its widgets to the RX13T option set.
 * Only the power control option and the VCCSel voltage socket are read from the allocatable's
 * option source.
 */
package com.velrator.smc.swc.cg.rx.lpc.rx13t.ui;

import com.velrator.smc.swc.cg.rx.lpc.rx24t.ui.RX24TLPCComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.widgets.Composite;

/**
 * UI definition of RX13T low power configuration component.
 * 
 */
public class RX13TLPCComposite extends RX24TLPCComposite
{
	public RX13TLPCComposite(Composite parent, int style)
	{
		super(parent, style);
	}

	@Override
	protected void initializeOption()
	{
		// The override does not call the superclass, so this method sets only these two fields.
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);

		optPowerControlSelect = options.getOption("PowerControl");

		inputSocketPowerVol = options.getInputSocket("VCCSel");
	}
}
