/*
 * Base for DMAC channel allocatables. It reports the type "DMAC channel", gives its settings id,
 * and supplies DmacAllocatableDeserializer so that separate scatterEnable and gatherEnable options
 * are converted on load.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;

abstract public class AbstractDMACnm extends EditorGeneratedAllcatable {
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.dmac.ip2.channel.settings";
	}

	@Override
	public String getType() {
		return "DMAC channel";
	}

	@Override
	protected AbstractAllocatableDeserializer initializeAllocatableDeserializer() {
		return new DmacAllocatableDeserializer(this);
	}

}
