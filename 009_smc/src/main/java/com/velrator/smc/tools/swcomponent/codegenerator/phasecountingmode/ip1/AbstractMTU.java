/*
 * Supplies the MTU flavour of a phase-counting-mode channel: identity strings, the values each
 * option offers, and the pin binding. The base class calls initializeOption once per option. Each
 * call stores the Level0 channel number in chanNo. It then fills interrupt-priority options,
 * builds the TIOCApin and TIOCBpin input choices with channel-specific labels, and adds extra
 * choices on channel 1. Last, it masks the external-noise options, which read chanNo and so must
 * run after it is set.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;

public abstract class AbstractMTU extends AbstractPCM {

	public String getId() {
		return Messages.Peripheral_MTU+getChannel(ChannelLevel.Level0);
	}
	public String getName() {
		return Messages.Peripheral_MTU+getChannel(ChannelLevel.Level0);
	}
	public String getType() {
		return Messages.Peripheral_MTU;
	}
	
	/**
	 * Channel number as text, refreshed at the start of every initializeOption call;
	 * initExtNoiseOption depends on it.
	 */
	protected String chanNo;
	
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.ip1.mtu";
	}
	@Override
	protected void initializeOption(Option option){
		chanNo=getChannel(ChannelLevel.Level0);
		// The option id is checked against each options_IntPriority entry; the break stops after
		// the first match so priority values are added at most once, and valuesPri must be at
		// least as long as itemsPri.
		for(int j=0; j<IP1Constants.options_IntPriority.length;j++){
			if (option.getId().equals(IP1Constants.options_IntPriority[j])) {
				///////////////////////////////Set Priority///////////////////////////////////////////
				for(int i=0; i<IP1Constants.itemsPri.length;i++){
					StaticItem value=new StaticItem();
					value.setEnabled(true);
					value.setId(IP1Constants.valuesPri[i]);
					value.setName(IP1Constants.itemsPri[i]);
					option.addValue(value);
				}
				break;
			}
		}
		if (option.getId().equals("TIOCApin")) {
			for(int i=0; i<IP1Constants.valuesInpin.length;i++){
				StaticItem value=new StaticItem();
				value.setEnabled(true);
				value.setId(IP1Constants.valuesInpin[i]);
				// Each '#n' in a label becomes the channel number, so on channel 3 '#n' turns into
				// '3'.
				value.setName(IP1Constants.itemNamesInpin[i].replace("#n", chanNo));
				option.addValue(value);
			}
		}
	
		if (option.getId().equals("TIOCApin") && chanNo.equals("1")) {
			StaticItem value=new StaticItem();
			value.setEnabled(true);
			value.setId("Input_TGRA0");
			value.setName(IP1Constants.itemInpinA_Ext);
			option.addValue(value);
		}

		if (option.getId().equals("TIOCBpin")) {
			for(int i=0; i<IP1Constants.valuesInpin.length;i++){
			StaticItem value=new StaticItem();
			value.setEnabled(true);
			value.setId(IP1Constants.valuesInpin[i]);
			// Here the whole '#nA' marker is swapped for the channel plus 'B', so on channel 2 it
			// reads '2B'; labels without that marker stay unchanged.
			value.setName(IP1Constants.itemNamesInpin[i].replace("#nA", chanNo+"B"));
			option.addValue(value);
		  }
		}
		

		if (option.getId().equals("TIOCBpin") && chanNo.equals("1")) {
			StaticItem value=new StaticItem();
			value.setEnabled(true);
			value.setId("Input_TGRC0");
			value.setName(IP1Constants.itemInpinB_Ext);
			option.addValue(value);
			
			StaticItem value1=new StaticItem();
			value1.setEnabled(true);
			value1.setId("Input_TGRC8");
			value1.setName(IP1Constants.itemInpinB_Ext1);
			option.addValue(value1);
		}
		
		initExtNoiseOption(option);
	}
	
	protected void initExtNoiseOption(Option option) {
		String id=option.getId();
		if(id.equals("ExtNoiseA") || id.equals("ExtNoiseB")){
			// Channel 2 masks A and B and channel 1 masks C and D; any other channel passes false,
			// which unmasks the option.
			option.setMasked("2".equals(chanNo));
		}
		if(id.equals("ExtNoiseC") || id.equals("ExtNoiseD")){
			option.setMasked("1".equals(chanNo));
		}
	}
	
	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
		// The binding is adjusted for this channel before it is registered with the pin source.
		Constants.updateMTIOCABinding(getChannel(ChannelLevel.Level0), binding);
		pinSource.addBinding(binding);
	}
}
