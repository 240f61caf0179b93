/*
 * Models the parent DTCD allocatable. On initialization it reads the project's pin count and
 * creates one DTCDn child per entry of childchannelnum, 0 through 23. When its option source is
 * set up, each of the options "actsrc0" to "actsrc23" is filled with the same list of activation
 * trigger items. Each item's id comes from valuesTrigger and its display name from triggerItems at
 * the same index. The empty methods initialchannelnum and maskchannelitems are hooks, called at
 * fixed points, that subclasses can override to change the channel list or mask triggers.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2.ui.DTCDCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;

public class DTCDIP2 extends EditorGeneratedAllcatable {

	protected AllocatableOptionSource options;

	/**
	 * Level2 channel values for the default slave children; each entry yields one DTCDn.
	 */
	protected String[] childchannelnum = { "0", "1", "2", "3", "4", "5", "6",
			"7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17",
			"18", "19", "20", "21", "22", "23" };

	protected static final String[] VALS_DTCDTAGS = { "VecAdrValue"};

	/**
	 * Item ids stored in option settings. Position i pairs with triggerItems[i]; both arrays hold
	 * 44 entries.
	 */
	protected static final String[] valuesTrigger = { "intp0_itmx1",
			"intp1_itmx2", "intp2_itmx3",
			"intp3_itmx4", "intp4_itmx5",
			"intp5_itmx6", "intp6_itmx7",
			"key_itmx9", "ad_itm10",
			"uart0re_itm11", "uart0tr_itm12",
			"uart1re_itm13", "uart1tr_itm14",
			"lin0R_nim14", "lin0T_nim15",
			"can_nim16", "tau00_itm23",
			"tau01_itm24", "tau02_itm25",
			"tau03_itm26", "tau04_itm27",
			"tau05_itm28", "tau06_itm29",
			"tau07_itm30", "rda0_nim26",
			"rdb0_nim27", "rdc0_nim28",
			"rdd0_nim29", "rda1_nim30",
			"rdb1_nim31", "rdc1_nim32",
			"rdd1_nim33", "trj_nim34",
			"cmp0_itm35", "tau10_nim36",
			"tau11_nim37", "tau12_nim38",
			"tau13_nim39", "lin1R_nim40",
			"lin1T_nim41", "tau14_nim42",
			"tau15_nim43", "tau16_nim44",
			"tau17_nim45" };

	protected static final String[] triggerItems = {
			Messages.itmIntp0, Messages.itmIntp1, Messages.itmIntp2,
			Messages.itmIntp3, Messages.itmIntp4, Messages.itmIntp5,
			Messages.itmIntp6,Messages.itmKey, Messages.itmAd, 
			Messages.itmUart0re, Messages.itmUart0tr, Messages.itmUart1re,
			Messages.itmUart1tr,Messages.itmLin0R, Messages.itmLin0T,
			Messages.itmCAN, Messages.itmTau00, 
			Messages.itmTau01, Messages.itmTau02, Messages.itmTau03,
			Messages.itmTau04, Messages.itmTau05, Messages.itmTau06,
			Messages.itmTau07, Messages.itmRDA0,  Messages.itmRDB0, Messages.itmRDC0, Messages.itmRDD0,
			Messages.itmRDA1,  Messages.itmRDB1,  Messages.itmRDC1, Messages.itmRDD1,
			Messages.itmTRJ, Messages.itmCmp0, Messages.itmTau10,
			Messages.itmTau11, Messages.itmTau12, Messages.itmTau13,
			Messages.itmLin1R, Messages.itmLin1T,  Messages.itmTau14, 
			Messages.itmTau15, Messages.itmTau16, Messages.itmTau17};
	protected Integer pinCount;
	// number of slave channels that get an activation source option
	protected int slaveendchannel=24;
	protected void initialchannelnum() {
	}

	protected String parseChannel(String tmpValue) {
		// Replaces the Level1 placeholder sequence in the text with this allocatable's Level1
		// channel, so one template string can serve any channel.
		tmpValue = tmpValue.replace(ChannelLevel.Level1.subSequence(),
				getChannel(ChannelLevel.Level1));
		return tmpValue;
	}

	@Override
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2.dtcd";//$NON-NLS-1$
	}

	@Override
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.dtcd.bind";//$NON-NLS-1$
	}

	@Override
	public String getName() {
		return "DTCD";//$NON-NLS-1$
	}

	@Override
	public String getType() {
		return "DTCD";//$NON-NLS-1$
	}

	@Override
	protected ICompositeSource initializeComposite() {
		return new DTCDCompositeSource(this);
	}

	@Override
	public String getId() {
		return "DTCD";//$NON-NLS-1$
	}

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		// super.initialize runs first, so getProject can be used here.
		pinCount =
				IP2Constants.getPinCounts(getProject());
		// Runs before the child loop, so an override that changes childchannelnum changes which
		// children are created.
		initialchannelnum();
		// Add a default slave DTCDn for each channel
		for (String channel : childchannelnum) {
			this.addDefaultslaveChild(this, channel);
		}

	}

	protected void addDefaultslaveChild(Allocatable parentAllocatable,
			String channel) {
		addSlaveChild(parentAllocatable, channel);

	}

	public static void addSlaveChild(Allocatable parentAllocatable,
			String channel) {
		// The Level2 channel is set before addChild, so the new DTCDn already has the channel its
		// id, name and condition are built from.
		DTCDn cmd = new DTCDn();
		cmd.setChannel(ChannelLevel.Level2, channel);

		parentAllocatable.addChild(cmd);
	}

	@Override
	protected void initializeOptionSource(
			AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);

		// Every actsrc option gets the full trigger list in the same order. Masking is applied
		// afterwards in maskchannelitems.
		for(int j=0;j<this.slaveendchannel;j++){
			setTriggerOptionItems(
					optionSource.getOption("actsrc" + j), valuesTrigger,
				triggerItems);
		}

		maskchannelitems(optionSource);

	}

	protected void setTriggerOptionItems(Option optTrig,
			String[] triggerIds, String[] triggerNames) {
		// set items order
		for (int i = 0; i < triggerNames.length; i++) {
			StaticItem item = new StaticItem();
			item.setId(triggerIds[i]);
			item.setName(triggerNames[i]);
			item.setEnabled(true);
			optTrig.addValue(item);
			// Each item gets its own SelectIssueChecker, bound to the option that owns it.
			SelectIssueChecker check = new SelectIssueChecker(optTrig);
			item.setIssueChecker(check);
		}

	}

	protected void maskchannelitems(AllocatableOptionSource optionSource) {
	}

	/*
	 * Masks the given item of the option if both exist.
	 */
	protected void maskItem(Option option, String string) {
		// Missing options or items are skipped without error, so masking lists can name triggers
		// that a variant does not define.
		if (option != null && option.getItem(string) != null) {

			option.getItem(string).setMasked(true);
		}
	}

}
