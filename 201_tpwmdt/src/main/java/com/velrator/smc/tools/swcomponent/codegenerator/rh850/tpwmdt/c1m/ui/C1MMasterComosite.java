/*
 * Master composite with no changes of its own; it only passes parent and style on to
 * MasterComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1.ui.MasterComposite;

import org.eclipse.swt.widgets.Composite;

public class C1MMasterComosite extends MasterComposite{

	public C1MMasterComosite(Composite parent, int style) {
		super(parent, style);
	}

}
