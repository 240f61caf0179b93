/*
 * Composite source that the RX13T IWDT returns from initializeComposite. The constructor passes
 * the allocatable to the RX231 source, and the only override is the factory that builds the
 * settings composite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.rx13t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.rx231.ui.RX231WDTIWDTCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Suppress the difference between the derived part.
 * 
 * 
 */
public class RX13TWDTIWDTCompositeSource extends RX231WDTIWDTCompositeSource {

    /**
     * Save the arguments.
     * 
     * @param allocatalbe
     *            the allocatable.
     */
    public RX13TWDTIWDTCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);

    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent,
                                                        int style) {
        // Builds the RX13T composite, which inherits the RX231 layout where the interrupt request
        // output button and the priority label and combo are already disposed.
        return new RX13TWDTIWDTComposite(parent, style);
    }
}
