/*
 * Source for the port channel panel that creates an L23PortChanComposite in place of the base
 * panel and leaves all other behaviour to PortChanCompositeSource.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.l23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.ui.PortChanCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class L23PortChanCompositeSource extends PortChanCompositeSource {

    public L23PortChanCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new L23PortChanComposite(parent, style);
    }

}
