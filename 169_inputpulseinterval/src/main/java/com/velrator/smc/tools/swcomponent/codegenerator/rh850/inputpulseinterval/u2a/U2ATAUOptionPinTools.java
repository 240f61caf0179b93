/*
 * Maps a package pin count and two channel strings to the TAUD option items that apply, using
 * fixed tables for 156-pin and 144-pin packages. taudOptionIdList splits a comma-separated table
 * entry into item ids, taud2OptionIdList returns a single input number from the smaller taud2
 * tables, and getNewOptionId picks the first known item id absent from a given list. A pin count
 * other than 156 or 144 gives null from the first lookup and "empty" from the second.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.u2a;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class U2ATAUOptionPinTools {
	/**
	 * getNewOptionId scans these ids in this order.
	 */
	private static final List<String> taudOptionIdList = Arrays.asList("taudself","taudone","taudtwo","taudthree");
	/**
	 * Keys are the two channel strings joined with no separator, so "112" comes from ("1", "12")
	 * and also from ("11", "2").
	 */
	private static final Map<String, String> map156 = new HashMap<>();
	private static final Map<String, String> map144;
	private static final Map<String, String> taud2Map156;
	private static final Map<String, String> taud2Map144;

	static {
		map156.put("00", "taudtwo");
		map156.put("01", "taudthree");
		map156.put("02", "taudthree");
		map156.put("03", "taudtwo");
		map156.put("06", "taudself,taudone");
		map156.put("07", "taudself,taudone");
		map156.put("08", "taudself,taudone");
		map156.put("09", "taudself,taudone");
		map156.put("012", "taudself,taudone");
		map156.put("013", "taudself,taudone");
		map156.put("014", "taudself,taudone");
		map156.put("015", "taudself,taudone");
		map156.put("10", "taudself");
		map156.put("11", "taudone");
		map156.put("12", "taudone");
		map156.put("13", "taudself");
		map156.put("16", "taudtwo,taudthree");
		map156.put("17", "taudtwo,taudthree");
		map156.put("18", "taudtwo,taudthree");
		map156.put("19", "taudtwo,taudthree");
		map156.put("112", "taudtwo,taudthree");
		map156.put("113", "taudtwo,taudthree");
		map156.put("114", "taudtwo,taudthree");
		map156.put("115", "taudtwo,taudthree");
	}
	
	static {
		map144 = new HashMap<>();
		map144.put("00", "taudself,taudone");
		map144.put("01", "taudself,taudone");
		map144.put("02", "taudself,taudthree");
		map144.put("03", "taudone,taudtwo");
		map144.put("04", "taudone,taudtwo");
		map144.put("05", "taudself,taudthree");
		map144.put("06", "taudself");
		map144.put("07", "taudone");
		map144.put("08", "taudself,taudone");
		map144.put("09", "taudself,taudone");
		map144.put("012", "taudself,taudone");
		map144.put("013", "taudself,taudone");
		map144.put("014", "taudself");
		map144.put("015", "taudone");
		map144.put("10", "taudtwo,taudthree");
		map144.put("11", "taudtwo,taudthree");
		map144.put("12", "taudone,taudtwo");
		map144.put("13", "taudself,taudthree");
		map144.put("14", "taudself,taudthree");
		map144.put("15", "taudone,taudtwo");
		map144.put("16", "taudtwo");
		map144.put("17", "taudthree");
		map144.put("18", "taudtwo,taudthree");
		map144.put("19", "taudtwo,taudthree");
		map144.put("112", "taudtwo,taudthree");
		map144.put("113", "taudtwo,taudthree");
		map144.put("114", "taudtwo");
		map144.put("115", "taudthree");
	}
	
	static {
		taud2Map156 = new HashMap<>();
		taud2Map156.put("22", "3");
		taud2Map156.put("23", "3");
		taud2Map156.put("28", "8");
		taud2Map156.put("29", "8");
		taud2Map156.put("212", "13");
		taud2Map156.put("213", "13");
		taud2Map156.put("214", "14");
		taud2Map156.put("215", "14");
	}
	static {
		taud2Map144 = new HashMap<>();
		taud2Map144.put("214","14");
		taud2Map144.put("215","14");
	}
	public List<String> taudOptionIdList(String pinsNum, String channeln,String channelm){
		// Stays null when the pin count or key is not in the tables.
		List<String> optionIdList = null;
		switch (pinsNum) {
		case "156":
			if(map156.containsKey(channeln+channelm)){
				String map = map156.get(channeln+channelm).toString();
				 // "taudself,taudone" becomes [taudself, taudone]; the list from Arrays.asList is
				 // fixed-size, so callers cannot add or remove items.
				 optionIdList = Arrays.asList(map.split(","));
			}
			return optionIdList;
		case "144":
			if(map144.containsKey(channeln+channelm)){
				String map = map144.get(channeln+channelm).toString();
				optionIdList = Arrays.asList(map.split(","));
				}
			return optionIdList;	
		default:
			return optionIdList;
		}
	}
	public String taud2OptionIdList(String pinsNum, String channeln,String channelm){
		// Returned unchanged when the pin count is unknown or the key is absent, e.g. key "20" on
		// 156 pins.
		String taud2Input = "empty";
		switch (pinsNum) {
		case "156":
			if(taud2Map156.containsKey(channeln+channelm)){
				taud2Input = taud2Map156.get(channeln+channelm).toString();
			}
			return taud2Input;
		case "144":
			if(taud2Map144.containsKey(channeln+channelm)){
				taud2Input = taud2Map144.get(channeln+channelm).toString();
			}
			return taud2Input;
		default:
			return taud2Input;
		}
	}
	
	public String getNewOptionId(List<String> optionIdList){
		// For [taudself, taudone] this returns "taudtwo", the first id not yet in the list.
		for(String taudItemId : taudOptionIdList){
			if (!optionIdList.contains(taudItemId))
				return taudItemId;
		}
		// Reached only when all four ids are present.
		return "taudself";
	}
		

}
