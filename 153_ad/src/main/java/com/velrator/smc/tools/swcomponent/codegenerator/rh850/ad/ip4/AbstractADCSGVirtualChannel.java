package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;

/**
 * Base for scan group virtual channel allocatables, with id and localized name taken from the
 * level-3 channel.
 */
public abstract class AbstractADCSGVirtualChannel extends EditorGeneratedAllcatable {
	
	@Override
	public String getId() {
		// Channel "4" gives "ADC_SG_VIRTUAL_CHANNEL4".
		return "ADC_SG_VIRTUAL_CHANNEL[#m]".replace("[#m]", getChannel(ChannelLevel.Level3));
	}

	@Override
	public String getName() {
		return MessagesIP4.bind(MessagesIP4.virChanName, getChannel(ChannelLevel.Level3));
	}

	@Override
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.virtualchannelSG4";
	}

	@Override
	public String getType() {

		// Shares this type string with the other virtual channel kinds that return it.
		return "ADC_VIRTUAL_CHANNEL";
	}

}
