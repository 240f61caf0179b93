package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pfc.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * PFC Value Setting Parameters
 */
public class PFCCompositeSource extends AbstractCompositeSource {
    /**
     * General Constructor must be implemented by generator
     * 
     * @param allocatable reference to the parent panel object
     */
    public PFCCompositeSource(Allocatable allocatable) {
        super(allocatable);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource#createCompositeInternal
     * (org.eclipse.swt.widgets.Composite, int)
     */
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        // A new PFCComposite is built under the given parent on each call, and the style is passed
        // through unchanged.
        return new PFCComposite(parent, style);
    }

}
