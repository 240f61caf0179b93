/*
 * Reports effective only while fewer than two analog channels are in use, and counts only ANx00
 * through ANx07 when extend mode is "Use". attachTo adds a listener on the extend-mode option so
 * that changes to it re-fire events.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip1b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.OptTwoChanUseCondition;

import java.util.Map;

public class OptDoubleUseIP1BCondition extends OptTwoChanUseCondition {

    protected String[]         extendChan = {"ANx00", "ANx01",
                                             "ANx02", "ANx03",
                                             "ANx04", "ANx05",
                                             "ANx06", "ANx07",
                                            };
    protected IOption          optExtendMode;

    @Override
    public boolean getEffective() {

        boolean singleChan = true;

        int chanUsed = 0;
        //Count used channels
        if (optExtendMode != null && optExtendMode.isActive("Use")) {
            for (int i = 0; i < extendChan.length; i++) {
                if (optchkANchan.get(extendChan[i]).isActive("Use")) {
                    chanUsed++;
                }
            }
        } else {
            for (Map.Entry<String, IOption> optAN : optchkANchan.entrySet()) {
                if (optAN.getValue().isActive("Use")) {
                    chanUsed++;
                }
            }
        }

        if (chanUsed >= 2) {
            singleChan = false;
        }

        return singleChan;
    }

    @Override
    public void attachTo(Allocatable allocatable) {
        super.attachTo(allocatable);
        
        IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);
        // Extendmode may be absent, in which case getEffective counts every channel option.
        optExtendMode = options.getOption("Extendmode");
        if (null != optExtendMode) {
            optExtendMode.addSelectionListener(optionSelectionListener);
        }

    }
}
