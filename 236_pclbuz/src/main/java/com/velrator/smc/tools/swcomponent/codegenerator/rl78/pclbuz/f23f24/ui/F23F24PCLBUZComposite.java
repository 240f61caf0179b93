/*
 * SWT settings panel for the F23/F24 variant; it adds nothing and passes parent and style to
 * PCLBUZComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.f23f24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.ip2.ui.PCLBUZComposite;

import org.eclipse.swt.widgets.Composite;

public class F23F24PCLBUZComposite extends PCLBUZComposite {

	public F23F24PCLBUZComposite(Composite parent, int style) {
		super(parent, style);
	}

}
