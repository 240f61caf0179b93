/*
 * Represents one RX113 DTC transfer item. As its options initialize, it caches the selected
 * entries for addresses, count and block size. Later, when tags are bound, it turns those inputs
 * into tag values. Tags therefore depend on options having been initialized first; otherwise the
 * cached fields are still null. The write-back option is masked for every item.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx113;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip2.AbstractIP2DTCItem;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx113.ui.RX113DTCItemCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * DTC Item class for RX113.
 */
public class RX113DTCItem extends AbstractIP2DTCItem {
	/**
	 * Each cached field holds an option's selected entry and is read only in initializeTag.
	 */
	private IDynamicItem optSourceAddressValue;
	private IDynamicItem optDestinationAddressValue;
	private IDynamicItem optCountValueActual;
	private IDynamicItem optBlockSizeValueActual;

	/**
	 * Return the binding Id.
	 */
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip2.item.rx11x";
	}

	/**
	 * Create the composite source for this item.
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX113DTCItemCompositeSource(this);
	}

	/**
	 * Initialize option.
	 */
	@Override
	protected void initializeOption(Option option) {
		// The parent handles its own options first; the checks below only record selections.
		super.initializeOption(option);

		if (option.getId().equals("sourceAddress")) {
			optSourceAddressValue = (IDynamicItem) option.getSelection();
		} else if (option.getId().equals("destinationAddress")) {
			optDestinationAddressValue = (IDynamicItem) option.getSelection();
		} else if (option.getId().equals("transferCount1")) {
			optCountValueActual = (IDynamicItem) option.getSelection();
		} else if (option.getId().equals("transferBlockSize1")) {
			optBlockSizeValueActual = (IDynamicItem) option.getSelection();
		}
	}

	/**
	 * Initialize tag.
	 */
	@Override
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
		super.initializeTag(tagSource, binding);
		// Address tags get the input trimmed and without a leading 0x or 0X. For example, " 0x1000
		// " becomes "1000".
		if (binding.getId().equals("sourceAddress")) {
			String value = optSourceAddressValue.getInput();
			value = value.trim();
			// strip the hex prefix
			if (value.startsWith("0x") || value.startsWith("0X")) {
				value = value.substring(2);
			}
			binding.setValue(value);
		} else if (binding.getId().equals("destinationAddress")) {
			String value = optDestinationAddressValue.getInput();
			value = value.trim();
			if (value.startsWith("0x") || value.startsWith("0X")) {
				value = value.substring(2);
			}
			binding.setValue(value);
		} else if (binding.getId().equals("transferCount")) {
			// Count and block size are only trimmed, with no prefix removal.
			// RX113DTC.initializeCode copies the same inputs to these tags untrimmed.
			String value = optCountValueActual.getInput();
			value = value.trim();
			binding.setValue(value);
		} else if (binding.getId().equals("transferBlockSize")) {
			String value = optBlockSizeValueActual.getInput();
			value = value.trim();
			binding.setValue(value);
		}
	}

	/**
	 * Initialize options for option source.
	 */
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// The parent sets up its options first, so "writeBack" exists before it is masked.
		super.initializeOptionSource(optionSource);

		//disable write back option. always use Normal transfer mode
		optionSource.getOption("writeBack").setMasked(true); 
	}
}
