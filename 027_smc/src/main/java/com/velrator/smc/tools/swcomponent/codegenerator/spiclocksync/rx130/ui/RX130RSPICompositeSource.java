/*
 * Overrides the createCompositeInternal factory hook so the inherited RSPI source builds an
 * RX130RSPIComposite on the given parent and style. The allocatable is passed unchanged to the
 * base constructor.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx130.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.ip1.ui.RSPICompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX130RSPICompositeSource extends RSPICompositeSource {

	public RX130RSPICompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(final Composite parent, final int style) {
		return new RX130RSPIComposite(parent, style);

	}

}
