/*
 * Adds no behavior: a composite that only forwards its parent and style to the PortComposite
 * constructor.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1.ui.PortComposite;

import org.eclipse.swt.widgets.Composite;

public class F1KHPortComposite extends PortComposite
{


    public F1KHPortComposite(Composite parent, int style)
    {
        super(parent, style);

    }



}
