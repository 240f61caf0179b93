package com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.rx113.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.rx231.ui.RX231WDTIWDTCompositeSource;

/**
 * Composite source for RX113 WDT/IWDT
 */
public class RX113WDTIWDTCompositeSource extends RX231WDTIWDTCompositeSource {

    /**
     * Constructor of RX113WDTIWDTCompositeSource class
     * 
     * @param allocatalbe
     */
    public RX113WDTIWDTCompositeSource(Allocatable allocatalbe) {
        // This adds nothing to RX231WDTIWDTCompositeSource. RX111WDTIWDTCompositeSource extends
        // this type.
        super(allocatalbe);
    }
}
