package com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.rx130.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.rx231.ui.RX231WDTIWDTCompositeSource;

/**
 * Composite source for RX130 WDT/IWDT
 */
public class RX130WDTIWDTCompositeSource extends RX231WDTIWDTCompositeSource {

    /**
     * Constructor of RX130WDTIWDTCompositeSource class
     * 
     * @param allocatalbe
     */
    public RX130WDTIWDTCompositeSource(Allocatable allocatalbe) {
        // This adds nothing to RX231WDTIWDTCompositeSource, so RX130 builds the inherited
        // composite.
        super(allocatalbe);
    }
}
