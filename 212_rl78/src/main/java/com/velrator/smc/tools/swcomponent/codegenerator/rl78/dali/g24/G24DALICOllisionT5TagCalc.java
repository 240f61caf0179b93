package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dali.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * The global tag value calculator of Collision T5.
 *
 */
public class G24DALICOllisionT5TagCalc extends AbstractTagValueCalculator {

  @Override
  public String getValue() {
	  
	 //Get the option source.
	  IAllocatableOptionSource source = this
			 .getTag().getPeers().getAllocatalbe()
			 .getAdapter(IAllocatableOptionSource.class);
	  //Get the option with ID "Collisionthreshold5".
	  IOption optCollisonValue = source.getOption("Collisionthreshold5");
	  //Get Collisionthreshold5 with ID "Collisionthreshold5".
	  IDynamicItem itemCollisonValue = (IDynamicItem) optCollisonValue .getItem("Collisionthreshold5");

	  return String.format(Locale.ENGLISH, "%04X", itemCollisonValue.getValue()); 
  }
}
