/*
 * Composite source that hands out the RX261 RSCI settings panel. It keeps the RSCICompositeSource
 * behaviour and changes only the panel class it builds.
 */
package com.velrator.smc.swc.cg.rx.sciasync.rx261.ui;

import com.velrator.smc.swc.cg.rx.sciasync.rsci.ui.RSCICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;

import org.eclipse.swt.widgets.Composite;

/**
* @file RX261RSCICompositeSource.java
* @brief This file contains RX261 RSCICompositeSource info. 
*/
public class RX261RSCICompositeSource extends RSCICompositeSource {

	/**
	 * @brief Constructor
	 * @param allocatable
	 *            allocatable component
	 */
	public RX261RSCICompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		// Each call returns a new panel on the given parent.
		return new RX261RSCIComposite(parent, style);
	}

}
