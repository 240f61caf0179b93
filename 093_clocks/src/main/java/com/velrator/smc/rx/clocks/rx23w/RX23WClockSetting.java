/*
 * Adjusts RX23W clock options before use. Four supply-voltage formulas each define maxRange(vcc),
 * which returns the highest allowed frequency in Hz for each voltage tier, and addFormulaForItem
 * attaches each formula to the divider options named with it. Each pllmul item's condition formula
 * then gets an isValid(pllout) function appended, which bounds the PLL output and ties the 54 case
 * to the USB PLL settings.
 */
package com.velrator.smc.rx.clocks.rx23w;

import com.velrator.smc.rx.clocks.model.Item;
import com.velrator.smc.rx.clocks.page.ClockSetting;
import com.velrator.smc.rx.clocks.services.SettingServiceEntry;
import com.velrator.smc.service.project.ISMCProject;

public class RX23WClockSetting extends ClockSetting{

	public RX23WClockSetting(SettingServiceEntry settingService, ISMCProject project) {
		super(settingService, project);
	}
	
	@Override
  	protected void initializeOptions() {
    		//add formula for fclkdivider,pclkbdivider
    		String maxRangeformula1 = "function maxRange(vcc){\r\n\tif (vcc >= 2.7) {return 32000000;}\r\n\tif (vcc >= 2.4) {return 16000000;}\r\n\treturn 8000000;}";
    		String[] updateOptions1 = {"fclkdivider","pclkbdivider"};
    		addFormulaForItem(maxRangeformula1, updateOptions1);
    		
      		//add formula for iclkdivider,pclkadivider
	    	String maxRangeformula2 = "function maxRange(vcc){\r\n\tif (vcc >= 2.7) {return 54000000;}\r\n\tif (vcc >= 2.4) {return 16000000;}\r\n\treturn 8000000;}";
	    	String[] updateOptions2 = {"iclkdivider","pclkadivider"};
	    	addFormulaForItem(maxRangeformula2, updateOptions2);   		
      
      		//add formula for pclkddivider
	    	String maxRangeformula3 = "function maxRange(vcc){\r\n\tif (vcc >= 2.7) {return 54000000;}\r\n\tif (vcc >= 2.4) {return 32000000;}\r\n\treturn 8000000;}";
	    	String[] updateOptions3 = {"pclkddivider"};
	    	addFormulaForItem(maxRangeformula3, updateOptions3);  

	    	//add formula for ckodivider
	    	String maxRangeformula4 = "function maxRange(vcc){\r\n\tif (vcc >= 2.7) {return 16000000;}\r\n\treturn 8000000;}";
	    	String[] updateOptions4 = {"ckodivider"};
	    	addFormulaForItem(maxRangeformula4, updateOptions4); 
	    	
      		// add formula for pllmul
              String isValidformula = "function isValid(pllout) {return (pllout >= 24) && (pllout <= 54) && \r\n" +
              		"(!ValidOfOption(#usbplldivider) || (pllout !== 54  || ValueOfOption(#mainfrequency)*ValueOfOption(#usbplldivider)*ValueOfOption(#usbpllmul) !== 48  || \r\n" +
              		"ValueOfOption(#mainfrequency) === 4 || ValueOfOption(#mainfrequency) === 6 || \r\n " +
              		"ValueOfOption(#mainfrequency) === 8 || ValueOfOption(#mainfrequency) === 12))}";
              for(Item item:settingService.getOption("pllmul").getItems()) {
              	String formula = item.getCondition().getFormula();
              	// The text is appended to whatever formula the item already holds, so running this
              	// method a second time would append the function again.
              	formula+=isValidformula;
              	item.getCondition().setFormula(formula);
              }
      }
}
