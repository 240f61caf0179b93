/*
 * Writes the MDDR register value from the bitrate calculation as a hexadecimal tag value. The
 * calculator is read from the FreeValue item of the Bitrate option on the tag's peer allocatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3asynmode.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3asynmode.ip1.BitrateValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * This class extends AbstractTagValueCalculator.
 * To calculate MDDR tag value.
 *
 */
public class C1MMddrTagCalculator extends AbstractTagValueCalculator {

	/**
	 * @return String
	 */
	public String getValue(){
		IAllocatableOptionSource optionSource;
		optionSource = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		DynamicItem item;
		item = (DynamicItem) optionSource.getOption("Bitrate").getItem("FreeValue");
		IItemValueCalculator calculator;
		// The calculator must be the BitrateValueCalculator set by C1MSCI3AsynMode, or the cast
		// below throws ClassCastException.
		calculator = item.getAdapter(IItemValueCalculator.class);
		String strValue;
		String strCalculatedValue = String.format(Locale.ENGLISH,
				"%02X", ((BitrateValueCalculator)calculator).getMDDRValue());
		strValue=strCalculatedValue;
		return strValue;
	}
}
