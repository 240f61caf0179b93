/*
 * Sets up one A/D virtual channel and hides the physical inputs its unit lacks at the current pin
 * count. initialize reads the parent's Level0 unit and the platform pin count, picks a mask string
 * and expands it into the phyChansMasked id set. initializeOptionSource then masks the matching
 * "physicalChanSelect" items, and for unit "2" one conversion type item, while initializeTag skips
 * tags bound to masked ids. Only initialize fills the set, so option or tag setup that ran before
 * it would mask nothing.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ADCAUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5.AbstractADCVirtualChannel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5.MessagesIP5;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c.ui.U2CADCKVirtualChannelSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.HashSet;
import java.util.Set;

public class U2CADCKVirtualChannel extends AbstractADCVirtualChannel {
	/**
	 * Holds ids such as "ADCAnI16" or "ADCAnI8S"; being a set, overlapping ranges add each id
	 * once.
	 */
	private Set<String> phyChansMasked = new HashSet<String>();
	
	@Override
	public void initialize(Allocatable parent, Allocator allocator) 
	{
		super.initialize(parent, allocator);
		initialVariable();
		// The Level1 channel must be a decimal number, otherwise parseInt throws and the enable
		// condition is never set.
		int channel = Integer.parseInt(getChannel(ChannelLevel.Level1));
		setCondition(new U2CVirChanEnableStingCondition(channel));
	}

	private void initialVariable() {
		/*
		 * Physical channels not available for this unit and pin count.
		 */
		IPlatform platform = ADCAUtility.getPlatform(this);
		int pinCount = platform.getPinCount();
		// Units or pin counts not listed below leave the set empty, so nothing is masked.
		String channel = getParent().getChannel(ChannelLevel.Level0);
		
		switch (channel) {
		case "1":
			
			if(pinCount == 144 ){
				// Example: "16-19##8-13" adds ADCAnI16 to ADCAnI19 and ADCAnI8S to ADCAnI13S, ten
				// ids in all.
				this.setPhyChansMasked("16-19##8-13");
			}
			else if (pinCount == 100 ){
				this.setPhyChansMasked("15-19##6-13");
			}
			
			break;

		case "2":
			
			if (pinCount == 292){
				this.setPhyChansMasked("8-19##12-13");
			}
			
			break;
		
		case "A":
			
			if (pinCount == 144){
				// String.split drops the trailing empty part, so "12-19##" yields one part and
				// only the plain ids 12 to 19 are masked.
				this.setPhyChansMasked("12-19##");
			}
			else if (pinCount == 100){
				this.setPhyChansMasked("4-19##10-13");
			}
			
			break;

		default:
			break;
			
		}
	}

	private void setPhyChansMasked(String phyChans) {
		if (phyChans == null || phyChans.isEmpty()) {
			return;
		}

		String split = "##";
		// The part before "##" names plain inputs and the part after names the "S" variants; a
		// string with more than one "##" gives three or more parts and is ignored as a whole.
		String[] attributes = phyChans.trim().split(split);

		if(attributes.length != 2 && attributes.length != 1){
			return;
		}
		
		String adcanim = "ADCAnI[#m]";
		String adcanims = "ADCAnI[#m]S";
		
		parserPhyChannel(attributes[0],adcanim);
		
		if (attributes.length == 2){
			parserPhyChannel(attributes[1],adcanims);
		}
	}

	private void parserPhyChannel(String attribute, String id){
		if (attribute == null || attribute.isEmpty()){
			return;
		}
		
		String split = ",";
		// A comma-separated list recurses on each piece, so "1-2,5-6" masks 1, 2, 5 and 6.
		if (attribute.contains(split)) {
			String[] subAttributes = attribute.split(split);
			for (String subAttribute : subAttributes) {
				parserPhyChannel(subAttribute,id);
			}
			return;
		}
		else{
			// Each piece must be "start-end"; both bounds are inclusive, and a start above the end
			// adds nothing.
			String[] numbers = attribute.split("-");
			for (int start = Integer.parseInt(numbers[0]); start <= Integer.parseInt(numbers[1]); start++) {
				phyChansMasked.add(id.replace("[#m]", Integer.toString(start)));
			}
		}
	}

	 /**
	 * Initialize default value of option source on creation.
	 * 
	 * @param optionSource the option source
	 */
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) 
	{
		super.initializeOptionSource(optionSource);
		
		//masked the physical channels which can not be used.
		initPhyChansByChannel(optionSource);
		//conversion type 
		initConverTypeByChannel(optionSource);
		
		initPhysicalChanSelect(optionSource);
	}

	private void initConverTypeByChannel(AllocatableOptionSource optionSource) {

		String channel = getChannel(ChannelLevel.Level0);
		if(optionSource != null){
			if(channel.equals("2")){
			
				// Only unit "2" loses the "holdValueADConverType" choice, here read at Level0 of
				// this allocatable itself rather than its parent.
				IOption optConverType = optionSource.getOption("conversionTypeSelect");
				((Item)optConverType.getItem("holdValueADConverType")).setMasked(true);
			}
		}
	}
	
	/**
	 * Same masking as initPhyChansByChannel, but through getOption and getItems instead of
	 * getAnyOption and getAnyItems.
	 */
	private void initPhysicalChanSelect(AllocatableOptionSource optionSource) {
		if(optionSource != null && phyChansMasked != null){
			IOption optPhyChanSelect = optionSource.getOption("physicalChanSelect");
			for(IItem phyChan : optPhyChanSelect.getItems()){
				if(!phyChansMasked.contains(phyChan.getId())){
					continue;
				}
				((Item)phyChan).setMasked(true);
			}
		}
		
	}
	
	@Override
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding)
	{
		String tagBindingId = binding.getId();
		// Tags bound to a masked input get no default value; every other binding goes to the
		// parent class.
		if (phyChansMasked.contains(tagBindingId))
		{
			return;
		}
		
		//set default tag value for components.
		super.initializeTag(tagSource,binding);
	}
	
	private void initPhyChansByChannel(AllocatableOptionSource optionSource) {
		if(optionSource != null && phyChansMasked != null){
			Option optPhyChanSelect = optionSource.getAnyOption("physicalChanSelect");
			for(IItem phyChan : optPhyChanSelect.getAnyItems()){
				if(!phyChansMasked.contains(phyChan.getId())){
					continue;
				}
				((Item)phyChan).setMasked(true);
			}
		}
	}

	/**
	 * get binding id.
	 */
	@Override
	protected String getBindingId() 
	{
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c.virtual";
	}

	/**
	 * get alloctable id.
	 */
	public String getId() 
	{
		// Example: Level1 channel "3" gives "ADCA_VIRTUAL_CHANNEL3".
		return "ADCA_VIRTUAL_CHANNEL[#m]".replace("[#m]",this.getChannel(ChannelLevel.Level1));
	}

	/**
	 * get allocatable name.
	 */
	public String getName() 
	{
		return MessagesIP5.bind(MessagesIP5.virChanName,this.getChannel(ChannelLevel.Level1));
	}
	
	@Override
	protected AbstractCompositeSource initializeComposite() 
	{
		return new U2CADCKVirtualChannelSource(this);
	}	
	
}
