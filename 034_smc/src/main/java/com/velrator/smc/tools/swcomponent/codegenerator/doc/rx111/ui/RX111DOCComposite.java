/*
 * RX111 settings composite that adds nothing to RX231DOCComposite; the constructor only forwards
 * parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.doc.rx111.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.doc.rx231.ui.RX231DOCComposite;

import org.eclipse.swt.widgets.Composite;

public class RX111DOCComposite extends RX231DOCComposite {

	public RX111DOCComposite(Composite parent, int style) {
		super(parent, style);
	}

}
