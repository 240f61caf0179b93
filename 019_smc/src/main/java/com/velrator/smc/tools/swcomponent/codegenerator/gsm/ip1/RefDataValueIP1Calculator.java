/*
 * Narrows the reference data range for the IP1 variant by resolution and by addition mode. The
 * Resolution option is registered as a calculate trigger, so a resolution change recomputes
 * maxRef.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.RefDataValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class RefDataValueIP1Calculator extends RefDataValueCalculator {

    protected IOption optResolution;

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
        IAllocatableOptionSource source = getItem().getOption().getPeers();
        optResolution = source.getOption("Resolution"); //$NON-NLS-1$
        registerCalculateTrigger(optResolution);
    }

    @Override
    protected void setMaxRef() {
        // With addition in use the range grows fourfold: a 12-bit result has 4096 codes, times 4
        // is 16384, so the limit is 0x3FFF instead of 0x0FFF; any resolution other than 12 or 10
        // bit falls to the last branch.
        if (checkAddChanUse() && optCountMode.isActive("Addition")) { //$NON-NLS-1$
            if(optResolution.isActive("12bit")) { //$NON-NLS-1$
                maxRef = 0x3FFF;
            } else if(optResolution.isActive("10bit")) { //$NON-NLS-1$
                maxRef = 0x0FFF;
            } else
                maxRef = 0x03FF;
        } else {
            if(optResolution.isActive("12bit")) { //$NON-NLS-1$
                maxRef = 0x0FFF;
            } else if(optResolution.isActive("10bit")) { //$NON-NLS-1$
                maxRef = 0x03FF;
            } else
                maxRef = 0x00FF;
        }
    }

}
