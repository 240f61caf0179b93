/*
 * Supplies the output-clock composite for an allocatable, passing the allocatable to the base
 * class.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class PCLBUZCompositeSource extends AbstractCompositeSource {

    public PCLBUZCompositeSource(Allocatable allocatable) {
        super(allocatable);
    }

    /**
     * Each call builds a new PCLBUZComposite with the given parent and style.
     */
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent,
            int style) {
        return new PCLBUZComposite(parent, style);
    }

}
