/*
 * Extends RX231IWDT and overrides only initializeComposite, returning an
 * RX130WDTIWDTCompositeSource for this component. That source only forwards its constructor to
 * RX231WDTIWDTCompositeSource.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.rx130;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.rx130.ui.RX130WDTIWDTCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.rx231.RX231IWDT;

/**
 * IWDT component class
 */
public class RX130IWDT extends RX231IWDT {

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX130WDTIWDTCompositeSource(this);
    }
}
