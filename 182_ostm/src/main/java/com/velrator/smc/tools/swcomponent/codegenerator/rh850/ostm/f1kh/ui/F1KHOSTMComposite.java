/*
 * SWT composite for the F1KH OSTM settings page. It passes the parent, the style and the level-0
 * channel straight to AbstractOSTMComposite and adds nothing of its own.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm.ip1.ui.AbstractOSTMComposite;

import org.eclipse.swt.widgets.Composite;

public class F1KHOSTMComposite extends AbstractOSTMComposite {

	public F1KHOSTMComposite(Composite parent, int style, String channel) {
		super(parent, style, channel);
	}
}
