/*
 * Base for DMAC channel allocatables. It supplies the channel setting id and type from
 * IP5Constants. It hands deserialization to DmacAllocatableDeserializer, which also folds the
 * scatter and gather enable options into one combined option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip5;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;

public abstract class AbstractDMACnm extends EditorGeneratedAllcatable{
	
	protected String getSettingId(){
		return IP5Constants.IP5_DMAC_CHANNEL_SETTING_ID;
	}
	
	@Override
	public String getType(){
		return IP5Constants.TYPE_DMAC_CHANNEL;
	}

	@Override
	protected AbstractAllocatableDeserializer initializeAllocatableDeserializer(){
		return new DmacAllocatableDeserializer(this);
	}
}
