/*
 * The G24 variant of the shared port channel panel; it adds nothing beyond passing parent and
 * style upward.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.ui.PortChanComposite;

import org.eclipse.swt.widgets.Composite;

public class G24PortChanComposite extends PortChanComposite {

	public G24PortChanComposite(Composite parent, int style) {
		super(parent, style);
	}
}
