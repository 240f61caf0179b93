/*
 * Extends DAComposite without adding any widgets or behaviour, and passes the parent and style
 * straight through.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.da.g24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.da.ip3.ui.DAComposite;

import org.eclipse.swt.widgets.Composite;

public class G24DAComposite extends DAComposite{

	public G24DAComposite(Composite parent, int style) {
		super(parent, style);
	}
	

}
