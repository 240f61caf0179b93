/*
 * Builds the F1KH DMAC panel on the IP3 base composite. addCompositeUI keeps only allocatables of
 * type "DMAC channel" and hands them to addDmacChannelUI. That method builds a channel composite
 * through F1KHDMACnmCompositeSource, but only for F1KHDMACnm instances, and sets its height from
 * measured text. Enable listeners are added to and removed from channels "DMAC channel0" through
 * "DMAC channel7", and ids with no allocatable are skipped.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.f1kh.F1KHDMACnm;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip3.ui.AbstractDMACompositeIP3;

import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

public class F1KHDMACComposite extends AbstractDMACompositeIP3
{
	public F1KHDMACComposite(Composite parent, int style)
	{
		super(parent, style);
	}

	private void addDmacChannelUI(String dmacChannelID, Composite parent, int style)
	{
		Allocatable allocatable = getAllocatableByID(dmacChannelID);
		if (allocatable == null)
		{
			return;
		}
		
		// Allocatables of type "DMAC channel" that are not F1KHDMACnm get no UI here.
		if (allocatable instanceof F1KHDMACnm)
		{
			Composite f1kmDmacChannel = new F1KHDMACnmCompositeSource(
					allocatable).createComposite(parent, style);

			GridData gdF1kmDmacTrigger = new GridData(GridData.FILL,
					GridData.FILL, true, true, 1, 1);

			GC gc = new GC(getParent());
			// The height hint is the text height of unitString times 43. A 15-pixel line gives 645
			// pixels.
			int comHeigh = (gc.textExtent(this.unitString).y) * 43;
			// The GC is used only to measure text and is disposed at once, because SWT graphics
			// contexts hold native resources.
			gc.dispose();
			gdF1kmDmacTrigger.heightHint = comHeigh;

			f1kmDmacChannel.setLayoutData(gdF1kmDmacTrigger);
		}
	}

	@Override
	protected void addCompositeUI(String allocatableID, Composite parent,
			int style)
	{
		Allocatable allocatable = getAllocatableByID(allocatableID);
		if (allocatable == null)
		{
			return;
		}
		String allocType = allocatable.getType();

		// The type string must match exactly; every other allocatable type adds nothing to this
		// composite.
		if (allocType.equals("DMAC channel"))
			addDmacChannelUI(allocatableID, parent, style);

	}
	
	@Override
	protected void installDMACChannelListener()
	{
		for (int m=0;m<8;m++)
		{
			// The placeholder is replaced by the index, so m = 3 looks up "DMAC channel3".
			Allocatable dmacChannel = getAllocatableByID("DMAC channel[#m]".replace("[#m]", Integer.toString(m)));
			if (dmacChannel != null)
			{
				dmacChannel.addEnableListener(getDmacChanEnableListener());
			}
		}
	}

	@Override
	protected void uninstallDMACChannelListener()
	{
		for (int m=0;m<8;m++)
		{
			// This loop mirrors the install loop over the same eight ids and listener getter, so
			// each listener added there can be removed here.
			Allocatable dmacChannel = getAllocatableByID("DMAC channel[#m]".replace("[#m]", Integer.toString(m)));
			if (dmacChannel != null)
			{
				dmacChannel.removeEnableListener(getDmacChanEnableListener());
			}
		}
	}

}
