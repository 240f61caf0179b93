/*
 * Adjusts the parent's option and tag setup for this group. After initialization it swaps in its
 * own three-entry interrupt list, and when options are built it drops "S12" from two interrupt
 * option names. It fills the three start-trigger options with one item per trigger name, so that
 * items of triggers B and C depend on the earlier triggers not holding the same value. It also
 * derives a hex wait-time tag from the counting clock, leaves three CMP tag hooks empty, and maps
 * a device ID character to a chip version.
 */
package com.velrator.smc.swc.cg.rx.gsm.ip6;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip4.AbstractGSM4;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.StaticItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AndCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.NotCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public abstract class AbstractGSM6 extends AbstractGSM4 {

	protected String[] ip6InterruptList = new String[] { "S12ADIinterruptcheck",
															"S12GBADIinterruptcheck",
															"S12GCADIinterruptcheck" };
	
	/**
	 * Its length sets how many items each start-trigger option gets, so it must be non-null and no
	 * longer than valTriggerA, valTriggerB or valTriggerC when trigger items are built.
	 */
	protected String[] triggerNames;
	
	@Override
	protected String getSettingId() {
		return "com.velrator.smc.swc.cg.rx.gsm.ip6";
	}

	@Override
	public void initialize(final Allocatable parent, final Allocator allocator) {
		super.initialize(parent, allocator);
		// Runs after super.initialize, so any value the parent set here is replaced by the
		// three-entry list.
		interruptList = ip6InterruptList;
	}
	
	@Override
	protected AllocatableOptionSource initializeOptions() {
		AllocatableOptionSource optionSource = super.initializeOptions();
		
		updateInterruptNames(optionSource);
		
		return optionSource;
	}

	protected void updateInterruptNames(AllocatableOptionSource optionSource) {
		updateInterruptName(optionSource, "S12GBADIinterruptcheck");
		updateInterruptName(optionSource, "S12GCADIinterruptcheck");
	}

	private void updateInterruptName(AllocatableOptionSource optionSource, String id) {
		Option optInt = optionSource.getOption(id);
		// String.replace removes every "S12" in the name, not only a leading one.
		optInt.setName(optInt.getName().replace("S12", ""));
	}

	@Override
	protected void maskOptions(final AllocatableOptionSource optionSource,
									final String[] maskList) {
		// Each channel needs a base option and an "_Add" option, while "_Sampling" is optional and
		// checked for null.
		for (String adChan : maskList) {													//mask ADTSR settings that are not used			
			optionSource.getOption(adChan).setMasked(true);
			optionSource.getOption(adChan + "_Add").setMasked(true);
			if (optionSource.getOption(adChan + "_Sampling") != null) {					//if the option "Sampling" exists ("ADSTS" setting"), hide it
				optionSource.getOption(adChan + "_Sampling").setMasked(true);
			}
		}
	}

	@Override
	protected void setTriggerOptionItems(AllocatableOptionSource options) {
		Option optTrigA = options.getOption("StartTriggerA");
		Option optTrigB = options.getOption("StartTriggerB");
		Option optTrigC = options.getOption("StartTriggerC");
		
		setTriggerOptionItems(optTrigA, valTriggerA, triggerNames);
		setTriggerOptionItems(optTrigB, valTriggerB, triggerNames);
		setTriggerOptionItems(optTrigC, valTriggerC, triggerNames);
	}
	
	private void setTriggerOptionItems(Option optTrig, String[] triggerIds, String[] triggerNames) {
		for (int i = 0; i < triggerNames.length; i++) {
			StaticItem item = new StaticItem();
			item.setId(triggerIds[i]);
			item.setName(triggerNames[i]);
			item.setEnabled(true);
			
			// The condition is attached before the item is added to the option.
			setTriggerItemCondition(optTrig, item , triggerIds[i]);
			
			optTrig.addValue(item);
		}
	}
	
	protected void setTriggerItemCondition(Option optTrig, StaticItem item, String value) {
		// StartTriggerA items and TRIGDESELECTED items get no condition. For StartTriggerC with
		// value X, the condition is NOT(StartTriggerA selects X) AND NOT(StartTriggerB selects X).
		if (!item.getId().equals("TRIGDESELECTED")
				&& (optTrig.getId().equals("StartTriggerB") || optTrig.getId().equals("StartTriggerC"))) {
			
			//set condition for Trigger A (in Not)
			ICondition simpleCondA = new SelectionCondition("StartTriggerA", value);
			NotCondition triggerAcond = new NotCondition();
			triggerAcond.addChild(simpleCondA);
			
			if (optTrig.getId().equals("StartTriggerB")){
				//set condition to disable
				item.setCondition(triggerAcond);
			} else {	//optTrig.getId().equals("StartTriggerC")
				//set condition for Trigger B (in Not)
				ICondition simpleCondB = new SelectionCondition("StartTriggerB", value);
				NotCondition triggerBcond = new NotCondition();
				triggerBcond.addChild(simpleCondB);
				
				//set condition for Not Trigger A AND Not Trigger B
				AndCondition trigABCond = new AndCondition();
				trigABCond.addChild(triggerAcond);
				trigABCond.addChild(triggerBcond);
				//set condition
				item.setCondition(trigABCond);
			}
			
			//set issue checker
			item.setIssueChecker(new StaticItemIssueChecker());
			
		}
	}
	

	
	@Override
	protected void refreshWaitTimeTag(IAllocatableTagSource tags, String tag, double time) {
		IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);
		IInputSocket iclkSocket = options.getInputSocket("CountingClockI");
		Double iclkFrequency = (Double) iclkSocket.getValue();
		iclkFrequency /= 1000000;
		// Example: a 32000000 Hz clock gives 32, and time 1.0 gives ceil((32 + 1) / 5) = ceil(6.6)
		// = 7.
		Double waitTime = Math.ceil((time * iclkFrequency + 1) / 5);
		TagBinding waitTag = (TagBinding) tags.getTag(tag);
		// This is zero-padded uppercase hex of at least four digits, so 7 becomes "0007".
		waitTag.setValue(String.format("%04X", waitTime.intValue()));
		}
	
	@Override
	protected String setTagChan(String tagID) {
		// The tag ID is returned unchanged, with no channel adjustment.
		return tagID;
	}
	
	
	//Empty implements of the methods that the channels have "CMPA" register.
	@Override
	protected void addCMPAChantags(AllocatableTagSource tagSource) {
		
	}

	//Empty implements of the methods that the channels have "CMPB" register.
	@Override
	protected void addCMPBChantags(AllocatableTagSource tagSource) {
		
	}
	
	//Empty implement of the method that the Mode's while Level has output.
	@Override
	protected void addCMPALeveltags(AllocatableTagSource tagSource) {
		
	}
	
	/**
	 * Only a 12-character ID is examined, using its eighth character (index 7). "A" or "8" gives
	 * "A", and "E", "B" or "C" gives "B". Null, other lengths and other characters give "".
	 */
	protected String getChipVersion(String deviceId) {
		String chipVersion = "";
		if (deviceId != null && deviceId.length() == 12) {
			String key = deviceId.substring(7, 8);
			if ("A".equals(key) || "8".equals(key)) {
				chipVersion = "A";
			} else if ("E".equals(key) || "B".equals(key) || "C".equals(key)) {
				chipVersion = "B";
			}
		}
		return chipVersion;
	}
	
}
