/*
 * Supplies the RX64M DOC settings panel by overriding the factory hook of the IP1 composite source
 * so that it builds an RX64MDOCComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.doc.rx64m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.doc.ip1.ui.DOCCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX64MDOCCompositeSource extends DOCCompositeSource {

	public RX64MDOCCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * The panel built here is based on IP1B, even though this source extends the IP1 source.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX64MDOCComposite(parent, style);
	}

}
