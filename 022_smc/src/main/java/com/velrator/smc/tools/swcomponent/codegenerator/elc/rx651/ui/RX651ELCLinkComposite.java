/*
 * Link editor composite that adds nothing to ELCLinkComposite and passes the parent and SWT style
 * straight through.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.elc.rx651.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.elc.ip1.ui.ELCLinkComposite;

import org.eclipse.swt.widgets.Composite;

public class RX651ELCLinkComposite extends ELCLinkComposite {

	public RX651ELCLinkComposite(Composite parent, int style) {
		super(parent, style);
	}

}
