package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.ip2.ui.INTPnCompositeSource;

/**
 * @ingroup Exported_RL78_Tool_Description
 * The AbstractINTPn component holds the settings of a single INTP#n interrupt.
 */
public abstract class AbstractINTPn extends EditorGeneratedAllcatable {
	/**
	 * @brief The getSettingId function returns the setting id of the INTP#n component.
	 */
	protected String getSettingId() {
		// All INTP#n children return this same setting id. They are told apart only by their level
		// 1 channel.
		return IP2Constants.IP2INTPN;
	}
	/**
	 * @brief Replaces the level 1 channel placeholder with this component's channel.
	 */
	protected String parseChannel (String string) {
		// Uses level 1, while the parent group uses level 0, so each child fills in its own
		// interrupt number.
		return string.replace (ChannelLevel.Level1.subSequence(), getChannel (ChannelLevel.Level1));
	}
	/**
	 * @attention Sets the composite UI to INTPnCompositeSource.
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new INTPnCompositeSource (this);
	}
}
