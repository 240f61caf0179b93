/*
 * Serves as the G24 form of the synchronous child composite, reusing the ip2
 * TKBSynchChildComposite and only passing the SWT parent and style through.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.synchronstartclear.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.synchronstartclear.ui.TKBSynchChildComposite;

import org.eclipse.swt.widgets.Composite;

public class G24TKBSynchChildComposite extends TKBSynchChildComposite {

	public G24TKBSynchChildComposite(final Composite parent, final int style) {
		super(parent, style);
	}

}
