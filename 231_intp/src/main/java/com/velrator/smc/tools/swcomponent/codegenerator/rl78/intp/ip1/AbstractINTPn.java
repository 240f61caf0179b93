/*
 * Abstract base for an INTP channel allocatable that names the IP1 setting id whose options it
 * uses, fills its Level1 channel into text templates, and supplies the source that builds its
 * INTPn settings panel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.ip1.ui.INTPnCompositeSource;

/**
 * INTP#n allocatable
 */
public abstract class AbstractINTPn extends EditorGeneratedAllcatable {

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSource#getSettingId()
	 */
	@Override
	protected String getSettingId() {
		return IP1Constants.IP1INTPN;
	}

	@Override
	protected String parseChannel(String string) {
		// Replaces every occurrence of the Level1 placeholder sequence, so with channel "3" each
		// occurrence becomes "3".
		return string.replace(ChannelLevel.Level1.subSequence(), this.getChannel(ChannelLevel.Level1));
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new INTPnCompositeSource(this);
	}
}
