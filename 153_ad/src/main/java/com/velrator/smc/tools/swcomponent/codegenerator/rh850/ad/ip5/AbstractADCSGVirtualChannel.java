/*
 * The base for a scan group virtual channel allocatable, bound to the virtualchannelSG5 setting.
 * Its id and display name are both built from the Level3 channel, and its type is fixed as
 * ADC_VIRTUAL_CHANNEL.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;

public abstract class AbstractADCSGVirtualChannel  extends EditorGeneratedAllcatable
{

	@Override
	public String getId()
	{
		// With a Level3 channel of "2", the id becomes ADC_SG_VIRTUAL_CHANNEL2.
		return "ADC_SG_VIRTUAL_CHANNEL[#m]".replace("[#m]",getChannel(ChannelLevel.Level3));
	}
	
	@Override
	public String getName()
	{
		return MessagesIP5.bind(MessagesIP5.virChanName, getChannel(ChannelLevel.Level3));
	}

	@Override
	protected String getSettingId()
	{
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.virtualchannelSG5";
	}


	@Override
	public String getType()
	{
		return "ADC_VIRTUAL_CHANNEL";
	}

}
