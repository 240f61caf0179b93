/*
 * Factory that ties an RX13T MTU allocatable to its settings panel: the allocatable goes to the
 * parent class, and createCompositeInternal returns an RX13TMTUComposite for the given parent
 * widget and style.
 */
package com.velrator.smc.swc.cg.rx.dtcomp.rx13t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.ip1.ui.MTUCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * <p>
 * Specific composite source class for RX13TMTUComposite.
 * 
 */
public class RX13TMTUCompositeSource extends MTUCompositeSource {

    /**
     * @param allocatable
     */
    public RX13TMTUCompositeSource(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        // A new panel is built on each call.
        return new RX13TMTUComposite(parent, style);
    }

}
