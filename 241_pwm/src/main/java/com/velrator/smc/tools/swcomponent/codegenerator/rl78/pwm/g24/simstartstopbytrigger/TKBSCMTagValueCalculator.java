/*
 * Chooses the start-operation macro for a grouped TKB set. It compares the clock source of the
 * master child "TKB0" with those of the slaves named in the allocator's display string. Equal
 * clocks across all compared units give the _00 TKBCKS name, and any mismatch gives the _08 name.
 * A display string matching none of the three groups leaves the result empty.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.simstartstopbytrigger;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.HashMap;
import java.util.Map;

public class TKBSCMTagValueCalculator extends AbstractTagValueCalculator {
	
	// Clock source id -> index used to compare the clocks of master and slaves
	protected static final Map<String, String> listClock = new HashMap<String, String>();

	static {
		listClock.put("clk", "0");
		listClock.put("clk2", "1");
		listClock.put("clk4", "2");
		listClock.put("clk8", "3");
		listClock.put("clk16", "4");
		listClock.put("clk32", "5");
	}

	public String getValue() {
		String value = "";
		Allocatable allocatable = getTag().getPeers().getAllocatalbe();
		// The allocator's display text is the group name tested against the three resource strings
		// below.
		String resource = allocatable.getAdapter(IAllocatableOptionSource.class).getAllocatable().getAllocator().getDisplay();
		Allocatable master = allocatable.getChild("TKB0");
		Allocatable slave1 = allocatable.getChild("TKB1");
		Allocatable slave2 = allocatable.getChild("TKB2");
		// The master clock is read first because every branch compares against it.
		String masterSelectClock = master.getAdapter(IAllocatableOptionSource.class).getOption("clockSource").getSelection().getId();
		if(resource.equals("TKB0_TKB1_TKB2")) {
			String slave1SelectClock = slave1.getAdapter(IAllocatableOptionSource.class).getOption("clockSource").getSelection().getId();
			String slave2SelectClock = slave2.getAdapter(IAllocatableOptionSource.class).getOption("clockSource").getSelection().getId();
			// Each selected id must be a key of listClock, since Integer.parseInt throws on a
			// missing lookup. For example, clk4, clk4 and clk8 map to 2, 2 and 3, so this fails
			// and _08 is chosen.
			if(Integer.parseInt(listClock.get(masterSelectClock)) == Integer.parseInt(listClock.get(slave1SelectClock)) && Integer.parseInt(listClock.get(masterSelectClock)) ==  Integer.parseInt(listClock.get(slave2SelectClock))) {
				value = "_00_KB3_START_OPER_TKBCKS";
			}
			else {
				value = "_08_KB3_START_OPER_SIMULTANESOUS";
			}
		}
		// These tests are separate ifs, but the three strings differ, so at most one branch sets
		// the value.
		if(resource.equals("TKB0_TKB1")) {
			String slave1SelectClock = slave1.getAdapter(IAllocatableOptionSource.class).getOption("clockSource").getSelection().getId();
			if(Integer.parseInt(listClock.get(masterSelectClock)) == Integer.parseInt(listClock.get(slave1SelectClock))) {
				value = "_00_KB3_START_OPER_TKBCKS";
			}
			else {
				value = "_08_KB3_START_OPER_SIMULTANESOUS";
			}
		}
		if(resource.equals("TKB0_TKB2")) {
			String slave2SelectClock = slave2.getAdapter(IAllocatableOptionSource.class).getOption("clockSource").getSelection().getId();
			if(Integer.parseInt(listClock.get(masterSelectClock)) == Integer.parseInt(listClock.get(slave2SelectClock))) {
				value = "_00_KB3_START_OPER_TKBCKS";
			}
			else {
				value = "_08_KB3_START_OPER_SIMULTANESOUS";
			}
		}
		return value;
	}
}
