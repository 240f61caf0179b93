/*
 * Supplies the port channel panel for an allocatable: the base source receives the allocatable,
 * and this class only creates a PortChanComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class PortChanCompositeSource extends AbstractCompositeSource {
    
    public PortChanCompositeSource(Allocatable allocatable) {
        super(allocatable);
    }

    /**
     * Each call builds a new PortChanComposite under the given parent with the given style.
     */
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new PortChanComposite(parent, style);
    }
}
