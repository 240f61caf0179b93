/*
 * Reuses all RX651MTU behaviour and changes only the settings composite. initializeComposite
 * returns an RX64MMTUCompositeSource bound to this allocatable instead of the RX651 composite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.rx64m.ui.RX64MMTUCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.rx651.RX651MTU;

/**
 *  RX64M Series MTU
 */
public class RX64MMTU extends RX651MTU {

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX64MMTUCompositeSource(this);
    }
}
