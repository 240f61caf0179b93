/*
 * SWT settings panel for the F22 variant; it adds nothing and passes parent and style to
 * PCLBUZComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.f22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.ip2.ui.PCLBUZComposite;

import org.eclipse.swt.widgets.Composite;

public class F22PCLBUZComposite extends PCLBUZComposite {

	public F22PCLBUZComposite(Composite parent, int style) {
		super(parent, style);
	}

}
