/*
 * Adds no behavior: a composite that only forwards its parent and style to the
 * PortnCheckboxComposite constructor.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1.ui.PortnCheckboxComposite;

import org.eclipse.swt.widgets.Composite;

public class F1KHPortnCheckboxComposite extends PortnCheckboxComposite
{


    public F1KHPortnCheckboxComposite(Composite parent, int style)
    {
        super(parent, style);

    }

}
