/*
 * UI panel class for the f25 variant that reuses the ip2 DAComposite unchanged, passing parent and
 * style straight through.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.da.f25.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.da.ip2.ui.DAComposite;

import org.eclipse.swt.widgets.Composite;

public class F25DAComposite extends DAComposite {

	public F25DAComposite(Composite parent, int style) {
		super(parent, style);
	}

}
