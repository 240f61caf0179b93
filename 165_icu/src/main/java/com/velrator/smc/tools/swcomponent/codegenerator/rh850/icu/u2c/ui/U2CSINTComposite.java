/*
 * Software interrupt settings panel that takes all of its UI from SINTComposite and only passes
 * the parent and style through.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ip2.ui.SINTComposite;

import org.eclipse.swt.widgets.Composite;

/**
 *
 * U2C ICU Software Interrupt
 *
 */
public class U2CSINTComposite extends SINTComposite {
	
	public U2CSINTComposite(Composite parent, int style) {
		super(parent, style);		
	}

}
