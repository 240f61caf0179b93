/*
 * Provides the RX64M DOC settings panel, which is the IP1B panel with nothing added.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.doc.rx64m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.doc.ip1b.ui.DOCCompositeIP1B;

import org.eclipse.swt.widgets.Composite;

public class RX64MDOCComposite extends DOCCompositeIP1B {

	public RX64MDOCComposite(Composite parent, int style) {
		super(parent, style);
	}
}
