/*
 * RX113 settings composite that inherits the RX130 layout and changes only how new child links are
 * created.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.elc.rx113.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.elc.rx113.RX113ELC;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.rx130.ui.RX130ELCComposite;

import org.eclipse.swt.widgets.Composite;

public class RX113ELCComposite extends RX130ELCComposite {

	public RX113ELCComposite(Composite parent, int style) {
		super(parent, style);
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.elc.rx130.ui.RX130ELCComposite#addChildLink(java.lang.String, java.lang.String)
	 */
	@Override
	protected void addChildLink(String childNo, String tabType) {
		// The composite's allocatable is the parent and childNo is the channel, which gives the
		// same RX113ELCLink type that the deserializer creates.
		RX113ELC.addChildLink(getAllocatable(), childNo, tabType);
	}

}
