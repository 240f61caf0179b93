/*
 * Configures one C1M DMAC channel. Its id and name come from channel levels, and the
 * [#intDmacChan] placeholder is filled with the overall channel number. The inherited option
 * source is adjusted: issue checkers go on three combo options, both count directions are forced
 * to "up", and two fixed option lists are unmasked and then masked. A channel that is not its
 * chain head also has its trigger, request, CPU-mode and SPID options masked. The INTDMAERR
 * binding gets the r_dmac_error_interrupt handler, and problems are checked by
 * DmacAllocatableProblemChecker.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.c1m;

import com.velrator.smc.service.interrupt.AbstractInterruptHandler;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.DMAPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.c1m.ui.C1MDMACnmCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip1.AbstractDMACnm;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip1.ComboxItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;

import java.util.Collection;

public class C1MDMACnm extends AbstractDMACnm {
	// count direction items left selectable
	private String[] unMaskedCountDirectionItems = new String[] { "up", "down" };
	// count direction items hidden
	private String[] maskedCountDirectionItems = new String[] { "decrement", "increment" };

	// options shown
	private String[] unmaskedOptions = new String[] { "transferCountCompare", "transferCountIntEnable",
			"transferErrorIntEnable", "intPriorityTransfer", "intPriorityError", "primarySelection",
			"secondarySelection", "requestSource", "cpuOperationMode", "SPID", "chainEnable" };

	// options hidden
	private String[] maskedOptions = new String[] { "triggerSourceSelection", "validTriggerSelection",
			"intPriority" };

	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.dmac.ip1.channel.c1m.bindings";
	}

	@Override
	public String getId() {
		// Only Level2 is used, so Level2 "3" gives "DMAC channel3".
		return "DMAC channel[#m]".replace("[#m]", getChannel(ChannelLevel.Level2));
	}

	public String getName() {
		// With Level0 "1" and Level2 "3" the name is "DMAC13".
		return "DMAC[#n][#m]"
				.replace("[#n]", getChannel(ChannelLevel.Level0))
				.replace("[#m]", getChannel(ChannelLevel.Level2));
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new C1MDMACnmCompositeSource(this);
	}

	@Override
	protected String parseChannel(String source) {
		// The base class resolves its placeholders first. [#intDmacChan] is replaced only when a
		// number can be computed; otherwise the placeholder stays in the text.
		String sourceTemp = super.parseChannel(source);
		if (sourceTemp.contains("[#intDmacChan]")) {
			String intDmacChannel = getIntDmacChan();
			if (intDmacChannel != null)
				sourceTemp = sourceTemp.replace("[#intDmacChan]", intDmacChannel);
		}
		return sourceTemp;
	}

	// overall channel number: unit * 8 + channel
	private String getIntDmacChan() {
		// Level0 is the unit and Level2 the channel, and both must parse as integers: unit 1 and
		// channel 3 give 1*8+3 = 11. A parse failure is logged and null is returned, so
		// parseChannel leaves the placeholder unchanged.
		try {
			int uintChan = Integer.parseInt(getChannel(ChannelLevel.Level0));
			int channel = Integer.parseInt(getChannel(ChannelLevel.Level2));
			return Integer.toString(uintChan * 8 + channel);
		} catch (Exception e) {
			DMAPlugin.logException(e);
		}
		return null;

	}

	@Override
	protected AllocatableOptionSource initializeOptions() {
		// The order matters. modifyOptions unmasks cpuOperationMode, SPID and the selection
		// options before the chain-head check below masks them again. Running them in the other
		// order would leave those options shown on non-head channels.
		AllocatableOptionSource optionSource = super.initializeOptions();
		// Set errorChecker for ComboxItem
		setItemsIssueChecker(optionSource, "nextChainChanSelection");
		setItemsIssueChecker(optionSource, "primarySelection");
		setItemsIssueChecker(optionSource, "secondarySelection");
		// modify option   count direction 
		modifyCountDirectionC1m(optionSource);
		// unmask options
		modifyOptions(optionSource);
		// mask option 
		maskOptions(optionSource);
		// Level1 is compared with Level2 as strings. Header "0" with current "2" masks the five
		// options. Their lookups are not null-checked, so all five must exist in the option
		// source.
		String chainHeaderChan = getChannel(ChannelLevel.Level1);
		String currentChan = getChannel(ChannelLevel.Level2);
		if (!chainHeaderChan.equals(currentChan)) {
			Option optCPUOpertionMode = optionSource.getAnyOption("cpuOperationMode");
			Option optSPID = optionSource.getAnyOption("SPID");
			Option optPRiSourceSelection = optionSource.getAnyOption("primarySelection");
			Option optSecTriggerSelection = optionSource.getAnyOption("secondarySelection");
			Option optRequestSource = optionSource.getAnyOption("requestSource");
			optCPUOpertionMode.setMasked(true);
			optSPID.setMasked(true);
			optPRiSourceSelection.setMasked(true);
			optSecTriggerSelection.setMasked(true);
			optRequestSource.setMasked(true);
		}
		return optionSource;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void setItemsIssueChecker(AllocatableOptionSource optionSource, String optId) {
		// Silently does nothing on a null argument or when the option id is absent.
		if (optionSource == null || optId == null) {
			return;
		}
		Option option = optionSource.getOption(optId);
		if (option == null) {
			return;
		}
		// Every item is cast to StaticItem, so each item of these options must be one.
		for (IItem item : (Collection<IItem>) (Collection) ((IOption) option).getItems()) {
			((StaticItem) item).setIssueChecker(new ComboxItemIssueChecker());
		}

	}

	@Override
	protected void initializeInt(AllocatableInterruptSource interruptSource, InterruptBinding binding) {
		String id = binding.getId();
		// Only the INTDMAERR binding gets the custom handler, and it is installed before the base
		// initialization runs.
		if (id.equals("INTDMAERR")) {
			binding.setInterruptHanlder(new AbstractInterruptHandler() {
				@Override
				public void attachTo(IInterruptBinding binding) {
					super.attachTo(binding);
					// The handler name is set when the handler is attached to a binding.
					setHandler("r_dmac_error_interrupt");
				}
			});
		}
		super.initializeInt(interruptSource, binding);
	}


	/**
	 * Changes are made only if both count-direction options exist. Source and destination default
	 * and current selection become "up". The decrement and increment items are masked, while up
	 * and down are unmasked. Items missing from an option are skipped.
	 */
	private void modifyCountDirectionC1m(AllocatableOptionSource optionSource) {
		Option desOption = optionSource.getAnyOption("destinationCountDirection");
		Option sourOption = optionSource.getAnyOption("sourceCountDirection");
		if (sourOption == null || desOption == null)
			return;
		sourOption.setDefaultSelection("up");
		sourOption.setSelection("up");
		desOption.setDefaultSelection("up");
		desOption.setSelection("up");
		// mask item
		for (String maskItemId : maskedCountDirectionItems) {
			Item maskSourItem = sourOption.getAnyItem(maskItemId);
			if (maskSourItem != null) {
				maskSourItem.setMasked(true);
			}
			Item maskDesItem = desOption.getAnyItem(maskItemId);
			if (maskDesItem != null) {
				maskDesItem.setMasked(true);
			}
		}
		// unmask item
		for (String unmaskItemId : unMaskedCountDirectionItems) {
			Item unmaskSourItem = sourOption.getAnyItem(unmaskItemId);
			if (unmaskSourItem != null) {
				unmaskSourItem.setMasked(false);
			}

			Item unmaskDesItem = desOption.getAnyItem(unmaskItemId);
			if (unmaskDesItem != null) {
				unmaskDesItem.setMasked(false);
			}
		}
	}

	/**
	 * Unmasks each option in unmaskedOptions, skipping ids that are absent.
	 */
	private void modifyOptions(AllocatableOptionSource optionSource) {
		for (String unmaskedOption : unmaskedOptions) {
			Option option = optionSource.getAnyOption(unmaskedOption);
			if (option != null) {
				option.setMasked(false);
			}
		}
	}

	/**
	 * Masks each option in maskedOptions, skipping ids that are absent.
	 */
	private void maskOptions(AllocatableOptionSource optionSource) {
		for (String maskedOption : maskedOptions) {
			Option option = optionSource.getAnyOption(maskedOption);
			if (option != null) {
				option.setMasked(true);
			}
		}
	}


	@Override
	protected AbstractAllocatableProblemChecker initializeProblemChecker() {
		return new DmacAllocatableProblemChecker(this);
	}

}
