package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.standaloneperiodbycr0;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;

/**
 * Base allocatable for the TKB standalone mode with period set by CR0.
 *
 */
public abstract class AbstractKB3StandaloneCrMode extends EditorGeneratedAllcatable {
	/**
	 * Returns the setting id of this mode.
	 */
	@Override
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.kb3standalonebycr";
	}
	
	/**
	 * Returns "TKB" followed by the channel.
	 */
	@Override
	public String getId() {
		// The id is "TKB" followed by the level-0 channel, so channel "0" gives "TKB0".
		return "TKB"  + getChannel(ChannelLevel.Level0);
	}
	
}
