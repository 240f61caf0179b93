/*
 * Base for one channel of the synchronous start/clear mode. Its id is TKB plus the Level1 channel,
 * so channel 0 yields TKB0, the id that ClockValueCalculator looks up as the master.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.synchronstartclear;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;

public abstract class AbstractSynchChildMode  extends EditorGeneratedAllcatable {

	@Override
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.kb3synstartclear.channel";
	}
	
	@Override
	public String getId() {
		return "TKB" + getChannel(ChannelLevel.Level1);
	}
}
