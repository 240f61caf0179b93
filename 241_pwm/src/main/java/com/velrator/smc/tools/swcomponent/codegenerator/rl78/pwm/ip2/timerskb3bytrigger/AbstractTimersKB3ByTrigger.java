/*
 * Base for timer allocatables whose id is "TKB" followed by the level-0 channel, and which reports
 * a fixed setting id string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.timerskb3bytrigger;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;

public abstract class AbstractTimersKB3ByTrigger extends EditorGeneratedAllcatable {

	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.tkb3.standalone.external";
	}

	@Override
	public String getId() {
		return "TKB" + getChannel(ChannelLevel.Level0);
	}

}
