/*
 * U2A DTCn channel panel that adds nothing to AbstractDTCnComposite; it only passes the parent and
 * style through to the base constructor.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.ip1.ui.AbstractDTCnComposite;

import org.eclipse.swt.widgets.Composite;

public class U2ADTCnComposite extends AbstractDTCnComposite
{
    public U2ADTCnComposite(final Composite parent, final int style) 
    {
        super(parent, style);
    }
}
