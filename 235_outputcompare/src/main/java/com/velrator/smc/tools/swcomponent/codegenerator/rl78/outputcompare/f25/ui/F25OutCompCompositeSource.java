/*
 * Factory source for the output-compare settings panel: it passes the allocatable to the shared
 * source and builds the F25 variant of the composite when asked.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.f25.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.ip1.ui.OutCompCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * {@link F25OutCompComposite} Factory<br/>
 * 
 *
 */
public class F25OutCompCompositeSource extends OutCompCompositeSource {

    /**
     * @param allocatalbe allocatable instance
     */
    public F25OutCompCompositeSource(final Allocatable allocatalbe) {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(final Composite parent, final int style) {
        // Passes parent and style through and creates a new composite on each call.
        return new F25OutCompComposite(parent, style);
    }

}
