package com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount.ip2.ui;

import org.eclipse.swt.widgets.Composite;

/**
 * The ip2 delay count page; it shows the same groups as the ip1 page.
 */
public class DelaycountComposite extends com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount.ip1.ui.DelaycountComposite {

	public DelaycountComposite(Composite parent, int style) {
		super(parent, style);
	}
}
