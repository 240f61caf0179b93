/*
 * Reuses the RX64M ICU and changes only its panel source and the number of IRQ channels added.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.icu.rx651;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.icu.rx64m.RX64MICU;
import com.velrator.smc.tools.swcomponent.codegenerator.icu.rx651.ui.RX651ICUCompositeSource;

public class RX651ICU extends RX64MICU {

    /**
     * Set on every addIRQChildren call from pinCount.
     */
    protected Integer irqNum;

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX651ICUCompositeSource(this);
    }

    @Override
    protected void addIRQChildren() {
        // the 64-pin package has one IRQ less
        if (64 == pinCount) {
            irqNum = 15;
        } else {
            irqNum = 16;
        }

        // With pinCount 64 the loop adds channels 0 to 14. Any other pin count gives channels 0 to
        // 15.
        for (int i = 0; i < irqNum; i++) {
            addIRQChild(i);
        }
    }

}
