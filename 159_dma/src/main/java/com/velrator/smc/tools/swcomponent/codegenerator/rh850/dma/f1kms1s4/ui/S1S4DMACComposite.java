/*
 * Builds the DMAC configuration UI. addCompositeUI handles only allocatables of type DMAC channel;
 * each one gets a channel composite stretched to fill its grid cell. The enable listener supplied
 * by the base class is attached to the allocatables for channels 0 to 7 by the install method and
 * detached from them by the uninstall method.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.f1kms1s4.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.f1kms1s4.S1S4DMACnm;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip1.ui.AbstractDMAComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

public class S1S4DMACComposite extends AbstractDMAComposite 
{
	public S1S4DMACComposite(Composite parent, int style)
	{
		super(parent, style);
	}
	
	/**
	 * Only S1S4DMACnm instances get a composite, so any other type or an unknown id adds nothing.
	 * The child is built through S1S4DMACnmCompositeSource and spans one column and one row,
	 * taking spare space both ways.
	 */
	private void addDmacChannelUI(String dmacChannelID, Composite parent, int style)
	{
		Allocatable allocatable = getAllocatableByID(dmacChannelID);
		if(allocatable == null)
		{
			return;
		}
		
		if(allocatable instanceof S1S4DMACnm)
		{
			S1S4DMACnmCompositeSource source = new S1S4DMACnmCompositeSource(allocatable);
			Composite f1kmDmacChannel = source.createComposite(parent, style);
		    GridData gdF1kmDmacTrigger = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		    f1kmDmacChannel.setLayoutData(gdF1kmDmacTrigger);
		}
	}
	
	@Override
	protected void addCompositeUI(String allocatableID, Composite parent, int style) 
	{
		Allocatable allocatable = getAllocatableByID(allocatableID);
		if(allocatable == null)
		{
			return;
		}
		
		if(allocatable.getType().equals("DMAC channel"))
		{
			addDmacChannelUI(allocatableID, parent, style);
		}
	}
	
	@Override
	protected void installDMACChannelListener() 
	{
		Allocatable dmacChannel = null;
		// Each id is built by replacing [#m] with the channel number, so channel 3 looks up DMAC
		// channel3. Channels without an allocatable are skipped.
		for (int channel = 0; channel < 8; channel++) 
		{
			dmacChannel = getAllocatableByID("DMAC channel[#m]".replace("[#m]", Integer.toString(channel)));
			if (dmacChannel != null) 
			{
				dmacChannel.addEnableListener(getDmacChanEnableListener());
			}
		}
	}

	@Override
	protected void uninstallDMACChannelListener() 
	{
		Allocatable dmacChannel = null;
		for (int channel = 0; channel < 8; channel++) 
		{
			dmacChannel = getAllocatableByID("DMAC channel[#m]".replace("[#m]", Integer.toString(channel)));
			if (dmacChannel != null) 
			{
				dmacChannel.removeEnableListener(getDmacChanEnableListener());
			}
		}
	}
}
