/*
 * Configures one G24 port pin item on top of the shared PortItem behaviour. initialize caches the
 * platform pin count and ROM size. initializeOption gives pin P40 a PullupUse pull-up default.
 * initializeOptionSource attaches one shared SelectIssueChecker to the Hiz, 2mA, 5mA and 10mA
 * choices of OutputCurrentSet on channel pairs 1/6, 1/7, 6/2 and 6/3.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g24;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.PortUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g24.ui.G24PortItemCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.PortItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;

public class G24PortItem extends PortItem {

	

	protected IPlatform platform;
	protected int pinCount;
	protected int romSize;

	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		// The platform is looked up only while the field is still null. It must be non-null
		// afterwards, because both getters are called without a check.
		if (platform == null) {
			platform = PortUtility.getPlatform(this);
		}
		pinCount = platform.getPinCount();
		romSize = platform.getRomSize();
	
	}
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		
		return new G24PortItemCompositeSource(this);
	}


	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.PortItem#initializeOption(com.velrator.smc.tools.swcomponent.codegenerator.setting.Option)
	 */
	protected void initializeOption(Option option) {
		// This runs before super.initializeOption, so the inherited step receives the P40 Pullup
		// option with PullupUse already set as both default and selection. Every other pin and
		// option passes through unchanged.
		if (pininfor.getPinName().equals("P40") && option.getId().equals("Pullup")) {
			option.setDefaultSelection("PullupUse");
			option.setSelection("PullupUse");
		}
		super.initializeOption(option);

		
	}
	
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		// The level1/level2 pairs are the pins that SelectIssueChecker labels P16, P17, P62 and
		// P63. The checker is not attached when OutputCurrentSet is absent, or when it already
		// offers a 15mA item.
		if (((options.getAllocatable().getChannel(ChannelLevel.Level1).equals("1") && options.getAllocatable().getChannel(ChannelLevel.Level2).equals("6")) ||
			 (options.getAllocatable().getChannel(ChannelLevel.Level1).equals("1") && options.getAllocatable().getChannel(ChannelLevel.Level2).equals("7")) ||
			 (options.getAllocatable().getChannel(ChannelLevel.Level1).equals("6") && options.getAllocatable().getChannel(ChannelLevel.Level2).equals("2")) ||
			 (options.getAllocatable().getChannel(ChannelLevel.Level1).equals("6") && options.getAllocatable().getChannel(ChannelLevel.Level2).equals("3"))) &&
			options.getOption("OutputCurrentSet") != null &&options.getOption("OutputCurrentSet").getItem("15mA") == null) {
			// One checker instance is shared by all four items, and it compares them against this
			// channel's OutputCurrentSet selection.
			SelectIssueChecker check = new SelectIssueChecker(optionSource.getOption("OutputCurrentSet"));
			((StaticItem)optionSource.getOption("OutputCurrentSet").getItem("Hiz")).setIssueChecker(check);
			((StaticItem)optionSource.getOption("OutputCurrentSet").getItem("2mA")).setIssueChecker(check);
			((StaticItem)optionSource.getOption("OutputCurrentSet").getItem("5mA")).setIssueChecker(check);
			((StaticItem)optionSource.getOption("OutputCurrentSet").getItem("10mA")).setIssueChecker(check);
		}
	}

	@Override
	protected boolean hasOutputMaxCurrentSetting() {
		return false;
	}

	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.PortItem#getBindingId()
	 */
	@Override
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.portitem.g24";
	}

}
