package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * <p>
 * This class is used to calculate the value of Count Value.<br />
 * </p> 
 * 
 */
public class CntvalueCalculator extends AbstractItemValueCalculator {
	/** The Mode Setting option which is used to judge that it's low 8bit channel. */
	protected IOption optOpMd;

	/**
	 * Mode Setting is a trigger because it picks the count range. If the option is absent, no
	 * trigger is added and the 16-bit range is always used.
	 */
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource optionSource = getItem().getOption().getPeers(); 
		
		optOpMd = optionSource.getOption(IP2Constants.OPTION_MODE_SETTING);		
		if (optOpMd != null) {
			registerCalculateTrigger(optOpMd);
		}
	}

	@Override
	protected void calculateInput() {
		IItem item = getItem();
		// The low-8-bit channel
		if (optOpMd != null && optOpMd.isActive(IP2Constants.ITEM_LOWER_8_BITS)) {
			// The low 8-bit channel passes 256 and 1 as the limits. The 16-bit channel below
			// passes 65536 and 1.
			calculateIntInput(item.getInput(), 256, 1);
			// The 16-bit channel
		} else {
			calculateIntInput(item.getInput(), 65536, 1);
		}
	}
	
	@Override
	protected void calculateActualInput() {
		// Do nothing
	}

	@Override
	protected void calculateRegisterValue() {
		// The cast drops any fraction of the input. The register holds the count minus one, so a
		// count of 256 is written as 255.
		int doubleInput = (int) this.getInput();
		int registerValue = doubleInput - 1;
		setRegisterValue(registerValue);
	}

}
