/*
 * An IIC master settings panel that adds nothing to IICmasterComposite and only forwards parent
 * and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g16.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1.ui.IICmasterComposite;

import org.eclipse.swt.widgets.Composite;

public class G16IICComposite extends IICmasterComposite
{
    public G16IICComposite(Composite parent, int style)
    {
        super(parent, style);
    }

}
