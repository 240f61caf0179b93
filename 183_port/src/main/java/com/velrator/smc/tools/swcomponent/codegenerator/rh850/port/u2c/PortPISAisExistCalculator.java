/*
 * Returns "hasPISA" when some pin offers a "ttlItem" input buffer and at least one pin could use
 * the PISA input setting, otherwise "". getValue scans the children for an inputbuffer option that
 * has a ttlItem, and only then does getTagValue scan all children again with getPISA.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class PortPISAisExistCalculator extends AbstractTagValueCalculator
{

	private String getTagValue(Allocatable parent)
	{
		for (Allocatable child:parent.getChildren())
		{
			//exist at least one PISA
			if(getPISA(child))
			{
				return "hasPISA";
			}						
		}
		return "";
	}	
	
	/**
	 * Pins set to "Out" never count. Any other pin counts if it has an inputbuffer option, unless
	 * it is both "Unuse" and on "shmt1Item".
	 */
	private boolean getPISA(Allocatable child)
	{
		// Every child is cast to U2CPortItem, so any other child type throws ClassCastException.
		U2CPortItem portitem = (U2CPortItem)child;		
		IAllocatableOptionSource option = portitem.getAdapter(IAllocatableOptionSource.class);

		if (option.getOption("UseStatus").getSelection().getId().equalsIgnoreCase("Out"))
		{
			return false;
		}
		else
		{
				if(option.getOption("inputbuffer") != null) 
				{
					if (option.getOption("UseStatus").getSelection().getId().equalsIgnoreCase("Unuse")&&
							option.getOption("inputbuffer").getSelection().getId().equalsIgnoreCase("shmt1Item"))
						return false;
					else
						return true;		
				}
				else
					return false;
		}
	}
	
	public String getValue()
	{
		Allocatable parent = getTag().getPeers().getAllocatalbe();
		
		for (Allocatable child:parent.getChildren())
		{
			
			IAllocatableOptionSource option = child.getAdapter(IAllocatableOptionSource.class);
			if(option.getOption("inputbuffer")!=null)
			{
				
				if(option.getOption("inputbuffer").getItem("ttlItem")!=null)
				{					
					// The second scan checks every child, not only the one that offered ttlItem.
					return getTagValue(parent);
				}	
			}

		}
		return "";
	}
}
