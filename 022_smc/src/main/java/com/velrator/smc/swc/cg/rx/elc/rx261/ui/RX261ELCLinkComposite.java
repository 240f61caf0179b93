/*
 * Link composite for RX261 with its own invalid source-event rule.
 */
package com.velrator.smc.swc.cg.rx.elc.rx261.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.elc.rx231.ui.RX231ELCLinkComposite;

import org.eclipse.swt.widgets.Composite;

public class RX261ELCLinkComposite extends RX231ELCLinkComposite {

	public RX261ELCLinkComposite(Composite parent, int style) {
		super(parent, style);
	}

	protected boolean isInvalidSrcEvt(String irq)
	{
		// String.format yields "ELSR8"; the event is invalid only when that option is active and
		// irq is exactly "_LPT_MATCH1".
		if (optDesRes.isActive(String.format("ELSR%s", 8)) && "_LPT_MATCH1".equals(irq)) {
			return true;
		}
		return false;
	}

}
