/*
 * Adds nothing to the inherited AVSEG composite and only passes the parent and SWT style to its
 * constructor.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2.ui.AbstractADCAVSEGComposite;

import org.eclipse.swt.widgets.Composite;

public abstract class AbstractADCAVSEGCompositeIP5 extends AbstractADCAVSEGComposite {
	
	public AbstractADCAVSEGCompositeIP5(Composite parent, int style) {
		super(parent, style);
	}

	
}
