/*
 * Composite source for a port's checkbox allocatable; it inherits all behaviour from
 * PortnCheckboxCompositeSource and changes only which panel class the factory creates.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx64m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortnCheckboxCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * PortnCheckbox CompositeSource(RX64M Similarities)
 * <p>Inheriting PortnCheckboxCompositeSource , Overrides the method of creating RX64M PortN_Check UI
 * 
 */

public class RX64MPortnCheckboxCompositeSource extends PortnCheckboxCompositeSource {

    /**
     * Constructor.
     * 
     * @param allocatalbe the allocatalbe
     */
    public RX64MPortnCheckboxCompositeSource(Allocatable allocatalbe) {
        // The allocatable is handed to the parent unchanged; this class keeps no state of its own.
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        // Returns the RX64M checkbox panel, which adds nothing to PortnCheckboxComposite beyond
        // its constructor.
        return new RX64MPortnCheckboxComposite(parent, style);
    }
}
