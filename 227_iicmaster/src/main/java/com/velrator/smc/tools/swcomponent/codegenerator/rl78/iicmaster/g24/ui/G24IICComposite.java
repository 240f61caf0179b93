/*
 * IIC master panel that adds nothing to the ip1 base panel and only passes parent and style
 * through.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1.ui.IICmasterComposite;

import org.eclipse.swt.widgets.Composite;

public class G24IICComposite extends IICmasterComposite {

	public G24IICComposite(Composite parent, int style)
    {
        super(parent, style);
    }
}
