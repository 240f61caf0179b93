/*
 * Composite source that the RX140 POE component returns from initializeComposite; it keeps the
 * allocatable through its superclass and builds the RX140 panel on request.
 */
package com.velrator.smc.swc.cg.rx.poe.rx140.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX140POECompositeSource extends AbstractCompositeSource {
    public RX140POECompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    /**
     * Each call creates a new RX140POEComposite under the given parent with the given SWT style.
     */
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new RX140POEComposite(parent, style);
    }

}
