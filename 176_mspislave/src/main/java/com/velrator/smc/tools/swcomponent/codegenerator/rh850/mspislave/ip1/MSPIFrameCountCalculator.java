/*
 * Validates a frame-count entry for an MSPI slave channel: it parses the value, checks it against
 * min and max and, in buffer mode, checks that the frames fit below RAMEndAddreOffset.
 * registerCalculateTriggers looks up the peer start-address, frame-length, channel-mode and
 * transfer-mode settings and registers each as a trigger. It must run before calculateInput, which
 * dereferences those fields. The value is stored with setInput only after every check passes; each
 * failure path sets one issue, or none, and returns.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.ip1;

import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class MSPIFrameCountCalculator extends AbstractItemValueCalculator
{

	protected int min = 1;

	protected int max = 0xFFFF;

	/**
	 * Base offset added to the start address, and the highest offset the frames may reach;
	 * calculateInput only reads both.
	 */
	protected int RAMEndAddreOffsetInit;
	protected int RAMEndAddreOffset;

	protected IOption optTRMode;
	protected IOption optChannelMode;
	protected IItem itmStartAddress;
	protected IItem itmFrameLength;

	@Override
	protected void registerCalculateTriggers()
	{
		super.registerCalculateTriggers();

		IAllocatableOptionSource options = getItem().getOption().getPeers();

		itmStartAddress = options.getOption("startaddress").getItem("address");
		registerCalculateTrigger(itmStartAddress);

		itmFrameLength = options.getOption("length").getItem("frame");
		registerCalculateTrigger(itmFrameLength);

		optChannelMode = options.getOption("channelmode");
		registerCalculateTrigger(optChannelMode);

		optTRMode = options.getOption("Mode");
		registerCalculateTrigger(optTRMode);
	}

	@Override
	protected void calculateInput()
	{

		int val;
		try
		{
			val = parseIntInput(getItem().getInput());
		}
		catch (Exception e)
		{
			setIssue(new IntegerFormatIssue());
			return;
		}

		if ((val < min) || (val > max))
		{
			OutRangeIssue outRangeIssue = new OutRangeIssue();
			// Passes max before min, the same order the RangeInformation uses on success.
			outRangeIssue.setRange(String.valueOf(max), String.valueOf(min));
			setIssue(outRangeIssue);
			return;
		}

		// check over ram area
		if (optChannelMode.getSelection().getId().equals("buffermode"))
		{
			int frameLen, frameCount, startAddress;
			try
			{
				startAddress = parseIntInput(itmStartAddress.getInput());
				frameLen = parseIntInput(itmFrameLength.getInput());
			}
			catch (Exception e)
			{
				// An unparsable peer value skips the RAM check and returns without setInput or
				// setIssue, so the earlier input and issue stay.
				return;
			}
			frameCount = val;
			// Bytes per frame is frameLen divided by 8 rounded up, times the count; frameLen 12
			// with count 10 gives 2 * 10 = 20 bytes.
			int frameSize = ((frameLen / 8) + ((frameLen % 8) == 0 ? 0 : 1)) * frameCount;
			int curRAMEndAddreOffset = RAMEndAddreOffsetInit;
			int endAddreActualOffset = curRAMEndAddreOffset + startAddress;

			if (optTRMode.isActive("both"))
			{
				// In transmit-and-receive mode the size is doubled plus an alignment term. For
				// example, 20 gives 40 + 0 = 40.
				frameSize = (2 * frameSize) + (4 - (frameSize % 4)) % 4;
			}

			// The last byte used is base plus start plus size minus one; going past
			// RAMEndAddreOffset reports an error naming start address, frame length and frame
			// count.
			endAddreActualOffset = endAddreActualOffset + frameSize -1;
			if (endAddreActualOffset > RAMEndAddreOffset)
			{
				MspiRAMAreaRangeIssue issue = new MspiRAMAreaRangeIssue();
				issue.setType(SeverityType.Error);
				issue.setRange(Messages.startAddress, Messages.frameLength, Messages.frameCount);
				setIssue(issue);
				return;
			}
		}

		setInput(val);
		RangeInformation info = new RangeInformation();
		info.setRange(String.valueOf(max), String.valueOf(min));
		setIssue(info);
	}

	@Override
	protected void calculateActualInput()
	{
	}

	@Override
	protected void calculateRegisterValue()
	{
		setRegisterValue((int) getInput());
	}
}
