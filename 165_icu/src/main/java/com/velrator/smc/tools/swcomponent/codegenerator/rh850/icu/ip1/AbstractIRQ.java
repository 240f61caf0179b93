/*
 * Base for editor-generated interrupt-pin allocatables. It reports the IP1 INTP setting ID,
 * expands channel text at level 1 and attaches an IRQCompositeSource as its settings panel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ip1.ui.IRQCompositeSource;

public abstract class AbstractIRQ extends EditorGeneratedAllcatable {

	protected String getSettingId() {
		return IP1Constants.IP1INTP;
	}

	protected String parseChannel(String string) {
		// Level 1 is the same level IRQComposite reads to put the pin number into its group title.
		return string.replace(ChannelLevel.Level1.subSequence(),
				getChannel(ChannelLevel.Level1));
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new IRQCompositeSource(this);
	}
}
