/*
 * Supplies the TPU flavour of a phase-counting-mode channel, following the MTU variant but with
 * TPU labels. Each initializeOption call refreshes chanNo and masks TRGAN on channel 5. It then
 * fills interrupt-priority options and builds the TIOCApin and TIOCBpin choices by rewriting the
 * shared MTU-style pin labels into TIOCA or TIOCB names. Channels 1 and 4 get one extra choice on
 * each pin, labelled for TPU0 and TPU3.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;

public abstract class AbstractTPU extends AbstractPCM {

	public String getId() {
		return Messages.Peripheral_TPU+getChannel(ChannelLevel.Level0);
	}
	public String getName() {
		return Messages.Peripheral_TPU+getChannel(ChannelLevel.Level0);
	}
	public String getType() {
		return Messages.Peripheral_TPU;
	}
	
	
	
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.ip1.tpu";
	}
	
	/**
	 * Channel number text, reset at the start of every initializeOption call.
	 */
	protected String chanNo;
	@Override
	protected void initializeOption(Option option){
		chanNo=getChannel(ChannelLevel.Level0);
		// TRGAN is only ever masked here, on channel 5; no branch unmasks it.
		if(option.getId().equals("TRGAN") && chanNo.equals("5"))
			option.setMasked(true);
		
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
				// The 'MTIOC#nA' marker becomes 'TIOCA' plus the channel, so on channel 2 it reads
				// 'TIOCA2'.
				value.setName(IP1Constants.itemNamesInpin[i].replace("MTIOC#nA", "TIOCA"+chanNo));
				option.addValue(value);
			}
		}
	
		if (option.getId().equals("TIOCApin") && chanNo.equals("1")) {
			StaticItem value=new StaticItem();
			value.setEnabled(true);
			value.setId("Input_TGRA0");
			// The shared external-pin label names MTU0; channel 1 relabels it for TPU0, while
			// channel 4 below uses TPU3 with the same Input_TGRA0 id.
			value.setName(IP1Constants.itemInpinA_Ext.replace(Messages.Channel_MTU0, Messages.Channel_TPU0));
			option.addValue(value);
		}
		if (option.getId().equals("TIOCApin") && chanNo.equals("4")) {
			StaticItem value=new StaticItem();
			value.setEnabled(true);
			value.setId("Input_TGRA0");
			value.setName(IP1Constants.itemInpinA_Ext.replace(Messages.Channel_MTU0, Messages.Channel_TPU3));
			option.addValue(value);
		}
		
		if (option.getId().equals("TIOCBpin")) {
			for(int i=0; i<IP1Constants.valuesInpin.length;i++){
				StaticItem value=new StaticItem();
				value.setEnabled(true);
				value.setId(IP1Constants.valuesInpin[i]);
				value.setName(IP1Constants.itemNamesInpin[i].replace("MTIOC#nA", "TIOCB"+chanNo));
				option.addValue(value);
			}
		}
		
		if (option.getId().equals("TIOCBpin")) {
			// TIOCBpin also offers the valueInpinB_ExtTPU ids, each labelled with the A-pin name
			// at the same index, so itemNamesInpin must be at least as long as valueInpinB_ExtTPU.
			for(int i=0; i<IP1Constants.valueInpinB_ExtTPU.length;i++){
				StaticItem value=new StaticItem();
				value.setEnabled(true);
				value.setId(IP1Constants.valueInpinB_ExtTPU[i]);
				value.setName(IP1Constants.itemNamesInpin[i].replace("MTIOC#nA", "TIOCA"+chanNo));
				option.addValue(value);
			}
		}
		
		if (option.getId().equals("TIOCBpin") && chanNo.equals("1")) {
			StaticItem value=new StaticItem();
			value.setEnabled(true);
			value.setId("Input_TGRC0");
			value.setName(IP1Constants.itemInpinB_Ext.replace(Messages.Channel_MTU0, Messages.Channel_TPU0));
			option.addValue(value);
		}
		// Channel 4 reuses the Input_TGRC0 id with a TPU3 label.
		if (option.getId().equals("TIOCBpin") && chanNo.equals("4")) {
			StaticItem value=new StaticItem();
			value.setEnabled(true);
			value.setId("Input_TGRC0");
			value.setName(IP1Constants.itemInpinB_Ext.replace(Messages.Channel_MTU0, Messages.Channel_TPU3));
			option.addValue(value);
		}
	}

}
