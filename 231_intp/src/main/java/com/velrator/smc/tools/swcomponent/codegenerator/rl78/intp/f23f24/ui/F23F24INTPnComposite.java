/*
 * Subclass of the ip2 INTPn composite that adds nothing of its own; its constructor passes parent
 * and style straight to the superclass.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.f23f24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.ip2.ui.INTPnComposite;

import org.eclipse.swt.widgets.Composite;

public class F23F24INTPnComposite extends INTPnComposite {
	public F23F24INTPnComposite(Composite parent, int style) {
		super(parent, style);
	}
}
