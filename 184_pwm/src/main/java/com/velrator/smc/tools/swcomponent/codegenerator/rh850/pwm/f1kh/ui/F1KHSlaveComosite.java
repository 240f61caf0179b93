/*
 * Slave-channel composite with no behaviour of its own; construction forwards parent and style to
 * SlaveComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip1.ui.SlaveComposite;

import org.eclipse.swt.widgets.Composite;

public class F1KHSlaveComosite extends SlaveComposite
{
    public F1KHSlaveComosite(Composite parent, int style)
    {
        super(parent, style);
    }
}
