/*
 * SWT composite for the F25 IICA master that passes parent and style straight to
 * IICAmasterComposite and adds nothing else.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.f25.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1.ui.IICAmasterComposite;

import org.eclipse.swt.widgets.Composite;

public class F25IICAComposite extends IICAmasterComposite {
	
	public F25IICAComposite(Composite parent, int style) {
		super(parent, style);
	}
	
}
