/*
 * Supplies F23F24PortComposite as the panel for a port allocatable by overriding
 * createCompositeInternal. Its base is the PortCompositeSource from the ip1 ui package, while the
 * item source in this package extends the ip2 one.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.f23f24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.ui.PortCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F23F24PortCompositeSource extends PortCompositeSource
{

    public F23F24PortCompositeSource(Allocatable allocatalbe)
    {
        super(allocatalbe);

    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style)
    {
        return new F23F24PortComposite(parent, style);
    }

}
