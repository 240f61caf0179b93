/*
 * Gives the F24 ELSELR link its own panel type and passes parent and style unchanged to the shared
 * ELSELRComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.elc.f24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.elc.ip1.ui.ELSELRComposite;

import org.eclipse.swt.widgets.Composite;

public class F24ELSELRComposite extends ELSELRComposite
{
    public F24ELSELRComposite(Composite parent, int style)
    {
        super(parent, style);
    }
}
