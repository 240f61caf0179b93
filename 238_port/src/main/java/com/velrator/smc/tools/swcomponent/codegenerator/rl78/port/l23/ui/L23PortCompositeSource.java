/*
 * Source that creates L23PortComposite panels for the given allocatable and relies on
 * PortCompositeSource for everything else.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.l23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.ui.PortCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class L23PortCompositeSource extends PortCompositeSource {

    public L23PortCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new L23PortComposite(parent, style);
    }

}
