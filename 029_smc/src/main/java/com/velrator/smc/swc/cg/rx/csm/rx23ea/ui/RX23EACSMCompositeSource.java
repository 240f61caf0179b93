/*
 * Supplies the composite for the RX23EA continuous scan mode component: the source is built with
 * its allocatable, and each request for a composite returns a new RX23EACSMComposite, whose
 * updateNote disposes the note group instead of updating it.
 */
package com.velrator.smc.swc.cg.rx.csm.rx23ea.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * The Class RX23EACSMCompositeSource.
 */
public class RX23EACSMCompositeSource extends AbstractCompositeSource {
    
    /**
     * Instantiates a new RX23EA csm composite source.
     *
     * @param allocatalbe the allocatalbe
     */
    public RX23EACSMCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }
    
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent,
            int style) {
        // A new composite is made on each call with the caller's parent and style; none is cached
        // here.
        return new RX23EACSMComposite(parent, style);
    }

}
