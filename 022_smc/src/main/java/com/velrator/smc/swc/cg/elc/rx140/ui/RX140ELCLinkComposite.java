/*
 * Settings screen for one link child, adding one rule that rejects a source event.
 */
package com.velrator.smc.swc.cg.elc.rx140.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.elc.rx130.ui.RX130ELCLinkComposite;

import org.eclipse.swt.widgets.Composite;

public class RX140ELCLinkComposite extends RX130ELCLinkComposite {

	public RX140ELCLinkComposite(Composite parent, int style) {
		super(parent, style);
	}

	// check src event for LPT
	@Override
	protected boolean isInvalidSrcEvt(String evtID) {
		// True only when option ELSR8 is active and the event is _LPT_MATCH1; every other event,
		// and that event without ELSR8, stays valid.
		if (optDesRes.isActive("ELSR8") == true && "_LPT_MATCH1".equals(evtID) == true) {
			return true;
		}
		return false;
	}
}
