/*
 * Composite whose two child-adding hooks delegate to static helpers in C1MTAUDTrianglePWMDT. Each
 * hook passes this composite's allocatable together with the given cmdNo, so the variant-specific
 * child creation happens there.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.c1m.C1MTAUDTrianglePWMDT;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1.ui.TPWMDTComposite;

import org.eclipse.swt.widgets.Composite;

public class C1MPWMDTComposite extends TPWMDTComposite{

	public C1MPWMDTComposite(Composite parent, int style) {
		super(parent, style);
	}

	/**
	 * The command number is passed through unchanged.
	 */
	protected void addChildma(String cmdNo) {
		C1MTAUDTrianglePWMDT.addChildRH850C1M(getAllocatable(), cmdNo);
	}

	protected void addChildslave(String cmdNo) {
		C1MTAUDTrianglePWMDT.addslaveildRH850C1M(getAllocatable(), cmdNo);
	}

}
