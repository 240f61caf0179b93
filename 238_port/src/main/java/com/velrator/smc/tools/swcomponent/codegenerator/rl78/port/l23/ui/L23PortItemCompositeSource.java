/*
 * Source that creates L23PortItemComposite per-pin panels and relies on PortCompositeSource for
 * everything else.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.l23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.ui.PortCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class L23PortItemCompositeSource extends PortCompositeSource {

    public L23PortItemCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new L23PortItemComposite(parent, style);
    }

}
