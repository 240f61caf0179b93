/*
 * Composite source that the RX23EA POE component, and RX23WPOE through inheritance, return from
 * initializeComposite; it builds the RX23EA panel on request.
 */
package com.velrator.smc.swc.cg.rx.poe.rx23ea.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX23EAPOECompositeSource extends AbstractCompositeSource {
    public RX23EAPOECompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    /**
     * Each call creates a new RX23EAPOEComposite under the given parent with the given SWT style.
     */
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new RX23EAPOEComposite(parent, style);
    }

}
