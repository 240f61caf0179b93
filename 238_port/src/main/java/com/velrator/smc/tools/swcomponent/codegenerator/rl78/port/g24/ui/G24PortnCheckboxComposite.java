/*
 * The G24 variant of the shared port enable checkbox panel; it only passes parent and style
 * upward.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.ui.PortnCheckboxComposite;

import org.eclipse.swt.widgets.Composite;

public class G24PortnCheckboxComposite extends PortnCheckboxComposite {

	public G24PortnCheckboxComposite(Composite parent, int style) {
		super(parent, style);
	}
}
