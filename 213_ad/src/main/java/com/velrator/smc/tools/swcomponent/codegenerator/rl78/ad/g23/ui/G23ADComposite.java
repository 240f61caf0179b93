/*
 * Subclass of the inherited ADComposite that adds no behaviour and passes the parent and style
 * straight to its constructor.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.g23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip1.ui.ADComposite;

import org.eclipse.swt.widgets.Composite;

public class G23ADComposite extends ADComposite{

	public G23ADComposite(Composite parent, int style)
	{
		super(parent, style);
	}

}
