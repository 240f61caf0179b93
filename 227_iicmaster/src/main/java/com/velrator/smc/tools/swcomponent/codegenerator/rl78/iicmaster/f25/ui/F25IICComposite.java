/*
 * SWT composite for the F25 IIC master that passes parent and style to IICmasterComposite and adds
 * no behavior of its own.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.f25.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1.ui.IICmasterComposite;

import org.eclipse.swt.widgets.Composite;

public class F25IICComposite extends IICmasterComposite {

	public F25IICComposite(Composite parent, int style) {
		super(parent, style);
	}

}
