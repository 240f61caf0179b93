package com.velrator.smc.swc.cg.rx.i2cmastermode.rx23t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * This composite source builds the composite of SCI
 * 
 * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.
 *      AbstractCompositeSource
 */
public class RX23TSCICompositeSource extends AbstractCompositeSource 
{
    /**
     * Constructor
     * 
     * @param allocatable
     *            {@link Allocatable} instance which is current component of
     *            composite source
     */
    public RX23TSCICompositeSource(Allocatable allocatable) 
    {
        super(allocatable);
    }

    /**
     * Builds a new RX23TSCIComposite on each call. This source derives directly from
     * AbstractCompositeSource.
     */
    protected AbstractComposite createCompositeInternal(
            Composite parent, int style) 
    {
        return new RX23TSCIComposite(parent, style);
    }
}
