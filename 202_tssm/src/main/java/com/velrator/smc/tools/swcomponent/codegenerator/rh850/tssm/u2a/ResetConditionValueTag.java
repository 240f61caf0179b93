/*
 * Maps the chosen counter-slice mode and reset condition to a hex tag. Four lookup tables, built
 * in the constructor, pair reset-condition option IDs with four-bit binary strings. getValue picks
 * a table by the "counterSlices" selection, looks up the "resetCondition" selection, converts the
 * binary string to hex and appends four zeros. An unknown mode or an unlisted condition falls back
 * to binary 0000.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tssm.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Calculates the reset condition register value for the selected counter slices.
 */
public class ResetConditionValueTag extends AbstractTagValueCalculator {

	/**
	 * Four-character binary strings that getValue later parses in base 2; for example VAL_1011
	 * becomes 11.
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
	 * Per-mode tables keyed by reset-condition option ID. Not every mode lists every condition:
	 * cascading0 has three entries, cascading1 eight, cascading3 sixteen and cascading5 thirteen.
	 */
	private Map<String, String> cascading0_reg_val_map;
	private Map<String, String> cascading1_reg_val_map;
	private Map<String, String> cascading3_reg_val_map;
	private Map<String, String> cascading5_reg_val_map;

	/**
	 * Fills all four tables once per instance; the maps are new at this point, so each isEmpty
	 * check passes and every block runs.
	 */
	public ResetConditionValueTag() {
		cascading0_reg_val_map = new HashMap<String, String>();
		cascading1_reg_val_map = new HashMap<String, String>();
		cascading3_reg_val_map = new HashMap<String, String>();
		cascading5_reg_val_map = new HashMap<String, String>();
		if (cascading0_reg_val_map.isEmpty()) {
			cascading0_reg_val_map.put("resetCondition_1", VAL_0000);
			cascading0_reg_val_map.put("resetCondition_13", VAL_1000);
			cascading0_reg_val_map.put("resetCondition_4", VAL_0001);
		}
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
		if (cascading3_reg_val_map.isEmpty()) {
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
		// The cascading5 table has no entry for binary 1001, 1100 or 1101.
		if (cascading5_reg_val_map.isEmpty()) {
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

	
	public String getValue() {
		IAllocatableOptionSource options = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		// Starts at binary 0000, which is kept when the default branch is taken.
		String tag = VAL_0000;
		IOption counterSliceOpt = options.getOption("counterSlices");
		IOption resetConditionOpt = options.getOption("resetCondition");

		switch (counterSliceOpt.getSelection().getId()) {
		case "cascading0":
			tag = this.cascading0_reg_val_map.get(resetConditionOpt.getSelection().getId());
			break;
		case "cascading1":
			tag = this.cascading1_reg_val_map.get(resetConditionOpt.getSelection().getId());
			break;
		case "cascading3":
			tag = this.cascading3_reg_val_map.get(resetConditionOpt.getSelection().getId());
			break;
		case "cascading5":
			tag = this.cascading5_reg_val_map.get(resetConditionOpt.getSelection().getId());
			break;
		// cascading6 has no table of its own and reuses the cascading1 table.
		case "cascading6":
			tag = this.cascading1_reg_val_map.get(resetConditionOpt.getSelection().getId());
			break;	
		default:
			break;
		}
		// A null lookup result means the condition is not listed for this mode; it becomes 0000,
		// so the output is then "00000000".
		if (tag == null || tag.isEmpty()) {
			tag = VAL_0000;
		}
		// Parses the binary string in base 2 and writes it as four lowercase hex digits; for
		// example "1101" becomes 13, then "000d", and after four zeros are appended the result is
		// "000d0000".
		tag = String.format(Locale.ENGLISH,"%04x", Long.parseLong(tag, 2));
		tag += VAL_0000;// append four zero digits
		return tag;
	}

}
