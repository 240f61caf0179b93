package com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx23t;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx64m.RX64MLVDCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * This class generates the code for LVD in RX23T.
 * <br>
 */
public class RX23TLVDCodeSource extends RX64MLVDCodeSource {

	/**
	 * Constructor
	 * <br>
	 * 
	 * @param allocatable the LVD
	 */
	public RX23TLVDCodeSource(Allocatable allocatable) {
		super(allocatable);
	}

	/**
	 * Set result of voltage monitor 0 comparison registry
	 * <br>
	 * @param optVolLevel the value of voltage detect
	 */
	@Override
	protected int setRegValue(IOption optVolLevel) {
		// Only "lvd_251" maps to 2. Any other selection, including "lvd_384", returns 0.
		int regValueTemp = 0;
		if (optVolLevel.isActive("lvd_251")) {
			regValueTemp = 2;
		}
		
		return regValueTemp;
	}
}
