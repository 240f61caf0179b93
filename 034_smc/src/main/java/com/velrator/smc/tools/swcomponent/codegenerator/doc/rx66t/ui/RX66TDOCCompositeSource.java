/*
 * Supplies the RX66T DOC panel through the RX71M composite source, forwarding the allocatable
 * unchanged.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.doc.rx66t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.doc.rx71m.ui.RX71MDOCCompositeSource;

public class RX66TDOCCompositeSource extends RX71MDOCCompositeSource {

	public RX66TDOCCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

}
