/*
 * Base allocatable for TAU interval timers: it returns the TAU setting id and type. When an option
 * source is initialized, it copies the context filter's FilterMode selection into the source's
 * FilterMode option. That option is then hidden and marked non-relocatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.IFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.OptionRelocateProperty;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

import java.util.Iterator;

public abstract class AbstractTAUIntervaltimer extends EditorGeneratedAllcatable
{
	@Override
	protected String getSettingId()
	{
		return IP2Constants.IP2_TAU_SETTING_ID;
	}
	
	public String getType()
	{
		return IP2Constants.TYPE_TAU;
	}
	
	/**
	 * Returns the selection id of the first filter option with the FilterMode id, or an empty
	 * string if no option matches.
	 */
	protected String getFilterMode()
	{
		String mode = "";
		IFilter filter = getAllocator().getContext().getFilter();
		
		Iterator<?> iterator = filter.getOptions().iterator();
		while(iterator.hasNext())
		{
			FilterOption opt = (FilterOption) iterator.next();
			if(opt.getId().equals(IP2Constants.OPTION_FILTER_MODE))
			{
				mode = opt.getSelection().getId();
				break;
			}
		}
		return mode;
	}
	
	/**
	 * The source must contain a FilterMode option, because its result is used without a null
	 * check.
	 */
	protected void initializeOptionSource(AllocatableOptionSource optSource)
	{
		Option opt = optSource.getOption(IP2Constants.OPTION_FILTER_MODE);
		opt.setSelection(getFilterMode());
		OptionRelocateProperty property = new OptionRelocateProperty();
		property.setHiden(true);
		property.setRelocate(false);
		opt.registerAdapter(OptionRelocateProperty.class, property);
	}
}
