/*
 * Is the G24 synchronous TKB panel, inheriting all layout and behaviour from the ip2
 * TKBSynchronComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.synchronstartclear.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.synchronstartclear.ui.TKBSynchronComposite;

import org.eclipse.swt.widgets.Composite;

public class G24TKBSynchronousComposite extends TKBSynchronComposite {

	public G24TKBSynchronousComposite(final Composite parent, final int style) {
		super(parent, style);
	}

}
