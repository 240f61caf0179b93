/*
 * One TCSS chip under an F1KH CSIH master, identified by its level-1 channel, which supplies the
 * shared master chip composite source and its own masterchip binding id.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.ip1.AbstractCsiChip;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.ip1.ui.MasterChipSource;

public class F1KHCsiMasterChip extends AbstractCsiChip {

	private static final String TCSS = "TCSS";
	
	/**
	 * Id and name are built the same way, so level-1 channel 5 gives TCSS5, the same form as the
	 * option names F1KHCSIH masks.
	 */
	public String getId() {
		return TCSS + getChannel(ChannelLevel.Level1);
	}

	public String getName() {
		return (TCSS + getChannel(ChannelLevel.Level1));
	}

	@Override
	public String getType() {
		return TCSS;
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new MasterChipSource(this);
	}

	@Override
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.f1kh.masterchip";
	}
}
