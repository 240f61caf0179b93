package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.f22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2.ui.PortnCheckboxCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Composite source for the F22 port enable checkbox, creating a
 * 'F22PortnCheckboxComposite'.
 */
public class F22PortnCheckboxCompositeSource extends PortnCheckboxCompositeSource {

    /**
     * Constructor of the class, all the initialize for the super class is
     * needed
     * 
     * @param allocatalbe
     *            the PortnCheckbox instance
     */
    public F22PortnCheckboxCompositeSource(Allocatable allocatalbe) {
        // No checkbox-specific state is kept here; the allocatable goes unchanged to the
        // superclass.
        super(allocatalbe);
    }

    /**
     * Override method, to create the composite for the
     * PortnCheckboxCompositeSource
     */
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        // Parent and style pass straight through, so the checkbox keeps the style chosen by the
        // caller.
        return new F22PortnCheckboxComposite(parent, style);
    }

}
