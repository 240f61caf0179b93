/*
 * Supplies the RX651 DOC panel through the RX64M source, passing the allocatable straight through
 * and building the same panel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.doc.rx651.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.doc.rx64m.ui.RX64MDOCCompositeSource;

public class RX651DOCCompositeSource extends RX64MDOCCompositeSource {

	public RX651DOCCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

}
