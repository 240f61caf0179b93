/*
 * Base for an editor-generated DCRA allocatable whose id, display name and channel substitution
 * all come from its level-0 channel. Unless a subclass overrides initializeComposite, its settings
 * panel source is a DCRASource built around this instance.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dcra;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dcra.ip1.DCRASource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public abstract class AbstractDcraAllcatable extends EditorGeneratedAllcatable {
	/**
	 * Option source kept for subclasses; nothing in this class assigns or reads it.
	 */
	protected AllocatableOptionSource optionSource;

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new DCRASource(this);
	}

	/**
	 * Id and name return the same level-0 channel, so two instances on one channel have equal ids
	 * and names.
	 */
	public String getId() {
		return this.getChannel(ChannelLevel.Level0);
	}

	public String getName() {
		return this.getChannel(ChannelLevel.Level0);
	}

	public String getType() {
		return "";
	}

	/**
	 * Replaces every literal occurrence of the level-0 placeholder in item with this instance's
	 * level-0 channel; an item without the placeholder comes back unchanged.
	 */
	protected String parseChannel(String item) {
		return item.replace(ChannelLevel.Level0.subSequence(), this.getChannel(ChannelLevel.Level0));
	}

}
