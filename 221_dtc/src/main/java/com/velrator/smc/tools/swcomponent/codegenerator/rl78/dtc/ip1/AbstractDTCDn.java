/*
 * Allocatable for one DTC data entry. It supplies the DTCDn composite source and a setting id
 * formed from the ip1 DTC id with ".dtcdn" appended.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip1.ui.DTCDnCompositeSource;

public abstract class AbstractDTCDn extends EditorGeneratedAllcatable {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new DTCDnCompositeSource(this);
	}
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip1.dtcdn";
	}

}
