/*
 * The G24 variant of the shared port panel; its only member passes parent and style to the base
 * class.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.ui.PortComposite;

import org.eclipse.swt.widgets.Composite;

public class G24PortComposite extends PortComposite {

	public G24PortComposite(Composite parent, int style) {
		super(parent, style);
	}
}
