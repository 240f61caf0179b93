/*
 * Abstract editor-generated allocatable whose settings page comes from a DOCCompositeSourceIP1B
 * bound to this instance. Subclasses share a fixed setting id and a helper that writes the level-0
 * channel into names; the mode field is left for subclasses to set.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.doc.ip1b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.doc.ip1b.ui.DOCCompositeSourceIP1B;

public abstract class AbstractDOCIP1B extends EditorGeneratedAllcatable {

	protected String mode;
	@Override
	protected AbstractCompositeSource initializeComposite(){
		return new DOCCompositeSourceIP1B(this);
	}

	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.doc.ip1b";
	}
	/**
	 * String.replace substitutes each occurrence of the level-0 placeholder, so a name holding the
	 * placeholder twice gets this allocatable's level-0 channel in both places.
	 */
	protected String parseChannel(String name){
		name=name.replace(ChannelLevel.Level0.subSequence(), getChannel(ChannelLevel.Level0));
		return name;
	}
}
