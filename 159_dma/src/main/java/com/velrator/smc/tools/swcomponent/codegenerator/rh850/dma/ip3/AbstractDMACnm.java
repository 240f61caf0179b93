/*
 * Models one DMAC channel allocatable. On initialize it sets an enable condition keyed on its own
 * id. When its options are built, it attaches combo-item issue checkers to three selection options
 * and masks a fixed list of options, plus the up and down items of both count-direction options.
 * Hooked peripherals are reported only while the channel is enabled, and getAdapter lazily
 * supplies one chain-item record named by the channel id.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.AllocatableHookedPeripherals;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.IAllocatablePeripheralSource;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;

import java.util.Collection;

/// <summary>
/// abstract class of DMAC channel.
/// </summary>
public abstract class AbstractDMACnm extends EditorGeneratedAllcatable
{
	private ChainItemInfo chainInfo;								// Chain information.
	/**
	 * Option ids hidden by maskOptions; any id the option source lacks is skipped without error.
	 */
	private String[] maskedOptions =
	{
			"transferCountCompare",
	        "transferCountIntEnable",
	        "transferErrorIntEnable",
			"intPriorityTransfer",
			"intPriorityError",
			"primarySelection",
			"secondarySelection",
	        "requestSource",
	        "cpuOperationMode",
	        "SPID",
	};

	/**
	 * Item ids masked in both the source and the destination count-direction options.
	 */
	private String[] maskedcountDirectionItems =
	{
		"up",
		"down",
	};

	@Override
	public void initialize(final Allocatable parent, final Allocator allocator)
	{
		// The superclass is initialized first; the enable condition then takes this channel's id.
		super.initialize(parent, allocator);

		// Set the enable condition based on the channel id.
		this.setCondition(new DmacChanEnableCondition(this.getId()));
	}

	protected String getSettingId()
	{
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.dmac.ip3.channel.settings";
	}

	// <summary>
	// Gets in-memory type.
	// </summary>
	@Override
	public String getType() {
		return "DMAC channel";
	}

	@Override
	protected AllocatableOptionSource initializeOptions()
	{
		// Starts from the superclass's options and changes them in place before returning them.
		AllocatableOptionSource option = super.initializeOptions();

		this.setItemsIssueChecker(option, "nextChainChanSelection");
		this.setItemsIssueChecker(option, "triggerSourceSelection");
		this.setItemsIssueChecker(option, "validTriggerSelection");

		// Initialize parameters of countDirection.
		this.maskCountDirection(option);

		// Initialize masked parameters of some options.
		this.maskOptions(option);

		maskOptions(option);

		return option;
	}

	@Override
	protected AbstractAllocatableProblemChecker initializeProblemChecker()
	{
		return new DmacAllocatableProblemChecker(this);
	}

	@Override
	protected void getHookedPeripherals(
		final AllocatableHookedPeripherals aHookedPeriphs,
		final IAllocatablePeripheralSource aPeriphsSource,
		final IAllocatableOptionSource aOpionSrc)
	{
		// A disabled channel adds nothing to aHookedPeriphs.
		if (this.getEnable())
		{
			super.getHookedPeripherals(aHookedPeriphs, aPeriphsSource, aOpionSrc);
		}
	}

	@Override
	public <T> T getAdapter(final Class<T> iAdapter)
	{
		if (iAdapter == IChainItemInfo.class)
		{
			return (T)this.initializeChainItemInfo();
		}

		return super.getAdapter(iAdapter);
	}

	private void setItemsIssueChecker(final AllocatableOptionSource option, final String ItemsId)
	{
		// Null arguments or an unknown option id leave the options unchanged.
		if (option == null || ItemsId == null)
		{
			return;
		}

		Option optionTemp = option.getOption(ItemsId);
		if (optionTemp == null)
		{
			return;
		}

		// The raw double cast views getItems() as a Collection of IItem; each item is then cast to
		// StaticItem, so any other item class throws ClassCastException.
		for (IItem item : (Collection<IItem>) (Collection) ((IOption) optionTemp).getItems())
		{
			StaticItem staticItem = (StaticItem)item;
			// Every item gets its own new checker instance.
			staticItem.setIssueChecker(new ComboxItemIssueChecker());
		}
	}

	private IChainItemInfo initializeChainItemInfo()
	{
		// The id is captured when the record is first created, and the same record is returned on
		// every later call.
		if (chainInfo == null)
		{
			// Get chain item id.
			String chainItemId = this.getId();

			chainInfo = new ChainItemInfo(chainItemId);
		}

		return chainInfo;
	}

	private void maskCountDirection(final AllocatableOptionSource option)
	{
		Option sourOption = option.getAnyOption("sourceCountDirection");
		Option desOption = option.getAnyOption("destinationCountDirection");
		// Both count-direction options must exist; if either is missing, neither is masked.
		if (sourOption == null || desOption == null)
		{
			return;
		}

		for (String maskItemId : this.maskedcountDirectionItems)
		{
			// Each item id is looked up separately in each option, and missing items are skipped.
			Item addedSourItem = sourOption.getAnyItem(maskItemId);
			if (addedSourItem != null)
			{
				addedSourItem.setMasked(true);
			}

			Item addedDesItem = desOption.getAnyItem(maskItemId);
			if (addedDesItem != null)
			{
				addedDesItem.setMasked(true);
			}
		}
	}

	private void maskOptions(final AllocatableOptionSource option)
	{
		for (String maskedOption : this.maskedOptions)
		{
			Option optionTemp = option.getAnyOption(maskedOption);
			if (optionTemp != null)
			{
				optionTemp.setMasked(true);
			}
		}
	}
}
