/*
 * Supplies the panel for an F23F24 channel allocatable. All behaviour is inherited from
 * PortChanCompositeSource except the panel class that is built.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.f23f24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2.ui.PortChanCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F23F24PortChanCompositeSource extends PortChanCompositeSource
{

    public F23F24PortChanCompositeSource(Allocatable allocatalbe)
    {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style)
    {

        // Each call creates a new F23F24PortChanComposite under the given parent in place of the
        // base panel.
        return new F23F24PortChanComposite(parent, style);
    }

}
