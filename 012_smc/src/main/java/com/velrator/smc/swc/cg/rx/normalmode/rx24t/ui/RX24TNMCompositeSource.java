/*
 * Supplies the RX24T normal-mode panel: the constructor hands the allocatable to the inherited
 * source, and createCompositeInternal builds a new RX24TNMComposite with the given parent and
 * style on each call.
 */
package com.velrator.smc.swc.cg.rx.normalmode.rx24t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX24TNMCompositeSource extends AbstractCompositeSource {

    /**
     * The constructor.
     * 
     * @param allocatalbe
     */
    public RX24TNMCompositeSource(Allocatable allocatalbe) {
        // The allocatable is only passed on; this class keeps no state of its own.
        super(allocatalbe);
    }

    /**
     * The method create the composite.
     * 
     * @param parent
     * @param style
     * @return
     */
    protected AbstractComposite createCompositeInternal(Composite parent,
            int style) {
        // create the option
        AbstractComposite source = new RX24TNMComposite(parent, style);
        return source;
    }
}
