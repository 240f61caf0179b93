/*
 * Adds an option-byte global to the code source. For channel "0" it appends an LVD entry under
 * OptionByte.user_optionByte, with a value built from the operation mode and reset-voltage
 * selections. Other channels get only the inherited globals.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.f22;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Collection;
import java.util.LinkedList;

public class LVDAllocatableCodeSource extends AllocatableCodeSource {

	public LVDAllocatableCodeSource(Allocatable allocatable) {
		super(allocatable);
	}
	
	@Override
	public Collection<Global> getGlobal()
	{
	  Collection<Global> globles = new LinkedList<Global>();
	  // Inherited globals go into a new list, so the extra entry is added to that list and not to
	  // the base collection.
	  globles.addAll(super.getGlobal());

	  final String namespace = "OptionByte.user_optionByte";
	  String channel = getAllocatable().getChannel(ChannelLevel.Level0);
	  
	  if (F22Constants.CHANNEL_0.equals(channel))
	    globles.add(new Global(namespace, "LVD", getOptionByteValue()));
	  
	  return globles;
	}
	   
	private String getOptionByteValue()
	{
	    IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
	    IOption opOperationMode = options.getOption("operationMode");
	    IOption opResetLevel = options.getOption("resetVoltage");

	    // Reset mode gives "7" followed by one level character, e.g. lvd_2910 gives "7B"; any
	    // other mode gives "F".
	    if (opOperationMode.getSelection().getId().equals("resetMode"))
	        return  "7" + getVolLevelValue(opResetLevel);
	    else
	      return "F";
	}
	 
	private String getVolLevelValue(IOption optVolLevel)
	{
	  String selectionId = optVolLevel.getSelection().getId();
	  
	   // Only lvd_1860 and lvd_2910 have their own characters; every other reset-voltage id falls
	   // through to "A".
	   if (selectionId.equals("lvd_1860"))
	    return "E";
	   else if (selectionId.equals("lvd_2910"))
	     return "B";
	   else
	     return "A";
	}
}
