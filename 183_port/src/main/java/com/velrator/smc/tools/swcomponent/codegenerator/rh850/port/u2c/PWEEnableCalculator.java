/*
 * Builds a tag value that joins the write-enable macro names of each enabled port channel with at
 * least one used pin, in the same way as PWEDisableCalculator but with the "_WRITE_ENABLE" suffix.
 * getValue checks each channel's sibling "_Check" checkbox for PortnEnable "Enable" before asking
 * getChannelValue for its text. It returns "Notuse" when nothing qualifies.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2.AbstractPortChan;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class PWEEnableCalculator extends AbstractTagValueCalculator
{
	/**
	 * 
	 * check item is use or not
	 */
	protected boolean getinuse(IAllocatableOptionSource option)
	{
		//use item or not 
		if (!option.getOption("UseStatus").getSelection().getId().equalsIgnoreCase("Unuse"))
		{
			return true;
		}

		//exist any one item be used 
		if (option.getOption("resistorstatus") != null)
		{
			if (!option.getOption("resistorstatus").getSelection().getId().equalsIgnoreCase("resistorUnuse"))
			{
				return true;
			}
		}
		
		//exist any one item be used 
		if (option.getOption("inputbuffer")  != null)
		{
			if (!option.getOption("inputbuffer").getSelection().getId().equalsIgnoreCase("shmt1Item"))
			{
				return true ;
			}
		}

		return false;

	}
	
	/**
	 * Each mode returns on the first used pin, so one used pin is enough and later pins are not
	 * read. Modes other than PORT, APORT and IPORT return "".
	 */
	private String getChannelValue(AbstractPortChan child)
	{
		if ("PORT".equalsIgnoreCase(child.getPortMode()))
		{
			for(Allocatable item:child.getChildren())
			{				
				IAllocatableOptionSource option = item.getAdapter(IAllocatableOptionSource.class);
				//check item be used or not
				if(getinuse(option))
				{
					// For PORT the channel is zero-padded to two characters, e.g. "7" becomes
					// "_PORT_PWEP07_WRITE_ENABLE". Longer text is left as is.
					return " | _PORT_PWEP" + 
								String.format(Locale.ENGLISH, "%2s",child.getChannel(ChannelLevel.Level1)).replace(" ", "0")+
								"_WRITE_ENABLE";
				}
		}
		}
		else if ("APORT".equalsIgnoreCase(child.getPortMode()))
		{
			for(Allocatable item:child.getChildren())
			{				
				IAllocatableOptionSource option = item.getAdapter(IAllocatableOptionSource.class);
				//check item be used or not
				if(getinuse(option))
				{
					return " | _PORT_PWEAP"+
							child.getChannel(ChannelLevel.Level1)+
							"_WRITE_ENABLE";
				}
			}
		
		}
		else if ("IPORT".equalsIgnoreCase(child.getPortMode()))
		{
			for(Allocatable item:child.getChildren())
			{				
				IAllocatableOptionSource option = item.getAdapter(IAllocatableOptionSource.class);
				//check item be used or not
				if(getinuse(option))
				{
					return " | _PORT_PWEIP"+
							child.getChannel(ChannelLevel.Level1)+
							"_WRITE_ENABLE";
				}
			}
		
		}
		
		return "";
	}

	/**
	 * Text is appended in the parent's child order. Children that are not AbstractPortChan, such
	 * as the checkboxes themselves, are skipped.
	 */
	public String getValue()
	{
		Allocatable parent = getTag().getPeers().getAllocatalbe();

		String value = "Notuse";

		for (Allocatable mappingportchild:parent.getChildren())
		{
			if(mappingportchild instanceof AbstractPortChan)
			{				
				AbstractPortChan child = (AbstractPortChan)mappingportchild;
			
				// The checkbox name is the mode plus the channel plus "_Check", e.g.
				// "APORT3_Check". This matches the channel/checkbox pairs that U2CPort adds with
				// equal channels.
				Allocatable port_checkbox = ((Allocatable) child).getParent().getChild(child.getPortMode()+child.getChannel(ChannelLevel.Level1)+"_Check");
				IAllocatableOptionSource optionSrc = port_checkbox.getAdapter(IAllocatableOptionSource.class);
				if (optionSrc.getOption("PortnEnable").getSelection().getId().equalsIgnoreCase("Enable"))
					value = value + getChannelValue(child);
		}
		}
		
		//strip the leading "Notuse | "
		if (!"Notuse".equals(value))
		{
			// Dropping 9 characters removes "Notuse | " exactly. For a single channel, "Notuse |
			// _PORT_PWEIP0_WRITE_ENABLE" becomes "_PORT_PWEIP0_WRITE_ENABLE".
			value = value.substring(9);
		}
		return value;
	}
}
