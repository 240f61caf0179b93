/*
 * Models one port channel. initialize creates one U2CPortItem per pin in its pin list and records
 * each pin number in childChannelNum. initializeTagSource then sets PMdefaultValue to a hex mask
 * with a 1 bit for every position that has no pin, and channelDoublelength to the Level1 channel.
 * The mask depends on what childChannelNum holds when initializeTagSource runs: with no pins
 * recorded, every bit is set.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2.AbstractPortChan;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2.ui.PortPin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.u2c.ui.U2CPortChanCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

public class U2CPortChan extends AbstractPortChan
{
	/**
	 * Holds the pin numbers parsed from pin names. It is read only to build the default mask.
	 */
	private Collection<Integer> childChannelNum = new ArrayList<Integer>();

	public U2CPortChan(List<PortPin> portninfor)
	{
		super(portninfor);
	}

	@Override
	protected void initializeTagSource(AllocatableTagSource tagSource)
	{
		super.initializeTagSource(tagSource);

		TagBinding tag = tagSource.getTag("PMdefaultValue");
		// JPORT uses an 8-bit mask shown as two hex digits, and other modes use 16 bits shown as
		// four. Pins 0 to 3 on a 16-bit port give "FFF0". JPORT pins 0 and 2 give 255-1-4=250,
		// "FA".
		if("JPORT".equals(portmode))
		{
			tag.setValue(getValueLength8(8));
		}
		else
		{
			tag.setValue(getValue(16));
		}
		tag = tagSource.getTag("channelDoublelength");
		tag.setValue(getChannel(ChannelLevel.Level1));
	}

	/**
	 * A pin number at or above bitlength is ignored. Math.pow is exact for these small powers, so
	 * the long cast loses nothing.
	 */
	private String getValueLength8(int bitlength)
	{
		long value = 0;
		for (int num = 0; num < bitlength ; num ++)
		{
			if(!childChannelNum.contains(num))
				{
				value += (long) Math.pow(2, num);
			}

		}
		return String.format(Locale.ENGLISH,  "%02X" , value);
	}

	/**
	 * Same loop as getValueLength8, with only the output width different. With no pins recorded
	 * the result is "FFFF".
	 */
	private String getValue(int bitlength)
	{
		long value = 0;
		for (int num = 0; num < bitlength ; num ++)
		{
			if(!childChannelNum.contains(num))
				{
				value += (long) Math.pow(2, num);
			}

		}
		return String.format(Locale.ENGLISH,  "%04X" , value);
	}
	@Override
	public void initialize(Allocatable parent, Allocator allocator)
	{
		super.initialize(parent, allocator);
		addPortChanChildren();
	}

	@Override
	protected AbstractCompositeSource initializeComposite()
	{
		return new U2CPortChanCompositeSource(this);
	}

	protected String getBindingId()
	{
		return U2CConstants.PORTCHAN_BINDINGID;
	}

	private void addPortChanChildren()
	{
		if(this.portninfor != null)
		{
			for(int i=0 ; i<portninfor.size(); i++)
			{
				U2CPortItem portmn = new U2CPortItem(this.portmode);
				// The pin number is the text after the first '_' in the pin name, e.g. "X_05"
				// gives "05". The item keeps the text "05" as its Level2 channel while 5 is
				// recorded. A name without '_' uses the whole name, and a non-numeric suffix makes
				// parseInt throw NumberFormatException.
				String channel = portninfor.get(i).getpinname().substring((portninfor.get(i).getpinname().indexOf('_'))+1);
				childChannelNum.add(Integer.parseInt(channel));	
				portmn.setChannel(ChannelLevel.Level2,channel);
				portmn.setPinInfo(portninfor.get(i));
				this.addChild(portmn);
			}

		}

	}
}
