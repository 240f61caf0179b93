package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * Class used for formatting the frame length as a four-digit hex value.
 */
public class FrameLengthTagValueCalculator extends AbstractTagValueCalculator {

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.
	 * AbstractTagValueCalculator#getValue()
	 */
	public String getValue() {
		IAllocatableOptionSource allocatalbe = (getTag()
				.getPeers().getAllocatalbe())
				.getAdapter(IAllocatableOptionSource.class);
		IOption optFrameLength = allocatalbe
				.getOption("length");

		// Get IDynamicItem instance and calculate value.
		IDynamicItem itemValue = (IDynamicItem) optFrameLength
				.getItem("frame");

		// Upper-case hex padded to at least four digits, so 255 gives "00FF"; values above 0xFFFF
		// give more digits.
		return String.format(Locale.ENGLISH, "%04X", Long.valueOf(itemValue.getValue()));
	}

}
