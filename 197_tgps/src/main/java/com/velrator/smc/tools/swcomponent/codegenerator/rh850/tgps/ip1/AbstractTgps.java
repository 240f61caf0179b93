/*
 * Base class for TGPS allocatables edited through a generated editor. It supplies a
 * TgpsLayoutSource bound to itself as the editor composite and returns the TGPS setting ID. Its ID
 * and name are both the level-0 channel string, and its type is empty.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tgps.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tgps.ip1.ui.TgpsLayoutSource;

public abstract class AbstractTgps extends EditorGeneratedAllcatable {
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new TgpsLayoutSource(this);
	}
	
	@Override
	public String getId() {
		// ID and name come from the same call, so they always match. Two instances on the same
		// level-0 channel therefore share both.
		return getChannel(ChannelLevel.Level0);
	}
	
	@Override
	public String getName() {
		return getChannel(ChannelLevel.Level0);
	}
	
	@Override
	public String getType() {
		return "";
	}
	
	@Override
	protected String getSettingId() {
		return IP1Constants.TGPS_SETTING;
	}
	
}
