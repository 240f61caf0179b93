/*
 * Subclass of the ip2 advanced ADComposite that adds nothing and forwards the parent and style to
 * its constructor.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.g24.adv.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip2.adv.ui.ADComposite;

import org.eclipse.swt.widgets.Composite;

public class G24ADComposite extends ADComposite{

	public G24ADComposite(Composite parent, int style)
	{
		super(parent, style);
	}

}
