/*
 * Builds a tag value that joins the write-disable macro names of each enabled port channel with at
 * least one pin in use. getValue walks the channels under the tag's allocatable. For each one it
 * reads the sibling "<mode><channel>_Check" checkbox, and if PortnEnable is "Enable" it appends
 * the text from getChannelValue. getChannelValue picks a macro prefix by port mode and stops at
 * the first used pin. The value starts as "Notuse" and keeps that form only when no channel adds
 * text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2.AbstractPortChan;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class PWEDisableCalculator extends AbstractTagValueCalculator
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
		if (option.getOption("inputbuffer") != null)
		{
			if (!option.getOption("inputbuffer").getSelection().getId().equalsIgnoreCase("shmt1Item"))
			{
				return true;
			}
		}

		return false;

	}

	/**
	 * Only the modes PORT, APORT and IPORT (in any case) produce text. Any other mode, or a
	 * channel with no used pin, yields "", so that channel adds nothing.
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
					// Only PORT pads the channel to two digits: "%2s" left-pads with spaces, which
					// become zeros. Channel "3" gives "_PORT_PWEP03_WRITE_DISABLE", while APORT
					// channel "3" stays "_PORT_PWEAP3_WRITE_DISABLE".
					return " | _PORT_PWEP" + 
							String.format(Locale.ENGLISH, "%2s",child.getChannel(ChannelLevel.Level1)).replace(" ", "0")+
							"_WRITE_DISABLE";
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
							"_WRITE_DISABLE";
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
							"_WRITE_DISABLE";
				}
			}
		
		}
		
		return "";
	}

	/**
	 * Example: two qualifying channels give "Notuse | _PORT_PWEP01_WRITE_DISABLE |
	 * _PORT_PWEAP0_WRITE_DISABLE", which is returned as "_PORT_PWEP01_WRITE_DISABLE |
	 * _PORT_PWEAP0_WRITE_DISABLE".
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
				
				// The checkbox is a sibling of the channel under the same parent, named from the
				// mode and channel text, e.g. "PORT01_Check".
				Allocatable port_checkbox = ((Allocatable) child).getParent().getChild(child.getPortMode()+child.getChannel(ChannelLevel.Level1)+"_Check");
				IAllocatableOptionSource optionSrc = port_checkbox.getAdapter(IAllocatableOptionSource.class);
				if (optionSrc.getOption("PortnEnable").getSelection().getId().equalsIgnoreCase("Enable"))
					value = value + getChannelValue(child);
			}
		}
		//strip the leading "Notuse | "
		if (!"Notuse".equals(value))
		{
			// 9 is the length of that prefix. Any change to the value adds at least one " | "
			// entry, so the cut never falls short.
			value = value.substring(9);
		}
		return value;
	}
}
