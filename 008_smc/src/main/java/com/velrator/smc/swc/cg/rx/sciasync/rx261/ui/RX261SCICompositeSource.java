/*
 * Supplies the RX261 SCI settings panel; RX261SCI.initializeComposite creates this source for the
 * component.
 */
package com.velrator.smc.swc.cg.rx.sciasync.rx261.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
* @file RX261SCICompositeSource.java
* @brief This file contains RX261 SCICompositeSource info. 
*/
public class RX261SCICompositeSource extends AbstractCompositeSource {

	public RX261SCICompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * Returns a new RX261SCIComposite each time a panel is requested.
	 */
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new RX261SCIComposite(parent, style);
	}

}
