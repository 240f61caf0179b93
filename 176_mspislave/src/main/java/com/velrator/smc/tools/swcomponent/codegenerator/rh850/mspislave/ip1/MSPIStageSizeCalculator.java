/*
 * Checks, in FIFO mode only, whether the stage-size selection together with the current start
 * address and frame length overruns RAMEndAddreOffset. It then sets an error issue, or clears the
 * issue with null. Unlike its sibling calculators, its calculateInput neither parses nor stores
 * its own item input; it only reports on the peers registered as triggers in
 * registerCalculateTriggers, which must run before calculateInput.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.ip1;

import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class MSPIStageSizeCalculator extends AbstractItemValueCalculator
{
	protected int RAMEndAddreOffsetInit;
	protected int RAMEndAddreOffset;

	protected IOption optTRMode;
	protected IOption optChannelMode;
	protected IOption optStageSize;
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

		optStageSize = options.getOption("stagesize");
		registerCalculateTrigger(optStageSize);

		optTRMode = options.getOption("Mode");
		registerCalculateTrigger(optTRMode);

	}

	@Override
	protected void calculateInput()
	{

		// check over ram area
		if (optChannelMode.isActive("fifomode"))
		{
			int stageSize, startAddress, frameLen;
			try
			{
				startAddress = parseIntInput(itmStartAddress.getInput());
				frameLen = parseIntInput(itmFrameLength.getInput());
			}
			catch (Exception e)
			{
				// An unparsable peer leaves the current issue as it was instead of clearing it.
				return;
			}

			stageSize = this.getStageSize();

			if (stageSize == -1)
			{
				return;
			}

			// For example, size32 with frameLen 8 gives 32 * 1 = 32 bytes, and
			// transmit-and-receive doubles it to 64 with no rounding.
			int frameSize = stageSize * ((frameLen / 8) + ((frameLen % 8) == 0 ? 0 : 1));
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
				issue.setRange(Messages.startAddress, Messages.frameLength, Messages.stageSize);
				setIssue(issue);
			}
			else
			{
				setIssue(null);
			}
		}
		else
		{
			// Outside FIFO mode no check applies and any earlier issue is cleared.
			setIssue(null);
		}
	}

	/**
	 * Same mapping as in the other calculators: 8, 16 or 32, otherwise -1.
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
		// Writes the item's current input, narrowed to int, since this class's calculateInput
		// stores none.
		setRegisterValue((int) getInput());
	}
}
