/*
 * Base settings definition for an IIC master channel reporting type "IIC", with id and name taken
 * from the level-0 channel. Once the parent has filled the option source, it fills in the unit
 * number in the "CK0" and "CK1" labels of the "Operation" option. That unit number is worked out
 * from the level-2 channel number.
 */
package com.velrator.smc.tools.swc.cg.riscv.iic.iicmaster.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public abstract class AbstractIICmaster extends EditorGeneratedAllcatable {

	@Override
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.riscv.iicmaster.ip1";
	}

	@Override
	public String getId() {
		return getChannel(ChannelLevel.Level0);
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		// Integer division gives the unit number: a level-2 value of 20 gives 1, and 41 gives 2. A
		// value that is not a number throws NumberFormatException, so option setup stops.
		int sauUnit = Integer.parseInt(getChannel(ChannelLevel.Level2)) / 20;
		IOption option = optionSource.getOption("Operation");
		// Only the "#m" marker in each label is replaced. A label without it stays unchanged, and
		// getItem must find both items.
		option.getItem("CK0")
				.setName(option.getItem("CK0").getName().replace("#m", String.valueOf(sauUnit)));
		option.getItem("CK1")
				.setName(option.getItem("CK1").getName().replace("#m", String.valueOf(sauUnit)));
	}

	@Override
	public String getName() {
		return getChannel(ChannelLevel.Level0);
	}

	@Override
	public String getType(){
        return "IIC";
    }

}
