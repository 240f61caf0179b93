/*
 * Per-item port composite that only forwards its SWT parent and style to the inherited item
 * composite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.f25.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2.ui.PortItemComposite;

import org.eclipse.swt.widgets.Composite;

public class F25PortItemComposite extends PortItemComposite {

	public F25PortItemComposite(Composite parent, int style) {
		super(parent, style);
	}
}
