/*
 * F23F24 variant of the PortChanComposite panel; it adds nothing and passes the SWT parent and
 * style straight to the base class.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.f23f24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2.ui.PortChanComposite;

import org.eclipse.swt.widgets.Composite;

public class F23F24PortChanComposite extends PortChanComposite
{

    public F23F24PortChanComposite(Composite parent, int style)
    {
        super(parent, style);
    }

}
