/*
 * Describes an IICA channel as an allocatable for the editor-generated code framework. Its id and
 * its name are both the level-0 channel, its type string is "IICA", and it names the setting id
 * under which its options are found. Setting up its option source adds nothing to the base class.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

/**
 * @brief An abstract class represents IICAm allocatable name, allocatable id, allocatable option
 * source.
 */
public abstract class AbstractIICAmaster extends EditorGeneratedAllcatable {
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.
	 * EditorGeneratedAllcatable#getSettingId()
	 */
	@Override
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicamaster.ip1";
	}

	@Override
	public String getId() {
		// Id and name below both come from the level-0 channel, so on one channel they are always
		// the same string.
		return this.getChannel(ChannelLevel.Level0);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.
	 * EditorGeneratedAllcatable
	 * #initializeOptionSource(com.velrator.smc.tools
	 * .swcomponent.codegenerator.setting.AllocatableOptionSource)
	 */
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
	}

	@Override
	public String getName() {
		return this.getChannel(ChannelLevel.Level0);
	}
	
	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatable#getType()
	 */
	@Override
	public String getType() {
		return "IICA";
	}

}
