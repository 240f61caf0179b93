/*
 * Represents one C1-M external interrupt channel, using the shared intp3 settings and its own INTP
 * binding id. Its id and its name are both "IRQ" followed by the level-1 channel text that C1MICU
 * assigned.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ip3.AbstractIP3;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ip3.ui.INTPCompositeSource;

/**
 * C1-M ICU INTP channel Allocatable
 */
public class C1MINTP extends AbstractIP3 {
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.intp3";
	}

	public String getType() {
		return "IRQ";
	}
	
	protected String getBindingId() {
		return C1MConstants.BINDING_ID_INTP;
	}

	/**
	 * For a channel set to "2", this returns "IRQ2"; the composites find the child by this exact
	 * id.
	 */
	public String getId() {
		return "IRQ" + this.getChannel(ChannelLevel.Level1);
	}

	public String getName() {
		return "IRQ" + this.getChannel(ChannelLevel.Level1);
	}

	/**
	 * Uses the shared INTP composite for this channel's settings widgets.
	 */
	protected ICompositeSource initializeComposite() {
		return new INTPCompositeSource(this);
	}
}
