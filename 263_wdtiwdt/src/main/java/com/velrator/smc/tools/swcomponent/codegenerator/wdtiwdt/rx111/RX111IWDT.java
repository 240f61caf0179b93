/*
 * Keeps everything inherited from RX113IWDT except the UI. initializeComposite returns an
 * RX111WDTIWDTCompositeSource bound to this component.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.rx111;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.rx111.ui.RX111WDTIWDTCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.rx113.RX113IWDT;

/**
 * IWDT component class
 */
public class RX111IWDT extends RX113IWDT {

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX111WDTIWDTCompositeSource(this);
    }
}
