/*
 * Extends RX231IWDT and overrides only initializeComposite, returning an
 * RX113WDTIWDTCompositeSource for this component. That source only forwards its constructor to
 * RX231WDTIWDTCompositeSource.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.rx113;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.rx113.ui.RX113WDTIWDTCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.rx231.RX231IWDT;

/**
 * IWDT component class
 */
public class RX113IWDT extends RX231IWDT {

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX113WDTIWDTCompositeSource(this);
    }
}
