/*
 * Passes the allocatable to the common composite source and builds an RX72TBSCComposite as the
 * panel for the RX72T bus component.
 */
package com.velrator.smc.swc.cg.rx.buses.rx72t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX72TBSCCompositeSource extends AbstractCompositeSource
{
    public RX72TBSCCompositeSource(Allocatable allocatalbe)
    {
        super(allocatalbe);
    }

    protected AbstractComposite createCompositeInternal(Composite parent, int style)
    {
        return new RX72TBSCComposite(parent, style);
    }
}
