/*
 * Plugs the REMC settings panel into the shared composite-source base: the constructor hands the
 * Allocatable to the superclass, and the factory override builds a REMCComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.remc.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class REMCCompositeSource extends AbstractCompositeSource {
        
    public REMCCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent,
            int style) {
        // Builds a new REMCComposite on each call, passing parent and style through unchanged.
        return new REMCComposite(parent, style);
    }

}
