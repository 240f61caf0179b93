/*
 * Models one F1KH ADCA virtual channel and decides which physical channel choices and options are
 * masked for its ADCA unit. During initialize, it sets the enable condition and fills
 * phyChansMasked from the platform pin count and the unit channel. initializeOptionSource then
 * reads that set to mask matching items of "physicalChanSelect". It also masks four diagnosis and
 * multiplexer options on any unit other than "0". The id and the display name both carry the
 * Level1 channel number in place of "[#m]".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.f1kh;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ADCAUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.f1kh.ui.F1KHADCAVirtualChannelSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip1.AbstractADCAVirtualChannel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip1.MessagesIP1;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip1.VirChanEnableCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

import java.util.HashSet;
import java.util.Set;

/**
 * Specific function for F1KH
 **/
public class F1KHADCAVirtualChannel extends AbstractADCAVirtualChannel {
	
	private int channel;
	private int scanGrpCount;
	private int virChanCount;
	/**
	 * Looked up through ADCAUtility on first use in initialVariable and kept for later calls.
	 */
	private IPlatform platform;
	/**
	 * Item ids such as "ADCAnI12S" to mask; it stays empty when neither unit case in
	 * initialVariable applies.
	 */
	private Set<String> phyChansMasked = new HashSet<String>();

	public F1KHADCAVirtualChannel(int channel, int scanGrpCount, int virChanCount) {
		super();
		this.channel = channel;
		this.scanGrpCount = scanGrpCount;
		this.virChanCount = virChanCount;
	}

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		//set virtual channel enable condition 
		setCondition(new VirChanEnableCondition(channel, scanGrpCount, 0, virChanCount - 1));

		// Fills phyChansMasked, which initializeOptionSource later reads to mask physical channel
		// items.
		initialVariable();
	}

	private void initialVariable() {
		if (platform == null) {
		    platform = ADCAUtility.getPlatform(this);
		}
		int pinCount = platform.getPinCount();
		
		// On a 176-pin platform both unit "0" and unit "1" get masks; on any other pin count only
		// unit "0" does.
		switch (pinCount) {
		case 176:
			
			if ("0".equals(getChannel(ChannelLevel.Level0))) {
				// Nothing before "##" means no plain ids are masked; "12-13" after it masks
				// ADCAnI12S and ADCAnI13S.
				setPhyChansMasked("##12-13");
			} else if ("1".equals(getChannel(ChannelLevel.Level0))) {
				setPhyChansMasked("##8-19");
			}
			break;			
		default:
			if ("0".equals(getChannel(ChannelLevel.Level0))) {
				setPhyChansMasked("##12-13");
			}
			break;
		}
	}

	private void setPhyChansMasked(String phyChans) {
		if (phyChans == null)
			return;

		String split = "##";

		// "##8-19" splits into an empty first part and "8-19", so the first part feeds the plain
		// id pattern and the second feeds the "S" pattern.
		String[] attributes = phyChans.trim().split(split);
		if (attributes.length > 2)
			return;
		
		String adcanim = "ADCAnI[#m]";
		String adcanims = "ADCAnI[#m]S";

        parserPhyChannel(attributes[0], adcanim);
        parserPhyChannel(attributes[1], adcanims);
	}

	private void parserPhyChannel(String attribute, String id) {
		// Empty part: nothing to mask
		if (attribute == null || attribute.isEmpty())
			return;
		
		String split = ",";

		// CSV String
		if (attribute.contains(split)) {
			// Each comma-separated piece is parsed again on its own, so "1-2,5-5" masks 1, 2 and
			// 5.
			String[] subAttributes = attribute.split(split);
			for (String subAttribute : subAttributes) {
                parserPhyChannel(subAttribute, id);
			}
			return;
		}

		// A range such as "8-19" adds every number from 8 to 19 inclusive, which is twelve ids.
		String[] numbers = attribute.split("-");

		for (int start = Integer.parseInt(numbers[0]); start <= Integer.parseInt(numbers[1]); start++) {
			phyChansMasked.add(id.replace("[#m]", Integer
					.toString(start)));
		}
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);

		// Physical Channel
		if (!phyChansMasked.isEmpty()) {
			Option phyChanOption = optionSource.getAnyOption("physicalChanSelect");
			for (IItem phyChan : phyChanOption.getAnyItems()) {
				if (!phyChansMasked.contains(phyChan.getId()))
					continue;				
				((Item)phyChan).setMasked(true);
			}
		}
		
		String unitChannel = getChannel(ChannelLevel.Level0);
		// Units other than "0" mask self-diagnosis conversion type and the three multiplexer
		// options.
		if (!unitChannel.equals("0")) {
			optionSource.getAnyOption("selfDiagnosisConversionType").setMasked(true);
			optionSource.getAnyOption("mpxEnable").setMasked(true);
			optionSource.getAnyOption("mpxValueSetting").setMasked(true);
			optionSource.getAnyOption("mpxTimeSelect").setMasked(true);
		}		
	}

	@Override
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.f1kh.virtual.bindings";
	}

	@Override
	public String getId() {
		// A Level1 channel of "5" gives "ADCA_VIRTUAL_CHANNEL5".
		return "ADCA_VIRTUAL_CHANNEL[#m]".replace("[#m]",
				getChannel(ChannelLevel.Level1));
	}

	@Override
	public String getName() {
		return MessagesIP1.virtualChannelItem.replace("[#m]",
				getChannel(ChannelLevel.Level1));
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new F1KHADCAVirtualChannelSource(this);
	}
}
