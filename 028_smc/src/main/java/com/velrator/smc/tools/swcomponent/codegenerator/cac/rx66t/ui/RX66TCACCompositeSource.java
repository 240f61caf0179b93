/*
 * Panel source for RX66T that passes the allocatable straight to RX113CACCompositeSource and
 * inherits all of its panel building.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cac.rx66t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.cac.rx113.ui.RX113CACCompositeSource;

public class RX66TCACCompositeSource extends RX113CACCompositeSource {

	public RX66TCACCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

}
