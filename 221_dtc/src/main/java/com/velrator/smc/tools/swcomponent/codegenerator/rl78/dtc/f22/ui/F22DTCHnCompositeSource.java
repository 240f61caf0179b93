package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.f22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2.ui.DTCDnCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * DTC UI
 * 
 */
public class F22DTCHnCompositeSource extends DTCDnCompositeSource {


    /**
     * This is the constructor of F22DTCHnCompositeSource.
     * 
     * @param allocatalbe
     *            The allocatable
     */
    public F22DTCHnCompositeSource(Allocatable allocatalbe) {
        // The allocatable is passed unchanged to DTCDnCompositeSource, the shared Dn base.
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
        // This returns the Hn page even though the class extends the Dn source.
        return new F22DTCHnComposite(parent, style);
    }
  }
