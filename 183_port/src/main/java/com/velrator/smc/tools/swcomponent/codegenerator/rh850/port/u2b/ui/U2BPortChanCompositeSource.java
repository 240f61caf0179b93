/*
 * Connects a port channel allocatable to its U2B interface: createCompositeInternal is overridden
 * so that the widget built for the allocatable is a U2BPortChanComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.u2b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2.ui.PortChanCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class U2BPortChanCompositeSource extends PortChanCompositeSource {
    /**
     * The user interface representation of a port channel.
     *
     * @param allocatalbe
     */
    public U2BPortChanCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    /**
     * {@inheritDoc}
     */
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        // Builds a new composite on each call, using the SWT parent and style given by the caller.
        return new U2BPortChanComposite(parent, style);
    }

}
