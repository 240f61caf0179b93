package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx113.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * @brief Source class for SCI UI of rx113 microcontrollers. 
 */
public class RX113SCICompositeSource extends AbstractCompositeSource {

    /**
     * Constructor for RX113SCICompositeSource. 
     * 
     * @param allocatalbe Current Allocatable
     */
    public RX113SCICompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    /**
     * Initializes UI for RX113SCI
     * 
     * @param parent Composite parent
     * @param style  Composite style
     * @return       Created AbstractComposite
     */
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        // A new composite is built on each call, and RX111SCICompositeSource inherits this, so
        // RX111 and RX113 share this SCI page.
        return new RX113SCIComposite(parent, style);
    }

}
