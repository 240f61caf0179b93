/*
 * Validates a frame-length entry (2 to 128) and, depending on the selected channel mode, checks
 * that the channel's RAM use stays within RAMEndAddreOffset. In buffer mode the size comes from
 * the frame length and the peer frame count. In FIFO mode it comes from the frame length and the
 * stage-size selection, which getStageSize maps to a number. registerCalculateTriggers must run
 * first, since it fills the option and item fields that calculateInput reads. Other channel modes
 * skip the RAM check and accept the value.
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

public class MSPIFrameLengthCalculator extends AbstractItemValueCalculator
{
	protected int min = 2;

	protected int max = 128;

	protected int RAMEndAddreOffsetInit;
	protected int RAMEndAddreOffset;

	protected IOption optTRMode;
	protected IOption optChannelMode;
	protected IOption optStageSize;
	protected IItem itmStartAddress;
	protected IItem itmFrameCount;

	@Override
	protected void registerCalculateTriggers()
	{
		super.registerCalculateTriggers();

		IAllocatableOptionSource options = getItem().getOption().getPeers();

		itmStartAddress = options.getOption("startaddress").getItem("address");
		registerCalculateTrigger(itmStartAddress);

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

		int frameSize = 0;
		if (optChannelMode.isActive("buffermode"))
		{
			// check over ram area
			int frameLen, frameCount, startAddress;
			try
			{
				startAddress = parseIntInput(itmStartAddress.getInput());
				frameCount = parseIntInput(itmFrameCount.getInput());
			}
			catch (Exception e)
			{
				// An unparsable start address or frame count ends the method without storing val
				// or changing the issue.
				return;
			}
			frameLen = val;
			// Here frameLen is the value being validated and the count comes from the peer item;
			// 17 bits with 4 frames gives (2 + 1) * 4 = 12 bytes.
			frameSize = ((frameLen / 8) + ((frameLen % 8) == 0 ? 0 : 1)) * frameCount;
			int curRAMEndAddreOffset = RAMEndAddreOffsetInit;
			int endAddreActualOffset = curRAMEndAddreOffset + startAddress;

			if (optTRMode.isActive("both"))
			{
				// Doubles the size for transmit and receive, and adds what rounds the single size
				// up to a multiple of 4; 10 gives 20 + 2 = 22.
				frameSize = (2 * frameSize) + (4 - (frameSize % 4)) % 4;
			}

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
		else if(optChannelMode.isActive("fifomode"))
		{
			int stageSize, startAddress;
			try
			{
				startAddress = parseIntInput(itmStartAddress.getInput());
			}
			catch (Exception e)
			{
				return;
			}

			stageSize = this.getStageSize();

			// getStageSize returns -1 when the stagesize option is absent or its selection is none
			// of the three known ids; the check is then skipped without storing val.
			if (stageSize == -1)
			{
				return;
			}

			int frameLen = val;
			// FIFO size is the stage count times bytes per frame, with no alignment term; size16
			// with frameLen 12 gives 16 * 2 = 32, which doubles to 64 in both mode.
			frameSize = stageSize * ((frameLen / 8) + ((frameLen % 8) == 0 ? 0 : 1));
			int curRAMEndAddreOffset = RAMEndAddreOffsetInit;
			int endAddreActualOffset = curRAMEndAddreOffset + startAddress;

			if (optTRMode.isActive("both"))
			{
				frameSize = (2 * frameSize);
			}

			endAddreActualOffset = endAddreActualOffset + frameSize -1;
			if (endAddreActualOffset > RAMEndAddreOffset)
			{
				MspiRAMAreaRangeIssue issue = new MspiRAMAreaRangeIssue();
				issue.setType(SeverityType.Error);
				// A FIFO overflow names stage size instead of frame count.
				issue.setRange(Messages.startAddress, Messages.frameLength, Messages.stageSize);
				setIssue(issue);
				return;
			}
		}

		setInput(val);
		RangeInformation info = new RangeInformation();
		info.setRange(String.valueOf(max), String.valueOf(min));
		setIssue(info);
	}

	/**
	 * Maps the stagesize selection id to 8, 16 or 32, or returns -1 for a missing option or an
	 * unknown id.
	 */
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
