/*
 * Produces the tag value for a reset condition setting. The selected counterSlices item picks one
 * of four lookup tables, and the selected resetCondition item id is looked up in that table to get
 * a four-bit binary pattern. The pattern is emitted as four hex digits followed by 0000. The
 * constructor builds the tables once per instance, and they are only read afterwards. A slice id
 * outside the four cases, or a reset condition missing from the chosen table, falls back to
 * pattern 0000, so the output is then 00000000.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tbcm.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ResetConditionValueTag extends AbstractTagValueCalculator {

	/**
	 * Four-bit binary patterns used as table values; VAL_0000 is also the fallback pattern and the
	 * four-digit suffix of every result.
	 */
	private static String VAL_0000 = "0000";
	private static String VAL_0001 = "0001";
	private static String VAL_0010 = "0010";
	private static String VAL_0011 = "0011";
	private static String VAL_0100 = "0100";
	private static String VAL_0101 = "0101";
	private static String VAL_0110 = "0110";
	private static String VAL_0111 = "0111";
	private static String VAL_1000 = "1000";
	private static String VAL_1001 = "1001";
	private static String VAL_1010 = "1010";
	private static String VAL_1011 = "1011";
	private static String VAL_1100 = "1100";
	private static String VAL_1101 = "1101";
	private static String VAL_1110 = "1110";
	private static String VAL_1111 = "1111";
	
	/**
	 * Each table maps a reset condition item id to a binary pattern, one table per counterSlices
	 * choice. They hold 3, 8, 16 and 13 entries, so which reset conditions are accepted depends on
	 * the slice setting.
	 */
	private Map<String, String> cascading0_reg_val_map;
	private Map<String, String> cascading1_reg_val_map;
	private Map<String, String> cascading3_reg_val_map;
	private Map<String, String> cascading5_reg_val_map;
	
	
	/**
	 * Fills each table with its fixed id-to-pattern pairs; no later code changes them.
	 */
	public ResetConditionValueTag() {
		cascading0_reg_val_map = new HashMap<String, String>();
		cascading1_reg_val_map = new HashMap<String, String>();
		cascading3_reg_val_map = new HashMap<String, String>();
		cascading5_reg_val_map = new HashMap<String, String>();
		
		//cascading 0
		if (cascading0_reg_val_map.isEmpty()) {
			cascading0_reg_val_map.put("resetCondition_1", VAL_0000);
			cascading0_reg_val_map.put("resetCondition_13", VAL_1000);
			cascading0_reg_val_map.put("resetCondition_4", VAL_0001);
		}
		
		//cascading 1
		if (cascading1_reg_val_map.isEmpty()) {
			cascading1_reg_val_map.put("resetCondition_1", VAL_0000);
			cascading1_reg_val_map.put("resetCondition_4", VAL_0001);
			cascading1_reg_val_map.put("resetCondition_15", VAL_0100);
			cascading1_reg_val_map.put("resetCondition_5", VAL_0101);
			cascading1_reg_val_map.put("resetCondition_13", VAL_1000);
			cascading1_reg_val_map.put("resetCondition_8", VAL_1001);
			cascading1_reg_val_map.put("resetCondition_18", VAL_1100);
			cascading1_reg_val_map.put("resetCondition_7", VAL_1101);
		}
		
		//cascading 3
		if (cascading3_reg_val_map.isEmpty()) {
			// Only this table uses all sixteen patterns, each exactly once.
			cascading3_reg_val_map.put("resetCondition_1", VAL_0000);
			cascading3_reg_val_map.put("resetCondition_4", VAL_0001);
			cascading3_reg_val_map.put("resetCondition_19", VAL_0010);
			cascading3_reg_val_map.put("resetCondition_9", VAL_0011);
			cascading3_reg_val_map.put("resetCondition_15", VAL_0100);
			cascading3_reg_val_map.put("resetCondition_5", VAL_0101);
			cascading3_reg_val_map.put("resetCondition_22", VAL_0110);
			cascading3_reg_val_map.put("resetCondition_12", VAL_0111);
			cascading3_reg_val_map.put("resetCondition_14", VAL_1000);
			cascading3_reg_val_map.put("resetCondition_8", VAL_1001);
			cascading3_reg_val_map.put("resetCondition_23", VAL_1010);
			cascading3_reg_val_map.put("resetCondition_3", VAL_1011);
			cascading3_reg_val_map.put("resetCondition_18", VAL_1100);
			cascading3_reg_val_map.put("resetCondition_2", VAL_1101);
			cascading3_reg_val_map.put("resetCondition_17", VAL_1110);
			cascading3_reg_val_map.put("resetCondition_6", VAL_1111);
		}
		
		//cascading 5
		if (cascading5_reg_val_map.isEmpty()) {
			// No id in this table maps to 1001, 1100 or 1101.
			cascading5_reg_val_map.put("resetCondition_1", VAL_0000);
			cascading5_reg_val_map.put("resetCondition_4", VAL_0001);
			cascading5_reg_val_map.put("resetCondition_19", VAL_0010);
			cascading5_reg_val_map.put("resetCondition_9", VAL_0011);
			cascading5_reg_val_map.put("resetCondition_15", VAL_0100);
			cascading5_reg_val_map.put("resetCondition_5", VAL_0101);
			cascading5_reg_val_map.put("resetCondition_16", VAL_0110);
			cascading5_reg_val_map.put("resetCondition_12", VAL_0111);
			cascading5_reg_val_map.put("resetCondition_13", VAL_1000);
			cascading5_reg_val_map.put("resetCondition_20", VAL_1010);
			cascading5_reg_val_map.put("resetCondition_10", VAL_1011);
			cascading5_reg_val_map.put("resetCondition_21", VAL_1110);
			cascading5_reg_val_map.put("resetCondition_11", VAL_1111);
		}
	}
	
	@Override
	public String getValue() {
		// The option source comes from the allocatable reached through the tag's peers, and both
		// counterSlices and resetCondition are read from it.
		IAllocatableOptionSource source = getTag()
				.getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		String value = VAL_0000;
		IOption opSlices = source.getOption("counterSlices");
		IOption opResetCond = source.getOption("resetCondition");
		
		String reg_04;
		
		// A slice id that matches no case leaves value at its 0000 default.
		switch (opSlices.getSelection().getId()) {
		
		case "cascading0":
			reg_04 = cascading0_reg_val_map.get(opResetCond.getSelection()
					.getId());
			value = reg_04;
			break;
			
		case "cascading1":
			reg_04 = cascading1_reg_val_map.get(opResetCond.getSelection()
					.getId());
			value = reg_04;
			break;
			
		case "cascading3":
			reg_04 = cascading3_reg_val_map.get(opResetCond.getSelection()
					.getId());
			value = reg_04;
			break;
		
		case "cascading5":
			reg_04 = cascading5_reg_val_map.get(opResetCond.getSelection()
					.getId());
			value = reg_04;
			break;
			
		}
		
		// A null here means the reset condition is not in the chosen table, for example
		// resetCondition_19 under cascading1.
		if (value == null || value.isEmpty()) {
			value = VAL_0000;
		}
		// binary value as 4 hex digits, followed by 4 zero digits
		value = String.format(Locale.ENGLISH, "%04x", Long.parseLong(value, 2)) + VAL_0000;
		// For example, resetCondition_8 under cascading3 gives 1001, which parses to 9 and returns
		// 00090000; %x writes lower-case digits, so 1101 returns 000d0000.
		return value;
	}
}
