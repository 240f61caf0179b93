/*
 * Generates the RSCI configuration C body the same way as its RX660 parent, except that the
 * constructor sets the inherited group interrupt key to "GroupBL1_RSCI".
 */
package com.velrator.smc.swc.cg.rx.scisync.rx26t;

import com.velrator.smc.swc.cg.rx.scisync.rx660.RX660RSCIConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;

public class RX26TRSCIConfigurationCBodyCode extends RX660RSCIConfigurationCBodyCode{

	public RX26TRSCIConfigurationCBodyCode(Allocatable allocatable) {
		super(allocatable);
		grpBL1IntKey = "GroupBL1_RSCI";
	}
}
