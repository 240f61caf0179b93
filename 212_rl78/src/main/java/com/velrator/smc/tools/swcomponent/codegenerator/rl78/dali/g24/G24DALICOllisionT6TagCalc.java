package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dali.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * The global tag value calculator of Collision T6.
 *
 */
public class G24DALICOllisionT6TagCalc extends AbstractTagValueCalculator {

  @Override
  public String getValue() {
	  
	 //Get the option source.
	  IAllocatableOptionSource source = this
			 .getTag().getPeers().getAllocatalbe()
			 .getAdapter(IAllocatableOptionSource.class);
	  //Get the option with ID "Collisionthreshold6".
	  IOption optCollisonValue = source.getOption("Collisionthreshold6");
	  //Get Collisionthreshold6 with ID "Collisionthreshold6".
	  IDynamicItem itemCollisonValue = (IDynamicItem) optCollisonValue .getItem("Collisionthreshold6");

	  return String.format(Locale.ENGLISH, "%04X", itemCollisonValue.getValue()<<8); 
  
  }
}
