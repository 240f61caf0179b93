package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.f22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2.ui.PortCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Composite source for the F22 port item, creating a 'F22PortItemComposite'.
 */
public class F22PortItemCompositeSource extends PortCompositeSource {

    /**
     * Constructor of the class, first parameter is allocatable which is the
     * data source of this class
     * 
     * @param allocatalbe
     *            the port item instance
     */
    public F22PortItemCompositeSource(Allocatable allocatalbe) {
        // Built on the ip2 PortCompositeSource, not an item-specific source; the composite type
        // created below is what makes it an item source.
        super(allocatalbe);
    }

    /**
     * Override method, to create the composite for the port item
     */
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        // Parent and style go unchanged to the F22PortItemComposite.
        return new F22PortItemComposite(parent, style);
    }
}
