package com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx24t;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx64m.RX64MLVDCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class RX24TLVDCodeSource extends RX64MLVDCodeSource {
	public RX24TLVDCodeSource(Allocatable allocatable) {
		super(allocatable);
	}
    
     /**
     * Set the reg value by voltage value level.
     * @param optVolLevel the voltage value level option.
     * @return the reg value.
     */
    @Override
	protected int setRegValue(IOption optVolLevel){
    	int regValueTemp = 0;
		// Checked in order: "lvd_282" gives 1, "lvd_251" gives 2, and any other selection,
		// including "lvd_384", gives 0.
		if (optVolLevel.isActive("lvd_282")) {
			regValueTemp = 1;
		} else if (optVolLevel
				.isActive("lvd_251")) {
			regValueTemp = 2;
		}
		return regValueTemp;
    }
    

}
