/*
 * Represents one C1-M software interrupt channel, using the shared sint3 settings and the SINT
 * binding id. Its id and its name are both "SINT" followed by the level-1 channel text that C1MICU
 * assigned.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ip3.AbstractIP3;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ip3.ui.SINTCompositeSource;

/**
 * C1-M ICU SINT channel Allocatable
 */
public class C1MSINT extends AbstractIP3 {
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.sint3";
	}

	public String getType() {
		return "SINT";
	}
	
	protected String getBindingId() {
		return C1MConstants.BINDING_ID_SINT;
	}

	/**
	 * For a channel set to "5", this returns "SINT5", the id that C1MICUComposite looks up.
	 */
	public String getId() {
		return "SINT" + this.getChannel(ChannelLevel.Level1);
	}

	public String getName() {
		return "SINT" + this.getChannel(ChannelLevel.Level1);
	}

	/**
	 * Uses the shared SINT composite for this channel's settings widgets.
	 */
	protected ICompositeSource initializeComposite() {
		return new SINTCompositeSource(this);
	}
}
