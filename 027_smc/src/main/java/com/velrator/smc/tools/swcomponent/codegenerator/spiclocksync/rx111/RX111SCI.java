/*
 * RX111 SCI allocatable that takes every option mask and tag value from RX113SCI and replaces only
 * the settings UI source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx111;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx111.ui.RX111SCICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx113.RX113SCI;

/*******************************************************************************
 * @brief RX111 SCI Allocatable
 */
public class RX111SCI extends RX113SCI {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		// The RX111 source only hands this allocatable to the RX113 source constructor.
		return new RX111SCICompositeSource(this);
	}
}
