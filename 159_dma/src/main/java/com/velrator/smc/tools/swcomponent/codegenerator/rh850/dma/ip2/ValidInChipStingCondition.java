/*
 * Decides whether a setting applies to the current chip by matching the platform's package path
 * and pin count against a parameter list. parseParameter turns text such as A##100;144||B##176
 * into validConditions. registerConditionTriggers reads the pin count and the PackagePath
 * property, and it must run before calculateEffective uses packagePath. The condition is true when
 * some key occurs anywhere in the path and one of that key's pin counts equals the chip's.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip2;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.DMAUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;

import java.util.HashMap;
import java.util.Map;

public class ValidInChipStingCondition extends
		AbstractComplexCondition {

	/**
	 * split takes a regular expression, and a bare | means alternation, so each bar is escaped to
	 * match a literal ||.
	 */
	private static final String CONDITION_SPLITER = "\\|\\|";
	private static final String CHIP_SPLITER = "##" ;
	private static final String PIN_SPLITER = ";";
	private static final int VALID_LENGTH = 2;
	
	private IPlatform platform;
	private Map<String, String[]> validConditions = new HashMap<>();
	private String packagePath;
	private int pinCount;
	
	@Override
	protected void parseParameter(String parameter) {
		super.parseParameter(parameter);
		String[] conditions = parameter.split(CONDITION_SPLITER);
		for(int index= 0;index<conditions.length; index++){
			String[] chipInfos = conditions[index].trim().split(CHIP_SPLITER);
			// Entries without exactly one ## are ignored, and a repeated key keeps the last pin
			// list parsed.
			if(chipInfos.length==VALID_LENGTH){
				validConditions.put(chipInfos[0], chipInfos[1].trim().split(PIN_SPLITER));
			}
		}
	}

	@Override
	protected void registerConditionTriggers() {
		super.registerConditionTriggers();
		if(platform==null){
			platform = DMAUtility.getPlatform(getAllocatalbe());
		}
		pinCount = platform.getPinCount();
		packagePath = platform.getProperty(IP2Constants.PACKAGE_PATH);
	}

	protected boolean calculateEffective() {
		for(Map.Entry<String, String[]> condition : validConditions.entrySet()){
			if(packagePath.contains(condition.getKey())){
				//package path is valid, and begin to check if pin count match
				String[] validPinCounts = condition.getValue();
				for(String pinCountStr : validPinCounts){
					try{
						int pinCountT = Integer.parseInt(pinCountStr.trim());
						if(pinCountT==pinCount){
							return true;
						}
					}catch (NumberFormatException e) {
						// non-numeric pin count entries are skipped
					}
				}
				
			}
		}
		return false;
	}

}
