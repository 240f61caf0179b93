/*
 * Names one F1KM-S1/S4 DMAC channel from its channel levels and supplies its binding id and page
 * source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.f1kms1s4;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.f1kms1s4.ui.S1S4DMACnmCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip1.AbstractDMACnm;

/**
 * One DMAC channel of RH850F1KM-S1/S4, shown by S1S4DMACnmComposite.
 */
public class S1S4DMACnm extends AbstractDMACnm {

	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.dmac.ip1.channel.f1kms1s4.bindings";
	}

	@Override
	public String getId() {
		// Only Level2 goes into the id: with Level2 "3" the id is "DMAC channel3".
		return "DMAC channel[#m]".replace("[#m]", getChannel(ChannelLevel.Level2));
	}

	public String getName() {
		// The name puts Level0 before Level2: Level0 "0" and Level2 "3" give "DMAC03".
		return "DMAC[#n][#m]".replace("[#n]", getChannel(ChannelLevel.Level0)).replace("[#m]", getChannel(ChannelLevel.Level2));
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new S1S4DMACnmCompositeSource(this);
	}
}
