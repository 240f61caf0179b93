/*
 * Validates the DTC vector base address typed by the user. Registration looks up the
 * dtcBaseAddress peer option as a trigger and caches the platform group, ROM size and RAM size;
 * each input pass parses the text, asks updateInputRange for the limits, and accepts only values
 * inside them that are multiples of 1024. Accepted input becomes the register value, with its
 * decimal form as the actual input, and an information issue shows the allowed range; rejected
 * input leaves an error issue instead.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip2;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class BaseAddressCalculator extends AbstractItemValueCalculator {

	protected IOption addressValue;

	protected int min;
	protected long max;
	protected String sMin;
	protected String sMax;
	protected String group;
	protected int romSize;
	protected int ramSize;
	protected String strOut;

	/**
	 * Example: group RX111 with romSize 64 falls into the second band, giving max 10239 and strOut
	 * 0x000027FF; sMin and sMax hold the decimal strings.
	 */
	protected void updateInputRange() {
		min = 0;

		if ("RX111".equals(group) || "RX110".equals(group)) {
			if (romSize <= 16) {
				max = 8191;
				strOut = "0x00001FFF";
			} else if (romSize <= 64) {
				max = 10239;
				strOut = "0x000027FF";
			} else if (romSize <= 128) {
				max = 16383;
				strOut = "0x00003FFF";
			} else if (romSize <= 256) {
				max = 32767;
				strOut = "0x00007FFF";
			} else {
				max = 65535;
				strOut = "0x0000FFFF";
			}
		} else if ("RX113".equals(group)) {
			if (romSize <= 256) {
				max = 32767;
				strOut = "0x00007FFF";
			} else {
				max = 65535;
				strOut = "0x0000FFFF";
			}
		}

		sMax = String.valueOf(max);
		sMin = String.valueOf(min);

	}

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		
		// The platform fields are read once here, so updateInputRange later sees the values from
		// registration time.
		IAllocatableOptionSource options = getItem().getOption().getPeers();

		addressValue = options.getOption("dtcBaseAddress");
		registerCalculateTrigger(this.addressValue);
		IPlatform platform = getPlatform();
		this.group = platform.getGroup();
		this.romSize = platform.getRomSize();
		this.ramSize = platform.getRamSize();
	}

	@Override
	protected void calculateInput() {
		calculateIntegerInput();
	}

	protected void calculateIntegerInput() {
		IItem item = getItem();

		long input = 0;
		String strInput = item.getInput().trim();
		try {
			// A 0x or 0X prefix selects hexadecimal, otherwise decimal; unparsable text sets a
			// format issue and returns before the input or range is touched.
			if (strInput.startsWith("0x") || strInput.startsWith("0X")) {
				input = Long.parseLong(strInput.substring(2), 16);
			} else {
				input = Long.parseLong(strInput);
			}
		} catch (NumberFormatException e) {
			IntegerFormatIssue issue = new IntegerFormatIssue();
			setIssue(issue);
			return;
		}
		updateInputRange();
		
		//fetch final out message
		
		String outputMsg = Messages.DTCInputValueRange_2.replace(
				"xxxx", "0x00000000");
		// The error text shows 0x00000000 as the lower bound and strOut as the upper one.
		outputMsg = outputMsg.replace("yyyy", strOut);
		
		// The modulo test requires a multiple of 1024: 0x2400 (9216 = 9 * 1024) passes, while
		// 0x2401 fails.
		if (min <= input && input <= max && Math.abs((input % 1024L)) < 1e-05) {

			setInput(input);
		} else {
			AddressOutRangeIssue issue = new AddressOutRangeIssue();
			issue.setRanges(Messages.DTCVectorBaseAddress,
					outputMsg);
			setIssue(issue);
			return;
		}
		
		// Reached only for accepted input, which then carries an information issue showing the
		// allowed range.
		RangeInformation issue = new RangeInformation();
		String outputMsg1 = Messages.DTCInputAddressValueRange
				.replace("yyyy",strOut);
		issue.setRange(outputMsg1, "0x00000000");
		setIssue(issue);

	}

	@Override
	protected void calculateRegisterValue() {
		setRegisterValue((long) getInput());
	}

	@Override
	protected void calculateActualInput() {
		setActualInput(Long.toString(getRegisterValue()));
	}

	/**
	 * The project is found through the peer option source's allocatable, allocator and context
	 * before the platform service is queried.
	 */
	private IPlatform getPlatform() {
		
		  IAllocatableOptionSource options = getItem().getOption().getPeers();
		  
		ISMCProject smcProject = options.getAllocatable().getAllocator().getContext().getProject();
		ServiceReader<IPlatformService, IPlatformServiceEntry> getPlatforService = new ServiceReader<IPlatformService, IPlatformServiceEntry>(
				IPlatformService.class) {

			protected IPlatformServiceEntry operation(IPlatformService service) {
				return service.getServiceEntry(smcProject);
			}
		};
		return getPlatforService.run().getPlatform();
	}

}
