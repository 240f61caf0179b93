package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dali.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * The global tag value calculator of Collision T4.
 *
 */
public class G24DALICOllisionT4TagCalc extends AbstractTagValueCalculator {

  @Override
  public String getValue() {
	  
	 //Get the option source.
	  IAllocatableOptionSource source = this
			 .getTag().getPeers().getAllocatalbe()
			 .getAdapter(IAllocatableOptionSource.class);
	  //Get the option with ID "Collisionthreshold4".
	  IOption optCollisonValue = source.getOption("Collisionthreshold4");
	  //Get Collisionthreshold4 with ID "Collisionthreshold4".
	  IDynamicItem itemCollisonValue = (IDynamicItem) optCollisonValue .getItem("Collisionthreshold4");

	  return String.format(Locale.ENGLISH, "%04X", itemCollisonValue.getValue()<<8);
  }
}
