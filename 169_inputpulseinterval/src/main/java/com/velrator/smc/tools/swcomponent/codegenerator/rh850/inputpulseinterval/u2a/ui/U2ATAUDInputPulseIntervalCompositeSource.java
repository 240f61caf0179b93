package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.ip1.ui.InputpulseintervalCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * The Class U2ATAUDInputPulseIntervalCompositeSource.
 */
public class U2ATAUDInputPulseIntervalCompositeSource extends InputpulseintervalCompositeSource {

    /**
     * Instantiates a new u2a tau d input pulse interval composite source.
     *
     * @param allocatalbe
     *            the allocatalbe
     */
    public U2ATAUDInputPulseIntervalCompositeSource(final Allocatable allocatalbe)
    {
        // The allocatable is handed unchanged to the ip1 base source.
        super(allocatalbe);
    }

    /**
     * Creates the composite internal.
     *
     * @param parent
     *            the parent
     * @param style
     *            the style
     * @return the abstract composite
     */
    @Override
    protected AbstractComposite createCompositeInternal(final Composite parent,final int style)
    {
        // The base source calls this to build the panel. Returning the U2A TAUD subclass applies
        // the unit-2 and RH850U2A6 pruning to it.
        return new U2ATAUDInputPulseIntervalComposite(parent, style);
    }
}
