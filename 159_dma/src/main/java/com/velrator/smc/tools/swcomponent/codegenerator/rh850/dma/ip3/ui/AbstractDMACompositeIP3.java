/*
 * Abstract IP3 base for DMA composites that changes only how each channel's tab title is built.
 * Everything else comes from the shared superclass.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip3.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip1.ui.AbstractDMAComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip3.MessagesIP3;

import org.eclipse.swt.widgets.Composite;

public abstract class AbstractDMACompositeIP3 extends AbstractDMAComposite{

	public AbstractDMACompositeIP3(Composite parent, int style) {
		super(parent, style);
	}

	/**
	 * Fills the placeholders in the MessagesIP3 template: [#u] with the level 3 channel, [#n] with
	 * level 0 and [#m] with level 2. For example, values 1, 5 and 0 turn "[#u]-[#m]-[#n]" into
	 * "1-0-5".
	 */
	@Override
	protected String getChannelTabName(Allocatable dmacChannel)
	{
		String nameStr = MessagesIP3.dmacChannelTabName.replace("[#u]", dmacChannel.getChannel(ChannelLevel.Level3)).
				replace("[#n]", dmacChannel.getChannel(ChannelLevel.Level0)).
				replace("[#m]", dmacChannel.getChannel(ChannelLevel.Level2));
		return nameStr; 
	}
}
