/*
 * Returns the tag allocatable's "HsourceAddress" item value as an uppercase hex string padded to
 * at least four digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class SrcAdrTagHValueCalculator extends AbstractTagValueCalculator {

	 @Override
	 public String getValue() {
	        IAllocatableOptionSource source=getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
	        // Option and item share the id "HsourceAddress"; a missing option would make the next
	        // call fail.
	        IOption optSrcAdrValue=source.getOption("HsourceAddress");
	        IDynamicItem itemSrcAdrValue=(IDynamicItem)optSrcAdrValue.getItem("HsourceAddress");

	        // The width 4 is a minimum, so 0x12 becomes "0012" while larger values print all their
	        // digits.
	        return String.format(Locale.ENGLISH, "%04X",  itemSrcAdrValue.getValue());

		 }

}
