/*
 * Base for a TKB child allocatable in simultaneous mode. It uses the channel-level setting id.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simultaneousperiodbycr0;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;

public abstract class AbstractKB3SimulChildMode extends EditorGeneratedAllcatable {

	@Override
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.kb3simstartstopbyreg.channel";
	}

	@Override
	public String getId() {
		// The id is "TKB" plus the Level1 channel. For example, channel "2" gives "TKB2", the same
		// form that parents look up with getChild("TKB0").
		return "TKB" + this.getChannel(ChannelLevel.Level1);
	}
}
