package com.velrator.smc.tools.swcomponent.codegenerator.doc.rx71m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.doc.ip1b.ui.DOCCompositeSourceIP1B;

import org.eclipse.swt.widgets.Composite;

/**
 * RX71M DOCComposite Source Class
 * 
 */
public class RX71MDOCCompositeSource extends DOCCompositeSourceIP1B {

    /**
     * Constructor
     * 
     * @param allocatable  allocatable component
     */
    public RX71MDOCCompositeSource(final Allocatable allocatable) {
        // The allocatable goes straight to the IP1B base; this class keeps no state of its own.
        super(allocatable);
    }

    /**
     * Create DOC composite(internal)
     * 
     * @param parent        parent composite
     * @param style         style bit
     * @return createdComposite
     */
    @Override
    protected AbstractComposite createCompositeInternal(final Composite parent,
            final int style) {
        // Overrides the IP1B creation hook so an RX71M composite is returned; every call builds a
        // new instance.
        return new RX71MDOCComposite(parent, style);
    }
}
