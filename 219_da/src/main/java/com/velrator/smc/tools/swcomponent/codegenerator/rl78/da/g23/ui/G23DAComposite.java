/*
 * UI panel class for the g23 variant that reuses the ip1 DAComposite unchanged, passing parent and
 * style straight through.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.da.g23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.da.ip1.ui.DAComposite;

import org.eclipse.swt.widgets.Composite;

public class G23DAComposite extends DAComposite {

	public G23DAComposite(Composite parent, int style) {
		super(parent, style);
	}

}
