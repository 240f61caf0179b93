/*
 * Computes a two-digit hexadecimal tag value from the peer allocatable's unit, channel and active
 * InputSetting item. Four checks run in turn: Tin or TinFixed, then Ti03 or Ti03Fixed, then fIL,
 * then fSL. A later match overwrites an earlier one.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class F25InputSourceTagValueCalculator extends AbstractTagValueCalculator {

	public String getValue() {

		String unit = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0);
		String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
		// Stays 0 when the option is null or when no unit, channel and item combination matches,
		// which gives "00".
		int value = 0;
		IAllocatableOptionSource os = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optInputSource = os.getOption("InputSetting");

		if (optInputSource != null) {
			if (optInputSource.isActive("Tin") || optInputSource.isActive("TinFixed")) {
				if (unit.equals("0")) {
					if (channel.equals("0")) {
						value = 199;
					} else if (channel.equals("1")) {
						value = 208;
					} else if (channel.equals("2")) {
						value = 151;
					} else if (channel.equals("3")) {
						value = 87;
					} else if (channel.equals("4")) {
						value = 212;
					} else if (channel.equals("5")) {
						value = 209;
					} else if (channel.equals("6")) {
						value = 197;
					} else if (channel.equals("7")) {
						value = 21;
					}
				} else {
					// Units other than 0 set a value only for channels 6 and 7.
					if (channel.equals("6")) {
						value = 8;
					} else if (channel.equals("7")) {
						value = 4;
					}
				}
			}
			if (optInputSource.isActive("Ti03") || optInputSource.isActive("Ti03Fixed")) {
				if (unit.equals("0")) {
					if (channel.equals("4")) {
						value = 1;
					} else if (channel.equals("5")) {
						value = 4;
					}
				}
			}
			if (optInputSource.isActive("fIL")) {
				if (unit.equals("0")) {
					if (channel.equals("1")) {
						value = 4;
					}
				}
			}
			if (optInputSource.isActive("fSL")) {
				if (unit.equals("0")) {
					if (channel.equals("1")) {
						value = 5;
					}
				}
			}
		}

		// Formatted as uppercase hex padded to two digits, so 199 becomes "C7" and 4 becomes "04".
		// The English locale keeps the output independent of the default locale.
		return String.format(Locale.ENGLISH,"%02X", value);
	}

}
