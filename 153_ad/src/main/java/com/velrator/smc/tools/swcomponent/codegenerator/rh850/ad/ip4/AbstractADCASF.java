/*
 * Base for accumulation channel allocatables. Their id and display name both come from the level-4
 * channel, and they use the asf4 setting with type "ADC_ASF". The option and tag overrides only
 * call the superclass.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public abstract class AbstractADCASF extends EditorGeneratedAllcatable {

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) 
	{
		super.initializeOptionSource(optionSource);
	}
	
	@Override
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding)
	{
		super.initializeTag(tagSource, binding);
	}
	
	@Override
	public String getId()
	{
		// The placeholder is replaced with the channel number, so channel "3" gives "Accumulation
		// channel3".
		return "Accumulation channel[#m]".replace("[#m]", getChannel(ChannelLevel.Level4));
	}
	
	@Override
	public String getName()
	{
		// The same level-4 channel is passed into the localized name template.
		return MessagesIP4.bind(MessagesIP4.ASFName, getChannel(ChannelLevel.Level4));
	}
	
	@Override
	protected String getSettingId() {
		
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.asf4";
	}
	
	public String getType() 
	{
		return "ADC_ASF";
	}

}
