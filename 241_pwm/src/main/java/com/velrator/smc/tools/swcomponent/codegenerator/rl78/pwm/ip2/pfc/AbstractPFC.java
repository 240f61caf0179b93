/*
 * Base for the PFC allocatables of this timer: all share one fixed setting id, and each id is TKB
 * followed by the level-0 channel, so channel 2 gives TKB2.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pfc;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;

public abstract class AbstractPFC extends EditorGeneratedAllcatable
{
	@Override
	protected String getSettingId()
	{ 
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.tkb3.pfc";
	}

	@Override
	public String getId()
	{
		return "TKB" + getChannel(ChannelLevel.Level0);
	}
}
