/*
 * Base for IICA channel allocatables: it fixes the setting id and the type "IICA", and uses the
 * Level0 channel as both id and name, so allocatables on one Level0 channel report equal ids.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;

public abstract class AbstractIICAmaster extends EditorGeneratedAllcatable {

	@Override
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicamaster.ip2";
	}
	
	@Override
	public String getId() {
		return getChannel(ChannelLevel.Level0);
	}

	@Override
	public String getName() {
		return getChannel(ChannelLevel.Level0);
	}

	@Override
	public String getType() {
		return "IICA";
	}
}
