package com.velrator.smc.tools.swcomponent.codegenerator.port.rx66t;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.port.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.port.rx651.RX651PortItem;
import com.velrator.smc.tools.swcomponent.codegenerator.port.rx66t.ui.RX66TPortItemCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;

/**
 * RX66T Pinmn configure
 * 
 */

public class RX66TPortItem extends RX651PortItem {

	/**
	 * Names the high-speed interface item as large current.
	 */
	@Override
	protected void setHighSpeedName(StaticItem itemHDRInterface) {
		itemHDRInterface.setName(Messages.Port_LargeCurrent);
	}

	/**
	 * Returns whether the DSCR2 setting applies, which is the case for pins
	 * of high drive type1.
	 */
	@Override
	protected boolean setDSCR2() {
		boolean dscr2 = true;
		// Any other type, including null, gives false.
		if ((!"type1".equalsIgnoreCase(pininfor.getHighDrivetype()))) {
			dscr2 = false;
		}

		return dscr2;
	}
	
	/**
	 * Returns whether the DSCR setting applies, which is the case for pins
	 * of high drive type1 or type2.
	 */
	@Override
	protected boolean setDSCR() {
		boolean dscr = true;
		// Type1 pins pass this check as well, so they get both DSCR and DSCR2 tags.
		if ((!"type1".equalsIgnoreCase(pininfor.getHighDrivetype()))
			&& (!"type2".equalsIgnoreCase(pininfor.getHighDrivetype()))) {
			dscr = false;
		}

		return dscr;
	}
	
	@Override
	protected void addHDRTags(AllocatableTagSource tagSource) {
		// The HISPEED marker is renamed to LARGECUR even when the tags are not bound. Repeated
		// calls change nothing further, because no HISPEED remains.
		tagHDR2off.setValue(tagHDR2off.getValue().replace("HISPEED", "LARGECUR"));
		tagHDR2on.setValue(tagHDR2on.getValue().replace("HISPEED", "LARGECUR"));
		if (setDSCR2()) {
			tagSource.addBinding(tagHDR2off);
			tagSource.addBinding(tagHDR2on);
		}
		if (setDSCR()) {
			tagSource.addBinding(tagHDROff);
			tagSource.addBinding(tagHDROn);
		}
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX66TPortItemCompositeSource(this);
	}

}
