/*
 * SWT composite for the S1S4 OSTM settings page. It only forwards the parent, the style and the
 * channel to AbstractOSTMComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm.f1km.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm.ip1.ui.AbstractOSTMComposite;

import org.eclipse.swt.widgets.Composite;

public class S1S4OSTMComposite extends AbstractOSTMComposite {

	public S1S4OSTMComposite(Composite parent, int style, String channel) {
		super(parent, style, channel);
	}
}
