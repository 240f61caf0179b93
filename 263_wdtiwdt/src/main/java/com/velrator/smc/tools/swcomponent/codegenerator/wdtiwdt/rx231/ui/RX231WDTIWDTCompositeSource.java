package com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.rx231.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.rx71m.ui.RX71MWDTIWDTCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * This class suppresses a difference between RX231 WDT/IWDT
 * 
 * 
 */
public class RX231WDTIWDTCompositeSource extends RX71MWDTIWDTCompositeSource {

    /**
     * Save the argument to the field.
     * 
     * @param allocatalbe
     *            the Allocatable.
     */
    public RX231WDTIWDTCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    /**
     * Used by both RX231WDT and RX231IWDT; subclasses such as the RX13T source override this to
     * return their own panel.
     */
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent,
                                                        int style) {
        return new RX231WDTIWDTComposite(parent, style);
    }
}
