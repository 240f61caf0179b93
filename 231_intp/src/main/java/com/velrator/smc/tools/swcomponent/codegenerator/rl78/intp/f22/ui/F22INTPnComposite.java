/*
 * SWT composite for an F22 INTP channel; it adds nothing of its own and passes parent and style to
 * INTPnComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.f22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.ip2.ui.INTPnComposite;

import org.eclipse.swt.widgets.Composite;

public class F22INTPnComposite extends INTPnComposite {

	public F22INTPnComposite(Composite parent, int style) {
		super(parent, style);
	}
}
