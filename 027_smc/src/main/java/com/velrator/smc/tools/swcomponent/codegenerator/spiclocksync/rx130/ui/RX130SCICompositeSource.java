/*
 * Overrides the createCompositeInternal factory hook so the inherited SCI source builds an
 * RX130SCIComposite on the given parent and style. The allocatable is passed unchanged to the base
 * constructor.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx130.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.ip2.ui.SCICompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX130SCICompositeSource extends SCICompositeSource {

	public RX130SCICompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(final Composite parent, final int style) {
		return new RX130SCIComposite(parent, style);

	}

}
