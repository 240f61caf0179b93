/*
 * Base for editor-generated ICU allocatables. It reports the IP1 ICU setting ID, expands channel
 * text at level 0 and attaches an ICUCompositeSource as its settings panel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ip1.ui.ICUCompositeSource;

public abstract class AbstractICU extends EditorGeneratedAllcatable {
	protected String getSettingId() {
		return IP1Constants.IP1ICU;
	}

	protected String parseChannel(String string) {
		// Every occurrence of the level-0 marker sequence is replaced by this allocatable's
		// level-0 channel, so a template string receives the concrete channel.
		return string.replace(ChannelLevel.Level0.subSequence(),
				getChannel(ChannelLevel.Level0));
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new ICUCompositeSource(this);
	}
}
