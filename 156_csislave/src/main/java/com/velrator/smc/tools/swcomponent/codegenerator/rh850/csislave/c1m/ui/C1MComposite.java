/*
 * SWT composite for the C1M variant that adds nothing to the shared CSI slave layout; the
 * constructor only passes parent and style through.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.csislave.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.csislave.ip1.ui.CsiSlaveLayout;

import org.eclipse.swt.widgets.Composite;

public class C1MComposite extends CsiSlaveLayout {

	public C1MComposite(Composite parentComposite, int style) {
		super(parentComposite, style);
	}

}
