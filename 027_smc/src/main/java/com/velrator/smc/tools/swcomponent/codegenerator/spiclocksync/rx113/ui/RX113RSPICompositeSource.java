package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx113.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * @brief Source class for RX113 RSPI UI. 
 */
public class RX113RSPICompositeSource extends AbstractCompositeSource {
	
	/**
     * Constructor for RX113RSPICompositeSource. 
     * 
	 * @param allocatalbe Current Allocatable
	 */
	public RX113RSPICompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * create Composite of this source.
	 * 
	 * @param parent Composite parent
	 * @param style  Composite style
	 * @return Created AbstractComposite
	 */
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// A new composite is built on each call, and RX111RSPICompositeSource inherits this, so
		// RX111 and RX113 share this page.
		return new RX113RSPIComposite(parent, style);
	}

}
