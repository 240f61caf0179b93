package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dali.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * The global tag value calculator of VT5 bit timing.
 *
 */
public class G24DALIBitTimingVT5TagCalc extends AbstractTagValueCalculator {

	@Override
	public String getValue()
	{
		
		 //Get the option source.
		  IAllocatableOptionSource source = this
				 .getTag().getPeers().getAllocatalbe()
				 .getAdapter(IAllocatableOptionSource.class);
		  //Get the option with ID "btvt5".
		  IOption optBTVValue = source.getOption("btvt5");
		  //Get BitTimingvt5  with ID "btvt5".
		  IDynamicItem itemBTVValue = (IDynamicItem) optBTVValue .getItem("btvt5");

		  return String.format(Locale.ENGLISH, "%04X", itemBTVValue.getValue()); 
	}
}
