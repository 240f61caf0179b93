/*
 * RX130 settings composite that adds nothing to RX231DOCComposite; the constructor only forwards
 * parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.doc.rx130.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.doc.rx231.ui.RX231DOCComposite;

import org.eclipse.swt.widgets.Composite;

public class RX130DOCComposite extends RX231DOCComposite {

	public RX130DOCComposite(Composite parent, int style) {
		super(parent, style);
	}

}
