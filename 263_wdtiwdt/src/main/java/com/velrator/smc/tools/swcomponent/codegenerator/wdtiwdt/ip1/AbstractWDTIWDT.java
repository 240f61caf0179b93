/*
 * Shared base for the WDT and IWDT allocatables; it builds their settings editor and the tag
 * bindings used in code generation. It keeps only the interrupt bindings with ids IWUNI and WUNI.
 * It fills the interrupt priority option with sixteen levels and adds one priority tag per level,
 * conditioned on the reset/interrupt option's Int item. It also adds one COUNTER_DIVISION tag per
 * clock-division item. The priority tag text depends on whether the allocator id contains ".iwdt".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AndCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.ip1.ui.WDTIWDTCompositeSource;

import java.util.Locale;

public abstract class AbstractWDTIWDT extends EditorGeneratedAllcatable {
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new WDTIWDTCompositeSource(this);
	}

	/**
	 * Replaces every occurrence of the level-0 channel placeholder in the string with this
	 * allocatable's level-0 channel.
	 */
	protected String parseChannel(String string) {
		return string.replace(ChannelLevel.Level0.subSequence(), getChannel(ChannelLevel.Level0));
	}

	protected void initializeInt(AllocatableInterruptSource interruptSource, InterruptBinding binding) {
		// Only the IWUNI and WUNI interrupts are bound
		if ("IWUNI".equals(binding.getId()) || "WUNI".equals(binding.getId())) {
			interruptSource.addBinding(binding);
		}
	}

	/**
	 * Set item for Int priority option
	 */
	protected void initializeOption(Option option) {
		// Only the priority option gets items here. Ids come from valuesPri and display names from
		// itemsPri, paired by index, so both arrays must keep the same length and order.
		if (option.getId().equals(IP1Constants.OPTPRI)) {
			for (int i = 0; i < IP1Constants.itemsPri.length; i++) {
				StaticItem value = new StaticItem();
				value.setEnabled(true);
				value.setId(IP1Constants.valuesPri[i]);
				value.setName(IP1Constants.itemsPri[i]);
				option.addValue(value);
			}
		}
	}

	@Override
	protected AllocatableTagSource initializeTags() {
		AllocatableTagSource tagSource = super.initializeTags();

		// Reads the options via super.initializeOptions() only to learn whether the priority
		// option exists; without it, no priority tags are added.
		IAllocatableOptionSource options = super.initializeOptions();
		IOption option = options.getOption(IP1Constants.OPTPRI);
		if (option == null) {
			return tagSource;
		}	

		for (int i = 0; i < IP1Constants.itemsPri.length; i++) {
			TagBinding tag = new TagBinding();
			// Example: for i = 10 the tag id is tagIntPriority10.
			tag.setId("tag" + IP1Constants.OPTPRI + Integer.toString(i));
			tag.setKey(IP1Constants.TAGPRI);

			if (getAllocator().getId().contains(".iwdt")) {
				// %01X writes i as one hex digit, so i = 10 on an IWDT allocator gives
				// _0A_IWDT_PRIORITY_LEVEL10. The prefix stays one digit only while itemsPri has at
				// most 16 entries.
				String value = "_0" + String.format(Locale.ENGLISH,"%01X", i) + "_IWDT_PRIORITY_LEVEL"
						+ Integer.toString(i);
				tag.setValue(value);
			} else {
				String value = "_0" + String.format(Locale.ENGLISH,"%01X", i) + "_WDT_PRIORITY_LEVEL"
						+ Integer.toString(i);
				tag.setValue(value);
			}
			// Pairs ResetInterruptRequest with its Int item and IntPriority with this level's
			// value from valuesPri, at the same index as the tag value.
			AndCondition cond = new AndCondition(
					IP1Constants.OPTRESTINTREQ, IP1Constants.ITM_INT, IP1Constants.OPTPRI, IP1Constants.valuesPri[i]);
			tag.setCondition(cond);

			tagSource.addBinding(tag);
		}

		return tagSource;
	}

	/**
	 * Unlike initializeTags, this finds the options through the adapter; if the clock-division
	 * option is absent, no tags are added.
	 */
	protected void initializeTagSource(AllocatableTagSource tagSource) {
		String key = "COUNTER_DIVISION";
		String counterOptionId = IP1Constants.OPTCLKDIV;
		IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);

		IOption option = options.getOption(counterOptionId);
		if (option == null) {
			return;
		}

		for (IItem item : option.getItems()) {
			TagBinding tag = new TagBinding();
			tag.setId(key + item.getId());
			tag.setKey(key);
			// Strips all non-digit runs from the item id to get the divisor, so an id such as
			// "PCLK/64" gives "64". An id with no digits at all falls back to "1".
			String value = item.getId().replaceAll("\\D+","");
			if (value.isEmpty()) {
				value = "1";
			}
			tag.setValue(value);

			// Ties the tag to this item being selected in the clock-division option.
			SelectionCondition cond = new SelectionCondition(counterOptionId, item.getId());
			tag.setCondition(cond);

			tagSource.addBinding(tag);
		}
	}

}
