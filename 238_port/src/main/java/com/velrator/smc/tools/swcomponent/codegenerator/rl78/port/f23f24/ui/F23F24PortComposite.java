/*
 * F23F24 variant of the PortComposite panel; it only forwards the SWT parent and style to the base
 * class.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.f23f24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2.ui.PortComposite;

import org.eclipse.swt.widgets.Composite;

public class F23F24PortComposite extends PortComposite
{

    public F23F24PortComposite(Composite parent, int style)
    {
        super(parent, style);
    }

}
