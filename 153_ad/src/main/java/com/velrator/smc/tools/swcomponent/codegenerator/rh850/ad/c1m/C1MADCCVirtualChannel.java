/*
 * Models one ADCC virtual channel, identified by its Level1 channel number, on top of the shared
 * IP3 virtual channel logic. It supplies its own full deserializer, an enable condition built from
 * the numeric channel, and per-item conditions on the physical channel choices. After the option
 * source is set up, it keeps references to the conversion type and physical channel options for
 * later use. It also drops any tag whose binding id appears in a filter set.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.c1m.ui.C1MADCCVirtualChannelSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3.AbstractADCVirtualChannel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3.MessagesIP3;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableFullDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.HashSet;
import java.util.Set;

public class C1MADCCVirtualChannel extends AbstractADCVirtualChannel {
	
	/**
	 * initializeTag skips every binding id listed here, so those tags are never created for this
	 * channel.
	 */
	private Set<String> phyChansMasked = new HashSet<String>(); 
			
	@Override
	protected IAllocatableFullDeserializer initializeAllocatableFullDeserializer() {
		return new C1MADCAllocatableFullDeserializer(this);
	}

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {

		super.initialize(parent, allocator);

		// The Level1 channel must be a decimal string. Otherwise Integer.parseInt throws
		// NumberFormatException, which aborts initialization before the condition is set.
		int channel = Integer.parseInt(getChannel(ChannelLevel.Level1));
		
		setCondition(new C1MVirChanEnableStingCondition(channel));
		
	}
	
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {

		super.initializeOptionSource(optionSource);
		
		// The conditions are attached after the inherited option setup because the
		// physicalChanSelect option and its items must already exist.
		addPhysicalChanSelectCondition(optionSource);
		
		opConversionTypeSelect = optionSource.getAnyOption("conversionTypeSelect");
		opPhysicalChanSelect = optionSource.getAnyOption("physicalChanSelect");
	}

	/**
	 * Both fields are assigned by initializeOptionSource and stay null until that method has run.
	 */
	protected Option opConversionTypeSelect;
	protected Option opPhysicalChanSelect;

	/**
	 * Filter tag.
	 * @param tagSource
	 * @param binding
	 */
	@Override
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {

		// Analysis by static tag id.
		String tagBindingId = binding.getId();
		// A matching id returns before the inherited handling, so no tag is added to tagSource for
		// that binding.
		if (phyChansMasked.contains(tagBindingId))
			return;

		super.initializeTag(tagSource, binding);
	}

	protected String getBindingId() {
		return C1MADCCConstants.C1M_ADCC_VIRTUAL_CHAN_BINDING_ID;
	}

	public String getId() {
		// For channel "7" this gives "ADCA_VIRTUAL_CHANNEL7".
		return "ADCA_VIRTUAL_CHANNEL[#m]".replace("[#m]", getChannel(ChannelLevel.Level1));
	}

	@Override
	public String getType() {
		return "ADCJ_VIRTUAL_CHANNEL";
	}

	public String getName() {
		return MessagesIP3.bind(MessagesIP3.virChanName, getChannel(ChannelLevel.Level1));
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new C1MADCCVirtualChannelSource(this);
	}
	
	/**
	 * Gives each listed physicalChanSelect item an enable condition keyed by the same id as the
	 * item, from the ADCCnI0x and ADCCnI1x groups.
	 */
	private void addPhysicalChanSelectCondition(AllocatableOptionSource optionSource) {
		
		optionSource.getAnyOption("physicalChanSelect").getAnyItem("ADCCnI00").setCondition(
				new C1MPhyChanItemEnableStingCondition("ADCCnI00"));

		optionSource.getAnyOption("physicalChanSelect").getAnyItem("ADCCnI01").setCondition(
				new C1MPhyChanItemEnableStingCondition("ADCCnI01"));

		optionSource.getAnyOption("physicalChanSelect").getAnyItem("ADCCnI02").setCondition(
				new C1MPhyChanItemEnableStingCondition("ADCCnI02"));

		optionSource.getAnyOption("physicalChanSelect").getAnyItem("ADCCnI03").setCondition(
				new C1MPhyChanItemEnableStingCondition("ADCCnI03"));
		
		optionSource.getAnyOption("physicalChanSelect").getAnyItem("ADCCnI10").setCondition(
				new C1MPhyChanItemEnableStingCondition("ADCCnI10"));

		optionSource.getAnyOption("physicalChanSelect").getAnyItem("ADCCnI00").setCondition(
				new C1MPhyChanItemEnableStingCondition("ADCCnI00"));

		optionSource.getAnyOption("physicalChanSelect").getAnyItem("ADCCnI11").setCondition(
				new C1MPhyChanItemEnableStingCondition("ADCCnI11"));

		optionSource.getAnyOption("physicalChanSelect").getAnyItem("ADCCnI12").setCondition(
				new C1MPhyChanItemEnableStingCondition("ADCCnI12"));

		optionSource.getAnyOption("physicalChanSelect").getAnyItem("ADCCnI13").setCondition(
				new C1MPhyChanItemEnableStingCondition("ADCCnI13"));
		
	}
}
