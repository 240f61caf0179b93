/*
 * Supplies F23F24PortItemComposite for a pin item allocatable. It extends the ip2
 * PortCompositeSource rather than an item-specific source, and it changes only the panel class
 * that createCompositeInternal returns.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.f23f24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2.ui.PortCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F23F24PortItemCompositeSource extends PortCompositeSource
{

    public F23F24PortItemCompositeSource(Allocatable allocatalbe)
    {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style)
    {

        return new F23F24PortItemComposite(parent, style);
    }

}
