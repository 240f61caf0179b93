/*
 * Produces a tag value listing write-enable macros, separated by " | ", for port channels that
 * need one. getValue visits each port-channel child of the allocatable and checks its
 * "<mode><channel>_Check" sibling; only when that sibling's PortnEnable option is Enable is
 * getChannelValue asked for a fragment. Fragments come only from PORT-mode channels other than
 * channel 40 that have a pin which getinuse reports as used.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2.AbstractPortChan;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Iterator;
import java.util.Locale;

public class PWEEnableCalculator extends AbstractTagValueCalculator {

	/**
	 * Used means UseStatus differs from Unuse, or a resistorstatus other than resistorUnuse, or an
	 * inputbuffer other than shmt1Item; either of the last two options may be absent and is then
	 * ignored.
	 */
	protected boolean getinuse(IAllocatableOptionSource options) {
		if(!options.getOption("UseStatus").getSelection().getId().equalsIgnoreCase("Unuse"))
			return true;
		else if(options.getOption("resistorstatus")!=null&&!options.getOption("resistorstatus").getSelection().getId().equalsIgnoreCase("resistorUnuse"))
			return true;
		else if(options.getOption("inputbuffer")!=null&&!options.getOption("inputbuffer").getSelection().getId().equalsIgnoreCase("shmt1Item"))
			return true;
		else
			return false;
	}
	
	private String getChannelValue(final AbstractPortChan portchan) {
		if ("PORT".equalsIgnoreCase(portchan.getPortMode())) {
			Iterator<Allocatable> iterator = portchan.getChildren().iterator();
			while (iterator.hasNext()) {
				Allocatable portitemallo = iterator.next();

				IAllocatableOptionSource options = portitemallo
						.getAdapter(IAllocatableOptionSource.class);

				if (getinuse(options)) {
					// The loop stops at the first used pin, giving one fragment per channel; the
					// channel is zero-padded to two digits, so "7" yields " |
					// _PORT_PWEP07_WRITE_ENABLE".
					if (!portchan.getChannel(ChannelLevel.Level1).equals("40")) {
						return " | _PORT_PWEP"
								+  String.format(Locale.ENGLISH, "%2s", portchan.getChannel(ChannelLevel.Level1)).replace(" ", "0")
								+ "_WRITE_ENABLE";
					}
				}
			}
		}
		return "";
	}
	
	@Override
	public String getValue() {

		Allocatable allocator = getTag().getPeers().getAllocatalbe();

		String value = "Notuse";

		for (Allocatable childport : allocator.getChildren()) {
			if (childport instanceof AbstractPortChan) {
				AbstractPortChan portchan = ((AbstractPortChan) childport);
				Allocatable allocatorcheck = portchan.getParent().getChild(portchan.getPortMode()
						+ portchan.getChannel(ChannelLevel.Level1) + "_Check");
				IAllocatableOptionSource optionSource = allocatorcheck
						.getAdapter(IAllocatableOptionSource.class);
				if (optionSource.getOption("PortnEnable").getSelection().getId()
						.equalsIgnoreCase("Enable")) {
					value += getChannelValue(portchan);
				}
			}
		}

		// Fragments were appended to Notuse; when any exist, substring(9) drops "Notuse | ", so
		// two channels 03 and 10 give "_PORT_PWEP03_WRITE_ENABLE | _PORT_PWEP10_WRITE_ENABLE".
		if (!"Notuse".equals(value)) {
			value = value.substring(9);
		}
			
		return value;
	}

}
