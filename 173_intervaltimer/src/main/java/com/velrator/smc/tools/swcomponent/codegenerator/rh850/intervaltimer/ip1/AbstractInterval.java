package com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.ip1.ui.IntervaltimerCompositeSource;

/**
 * Interval timer allocatable of the TAUB, TAUD and TAUJ channels of the F1KH and F1KM S1/S4
 * devices; its settings come from this package: the TAUB and TAUD channels' 16-bit data registers take
 * the ip1.taud setting, the TAUJ channels' 32-bit ones the ip1 setting.
 */
public abstract class AbstractInterval extends EditorGeneratedAllcatable
{
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new IntervaltimerCompositeSource(this);
	}

	@Override
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.ip1" + ("TAUJ".equals(getType()) ? "" : ".taud");
	}

}
