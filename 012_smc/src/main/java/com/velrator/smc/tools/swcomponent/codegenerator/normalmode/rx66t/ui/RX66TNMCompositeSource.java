/*
 * Binds an allocatable to the RX66T normal-mode panel. The constructor passes the allocatable to
 * the base source, and the overridden createCompositeInternal returns an RX66TNMComposite built
 * with the given parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx66t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * RX66T Normal Mode Parameter UI Source
 */
public class RX66TNMCompositeSource extends AbstractCompositeSource {

    public RX66TNMCompositeSource(Allocatable allocatalbe){
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new RX66TNMComposite(parent, style);
    }
}
