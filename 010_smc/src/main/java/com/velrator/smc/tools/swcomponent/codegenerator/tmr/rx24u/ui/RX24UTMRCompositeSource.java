/*
 * Factory that passes the allocatable to the base composite source and builds an RX24UTMRComposite
 * whenever the base asks for the UI part.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx24u.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * RX24UTMRCompositeSource : creates the RX24U TMR composite
 */
public class RX24UTMRCompositeSource extends AbstractCompositeSource {
    public RX24UTMRCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        // A new composite is built on each call with the caller's parent and style.
        return new RX24UTMRComposite(parent, style);
    }
}
