/*
 * Adds no behavior: a composite that only forwards its parent and style to the PortChanComposite
 * constructor.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1.ui.PortChanComposite;

import org.eclipse.swt.widgets.Composite;

public class F1KHPortChanComposite extends PortChanComposite
{

    public F1KHPortChanComposite(Composite parent, int style)
    {
        super(parent, style);

    }

}
