/*
 * RX13T settings composite that adds nothing to RX231DOCComposite; the constructor only forwards
 * parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.doc.rx13t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.doc.rx231.ui.RX231DOCComposite;

import org.eclipse.swt.widgets.Composite;

public class RX13TDOCComposite extends RX231DOCComposite {

	public RX13TDOCComposite(Composite parent, int style) {
		super(parent, style);
	}

}
