/*
 * Checks the MSPI RAM start address a user enters and, once it passes, stores it as the register
 * value. registerCalculateTriggers looks up the frame length, frame count, channel mode, stage
 * size and transfer mode peers and registers each one as a trigger, so calculateInput reruns
 * whenever any of them changes; those references must be set before calculateInput runs.
 * calculateInput checks format, range and 4-byte alignment, then, in buffer or FIFO mode, works
 * out where the data area would end and rejects the address if that end passes RAMEndAddreOffset.
 * calculateRegisterValue then copies the accepted input into the register.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.ip1;

import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class MSPIStartAddressCalculator extends AbstractItemValueCalculator {

	/**
	 * Inclusive bounds for the start address; both also appear in the range messages, with max
	 * given first.
	 */
	protected int min = 0;
	protected int max = 508;
	/**
	 * The end check adds the start address to RAMEndAddreOffsetInit and compares the sum against
	 * RAMEndAddreOffset; this class only reads the two offsets.
	 */
	protected int RAMEndAddreOffsetInit;
	protected int RAMEndAddreOffset;

	protected IOption optTRMode;
	protected IOption optChannelMode;
	protected IOption optStageSize;
	protected IItem itmFrameLength;
	protected IItem itmFrameCount;

	@Override
	protected void calculateActualInput() {
	}

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();

		IAllocatableOptionSource peers = this.getItem().getOption().getPeers();

		// FrameLength
		this.itmFrameLength = peers.getOption("length").getItem("frame");
		this.registerCalculateTrigger(this.itmFrameLength);

		// FrameCount
		this.itmFrameCount = peers.getOption("framecount").getItem("frame");
		this.registerCalculateTrigger(this.itmFrameCount);

		// ChannelMode
		this.optChannelMode = peers.getOption("channelmode");
		this.registerCalculateTrigger(this.optChannelMode);

		// StageSize
		this.optStageSize = peers.getOption("stagesize");
		this.registerCalculateTrigger(this.optStageSize);

		// Mode
		this.optTRMode = peers.getOption("Mode");
		this.registerCalculateTrigger(this.optTRMode);
	}

	@Override
	protected void calculateInput() {
		int inputValue = 0;

		try {
			inputValue = parseIntInput(getItem().getInput());
		} catch (Exception e) {
			setIssue(new IntegerFormatIssue());
			return;
		}

		if (inputValue < min || inputValue > max) {
			OutRangeIssue issueOutRange = new OutRangeIssue();
			issueOutRange.setRange(String.valueOf(max), String.valueOf(min));
			setIssue(issueOutRange);
		} else {
			// For example, 6 fails the alignment check and 8 passes.
			if (inputValue % 4 != 0) {
				AddressAlignmentIssue issueAddressAlignment = new AddressAlignmentIssue();
				issueAddressAlignment.setBitNumber();
				setIssue(issueAddressAlignment);
				return;
			}

			// A channel mode other than buffermode or fifomode skips the RAM end check and goes
			// straight to setInput.
			if (optChannelMode.isActive("buffermode")) {
				int frameLength;
				int frameCount;

				try {
					frameLength = parseIntInput(itmFrameLength.getInput());
					frameCount = parseIntInput(itmFrameCount.getInput());
				} catch (Exception e) {
					// If the frame length or frame count is not an integer, the method returns
					// without calling setInput or setIssue, so the stored start address stays
					// unchanged until those items parse.
					return;
				}

				// Divides the frame length by 8 and rounds up, e.g. 12 gives 1 + 1 = 2.
				int aryNumOfOneFrame = (frameLength / 8) + ((frameLength % 8 != 0) ? 1 : 0);
				int numberOfOneSideRAMSize = aryNumOfOneFrame * frameCount;

				// With "both", the doubled size gets the padding to the next multiple of 4 added
				// (none if already aligned), e.g. 2-byte frames times 5 frames = 10, so 20 + 4 - 2 = 22 bytes.
				int actualTotalEndAddressOffset = RAMEndAddreOffsetInit
						+ inputValue
						+ ((optTRMode.isActive("both") ? 
								numberOfOneSideRAMSize * 2 + (4 - numberOfOneSideRAMSize % 4) % 4
								: numberOfOneSideRAMSize))
						- 1;

				if (actualTotalEndAddressOffset > RAMEndAddreOffset) {
					MspiRAMAreaRangeIssue issue = new MspiRAMAreaRangeIssue();
					issue.setType(SeverityType.Error);
					issue.setRange(Messages.startAddress, Messages.frameLength, Messages.frameCount);
					setIssue(issue);
					return;
				}
			} else if (optChannelMode.isActive("fifomode")) {
				int frameLength;

				try {
					frameLength = parseIntInput(itmFrameLength.getInput());
				} catch (Exception e) {
					return;
				}

				// StageSize
				int stageSize = getStageSize();
				// A missing or unknown stage size selection also returns early and leaves the
				// stored input unchanged.
				if (stageSize == -1) {
					return;
				}

				int aryNumOfOneFrame = (frameLength / 8) + ((frameLength % 8 != 0) ? 1 : 0);
				// One side holds stageSize frames, and "both" doubles it without padding. For
				// example, with Init 0, start 8, 2-byte frames and stage 16, the end is 0 + 8 + 64
				// - 1 = 71.
				int OneSideRAMSize = aryNumOfOneFrame * stageSize;

				int actualTotalEndAddressOffset = RAMEndAddreOffsetInit
						+ inputValue
						+ ((optTRMode.isActive("both") ? OneSideRAMSize * 2 : OneSideRAMSize))
						- 1;

				if (actualTotalEndAddressOffset > RAMEndAddreOffset) {
					MspiRAMAreaRangeIssue issue = new MspiRAMAreaRangeIssue();
					issue.setType(SeverityType.Error);
					issue.setRange(Messages.startAddress, Messages.frameLength, Messages.stageSize);
					setIssue(issue);
					return;
				}
			}
			// Reached only after every check that applies has passed; it then sets a
			// RangeInformation issue that reports the allowed range.
			setInput(inputValue);
			RangeInformation issue = new RangeInformation();
			issue.setRange(String.valueOf(max), String.valueOf(min));
			setIssue(issue);
		}
	}

	@Override
	protected void calculateRegisterValue() {
		// Set register
		this.setRegisterValue((int) getInput());
	}

	/**
	 * Maps the stage size selection id to a frame count; it returns -1 when the option is null or
	 * the id is none of size8, size16 or size32.
	 */
	private int getStageSize() {
		if (optStageSize == null) {
			return -1;
		}

		int stageSize = -1;
		switch (optStageSize.getSelection().getId()) {
		case "size8":
			stageSize = 8;
			break;
		case "size16":
			stageSize = 16;
			break;
		case "size32":
			stageSize = 32;
			break;
		default:
			break;
		}

		return stageSize;
	}
}
