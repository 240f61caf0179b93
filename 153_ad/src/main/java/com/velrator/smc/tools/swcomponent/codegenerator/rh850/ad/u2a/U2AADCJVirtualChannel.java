/*
 * Works out which physical-channel ids an ADC virtual channel must hide on the current chip, and
 * applies that list to its options and tags. During initialize, initialVariable picks a range spec
 * from the parent's unit number, the platform group and the pin count. setPhyChansMasked and
 * parserPhyChannel expand that spec into phyChansMasked. initializeOptionSource masks the matching
 * items of physicalChanSelect and, for unit 2, one conversion type item. initializeTag skips any
 * binding whose id is in the set.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2a;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ADCAUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2.AbstractADCVirtualChannel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2.MessagesIP2;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2a.ui.U2AADCJVirtualChannelSource;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableFullDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.HashSet;
import java.util.Set;

public class U2AADCJVirtualChannel extends AbstractADCVirtualChannel {
	
	/**
	 * Ids such as ADCAnI12 or ADCAnI3S that are hidden for this virtual channel; as a Set,
	 * overlapping ranges add each id once.
	 */
	private Set<String> phyChansMasked = new HashSet<String>();
	
	@Override
	protected IAllocatableFullDeserializer initializeAllocatableFullDeserializer() {
		return new U2AADCAllocatableFullDeserializer(this);
	}
	
	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		initialVariable();
		// The Level1 channel is the virtual channel number and must be decimal text, else parseInt
		// throws NumberFormatException.
		int channel = Integer.parseInt(this.getChannel(ChannelLevel.Level1));
		this.setCondition(new U2AVirChanEnableStingCondition(channel));
	}

	private void initialVariable() {
		IPlatform platform = ADCAUtility.getPlatform(this);
		String grpInfo = platform.getGroup();
		int pinCount = platform.getPinCount();
		// The unit number is read from the parent; a unit other than 0, 1 or 2 matches no case and
		// leaves the set empty.
		String channel = this.getParent().getChannel(ChannelLevel.Level0);
		switch (channel) {
		case "0":
			if (grpInfo.equals("RH850U2A6") && (pinCount == 176)) {
				this.setPhyChansMasked("14-19##10-13");
			} else if (grpInfo.equals("RH850U2A6") && (pinCount == 156)) {
				this.setPhyChansMasked("8-19##6-13");
			} else if (grpInfo.equals("RH850U2A6") && (pinCount == 144)) {
				this.setPhyChansMasked("10-19##0-2,5-6,8-13");
			} else {
				this.setPhyChansMasked("##10-13");
			}
			break;
		case "1":
			if (grpInfo.equals("RH850U2A6") && (pinCount == 176)) {
				// String.split drops the trailing empty part, so this spec masks only ADCAnI14 to
				// ADCAnI19.
				this.setPhyChansMasked("14-19##");
			} else if (grpInfo.equals("RH850U2A6") && (pinCount == 156)) {
				this.setPhyChansMasked("8-19##1-2,5-6,8-8,11-11,13-13");
			} else if (grpInfo.equals("RH850U2A6") && (pinCount == 144)) {
				this.setPhyChansMasked("10-19##1-2,5-5,11-11");
			} else {
				// An empty spec returns early in setPhyChansMasked, so nothing is masked.
				this.setPhyChansMasked("");
			}
			break;
		case "2":
			if (grpInfo.equals("RH850U2A16") && (pinCount == 516 || pinCount == 373)) {
				this.setPhyChansMasked("##10-13");
			} else if (grpInfo.equals("RH850U2A8") && (pinCount == 373)) {
				this.setPhyChansMasked("##10-13");
			} else if (grpInfo.equals("RH850U2A6") && (pinCount == 176)) {
				this.setPhyChansMasked("5-19##1-3,10-13");
			} else if (grpInfo.equals("RH850U2A6") && (pinCount == 144)) {
				this.setPhyChansMasked("0-19##1-2,6-6,9-13");
			} else {
				this.setPhyChansMasked("5-19##10-13");
			}
			break;
		}
	}
	
	/**
	 * The spec format is "A##B": A lists ranges for ADCAnI<n> ids and B for ADCAnI<n>S ids. For
	 * example "10-19##0-2,5-6" masks ADCAnI10 to ADCAnI19 plus ADCAnI0S, ADCAnI1S, ADCAnI2S,
	 * ADCAnI5S and ADCAnI6S. In "##10-13" the A part is empty and is skipped.
	 */
	private void setPhyChansMasked(String phyChans) {
		if(phyChans == null || phyChans.isEmpty()) {
			return;
		}
		String split = "##";
		String[] attributes = phyChans.trim().split(split);
		// More than one "##" yields three or more parts, and then the whole spec is ignored.
		if(attributes.length != 2 && attributes.length != 1) {
			return;
		}
		String adcanim = "ADCAnI[#m]";
		String adcanims = "ADCAnI[#m]S";
		parserPhyChannel(attributes[0], adcanim);
		if(attributes.length == 2) {
			parserPhyChannel(attributes[1], adcanims);
		}
	}

	/**
	 * A comma-separated list is split and each piece is handled by a recursive call; a piece
	 * without commas is one range.
	 */
	private void parserPhyChannel(String attribute, String id) {
		if(attribute == null || attribute.isEmpty()) {
			return;
		}
		String split = ",";
		if(attribute.contains(split)) {
			String[] subAttributes = attribute.split(split);
			for(String subAttribute : subAttributes) {
				parserPhyChannel(subAttribute, id);
			}
			
			return;
		}
		
		// Each piece must be "lo-hi", so a single channel is written as "8-8". Bounds are
		// inclusive, and lo greater than hi adds nothing.
		String[] numbers = attribute.split("-");
		for(int start = Integer.parseInt(numbers[0]); start <= Integer.parseInt(numbers[1]); start++) {
			phyChansMasked.add(id.replace("[#m]", Integer.toString(start)));
		}
	}
	
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		initPhyChansByChannel(optionSource);
		initConverTypeByChannel(optionSource);
	}
	
	@Override
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
		String tagBindingId = binding.getId();
		// Bindings whose id is a masked channel are skipped, so super.initializeTag never runs for
		// them.
		if(phyChansMasked.contains(tagBindingId)) {
			return;
		}
		
		super.initializeTag(tagSource, binding);
	}
	
	private void initPhyChansByChannel(AllocatableOptionSource optionSource) {
		 if(optionSource == null || phyChansMasked == null) {
			 return;
		 }
		IOption optPhyChanSelect = optionSource.getOption("physicalChanSelect");
		
		// Items whose id is in the set are masked; the cast requires each such item to be an Item.
		for(IItem phyChan : optPhyChanSelect.getItems()) {
			if(!phyChansMasked.contains(phyChan.getId())) {
				continue;
			}
			((Item)phyChan).setMasked(true);
		}
		IPlatform platform = ADCAUtility.getPlatform(this);
		String grpInfo = platform.getGroup();
		int pinCount = platform.getPinCount();
		// When this channel's Level0 is "2", the selection is set to ADCAnI0S. The unit-2 spec for
		// this chip masks ADCAnI0 to ADCAnI19 but leaves ADCAnI0S unmasked.
		if (grpInfo.equals("RH850U2A6") && (pinCount == 144)) {
			if("2".equals(this.getChannel(ChannelLevel.Level0))) {
				optPhyChanSelect.setSelection("ADCAnI0S");
			}
		}
	}
	
	private void initConverTypeByChannel(AllocatableOptionSource optionSource) {
		 String adcChannel = this.getChannel(ChannelLevel.Level0);
		 // Only Level0 channel "2" hides holdValueADConverType; other units leave
		 // conversionTypeSelect unchanged.
		 if(optionSource == null || !adcChannel.equals("2")) {
			 return;
		 }
		Item optConverTypeItem = null;
		IOption optConverType = optionSource.getOption("conversionTypeSelect");
		optConverTypeItem = (Item)optConverType.getItem("holdValueADConverType");
		optConverTypeItem.setMasked(true);
	}

	@Override
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2a.virtual";
	}
	@Override
	public String getId() {
		// A Level1 channel of "5" gives "ADCA_VIRTUAL_CHANNEL5".
		return "ADCA_VIRTUAL_CHANNEL[#m]".replace("[#m]", this.getChannel(ChannelLevel.Level1));
	}

	@Override
	public String getName() {
		return MessagesIP2.bind(MessagesIP2.virChanName, this.getChannel(ChannelLevel.Level1));
	}
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new U2AADCJVirtualChannelSource(this);
	}
}
