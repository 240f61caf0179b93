/*
 * Hands its allocatable to the base source and, when asked for a composite, builds a
 * PCLBUZComposite with the given parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class PCLBUZCompositeSource extends AbstractCompositeSource {

    public PCLBUZCompositeSource(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new PCLBUZComposite(parent, style);
    }

}
