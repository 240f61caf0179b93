/*
 * Declares the G22 editor panel, which adds nothing to PCLBUZComposite and passes parent and style
 * straight to it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.g22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.ip1.ui.PCLBUZComposite;

import org.eclipse.swt.widgets.Composite;

public class G22PCLBUZComposite extends PCLBUZComposite {
	public G22PCLBUZComposite(Composite parent, int style) {
		super(parent, style);
	}
}
