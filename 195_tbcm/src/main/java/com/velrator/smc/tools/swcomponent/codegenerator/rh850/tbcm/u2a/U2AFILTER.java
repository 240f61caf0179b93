/*
 * Allocatable for one input-and-filter channel; its id and name carry the Level1 channel number,
 * and its channel numbers decide how options, pins, interrupts and tags are set up. On U2A6
 * platform groups with 156 or 176 pins, it masks an input selection item for certain channel pairs
 * and forces the other item. Level1 channel 0 gets no interrupt binding, has its glitch-detection
 * and interrupt options masked, and skips interrupt-related tags. The [n1-1] placeholders in
 * option items and pin bindings are replaced by the previous Level1 channel, with 0 wrapping to 7.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tbcm.u2a;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.PlatformUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tbcm.ip1.AbstractFilterAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tbcm.ip1.ui.FilterLayoutSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class U2AFILTER extends AbstractFilterAllcatable
{
	private static final String TYPE = "FILTER";

	@Override
	public String getId()
	{
		// Level1 channel 3 gives id FILTER3 and, since there is no separating space, name Input
		// and filter channel3.
		return TYPE + getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getName()
	{
		return "Input and filter channel" + getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getType()
	{
		return TYPE;
	}

	@Override
	protected AbstractCompositeSource initializeComposite()
	{
		return new FilterLayoutSource(this);
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource)
	{
		super.initializeOptionSource(optionSource);
		
		// Both channels must be numeric strings; Integer.parseInt throws NumberFormatException
		// otherwise.
		int ch1 = Integer.parseInt(getChannel(ChannelLevel.Level1));
		int ch0 = Integer.parseInt(getChannel(ChannelLevel.Level0));
		
		IPlatform platform = PlatformUtility.getPlatform(this.getProject());
		
		int pinCnt = platform.getPinCount();
		String pingrp = platform.getGroup();
		
		//U2A6 packages: mask the input selection not available on specific channels
		Item item1 = optionSource.getOption("cictrlSetting").getItem("timInx");
		Item item2 = optionSource.getOption("cictrlSetting").getItem("timInx-1");
		Option cictrlOption = optionSource.getOption("cictrlSetting");
		// Each matched pair masks one of timInx and timInx-1 and makes the other both the current
		// and the default selection. For example, 156 pins with Level0 2 and Level1 3 masks timInx
		// and selects timInx-1. Unlisted pairs and pin counts keep both items.
		if(pingrp.contains("U2A6")) {
			if (pinCnt == 156) {
				if(ch0 == 2 && (ch1 == 0 || ch1 == 3)) {
					item1.setMasked(true);
					cictrlOption.setSelection("timInx-1");
					cictrlOption.setDefaultSelection("timInx-1");
				}else if(ch0 == 2 && (ch1 == 1 || ch1 == 4)) {
					item2.setMasked(true);
					cictrlOption.setSelection("timInx");
					cictrlOption.setDefaultSelection("timInx");
				}else if(ch0 == 3 && ch1 == 0) {
					item1.setMasked(true);
					cictrlOption.setSelection("timInx-1");
					cictrlOption.setDefaultSelection("timInx-1");
				}else if(ch0 == 3 && ch1 == 4) {
					item2.setMasked(true);
					cictrlOption.setSelection("timInx");
					cictrlOption.setDefaultSelection("timInx");
				}
			}else if (pinCnt == 176) {
				if(ch0 == 3 && ch1 == 0) {
					item1.setMasked(true);
					cictrlOption.setSelection("timInx-1");
					cictrlOption.setDefaultSelection("timInx-1");
				}else if(ch0 == 3 && ch1 == 4) {
					item2.setMasked(true);
					cictrlOption.setSelection("timInx");
					cictrlOption.setDefaultSelection("timInx");
				}
			}
		}

		//no glitch detection interrupt settings for n1 == 0
		if (ch1 == 0)
		{
			optionSource.getOption("glitchdetofl").setMasked(true);
			optionSource.getOption("irqMode").setMasked(true);
			optionSource.getOption("priority").setMasked(true);
		}
		
		//rename item name n1-1
		int n1 = 0;
		// n1 is the previous channel with wraparound: Level1 3 gives 2, and Level1 0 gives 7.
		if (ch1 != 0)
			n1 = ch1 - 1;
		else
			n1 = 7;
		
		Item item = optionSource.getOption("cictrlSetting").getItem("timInx-1");
		if(item != null) {
			// Every occurrence of [n1-1] in the item's display name is replaced, so with Level1 5
			// it reads 4.
			item.setName(item.getName().replace("[n1-1]", Integer.toString(n1)));
		}
	}

	@Override
	protected void initializePinSource(AllocatablePinSource pinSource)
	{		
		PinBinding binding = pinSource.getBinding("PinTIMNextInput");
		if (binding != null) 
		{
			
			int n1 = Integer.parseInt(getChannel(ChannelLevel.Level1));
			
			if (n1 != 0)
			{
				n1 = n1 - 1;
			}
			else
			{
				n1 = 7;
			}
			
			// The name and function id of the PinTIMNextInput binding get the same substitution;
			// this method touches no other pin binding.
			binding.setName(binding.getName().replace("[n1-1]",Integer.toString(n1)));
			binding.setFunctionId(binding.getFunctionId().replace("[n1-1]",Integer.toString(n1)));
		}
	}


	@Override
	protected void initializeInt(
			AllocatableInterruptSource interruptSource,
			InterruptBinding binding)
	{
		int ch1 = Integer.parseInt(getChannel(ChannelLevel.Level1));
		
		//no filter int for n1 == 0
		if (ch1 != 0)
		{
			// Skipping addBinding leaves Level1 channel 0 without this interrupt.
			interruptSource.addBinding(binding);
		}
	}

	@Override
	protected void initializeTag(AllocatableTagSource tagSource,
			TagBinding binding)
	{
		int ch1 = Integer.parseInt(getChannel(ChannelLevel.Level1));
		
		if (ch1 == 0)
		{
			// For Level1 channel 0, tags whose id contains GLITCHDET_IRQ or Interrupt are dropped
			// by returning before the base class registers them; all other tags take the base
			// path.
			if(binding.getId().contains("GLITCHDET_IRQ"))
			{
				return;
			}
			if(binding.getId().contains("Interrupt"))
			{
				return;
			}
		}
		super.initializeTag(tagSource, binding);
	}

	@Override
	protected String getBindingId()
	{
		// Fixed identifier, the same for every channel of this type.
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.tbcm.u2afilter";
	}

}
