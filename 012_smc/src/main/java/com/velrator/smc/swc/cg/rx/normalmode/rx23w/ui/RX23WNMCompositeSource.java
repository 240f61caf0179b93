package com.velrator.smc.swc.cg.rx.normalmode.rx23w.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Supplies the RX23W normal-mode settings page. Each call to createCompositeInternal builds a new
 * RX23WNMComposite.
 */
public class RX23WNMCompositeSource extends AbstractCompositeSource {

    /**
     * The constructor.
     * 
     * @param allocatalbe
     */
    public RX23WNMCompositeSource(Allocatable allocatalbe) {
        // The allocatable is passed straight to the base source.
        super(allocatalbe);
    }

    /**
     * The method create the composite.
     * 
     * @param parent
     * @param style
     * @return
     */
    protected AbstractComposite createCompositeInternal(Composite parent,
            int style) {

        // create the option
        return new RX23WNMComposite(parent, style);
    }
}
