package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.g15.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.ip1.ui.PCLBUZCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * The composite source class for PCLBUZ G15 module.
 * 
 * 
 */
public class G15PCLBUZCompositeSource extends PCLBUZCompositeSource {
    /**
     * Create a new instance for G15PCLBUZCompositeSource class.
     * 
     * @param allocatable
     *            the pclbuz g15 module
     */
    public G15PCLBUZCompositeSource(final Allocatable allocatable) {
        // All setup is left to the ip1 PCLBUZCompositeSource.
        super(allocatable);

    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        // This makes the ip1 source build the G15 composite.
        return new G15PCLBUZComposite(parent, style);
    }
}
