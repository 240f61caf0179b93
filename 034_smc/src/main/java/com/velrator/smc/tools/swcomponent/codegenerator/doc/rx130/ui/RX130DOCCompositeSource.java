/*
 * Supplies the RX130 DOC composite; unlike the RX111, RX113 and RX13T sources it extends the ip1
 * DOCCompositeSource, not DOCCompositeSourceIP1B.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.doc.rx130.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.doc.ip1.ui.DOCCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX130DOCCompositeSource extends DOCCompositeSource {

	public RX130DOCCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// Returns a new RX130DOCComposite per call with parent and style unchanged.
		return new RX130DOCComposite(parent, style);
	}

}
