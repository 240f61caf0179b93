/*
 * Thin subclass that passes the parent and style straight to DAComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.da.f23f24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.da.ip2.ui.DAComposite;

import org.eclipse.swt.widgets.Composite;

public class F23F24DAComposite extends DAComposite
{

    public F23F24DAComposite(Composite parent, int style)
    {
        super(parent, style);
    }

}
