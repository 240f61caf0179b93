/*
 * SWT comparator settings panel for the F25 device; it adds nothing to COMPComposite beyond
 * passing parent and style to it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.f25.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.ip2.ui.COMPComposite;

import org.eclipse.swt.widgets.Composite;

public class F25COMPComposite extends COMPComposite {

	public F25COMPComposite(Composite parent, int style) {
		super(parent, style);
	}
}
