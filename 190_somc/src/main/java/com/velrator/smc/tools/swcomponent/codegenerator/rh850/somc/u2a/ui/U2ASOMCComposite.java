/*
 * Concrete composite that inherits all its behaviour from AbstractSOMCComposite, passing the
 * parent widget and SWT style unchanged to its constructor.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.somc.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.somc.ip1.ui.AbstractSOMCComposite;

import org.eclipse.swt.widgets.Composite;

public class U2ASOMCComposite extends AbstractSOMCComposite {

	public U2ASOMCComposite(Composite parent, int style) {
		super(parent, style);
	}
	
}
