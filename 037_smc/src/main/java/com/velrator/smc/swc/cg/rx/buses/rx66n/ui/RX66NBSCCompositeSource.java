/*
 * Supplies the settings panel for an allocatable by handing the allocatable to the base source and
 * building an RX66NBSCComposite whenever a composite is requested.
 */
package com.velrator.smc.swc.cg.rx.buses.rx66n.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/** *
 * provider for Composite
 */

public class RX66NBSCCompositeSource extends AbstractCompositeSource {

    /**
     * the constructor of RX66NBSCCompositeSource
     * 
     * @param allocatalbe
     *            the allocatalbe of RX66NBSCCompositeSource
     */
    public RX66NBSCCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    /**
     * Each call builds a new panel, passing the parent and style straight to its constructor.
     */
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new RX66NBSCComposite(parent, style);
    }
}
