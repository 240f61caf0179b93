/*
 * Connects an allocatable to the RX130 panel. The inherited LVD composite source keeps the
 * allocatable, and whenever it needs a UI it calls createCompositeInternal, which builds an
 * RX130LVDComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx130.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.lvd.ip1.ui.LVDCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX130LVDCompositeSource extends LVDCompositeSource {

	/**
	 * Instantiates a new RX130LVDCompositeSource
	 * 
	 * @param allocatable
	 *            the associated Allocatable object
	 */
	public RX130LVDCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	/**
	 * 
	 * Create RX130LVDComposite
	 * 
	 * @param parent
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int flag) {
		// The flag is passed on unchanged as the SWT style of the new panel.
		return new RX130LVDComposite(parent, flag);
	}

}
