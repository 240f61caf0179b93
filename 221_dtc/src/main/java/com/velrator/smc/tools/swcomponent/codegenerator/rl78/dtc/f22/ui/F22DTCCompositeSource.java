package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.f22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2.ui.DTCCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * DTC composite source
 * 
 */
public class F22DTCCompositeSource extends DTCCompositeSource {

    /**
     * This is the constructor of F22DTCCompositeSource.
     * 
     * @param allocatalbe
     *            The allocatable.
     */
    public F22DTCCompositeSource(Allocatable allocatalbe) {
        // The allocatable is passed unchanged to DTCCompositeSource, which holds it.
        super(allocatalbe);
    }

    /**
     * Creates the associated composite.
     * 
     * @param parent
     *            The parent composite.
     * @param style
     *            The style.
     * @return The composite.
     * @see #createComposite(Composite, int)
     */
    @Override
	protected AbstractComposite createCompositeInternal(Composite parent,
            int style) {
        // Overridden so the F22 source builds its own subclass. Layout still comes from
        // DTCDComposite.
        return new F22DTCComposite(parent, style);
    }


}
