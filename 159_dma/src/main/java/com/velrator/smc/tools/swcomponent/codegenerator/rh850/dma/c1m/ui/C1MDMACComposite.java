/*
 * Builds the settings panel for a C1M DMA controller. addCompositeUI looks up an allocatable by ID
 * and, only when its type is "DMAC channel", hands it to addDmacChannelUI. That method builds a
 * channel composite and fixes its height from text metrics. The install and uninstall methods add
 * or remove the enable listener from the base class on channel IDs 0 to 7.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.c1m.C1MDMACnm;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip1.ui.AbstractDMAComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

/**
 * 
 * The class of the composite of C1M DMA controller.
 *
 */
public class C1MDMACComposite  extends AbstractDMAComposite{
	
	public C1MDMACComposite(Composite parent, int style) {
		super(parent, style);
	}

	/**
	 * add the C1M DMA channel UI.
	 */
	private void addDmacChannelUI(String dmacChannelID, Composite parent,
			int style) {
		Allocatable dmacChannel = getAllocatableByID(dmacChannelID);
		if(dmacChannel == null){
			return;
		}
		// Channels of any other class are skipped, so nothing is added to the parent for them.
		if(dmacChannel instanceof C1MDMACnm){
			Composite c1mDmacChannel = new C1MDMACnmCompositeSource(dmacChannel).createComposite(parent, style);
			GridData gdC1mDmacTrigger = new GridData(SWT.FILL, SWT.FILL, true, true,1,1);
			GC gc = new GC(getParent());
			// The height is 58 text lines of unitString in the parent's font. For example, a
			// 15-pixel line height gives 870 pixels. The GC is disposed straight away because it
			// holds a native resource.
			int comHeigh = gc.textExtent(unitString).y*58;
			gc.dispose();
			gdC1mDmacTrigger.heightHint = comHeigh;
			c1mDmacChannel.setLayoutData(gdC1mDmacTrigger);
		}
	}

	@Override
	protected void addCompositeUI(String allocatableID, Composite parent,
			int style) {
		Allocatable dmac = getAllocatableByID(allocatableID);
		if (dmac == null) {
			return;
		}
		if (dmac.getType().equals("DMAC channel")) {
			addDmacChannelUI(allocatableID, parent, style);
		}
	}
	
	@Override
	protected void installDMACChannelListener() {
		// The loop is inclusive, so it covers eight IDs such as "DMAC channel3". Any ID that
		// resolves to null is skipped.
		for (int i=0; i<=7; i++) {
			Allocatable channel = getAllocatableByID("DMAC channel[#m]".replace(
					"[#m]", Integer.toString(i)));
			if(channel!=null){
				channel.addEnableListener(getDmacChanEnableListener());
			}
		}
	}

	@Override
	protected void uninstallDMACChannelListener() {
		// Walks the same eight IDs as the install loop so that each listener added there is
		// removed.
		for (int i=0; i<=7; i++) {
			Allocatable channel = getAllocatableByID("DMAC channel[#m]".replace(
					"[#m]", Integer.toString(i)));
			if(channel!=null){
				channel.removeEnableListener(getDmacChanEnableListener());
			}
		}
	}
	
}
