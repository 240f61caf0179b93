package com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx130;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.lvd.ip1.AbstractLVDConfigCBodyCode;

/**                                                                    
 * LVD Config C Body Code Source for RX130
 *
 */
public class RX130LVDConfigCBodyCode extends AbstractLVDConfigCBodyCode {
	/**
	 * Create configuration source based on the specified Allocatable object.
	 * @param parent
	 */
	public RX130LVDConfigCBodyCode(Allocatable parent) {
		// Adds no behaviour of its own; RX130LVD.initializeCode assigns it the RX130 lvd.c
		// template.
		super(parent);
	}

}
