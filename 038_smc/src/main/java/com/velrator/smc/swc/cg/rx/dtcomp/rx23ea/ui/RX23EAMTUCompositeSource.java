/*
 * Factory that ties an RX23EA MTU allocatable to its settings panel: the allocatable is passed to
 * the parent class, and createCompositeInternal returns an RX23EAMTUComposite for the given parent
 * widget and style.
 */
package com.velrator.smc.swc.cg.rx.dtcomp.rx23ea.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.ip1.ui.MTUCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * <p>
 * Specific composite source class for RX23EAMTUComposite.
 * 
 */
public class RX23EAMTUCompositeSource extends MTUCompositeSource {
    
    /**
     * @param allocatable
     */
    public RX23EAMTUCompositeSource(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        // Each call builds a new panel.
        return new RX23EAMTUComposite(parent, style);
    }
    
}
