/*
 * Reuses the RX113 LPC panel but disposes the release-sleep-mode group once the parent constructor
 * returns.
 */
package com.velrator.smc.swc.cg.rx.lpc.rx24t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.lpc.rx113.ui.RX113LPCComposite;

import org.eclipse.swt.widgets.Composite;

public class RX24TLPCComposite extends RX113LPCComposite {

	public RX24TLPCComposite(Composite parent, int style) {
		super(parent, style);
		grpReleaseSleepMode.dispose();
	}

}
