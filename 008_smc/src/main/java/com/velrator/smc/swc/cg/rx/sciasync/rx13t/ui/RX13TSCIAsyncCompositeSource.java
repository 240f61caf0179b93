/*
 * Factory for the RX13T settings panel: it passes the Allocatable to the base composite source
 * and, on each request, builds a new RX13TSCIAsyncComposite under the given parent and style.
 */
package com.velrator.smc.swc.cg.rx.sciasync.rx13t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX13TSCIAsyncCompositeSource extends AbstractCompositeSource {
    public RX13TSCIAsyncCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        // No instance is kept, so each call creates a separate composite.
        return new RX13TSCIAsyncComposite(parent, style);
    }

}
