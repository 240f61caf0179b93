/*
 * Adapts the IP3 PWM base to the TPU timer by naming each channel "TPU" plus its level-0 channel
 * number. While options are initialized, it also rewrites option labels and masks the
 * counter-clock choices a channel cannot use. initializeOption first runs the base initialization,
 * then fills the shared clkItemChans table and masks CntClk items against it. It then puts real
 * pin names into the IOBtgrb and IODtgrd items and relabels TRGAN. The value in chanNo drives both
 * the masking and the pin names.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

import java.util.Arrays;

public abstract class AbstractIP3TPU extends AbstractIP3PWM {

	/**
	 * TPU
	 */
	protected static final String IP = "TPU";

	public AbstractIP3TPU() {
		super();
	}
	
	@Override
	public String getId() {
		// For channel "3" this yields "TPU3"; getName builds the same string.
		return IP + this.getChannel(ChannelLevel.Level0);
	}

	@Override
	public String getName() {
		return IP + this.getChannel(ChannelLevel.Level0);
	}

	@Override
	public String getType() {
		return "TPU";
	}

	@Override
	protected void initializeOption(Option option) {
		super.initializeOption(option);
		
		this.initTpuCntClk(option);
		this.updateTpuIOname(option);
		
		// use TPU string
		String optid;
		optid = option.getId();
		if(optid.equals("TRGAN")) {
			String str = option.getName();
			option.setName(str.replace("MTU","TPU"));
		}
	}
	
	/**
	 * This acts only when isPwm1 is set. On channel 2, XXX in an IOBtgrb item name becomes TIOCA2,
	 * and in an IODtgrd item name TIOCC2. replaceAll reads XXX as a regex, but it has no special
	 * characters.
	 */
	protected void updateTpuIOname(Option option) {
		// update io pin name based on the real channel
		if(isPwm1 && option.getId().equals("IOBtgrb")){
			for(IItem item : option.getItems()){
				item.setName(item.getName().replaceAll("XXX", "TIOCA"+chanNo));
			}			
		}
		if(isPwm1 && option.getId().equals("IODtgrd")){
			for(IItem item : option.getItems()){
				item.setName(item.getName().replaceAll("XXX", "TIOCC"+chanNo));
			}			
		}
	}
	
	protected void initTpuCntClk(Option option) {
		if (!option.getId().equals("CntClk")) {
			return;
		}
		// Maps each clock item id to the channels that offer it; the table is filled again each
		// time a CntClk option is initialized.
		clkItemChans.put("Div1", new String[] {"0","1","2","3","4","5"});
		clkItemChans.put("Div4", new String[] {"0","1","2","3","4","5"});
		clkItemChans.put("Div16", new String[] {"0","1","2","3","4","5"});
		clkItemChans.put("Div64", new String[] {"0","1","2","3","4","5"});
		clkItemChans.put("Div256", new String[] {"1","3","5"});
		clkItemChans.put("Div1024", new String[] {"2","3","4"});
		clkItemChans.put("Div4096", new String[] {"3"});
		clkItemChans.put("ExtA", new String[] {"0","1","2","3","4","5"});
		clkItemChans.put("ExtB", new String[] {"0","1","2"});
		clkItemChans.put("ExtC", new String[] {"0","2","4","5"});
		clkItemChans.put("ExtD", new String[] {"0","5"});
		clkItemChans.put("CasTpu2", new String[] {"1"});
		clkItemChans.put("CasTpu5", new String[] {"4"});
		
		// IP dependent. disable unavailable clock items.
		for (IItem item : option.getItems()) {
			String str = item.getName();
			item.setName(str.replace("MTCLK","TCLK"));
			String itemId = item.getId();
			
			if (item instanceof Item) {				
				// if checking the CntClk item
				if (clkItemChans.keySet().contains(itemId)) {
					String[] chanList = clkItemChans.get(itemId);
					// current IP is not in the configed channel list
					if (!Arrays.asList(chanList)
							.contains(this.chanNo)) {
						this.maskOptionItem((Item) item, true);
					}
				}// items missing from the clock table are masked
				else {
					this.maskOptionItem((Item) item, true);
				}
			}
		}
	}
}
