/*
 * Validates an MSPI slave start-address entry in order: integer format, range 0 to max, 4-byte
 * alignment, then a RAM-area check that depends on the channel mode. A failed check sets its issue
 * and returns, so only the first failure is reported and the value is not stored; an unparsable
 * peer also returns, but with no issue. Buffer mode sizes the area from the peer frame length and
 * frame count, and FIFO mode from the frame length and the stage-size selection.
 * registerCalculateTriggers fills the peer fields and registers them as triggers, and must run
 * before calculateInput.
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

public class MSPIStartAddressCalculator extends AbstractItemValueCalculator
{
	protected int min = 0;

	/**
	 * The upper bound is itself a multiple of 4, so it passes the alignment check.
	 */
	protected int max = 0x01FC;

	protected int RAMEndAddreOffsetInit;
	protected int RAMEndAddreOffset;

	protected IOption optTRMode;
	protected IOption optChannelMode;
	protected IOption optStageSize;
	protected IItem itmFrameLength;
	protected IItem itmFrameCount;

	@Override
	protected void registerCalculateTriggers()
	{
		super.registerCalculateTriggers();

		IAllocatableOptionSource options = getItem().getOption().getPeers();

		itmFrameLength = options.getOption("length").getItem("frame");
		registerCalculateTrigger(itmFrameLength);

		itmFrameCount = options.getOption("framecount").getItem("frame");
		registerCalculateTrigger(itmFrameCount);

		optChannelMode = options.getOption("channelmode");
		registerCalculateTrigger(optChannelMode);

		optStageSize = options.getOption("stagesize");
		registerCalculateTrigger(optStageSize);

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
			outRangeIssue.setRange(String.valueOf(max), String.valueOf(min));
			setIssue(outRangeIssue);
			return;
		}

		// Addresses must be 4-byte aligned; 6 gives 6 % 4 = 2 and reports AddressAlignmentIssue
		// before any RAM check.
		if (val % 4 != 0)
		{
			AddressAlignmentIssue issue = new AddressAlignmentIssue();
			issue.setBitNumber();
			setIssue(issue);
			return;
		}

		if (optChannelMode.isActive("buffermode"))
		{
			// check over ram area
			int frameLen, frameCount;
			try
			{
				frameLen = parseIntInput(itmFrameLength.getInput());
				frameCount = parseIntInput(itmFrameCount.getInput());
			}
			catch (Exception e)
			{
				// Unparsable peers skip the RAM check and return without storing val or touching
				// the issue.
				return;
			}

			int frameSize = ((frameLen / 8) + (frameLen % 8 == 0 ? 0 : 1)) * frameCount;
			int curRAMEndAddreOffset = RAMEndAddreOffsetInit;
			// The candidate address val takes the place of the peer start address that the other
			// calculators read.
			int endAddreActualOffset = curRAMEndAddreOffset + val;

			if (optTRMode.isActive("both"))
			{
				// The rounding term uses the single size before doubling; 13 gives 26 + 3 = 29.
				frameSize = (2 * frameSize) + (4 - (frameSize % 4)) % 4;
			}
			// For example, base 0, val 0x10 and size 22 end at 16 + 22 - 1 = 37, which must not
			// exceed RAMEndAddreOffset.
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
		else if (optChannelMode.isActive("fifomode"))
		{
			int stageSize, frameLen;
			try
			{
				frameLen = parseIntInput(itmFrameLength.getInput());
			}
			catch (Exception e)
			{
				return;
			}

			stageSize = this.getStageSize();

			if (stageSize == -1)
			{
				// No usable stage size means no FIFO check and no stored value.
				return;
			}

			int frameSize = stageSize * ((frameLen / 8) + ((frameLen % 8) == 0 ? 0 : 1));
			int curRAMEndAddreOffset = RAMEndAddreOffsetInit;
			int endAddreActualOffset = curRAMEndAddreOffset + val;

			if (optTRMode.isActive("both"))
			{
				frameSize = (2 * frameSize);
			}

			endAddreActualOffset = endAddreActualOffset + frameSize -1;
			if (endAddreActualOffset > RAMEndAddreOffset)
			{
				MspiRAMAreaRangeIssue issue = new MspiRAMAreaRangeIssue();
				issue.setType(SeverityType.Error);
				issue.setRange(Messages.startAddress, Messages.frameLength, Messages.stageSize);
				setIssue(issue);
				return;
			}

		}

		// Reached when the RAM check passes or the mode is neither buffer nor FIFO; the value is
		// stored and the range is shown as information.
		setInput(val);
		RangeInformation info = new RangeInformation();
		info.setRange(String.valueOf(max), String.valueOf(min));
		setIssue(info);
	}

	private int getStageSize()
	{
		int stageSize = -1;
		if (optStageSize == null)
		{
			return stageSize;
		}

		String size = optStageSize.getSelection().getId();
		switch (size)
		{
		case "size8":
			stageSize = 8;
			break;
		case "size16":
			stageSize = 16;
			break;
		case "size32":
			stageSize = 32;
			break;
		}
		return stageSize;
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
