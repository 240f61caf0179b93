/*
 * F23F24 variant of the PortItemComposite panel; it adds no behaviour and forwards the SWT parent
 * and style unchanged.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.f23f24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2.ui.PortItemComposite;

import org.eclipse.swt.widgets.Composite;

public class F23F24PortItemComposite extends PortItemComposite
{

    public F23F24PortItemComposite(Composite parent, int style)
    {
        super(parent, style);
    }

}
