/*
 * The base allocatable for one DMAC channel. After the base class builds its options, it attaches
 * a ComboxItemIssueChecker to each item of three selection combos, then masks the up and down
 * count-direction items and a fixed list of options. It reports hooked peripherals only while the
 * channel is enabled. Through getAdapter it also exposes one cached ChainItemInfo keyed by its id;
 * a DMAC's ChainInfo links that object to its neighbours.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip1;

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

/**
 * 
 * the DMAC channel allocatable
 * 
 */
public abstract class AbstractDMACnm extends EditorGeneratedAllcatable 
{
	private ChainItemInfo chainInfo;
	/**
	 * These are the options masked by maskOptions. Ids not found in the option source are ignored.
	 */
	private String[] maskedOptions = {"transferCountCompare", "transferCountIntEnable", "transferErrorIntEnable", "intPriorityTransfer", "intPriorityError", "primarySelection",
			"secondarySelection", "requestSource", "cpuOperationMode", "SPID", "chainEnable",};

	private String[] maskedcountDirectionItems = {"up", "down"};

	@Override
	public void initialize(Allocatable parent, Allocator allocator) 
	{
		super.initialize(parent, allocator);

		// Once the base initialization has run, this replaces the condition with one built from
		// this channel's id.
		this.setCondition(new DmacChanEnableCondition(getId()));
	}

	/**
	 * get the setting id
	 * 
	 * @return settingid
	 */
	protected String getSettingId()
	{
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.dmac.ip1.channel.settings";
	}

	@Override
	public String getType()
	{
		return "DMAC channel";
	}

	@Override
	protected AllocatableOptionSource initializeOptions()
	{
		AllocatableOptionSource optionSource = super.initializeOptions();

		setItemsIssueChecker(optionSource, "nextChainChanSelection");
		setItemsIssueChecker(optionSource, "triggerSourceSelection");
		setItemsIssueChecker(optionSource, "validTriggerSelection");

		this.maskCountDirection(optionSource);
		this.maskOptions(optionSource);

		return optionSource;
	}

	@Override
	protected AbstractAllocatableProblemChecker initializeProblemChecker()
	{
		return new DmacAllocatableProblemChecker(this);
	}

	@Override
	protected void getHookedPeripherals(AllocatableHookedPeripherals hookedPeripherals, IAllocatablePeripheralSource peripheralSource, IAllocatableOptionSource optionSource)
	{
		// A disabled channel contributes nothing and leaves hookedPeripherals unchanged.
		if (this.getEnable()) 
		{
			super.getHookedPeripherals(hookedPeripherals, peripheralSource, optionSource);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T getAdapter(Class<T> adapterType) 
	{
		if(adapterType == IChainItemInfo.class)
		{
			return (T) this.initializeChainItemInfo();
		}
		
		return super.getAdapter(adapterType);
	}

	/**
	 * Every item of the named option must be a StaticItem, because each one is cast without a
	 * check. A null source, a null id or an unknown option leaves everything unchanged. The double
	 * cast through Collection<?> lets the item collection be iterated as IItem.
	 */
	@SuppressWarnings("unchecked")
	private void setItemsIssueChecker(AllocatableOptionSource optionSource, String optId)
	{
		if (optionSource == null || optId == null)
		{
			return;
		}

		Option option = optionSource.getOption(optId);
		if (option == null)
		{
			return;
		}

		for (IItem item : (Collection<IItem>) (Collection<?>) ((IOption) option).getItems()) 
		{
			StaticItem staticItem = (StaticItem) item;

			staticItem.setIssueChecker(new ComboxItemIssueChecker());
		}
	}
	
	/**
	 * The item is created on the first request and reused after that, so the pre and next ids that
	 * a ChainInfo sets stay on the same object this channel hands out.
	 */
	private IChainItemInfo initializeChainItemInfo()
	{
		if(this.chainInfo == null)
		{
			this.chainInfo = new ChainItemInfo(this.getId());
		}
		
		return this.chainInfo;
	}

	/**
	 * If either count-direction option is missing, neither option is touched. Otherwise the up and
	 * down items are masked on both options wherever they exist.
	 */
	private void maskCountDirection(AllocatableOptionSource optionSource) 
	{
		Option sourOption = optionSource.getAnyOption("sourceCountDirection");
		Option desOption = optionSource.getAnyOption("destinationCountDirection");
		if (sourOption == null || desOption == null) 
		{
			return;
		}

		Item addedSourItem = null;
		Item addedDesItem = null;
		for (String maskItemId : maskedcountDirectionItems) 
		{
			addedSourItem = sourOption.getAnyItem(maskItemId);
			if(addedSourItem != null) 
			{
				addedSourItem.setMasked(true);
			}
			
			addedDesItem = desOption.getAnyItem(maskItemId);
			if(addedDesItem != null) 
			{
				addedDesItem.setMasked(true);
			}
		}
	}

	private void maskOptions(AllocatableOptionSource optionSource) 
	{
		Option option = null;
		for(String maskedOption : this.maskedOptions) 
		{
			option = optionSource.getAnyOption(maskedOption);
			if (option != null) 
			{
				option.setMasked(true);
			}
		}
	}
}
