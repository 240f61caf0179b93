/*
 * Composite source for the RX26T SCI synchronous panel. It passes the allocatable to
 * AbstractCompositeSource and, when asked to build the UI, returns a new RX26TSCISyncComposite for
 * the given parent and style.
 */
package com.velrator.smc.swc.cg.rx.scisync.rx26t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX26TSCISyncCompositeSource extends AbstractCompositeSource {

    public RX26TSCISyncCompositeSource(final Allocatable allocatalbe) {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(final Composite parent,
            final int style) {
        return new RX26TSCISyncComposite(parent, style);
    }
}
