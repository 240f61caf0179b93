/*
 * Adds no behavior: a composite that only forwards its parent and style to the PortItemComposite
 * constructor.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1.ui.PortItemComposite;

import org.eclipse.swt.widgets.Composite;

public class F1KHPortItemComposite extends PortItemComposite
{


    public F1KHPortItemComposite(Composite parent, int style)
    {
        super(parent, style);

    }


}
