package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.f25.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.ip2.ui.PCLBUZCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * 
 * The composite source class for PCLBUZ F25 module.
 * 
 */
public class F25PCLBUZCompositeSource extends PCLBUZCompositeSource {
    /**
     * Create a new instance for F25PCLBUZCompositeSource class.
     * 
     * @param allocatable
     *            the pclbuz f25 module
     */
    public F25PCLBUZCompositeSource(final Allocatable allocatable) {
        // All setup is left to the ip2 PCLBUZCompositeSource.
        super(allocatable);
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.ip2.ui.PCLBUZCompositeSource#createCompositeInternal(org.eclipse.swt.widgets.Composite,
     *      int)
     */
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        // This is the only F25-specific step. It makes the ip2 source build the F25 composite
        // instead of its default.
        return new F25PCLBUZComposite(parent, style);
    }
}
