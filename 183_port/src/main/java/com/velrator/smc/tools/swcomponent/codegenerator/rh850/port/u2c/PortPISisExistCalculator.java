/*
 * Returns "hasPIS" when any child pin could use the PIS input setting, otherwise "". Unlike the
 * PISA calculator, it does not require a ttlItem anywhere.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class PortPISisExistCalculator extends AbstractTagValueCalculator
{

	private String getTagValue(Allocatable parent)
	{
		for (Allocatable child:parent.getChildren())
		{
			//exist at least one PIS
			if(getPIS(child))
			{
				return "hasPIS";
			}						
		}
		return "";
	}

	/**
	 * A pin without an inputbuffer option, or set to "Out", does not count. Otherwise only "Unuse"
	 * together with "shmt1Item" excludes it. The null check runs first, so the later inputbuffer
	 * read always finds the option.
	 */
	private boolean getPIS(Allocatable child)
	{
		IAllocatableOptionSource option = child.getAdapter(IAllocatableOptionSource.class);
		if (option.getOption("inputbuffer") == null)
		{
			return false;
		}
		if (option.getOption("UseStatus").getSelection().getId().equalsIgnoreCase("Out"))
		{
			return false;
		}
		else
		{
			if ((option.getOption("UseStatus").getSelection().getId().equalsIgnoreCase("Unuse")&&
					option.getOption("inputbuffer").getSelection().getId().equalsIgnoreCase("shmt1Item")))
				return false;
			else
				return true;
		}
	}

	public String getValue()
	{
		Allocatable parent = getTag().getPeers().getAllocatalbe();
		return getTagValue(parent);
	}
}
