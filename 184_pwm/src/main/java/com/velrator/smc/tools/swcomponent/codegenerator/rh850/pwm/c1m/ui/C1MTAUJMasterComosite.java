/*
 * SWT composite for a C1M TAUJ master entry; it adds nothing to MasterComposite and only forwards
 * the parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip2.ui.MasterComposite;

import org.eclipse.swt.widgets.Composite;

public class C1MTAUJMasterComosite extends MasterComposite {

	

	public C1MTAUJMasterComosite(Composite parent, int style) {
		super(parent, style);
		
	}

	
	
	
}
