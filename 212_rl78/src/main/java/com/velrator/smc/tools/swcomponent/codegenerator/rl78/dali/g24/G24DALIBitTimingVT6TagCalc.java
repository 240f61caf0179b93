package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dali.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * The global tag value calculator of VT6 bit timing.
 *
 */
public class G24DALIBitTimingVT6TagCalc extends AbstractTagValueCalculator {

  @Override
  public String getValue() {

	  //Get the option source.
	  IAllocatableOptionSource source = this
			  .getTag().getPeers().getAllocatalbe()
			  .getAdapter(IAllocatableOptionSource.class);

	  //Get the option with ID "btvt6".
	  IOption optBTVValue = source.getOption("btvt6");

	  //Get BitTimingvt6  with ID "btvt6".
	  IDynamicItem itemBTVValue = (IDynamicItem) optBTVValue .getItem("btvt6");
      
	  //Return the VT6 value as a 4-digit hex string.
	  return  String.format(Locale.ENGLISH, "%04X", itemBTVValue.getValue()); 
  
  }
}
