/*
 * Parent allocatable for the DTC. On initialize it reads the device pin count from the platform
 * service, runs the initialchannelnum hook and adds one default child per entry in
 * childchannelnum. When the option source is built, every actsrc0 through
 * actsrc(slaveendchannel-1) option receives the same trigger list, pairing valuesTrigger and
 * triggerItems by index. The composite source, setting id and deserializer it supplies are all the
 * ip1 variants.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip1;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip1.ui.DTCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public abstract class AbstractDTC extends EditorGeneratedAllcatable {
	protected AllocatableOptionSource options;
	/**
	 * Child channel names; by default there are 24 entries, 0 to 23, matching the default
	 * slaveendchannel of 24.
	 */
	protected   String[] childchannelnum = {"0", "1", "2", "3", "4", "5", "6", "7", "8",
	"9", "10", "11", "12", "13", "14", "15", "16",
	"17", "18", "19", "20", "21", "22", "23"};
	/**
	 * Trigger ids, 39 entries; index i must line up with triggerItems[i].
	 */
	protected static final String[] valuesTrigger = new String[]{"intp0_itmx1","intp1_itmx2","intp2_itmx3","intp3_itmx4","intp4_itmx5","intp5_itmx6","intp6_itmx7","intp7_itmx8",
		"key_itmx9","ad_itm10","uart0re_itm11","uart0tr_itm12","uart1re_itm13","uart1tr_itm14","uart2re_itm15","uart2tr_itm16",
		"uart3re_itm17","uart3tr_itm18","uarta0re_itm19","uarta0tr_itm20","uarta1re_itm21","uarta1tr_itm22","tau00_itm23","tau01_itm24",
		"tau02_itm25","tau03_itm26","tau04_itm27","tau05_itm28","tau06_itm29","tau07_itm30","rtc_itm31","it32_itm32",
		"ctsuwr_itm33","ctsurd_itm34","cmp0_itm35","cmp1_itm36","elc_itm37","snooz_itm38","lvd_itm39"};
	/**
	 * Display names for the trigger ids, also 39 entries in the same order.
	 */
	protected static final String[] triggerItems = new String[]{Messages.itmIntp0,Messages.itmIntp1,Messages.itmIntp2,Messages.itmIntp3,Messages.itmIntp4,Messages.itmIntp5,Messages.itmIntp6,Messages.itmIntp7,
		Messages.itmKey,Messages.itmAd,Messages.itmUart0re,Messages.itmUart0tr,Messages.itmUart1re,Messages.itmUart1tr,Messages.itmUart2re,Messages.itmUart2tr,
		Messages.itmUart3re,Messages.itmUart3tr,Messages.itmUarta0re,Messages.itmUarta0tr,Messages.itmUarta1re,Messages.itmUarta1tr,Messages.itmTau00,Messages.itmTau01,
		Messages.itmTau02,Messages.itmTau03,Messages.itmTau04,Messages.itmTau05,Messages.itmTau06,Messages.itmTau07,Messages.itmRtc,
		Messages.itmIt32,Messages.itmCtsuwr,Messages.itmCtsurd,Messages.itmCmp0,Messages.itmCmp1,Messages.itmElc,Messages.itmSnooz,Messages.itmLvd};
	protected Integer pinCount;
	protected int slaveendchannel = 24;
	
	
	/**
	 * Empty hook that runs before the child loop in initialize, so an override can replace
	 * childchannelnum or slaveendchannel first.
	 */
	protected void initialchannelnum(){

}
	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		// The base initialize must run first, because getProject and the child additions rely on
		// it.
		super.initialize(parent, allocator);
		pinCount = getPinCounts(getProject());
		initialchannelnum();
		for(String child: childchannelnum){
		addDefaultslaveChild(this,child);}
	}
	
	protected abstract void addDefaultslaveChild(Allocatable parent,String child);
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new DTCCompositeSource(this);
	}


	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip1";
	}
	
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		// The option ids run from actsrc0 to actsrc23 with the default slaveendchannel of 24.
		for(int j=0;j<slaveendchannel;j++){
		setTriggerOptionItems(optionSource.getOption("actsrc"+j),valuesTrigger, triggerItems);}
	}
	
	/**
	 * Adds one enabled StaticItem per name, taking its id from the same index. The loop runs over
	 * triggerNames.length, so triggerIds must be at least that long.
	 */
	private void setTriggerOptionItems(Option optTrig,
			String[] triggerIds, String[] triggerNames) {
			for (int i = 0; i < triggerNames.length; i++) {
				StaticItem item = new StaticItem();
				item.setId(triggerIds[i]);
				item.setName(triggerNames[i]);
				item.setEnabled(true);
				optTrig.addValue(item);
				
				// A new checker is created for each item, and every checker is bound to the same
				// option.
				SelectIssueChecker check = new SelectIssueChecker(optTrig);
				item.setIssueChecker(check);
			}	
	}
	
	/**
	 * Asks the platform service for the project's entry and returns that platform's pin count.
	 */
	protected Integer getPinCounts(final ISMCProject project) {
		ServiceReader<IPlatformService, Integer> getPinCounts
		= new ServiceReader<IPlatformService, Integer>(IPlatformService.class){
			@Override
			protected Integer operation(IPlatformService service) {
				final IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(project);
				Integer ret = platformServiceEntry.getPlatform().getPinCount();
				return ret;
			}
		};
		return getPinCounts.run();
	}
	
	@Override
	protected AbstractAllocatableDeserializer initializeAllocatableDeserializer() {
		return new IP1DTCDeserializer(this);
	}



	
}
