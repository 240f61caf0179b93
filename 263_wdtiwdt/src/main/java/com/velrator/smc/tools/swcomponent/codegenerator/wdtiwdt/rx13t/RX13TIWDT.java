/*
 * IWDT component for RX13T. It inherits its options, binding ID and generated-code templates from
 * the RX231 IWDT, and only swaps in the RX13T composite source for its settings page.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.rx13t;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.rx13t.ui.RX13TWDTIWDTCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.rx231.RX231IWDT;

/**
 * Suppress the difference between the derived part.
 * 
 * 
 */
public class RX13TIWDT extends RX231IWDT {

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX13TWDTIWDTCompositeSource(this);
    }

}
