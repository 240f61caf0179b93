package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip5;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.DMAUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;

import java.util.HashMap;
import java.util.Map;

/**
 * Check if the chip has selected pin count. The condition parameter 
 * is a string like this: "r7f702ad8##176;177;208||r7f702ad4##176;177".
 */
public class ValidInChipStingCondition extends AbstractComplexCondition{
	
		
	/**
	 * Regex for a literal "||". String.split takes a regex, and an unescaped | would match empty
	 * strings.
	 */
	private static final String CONDITION_SPLITER = "\\|\\|";
	
	private static final String CHIP_SPLITER = "##";
	
	private static final String PIN_SPLITER = ";";
	
	/**
	 * An entry counts only if "##" splits it into exactly two parts: the chip and the pin list.
	 */
	private static final int VALID_LENGTH = 2;
	
	private IPlatform platform;
	
	/**
	 * A map contains chip name and pin count information.
	 * the key means chip's name, and
	 * the string array means the valid pin count strings.
	 */
	private Map<String, String[]> validConditions 
		= new HashMap<String, String[]>();
	
	private String packagePath;
	
	/**
	 * the pin count of current chip.
	 */
	private int pinCount;

	public ValidInChipStingCondition(){
		
	}
		
	/**
	 * Parse conditions string to valid pin counts.
	 */
	@Override
	protected void parseParameter(String parameter){
		super.parseParameter(parameter);
		
		// For example, "r7f702ad8##176;177;208||r7f702ad4##176;177" maps r7f702ad8 to
		// {176,177,208} and r7f702ad4 to {176,177}. A repeated chip keeps its last pin list. The
		// map is never cleared, so parsing again adds to the earlier entries.
		String[] conditions = parameter.split(CONDITION_SPLITER);
		
		for(int index = 0 ; index < conditions.length ; index++){
			String[] chipInfos = conditions[index].trim().split(CHIP_SPLITER);
			
			if(chipInfos.length == VALID_LENGTH){
				validConditions.put(chipInfos[0], 
						chipInfos[1].trim().split(PIN_SPLITER));
			}
		}
	}
	
	/**
	 * Get package path and pin count from device.
	 */
	@Override
	protected void registerConditionTriggers(){
		
		super.registerConditionTriggers();
		
		// The platform is looked up once and then reused. Pin count and package path are re-read
		// on every call.
		if(platform == null){
			platform = DMAUtility.getPlatform(getAllocatalbe());
		}

		pinCount = platform.getPinCount();
		
		// get package path from chip.
		packagePath = platform.getProperty(IP5Constants.PACKAGE_PATH);
	}
		
	/**
	 * If the chip matches the chip pin count, 
	 * the condition is effective.
	 */
	protected boolean calculateEffective(){

		// registerConditionTriggers must have run first, since packagePath is read here. A key
		// matches any package path that contains it as a substring. One match is enough, so map
		// order does not matter.
		for(Map.Entry<String, String[]> condition 
				: validConditions.entrySet()){
			
			// check pin count if the chip matches.
			if(packagePath.contains(condition.getKey())){
				
				String[] validPinCounts = condition.getValue();
				for(String pinCountStr : validPinCounts){
					// Pin entries that are not integers are skipped. With the example above, a
					// chip whose package path contains r7f702ad4 is effective with 177 pins but
					// not with 208.
					try{
						// if has equal pin count string to current chip's pin count, 
						// the condition is effective. 
						int legalPinCount = Integer.parseInt(pinCountStr.trim());
						if(legalPinCount == pinCount){
							
							return true;
						}
					}
					catch (NumberFormatException e){
						// do nothing
					}
				}
			}
		}
		
		// This is also the result when the parameter held no valid entry.
		return false;
	}
}
