/*
 * Pairs the plain S1S4 composite with the inherited source. The allocatable passed in goes to
 * InputpulseintervalCompositeSource, and each createCompositeInternal call builds a new
 * S1S4inputpulseintervalComposite, which keeps the superclass UI unchanged, unlike the TAUJ
 * variant with its scaled combo widths.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.f1kms1s4.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.ip1.ui.InputpulseintervalCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * create UI source
 *
 */

public class S1S4inputpulseintervalCompositeSource extends InputpulseintervalCompositeSource
{
    /**
     * inputpulseinterval UI source
     * @param allocatalbe
     */
    public S1S4inputpulseintervalCompositeSource(Allocatable allocatalbe)
    {
        super(allocatalbe);
    }

        /* (non-Javadoc)
         * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource#createCompositeInternal(org.eclipse.swt.widgets.Composite, int)
         */
        
        @Override
        protected AbstractComposite createCompositeInternal(Composite parent, int style)
        {
            // Parent and style bits pass through unchanged to the composite.
            return new S1S4inputpulseintervalComposite(parent, style);
        }
}
