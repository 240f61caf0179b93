/*
 * Factory for the RX23EA settings panel: the base composite source wraps the given allocatable,
 * and each request for a composite builds a fresh RX23EASCIAsyncComposite with the caller's parent
 * and style.
 */
package com.velrator.smc.swc.cg.rx.sciasync.rx23ea.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX23EASCIAsyncCompositeSource extends AbstractCompositeSource
{

    public RX23EASCIAsyncCompositeSource(Allocatable allocatalbe)
    {
        super(allocatalbe);
    }

    protected AbstractComposite createCompositeInternal(Composite parent, int style)
    {
        return new RX23EASCIAsyncComposite(parent, style);
    }

}
