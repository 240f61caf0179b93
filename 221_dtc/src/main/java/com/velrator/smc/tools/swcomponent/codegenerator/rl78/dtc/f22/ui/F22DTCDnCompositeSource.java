package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.f22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2.ui.DTCDnCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * DTC UI
 * 
 */
public class F22DTCDnCompositeSource extends DTCDnCompositeSource {


    /**
     * This is the constructor of F22DTCDnCompositeSource.
     * 
     * @param allocatalbe
     *            The allocatable
     */
    public F22DTCDnCompositeSource(Allocatable allocatalbe) {
        // The allocatable is passed unchanged to DTCDnCompositeSource, which holds it.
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
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        // Overridden so the F22 Dn source builds its own subclass instead of the base composite.
        return new F22DTCDnComposite(parent, style);
    }
  }
