/*
 * Subclass of the shared CSI master layout for C1M that adds no behaviour and passes parent and
 * style straight to the base layout.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.ip1.ui.CsiMasterLayout;

import org.eclipse.swt.widgets.Composite;

public class C1MComposite extends CsiMasterLayout {

	public C1MComposite(Composite parent, int style) {
		super(parent, style);
	}
}
