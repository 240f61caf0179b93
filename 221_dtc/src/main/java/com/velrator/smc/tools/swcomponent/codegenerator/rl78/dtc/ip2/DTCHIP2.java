/*
 * Defines the DTCH allocatable, which owns per-channel DTCHn children and fills each channel's
 * trigger-source option with one shared list of interrupt sources. initialize runs the base setup,
 * reads the project's pin count, calls the initialchannelnum hook and then adds one DTCHn child
 * per entry of childchannelnum. initializeOptionSource fills the options aHtsrc0 through
 * aHtsrc(slaveendchannel-1) from the paired valuesTrigger and triggerItems arrays. It then calls
 * the maskchannelitems hook so subclasses can mask items after they exist. Both hooks are empty
 * here.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2.ui.DTCHCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;

public class DTCHIP2 extends EditorGeneratedAllcatable {
	protected AllocatableOptionSource options;
	/**
	 * Level4 channel strings for the DTCHn children created in initialize; initialchannelnum runs
	 * before the loop and may replace them.
	 */
	protected String[] childchannelnum = { "0", "1" };
	/**
	 * Item ids that an option stores as its selection. Entry i is paired by index with
	 * triggerItems[i] as its display name, so both arrays must keep the same length and order (44
	 * entries each).
	 */
	protected static final String[] valuesTrigger = { "intp0_itmx1",
			"intp1_itmx2",
			"intp2_itmx3",
			"intp3_itmx4",
			"intp4_itmx5",
			"intp5_itmx6",
			"intp6_itmx7",
			"key_itmx9",
			"ad_itm10",
			"uart0re_itm11",
			"uart0tr_itm12",
			"uart1re_itm13",
			"uart1tr_itm14",
			"lin0R_nim14",
			"lin0T_nim15",
			"can_nim16",
			"tau00_itm23",
			"tau01_itm24",
			"tau02_itm25",
			"tau03_itm26",
			"tau04_itm27",
			"tau05_itm28",
			"tau06_itm29",
			"tau07_itm30",
			"rda0_nim26",
			"rdb0_nim27",
			"rdc0_nim28",
			"rdd0_nim29",
			"rda1_nim30",
			"rdb1_nim31",
			"rdc1_nim32",
			"rdd1_nim33",
			"trj_nim34",
			"cmp0_itm35",
			"tau10_nim36",
			"tau11_nim37",
			"tau12_nim38",
			"tau13_nim39",
			"lin1R_nim40",
			"lin1T_nim41",
			"tau14_nim42", "tau15_nim43",
			"tau16_nim44", "tau17_nim45" };

	/**
	 * Display names for the ids in valuesTrigger, matched by index position.
	 */
	protected static final String[] triggerItems = { Messages.itmIntp0,
			Messages.itmIntp1,
			Messages.itmIntp2,
			Messages.itmIntp3,
			Messages.itmIntp4,
			Messages.itmIntp5,
			Messages.itmIntp6,
			Messages.itmKey,
			Messages.itmAd,
			Messages.itmUart0re,
			Messages.itmUart0tr,
			Messages.itmUart1re,
			Messages.itmUart1tr,
			Messages.itmLin0R,
			Messages.itmLin0T, Messages.itmCAN, Messages.itmTau00,
			Messages.itmTau01,
			Messages.itmTau02,
			Messages.itmTau03,
			Messages.itmTau04,
			Messages.itmTau05,
			Messages.itmTau06,
			Messages.itmTau07,
			Messages.itmRDA0,
			Messages.itmRDB0,
			Messages.itmRDC0,
			Messages.itmRDD0,
			Messages.itmRDA1,
			Messages.itmRDB1,
			Messages.itmRDC1,
			Messages.itmRDD1,
			Messages.itmTRJ,
			Messages.itmCmp0,
			Messages.itmTau10,
			Messages.itmTau11,
			Messages.itmTau12,
			Messages.itmTau13,
			Messages.itmLin1R,
			Messages.itmLin1T,
			Messages.itmTau14,
			Messages.itmTau15,
			Messages.itmTau16,
			Messages.itmTau17
	};
	protected Integer pinCount;
	/**
	 * Number of aHtsrcN options filled with trigger items; with 2 these are aHtsrc0 and aHtsrc1.
	 */
	protected int slaveendchannel = 2;

	protected void initialchannelnum() {

	}

	@Override
	protected String getSettingId() {

		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2.dtch";
	}

	@Override
	protected String getBindingId() {

		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.dtch.bind";
	}

	@Override
	public String getName() {

		return "DTCH";
	}

	@Override
	public String getType() {

		return "DTCH";
	}

	@Override
	public String getId() {

		return "DTCH";
	}

	public DTCHIP2() {

	}

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		pinCount = IP2Constants.getPinCounts(getProject());
		// Runs before the child loop so that a subclass can change childchannelnum first.
		initialchannelnum();
		for (String child : childchannelnum) {
			addDefaultslaveChild(this, child);
		}
	}

	protected void addDefaultslaveChild(Allocatable parentAllocatable,
			String childChannel) {
		addSlaveChild(parentAllocatable, childChannel);
	}

	public static void addSlaveChild(Allocatable parentAllocatable,
			String childChannel) {
		{
			// The channel is set before addChild because DTCHn takes its id, name and condition
			// from the Level4 channel.
			DTCHn cmd2 = new DTCHn();
			cmd2.setChannel(ChannelLevel.Level4, childChannel);
			parentAllocatable.addChild(cmd2);
		}
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new DTCHCompositeSource(this);
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		for (int j = 0; j < slaveendchannel; j++)

		{

			setTriggerOptionItems(
					optionSource.getOption("aHtsrc" + j),
					valuesTrigger, triggerItems);

		}
		// Runs after all items are added so that maskItem can find them.
		maskchannelitems(optionSource);
	}

	protected void maskchannelitems(AllocatableOptionSource optionSource) {
		
	}

	protected void maskItem(Option option, String item) {
		// Does nothing when the option or the item is missing, so masking an id the option does
		// not hold has no effect.
		if (option != null && option.getItem(item) != null)
			option.getItem(item).setMasked(true);

	}

	protected void setTriggerOptionItems(Option optTrig,
			String[] triggerIds, String[] triggerNames) {
		// The loop runs over the names and indexes triggerIds with the same counter, so triggerIds
		// needs at least as many entries or ArrayIndexOutOfBoundsException is thrown. Each item
		// starts enabled and gets its own SelectIssueChecker bound to the option it was added to.
		for (int i = 0; i < triggerNames.length; i++) {
			StaticItem item = new StaticItem();
			item.setId(triggerIds[i]);
			item.setName(triggerNames[i]);
			item.setEnabled(true);
			optTrig.addValue(item);
			SelectIssueChecker check = new SelectIssueChecker(optTrig);
			item.setIssueChecker(check);
		}

	}
}
