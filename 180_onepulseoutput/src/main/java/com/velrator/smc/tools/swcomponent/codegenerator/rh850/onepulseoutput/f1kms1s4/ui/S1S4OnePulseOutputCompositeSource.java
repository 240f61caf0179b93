/*
 * Composite source for the S1S4 variant. It keeps the inherited source's behaviour and hands the
 * allocatable up unchanged. It overrides only the factory step, so the widget it builds is an
 * S1S4OnePulseOutputComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.f1kms1s4.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.ip1.ui.OnePulseOutputCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class S1S4OnePulseOutputCompositeSource extends OnePulseOutputCompositeSource
{

    public S1S4OnePulseOutputCompositeSource(Allocatable allocatalbe)
    {
        super(allocatalbe);
    }

    /**
     * Returns a new composite on every call, built with the given parent and style.
     */
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style)
    {
        return new S1S4OnePulseOutputComposite(parent, style);
    }

}
