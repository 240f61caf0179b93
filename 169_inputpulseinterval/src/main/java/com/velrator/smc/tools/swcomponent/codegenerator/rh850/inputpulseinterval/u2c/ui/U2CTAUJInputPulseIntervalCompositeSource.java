/*
 * Supplies the U2C TAUJ input pulse interval composite. It hands the allocatable to the inherited
 * source and overrides createCompositeInternal, so the composite it builds is this U2C variant.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.ip2.ui.InputPulseIntervalCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * The U2CTAUJInputPulseIntervalCompositeSource Class.
 */
public class U2CTAUJInputPulseIntervalCompositeSource extends InputPulseIntervalCompositeSource
{
    /**
     * The Default constructor.
     * 
     * @param allocatalbe The allocatalbe
     */
    public U2CTAUJInputPulseIntervalCompositeSource(Allocatable allocatalbe)
    {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style)
    {
        // Each call creates a new composite with the caller's parent and style.
        return new U2CTAUJInputPulseIntervalComposite(parent, style);
    }
}
