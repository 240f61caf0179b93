package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip4;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;

/**
 * Base for IP4 DMAC channel allocatables; fixes their type and settings id.
 */
public abstract class AbstractDMACnm extends EditorGeneratedAllcatable{
	@Override
	public String getType() {
		return IP4Constants.TYPE_DMAC_CHANNEL;
	}
	/**
	 * Returns the settings id used for IP4 DMAC channels
	 */
	@Override
	protected String getSettingId() {
		return IP4Constants.IP4_DMAC_CHANNEL_SETTING_ID;
	}
}
