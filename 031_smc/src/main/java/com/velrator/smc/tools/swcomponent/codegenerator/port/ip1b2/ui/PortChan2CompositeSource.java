/*
 * Composite source for a port channel: it is built with the allocatable it serves and, through
 * createCompositeInternal, creates a PortChan2Composite with the caller's parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class PortChan2CompositeSource extends AbstractCompositeSource
{

    public PortChan2CompositeSource(Allocatable allocatalbe)
    {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style)
    {
        return new PortChan2Composite(parent, style);
    }

}
