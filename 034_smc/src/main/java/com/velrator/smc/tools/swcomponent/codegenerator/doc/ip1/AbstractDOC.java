/*
 * Base allocatable for the DOC ip1 component. It ties the component to its settings page through
 * DOCCompositeSource, and it supplies the setting id under which its options are grouped. It also
 * fills the level-0 channel into source text, and it leaves option initialization empty.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.doc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.doc.ip1.ui.DOCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public abstract class AbstractDOC extends EditorGeneratedAllcatable {

	protected String mode;

	/* create composite and link composite with current class */
	protected AbstractCompositeSource initializeComposite() {

		return new DOCCompositeSource(this);
	}

	protected String getSettingId() {

		return "com.velrator.smc.tools.swcomponent.codegenerator.doc.ip1";
	}

	/**
	 * Replaces every occurrence of the Level0 placeholder sequence in src with the channel
	 * assigned at Level0; text without the placeholder comes back unchanged.
	 */
	protected String parseChannel(String src) {

		return src.replace(ChannelLevel.Level0.subSequence(),
				           getChannel(ChannelLevel.Level0));

	}
	
    protected void initializeOption(Option option) {
		
		
	}
}
