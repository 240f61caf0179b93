package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

import java.util.Arrays;

/**
 * Channel-specific MTU variant, the counterpart of AbstractIP3TPU: the id and name are "MTU" plus
 * the level-0 channel (channel "3" gives "MTU3"), and clock and pin items are filtered or renamed
 * per channel.
 */
public abstract class AbstractIP3MTU extends AbstractIP3PWM {

	/**
	 * MTU
	 */
	protected static final String IP = "MTU";

	public AbstractIP3MTU() {
		super();
	}

	@Override
	public String getId() {
		return IP + this.getChannel(ChannelLevel.Level0);
	}

	@Override
	public String getName() {
		return IP + this.getChannel(ChannelLevel.Level0);
	}

	@Override
	public String getType() {
		return "MTU";
	}

	@Override
	protected void initializeOption(Option option) {
		// The base setup runs first so that the MTU masking and renaming below apply to the option
		// as it leaves the base class.
		super.initializeOption(option);

		this.initMtuCntClk(option);
		this.updateMtuIOname(option);
	}

	/**
	 * Only in PWM1 mode: the "XXX" placeholder in IOBtgrb and IODtgrd item names becomes the pin
	 * of this channel, e.g. chanNo "2" gives "MTIOC2A" or "MTIOC2C".
	 */
	protected void updateMtuIOname(Option option) {
		if (isPwm1 && option.getId().equals("IOBtgrb")) {
			for (IItem item : option.getItems()) {
				item.setName(item.getName().replaceAll("XXX", "MTIOC" + chanNo + "A"));
			}
		}
		if (isPwm1 && option.getId().equals("IODtgrd")) {
			for (IItem item : option.getItems()) {
				item.setName(item.getName().replaceAll("XXX", "MTIOC" + chanNo + "C"));
			}
		}
	}

	/**
	 * Masks the "CntClk" items that this channel lacks. The rows are those of the RX64M MTU3a table,
	 * widened to the PWM channels 6, 7 and 9 as the clock tags and the external noise rules of this
	 * plug-in give them: the dividers and MTCLKA/B on every channel, MTCLKC on 0, 2 and 9, MTCLKD on 0
	 * and 9, MTIOC1A on 0, MTU2 overflow cascading on 1. Devices with another MTU override this.
	 */
	protected void initMtuCntClk(Option option) {
		if (!option.getId().equals("CntClk")) {
			return;
		}
		String[] allChans = new String[] { "0", "1", "2", "3", "4", "6", "7", "9" };
		clkItemChans.put("Div1", allChans);
		clkItemChans.put("Div2", allChans);
		clkItemChans.put("Div4", allChans);
		clkItemChans.put("Div8", allChans);
		clkItemChans.put("Div16", allChans);
		clkItemChans.put("Div32", allChans);
		clkItemChans.put("Div64", allChans);
		clkItemChans.put("Div256", allChans);
		clkItemChans.put("Div1024", allChans);
		clkItemChans.put("ExtA", allChans);
		clkItemChans.put("ExtB", allChans);
		clkItemChans.put("ExtC", new String[] { "0", "2", "9" });
		clkItemChans.put("ExtD", new String[] { "0", "9" });
		clkItemChans.put("Pin1A", new String[] { "0" });
		clkItemChans.put("CasMtu2", new String[] { "1" });

		// Items missing from the table, or listed without this channel, are masked.
		for (IItem item : option.getItems()) {
			if (item instanceof Item) {
				String[] chanList = clkItemChans.get(item.getId());
				if (chanList == null || !Arrays.asList(chanList).contains(this.chanNo)) {
					this.maskOptionItem((Item) item, true);
				}
			}
		}
	}
}
