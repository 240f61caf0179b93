/*
 * Maps the selected voltage level to a register value for RX66T: 3 for VAL_422, 2 for VAL_283, and
 * otherwise 0.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx66t;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx64m.RX64MLVDCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * The code source for the RX66T LVD
 *
 */
public class RX66TLVDCodeSource extends RX64MLVDCodeSource {

    public RX66TLVDCodeSource(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    protected int setRegValue(IOption optVolLevel) {

        // Stays 0 when neither channel 0 level is active, for example when a channel 1 or 2 level
        // is selected.
        int regValueTemp = 0;
        if (optVolLevel.isActive(RX66TLVDConstants.VAL_422)) {
            regValueTemp = 3;
        } else if (optVolLevel.isActive(RX66TLVDConstants.VAL_283)) {
            regValueTemp = 2;
        }

        return regValueTemp;
    }

}
