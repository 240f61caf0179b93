/*
 * Settings panel for the F1KH key return; it adds nothing to AbstractKeyReturnComposite and only
 * passes the parent and style up.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.key.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.key.ip1.ui.AbstractKeyReturnComposite;

import org.eclipse.swt.widgets.Composite;

public class F1KHKeyReturnComposite extends AbstractKeyReturnComposite
{
    public F1KHKeyReturnComposite(Composite parent, int style)
    {
        super(parent, style);
    }
}
