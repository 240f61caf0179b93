/*
 * DA allocatable that reads its code templates from the RX23EB folder.
 */
package com.velrator.smc.swc.cg.da.rx23eb;

import com.velrator.smc.swc.cg.da.ip2.AbstractDA2;

public class RX23EBDA extends AbstractDA2 {

	public RX23EBDA() {
		directoryTemplate = "resource/template/RX23EB/";
	}
}
