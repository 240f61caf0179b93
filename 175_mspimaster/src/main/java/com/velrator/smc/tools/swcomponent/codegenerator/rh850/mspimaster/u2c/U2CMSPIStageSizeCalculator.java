/*
 * Keeps the inherited stage-size calculation but, right after the parent registers its triggers,
 * sets the RAM end offsets to 0x1000 and 0x11FF.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.ip1.MSPIStageSizeCalculator;

public class U2CMSPIStageSizeCalculator extends MSPIStageSizeCalculator {
    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
        RAMEndAddreOffsetInit=(0x1000);
        RAMEndAddreOffset=(0x11FF);
    }
}
