package com.velrator.smc.swc.cg.rx.gsm.rx671.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * the class of RX671 Group Scan Mode Composite Source
 *
 */
public class RX671GSMCompositeSource extends AbstractCompositeSource {

	/**
	 * Instantiates a new RX671 Group Scan Mode Composite Source.
	 * 
	 * @param allocatable
	 *            the allocatable component.
	 */
	public RX671GSMCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		// Returns the RX671 composite, so its channel-0 DSH removal and RX671 port notes are used
		// instead of the RX72M panel.
		return new RX671GSMComposite(parent, style);
	}

}
