/*
 * Source for the port check box panel that creates an L23PortnCheckboxComposite in place of the
 * base panel and leaves all other behaviour to PortnCheckboxCompositeSource.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.l23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.ui.PortnCheckboxCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class L23PortnCheckboxCompositeSource extends PortnCheckboxCompositeSource {

    public L23PortnCheckboxCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new L23PortnCheckboxComposite(parent, style);
    }

}
