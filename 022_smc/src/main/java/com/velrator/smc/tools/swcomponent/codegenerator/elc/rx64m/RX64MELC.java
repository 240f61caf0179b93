/*
 * Reuses the RX651 ELC driver: tags, pin-group masks, interrupt vectors and generated sources all
 * come from RX651ELC, and initializeComposite only swaps in the RX64M UI composite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.elc.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.rx64m.ui.RX64MELCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.rx651.RX651ELC;

/**
 * Entry class for ELC driver
 * 
 */
public class RX64MELC extends RX651ELC {

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX64MELCCompositeSource(this);
    }
}
