/*
 * Gives this device family its own IIC master panel type, which inherits every widget and behavior
 * unchanged.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g15.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1.ui.IICmasterComposite;

import org.eclipse.swt.widgets.Composite;

public class G15IICComposite extends IICmasterComposite {

	public G15IICComposite(Composite parent, int style) {
		super(parent, style);
	}

}
