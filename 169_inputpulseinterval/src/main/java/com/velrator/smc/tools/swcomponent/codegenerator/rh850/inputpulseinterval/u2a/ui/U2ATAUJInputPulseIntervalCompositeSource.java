package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.ip2.ui.InputPulseIntervalCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * The Class U2ATAUJInputPulseIntervalCompositeSource.
 */
public class U2ATAUJInputPulseIntervalCompositeSource extends InputPulseIntervalCompositeSource {

    /**
     * Instantiates a new u2a tau j input pulse interval composite source.
     *
     * @param allocatalbe
     *            the allocatalbe
     */
    public U2ATAUJInputPulseIntervalCompositeSource(final Allocatable allocatalbe)
    {
        // The allocatable is handed unchanged to the ip2 base source.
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
        // The base source calls this to build the panel. Returning the U2A TAUJ subclass applies
        // the unit, channel and 156-pin pruning to it.
        return new U2ATAUJInputPulseIntervalComposite(parent, style);
    }
}
