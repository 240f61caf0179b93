/*
 * Factory for the RX261 SCI synchronous panel. It passes the allocatable to the inherited source,
 * and each createCompositeInternal call returns a new RX261SCISyncComposite.
 */
package com.velrator.smc.swc.cg.rx.scisync.rx261.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * The source of composite for RX261
 */
public class RX261SCISyncCompositeSource extends AbstractCompositeSource
{
    /**
     * Constructor.
     * @param allocatalbe The current allocatable, contains allocated options.
     */
    public RX261SCISyncCompositeSource(Allocatable allocatalbe)
    {
        super(allocatalbe);
    }
    
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent,
            int style)
    {
        // Returns a fresh panel on each call.
        return new RX261SCISyncComposite(parent, style);
    }
}
