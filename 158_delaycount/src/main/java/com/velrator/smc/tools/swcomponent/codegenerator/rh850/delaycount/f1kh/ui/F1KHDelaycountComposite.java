/*
 * F1KH delay-count settings panel; it passes parent and style straight to the ip1
 * DelaycountComposite and changes nothing else.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount.ip1.ui.DelaycountComposite;

import org.eclipse.swt.widgets.Composite;

public class F1KHDelaycountComposite extends DelaycountComposite {
	public F1KHDelaycountComposite(Composite parent, int style) 
	{
		super(parent, style);
	}

}
