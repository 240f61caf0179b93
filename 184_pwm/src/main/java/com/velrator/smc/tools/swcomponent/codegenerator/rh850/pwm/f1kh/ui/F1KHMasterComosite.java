/*
 * Master-channel composite for this family; it adds no behaviour and passes parent and style
 * unchanged to MasterComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip1.ui.MasterComposite;

import org.eclipse.swt.widgets.Composite;

public class F1KHMasterComosite extends MasterComposite
{
    public F1KHMasterComosite(Composite parent, int style)
    {
        super(parent, style);
    }
}
