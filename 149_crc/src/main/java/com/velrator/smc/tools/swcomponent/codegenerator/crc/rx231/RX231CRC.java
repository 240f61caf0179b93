/*
 * Defines the RX231 CRC component on top of RX130CRC: it names its own settings id, builds the
 * RX231 settings page, and supplies the value for getCRCDOROptValue from the InitVal item of the
 * InitVal option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.crc.rx231;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.crc.rx130.RX130CRC;
import com.velrator.smc.tools.swcomponent.codegenerator.crc.rx231.ui.RX231CRCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;

public class RX231CRC extends RX130CRC {

	@Override
	protected String getSettingId() {
		// This id selects which settings definition the component loads, and RX111CRC and RX113CRC
		// inherit it.
		return "com.velrator.smc.tools.swcomponent.codegenerator.crc.ip1b";
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX231CRCCompositeSource(this);
	}

	@Override
	protected IDynamicItem getCRCDOROptValue(IAllocatableOptionSource options) {
		// The cast requires the InitVal item to be an IDynamicItem; any other type throws
		// ClassCastException here.
		return (IDynamicItem) options.getOption("InitVal").getItem("InitVal");
	}
}
