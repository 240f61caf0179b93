/*
 * Base for TIEM allocatables. It supplies a TIEMLayoutSource built around itself as its composite
 * and reports IP1Constants.TIEM_SETTING as its setting id. It uses the level-0 channel as both id
 * and name, so the two always return the same string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tiem.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tiem.ip1.ui.TIEMLayoutSource;

public abstract class AbstractTiemAllcatable extends EditorGeneratedAllcatable {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new TIEMLayoutSource(this);
	}

	public String getId() {
		return getChannel(ChannelLevel.Level0);
	}

	public String getName() {
		return getChannel(ChannelLevel.Level0);
	}

	/**
	 * The type is an empty string rather than null.
	 */
	public String getType() {
		return "";
	}
	protected String getSettingId() {
		return IP1Constants.TIEM_SETTING;
	}

}
