/*
 * F23F24 variant of the PortnCheckboxComposite panel; it forwards the SWT parent and style
 * unchanged to the base class.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.f23f24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2.ui.PortnCheckboxComposite;

import org.eclipse.swt.widgets.Composite;

public class F23F24PortnCheckboxComposite extends PortnCheckboxComposite
{

    public F23F24PortnCheckboxComposite(Composite parent, int style)
    {
        super(parent, style);
    }

}
