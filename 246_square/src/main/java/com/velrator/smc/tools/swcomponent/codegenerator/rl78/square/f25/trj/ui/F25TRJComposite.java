/*
 * SWT panel for TRJ settings that adds nothing of its own, taking all behaviour from
 * AbstractTRJComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.f25.trj.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.ip2.trj.ui.AbstractTRJComposite;

import org.eclipse.swt.widgets.Composite;

public class F25TRJComposite extends AbstractTRJComposite {

	public F25TRJComposite(Composite parent, int style) {
		super(parent, style);
	}
}
