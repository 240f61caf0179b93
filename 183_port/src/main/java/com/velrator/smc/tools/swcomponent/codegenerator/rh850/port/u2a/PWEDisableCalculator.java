/*
 * Builds the tag text that lists the write-disable macros of the enabled ports that have at least
 * one used pin. getValue walks the channel children of the tag's peer allocatable and reads each
 * channel's sibling check item. For each enabled channel it appends the one " | "-prefixed macro
 * that getChannelValue returns, and getChannelValue relies on getinuse for the channel's pin
 * children. The joined macros are returned, or "Notuse" when nothing was added.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2.AbstractPortChan;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class PWEDisableCalculator extends AbstractTagValueCalculator {
	/**
	 * Whether the pin is used in any way.
	 */
	protected boolean getinuse(IAllocatableOptionSource options){
		// UseStatus must exist because it is not null-checked. A pin is used if UseStatus differs
		// from "Unuse", or if resistorstatus or inputbuffer is present and differs from
		// "resistorUnuse" or "shmt1Item".
		if (!options.getOption("UseStatus").getSelection().getId().equalsIgnoreCase("Unuse")) return true;
		if (null != options.getOption("resistorstatus") && !options.getOption("resistorstatus").getSelection().getId().equalsIgnoreCase("resistorUnuse")) return true;
		if (null != options.getOption("inputbuffer") && !options.getOption("inputbuffer").getSelection().getId().equalsIgnoreCase("shmt1Item")) return true;
	return false;
	}
	
	/**
	 * Returns at most one macro per channel, built on the first used pin. A channel with no used
	 * pin, or with a mode other than PORT or APORT, adds "".
	 */
	private String getChannelValue(AbstractPortChan channel) {

		if ("PORT".equalsIgnoreCase(channel.getPortMode())) {

			for (Allocatable allocator : channel.getChildren()) {
				IAllocatableOptionSource options = allocator.getAdapter(IAllocatableOptionSource.class);
				if(getinuse(options)){
				// "%2s" left-pads with a space and replace turns that space into a zero, so
				// channel "2" gives " | _PORT_PWEP02_WRITE_DISABLE" while "10" stays "10".
				return " | _PORT_PWEP" + String.format(Locale.ENGLISH, "%2s", channel.getChannel(ChannelLevel.Level1)).replace(" ", "0") + "_WRITE_DISABLE";
				}
			}

		} else if ("APORT".equalsIgnoreCase(channel.getPortMode())) {

			for (Allocatable allocator : channel.getChildren()) {
				IAllocatableOptionSource options = allocator.getAdapter(IAllocatableOptionSource.class);
				if(getinuse(options)){
				// APORT numbers are not padded: channel "3" gives " | _PORT_PWEAP3_WRITE_DISABLE".
				return " | _PORT_PWEAP" + channel.getChannel(ChannelLevel.Level1) + "_WRITE_DISABLE";
				}
			}

		} 
		return "";
	}

	public String getValue() {
		Allocatable allocator = getTag().getPeers().getAllocatalbe();
		String value = "Notuse";
		for (Allocatable child : allocator.getChildren()) {
			// get channel
			if (child instanceof AbstractPortChan) {
				AbstractPortChan channel = (AbstractPortChan) child;

				// The check item is found by name in the channel's parent, e.g. "PORT2_Check" for
				// PORT mode and channel 2. It must be present and carry a PortnEnable option.
				Allocatable allocatorcheck = channel.getParent().getChild(channel.getPortMode() + channel.getChannel(ChannelLevel.Level1) + "_Check");
				IAllocatableOptionSource optionSource = allocatorcheck.getAdapter(IAllocatableOptionSource.class);
				if (optionSource.getOption("PortnEnable").getSelection().getId().equalsIgnoreCase("Enable")) {

					value += getChannelValue(channel);
				} 
			}
		}
		// drop the leading "Notuse | "
		if (!"Notuse".equals(value)) {
			// Each appended piece starts with " | ", so cutting 9 characters ("Notuse" plus " | ")
			// leaves e.g. "_PORT_PWEP02_WRITE_DISABLE | _PORT_PWEAP3_WRITE_DISABLE".
			value = value.substring(9);
		}
		return value;
	}

}
