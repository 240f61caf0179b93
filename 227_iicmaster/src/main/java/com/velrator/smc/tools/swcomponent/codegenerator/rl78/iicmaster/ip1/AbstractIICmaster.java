/*
 * Describes a serial-array IIC master channel as an allocatable. Its id and its name are both the
 * level-0 channel, and its type is "IIC". After the base setup of its option source, it rewrites
 * the names of the CK0 and CK1 clock items so the "#m" placeholder shows the unit number derived
 * from the channel. That setup works only when the channel text is a decimal integer.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * @brief An abstract class represents IICmaster allocatable name, allocatable id, allocatable option
 * source.
 */
public abstract class AbstractIICmaster extends EditorGeneratedAllcatable {
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.
	 * EditorGeneratedAllcatable#getSettingId()
	 */
	@Override
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1";
	}

	@Override
	public String getId() {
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

		// Replace unit number for channels
		int sauUnit = Integer.parseInt(getChannel(ChannelLevel.Level0)) / 2;
		// Integer division by two maps channels 0 and 1 to unit 0 and channel 3 to unit 1. A
		// non-numeric channel makes parseInt throw NumberFormatException, and the Operation option
		// must hold items CK0 and CK1. Once "#m" has been replaced, later calls find nothing left
		// to change.
		IOption operation = optionSource.getOption("Operation");
		operation.getItem("CK0").setName(
				operation.getItem("CK0").getName().replace("#m", String.valueOf(sauUnit)));
		operation.getItem("CK1").setName(
				operation.getItem("CK1").getName().replace("#m", String.valueOf(sauUnit)));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatable#getName()
	 */
	@Override
	public String getName() {
		return this.getChannel(ChannelLevel.Level0);
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatable#getType()
	 */
	@Override
	public String getType() {
		return "IIC";
	}

}
