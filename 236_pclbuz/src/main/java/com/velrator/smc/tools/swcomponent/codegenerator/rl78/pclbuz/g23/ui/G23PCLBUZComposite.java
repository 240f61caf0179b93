/*
 * Declares the G23 editor panel, which adds nothing to PCLBUZComposite and passes parent and style
 * straight to it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.g23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.ip1.ui.PCLBUZComposite;

import org.eclipse.swt.widgets.Composite;

public class G23PCLBUZComposite extends PCLBUZComposite {
	public G23PCLBUZComposite(Composite parent, int style) {
		super(parent, style);
	}
}
