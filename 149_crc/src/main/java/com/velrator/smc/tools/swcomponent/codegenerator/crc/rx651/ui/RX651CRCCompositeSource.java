/*
 * Settings panel source for the RX651 CRC; RX651CRC creates it and passes itself as the
 * allocatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.crc.rx651.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.crc.ip1.ui.CRCCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX651CRCCompositeSource extends CRCCompositeSource {

	/**
	 * Instantiates a new r x651 crc composite source.
	 *
	 * @param allocatalbe the allocatalbe
	 */
	public RX651CRCCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	
	/**
	 * Overrides the factory hook so the panel built is an RX651CRCComposite, which passes parent
	 * and style straight to CRCComposite.
	 */
	@Override
	protected AbstractComposite createCompositeInternal( Composite parent, int style ) {
		return new RX651CRCComposite( parent, style );
	}
}
