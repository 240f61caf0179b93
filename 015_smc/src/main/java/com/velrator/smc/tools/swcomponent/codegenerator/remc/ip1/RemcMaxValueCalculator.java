/*
 * Keeps the upper-bound item of a paired min/max compare setting consistent with its lower-bound
 * partner and with the PatEndValue option. Registration pairs this item with its partner through
 * the id tables below and stores the partner item in itmSlaveTxt. That registration has to run
 * before setChangedValue or refreshSlavePartRange, since both read itmSlaveTxt. setChangedValue
 * derives the working range from PatEndValue. refreshSlavePartRange judges the partner's typed
 * input against a new upper bound and writes the resulting issue onto the partner.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.remc.ip1;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

/**
 * Calculator'CompareValue Master Part Maximum value
 */
public class RemcMaxValueCalculator extends AbstractMasterPartCalculator
{
	@Override
	protected void registerCalculateTriggers()
	{
		super.registerCalculateTriggers();	
		
		// register default maxValue
        minValue = minDefaultValue;
        maxValue = maxDefaultValue;

        // The partner is looked up by id in the same peer set; for example HeaderMaxVal maps to
        // option and item HeaderMinVal, and an id missing from the tables yields null.
        IOption optUpLimit = getItem().getOption();
        // Option Dependent
        String optLowLimitId = this.getOptSalvePartID(optUpLimit
            .getId());
        // Option Dependent
        String itmLowLimitId = this.getItmSalvePartID(getItem().getId());
        // get Slave Text Option
        optSlaveTxt = optUpLimit.getPeers().getOption(
            optLowLimitId);
        // Get Slave Text item
        itmSlaveTxt = (IDynamicItem) optSlaveTxt.getItem(itmLowLimitId);

        IOption optPatEndValue = optUpLimit.getPeers().getOption(
        "PatEndValue");
        // The listener updates only maxDefaultValue; maxValue changes on the next setChangedValue.
        optPatEndValue.addSelectionListener(new IOptionSelectionListener(){
      	  @Override
      	  public void selectionChanged(OptionSelectionEvent optionselectionevent){
      		  // This takes PatEndValue's current value unclamped; the 255 or 2046 cap is applied
      		  // only in setChangedValue.
      		  maxDefaultValue = (int) optPatEndValue.getItem("PatEndValue").getValue();
        	} 
        });
	}
    
    /**
     * update Range of slave value
     * 
     * @param valueChanged changed value
     */
    @Override
    protected void refreshSlavePartRange(int valueChanged) {
        IItemIssueChecker itemIssueChecker =
                itmSlaveTxt.getAdapter(IItemIssueChecker.class);
        // Without an issue checker the partner cannot be judged, so it is left untouched.
        if (itemIssueChecker == null) {
            return;
        }
        IIssue issue = itemIssueChecker.getIssue();
        // A partner flagged with IntegerFormatIssue holds text that failed parsing; returning
        // keeps that issue and avoids parsing the bad text below.
        if (issue instanceof IntegerFormatIssue) {
            return;
        }
        // check slave value in range
        // check hex or decimal of slave
        int strLowerLimit = 0;
        // A 0x prefix selects base 16: 0x10 gives 16, while 10 gives 10.
        if (itmSlaveTxt.getInput().trim().startsWith("0x")) {
            strLowerLimit =
                    Integer.parseInt(itmSlaveTxt.getInput().trim().substring(2), 16);
        } else {
            strLowerLimit = Integer.parseInt(itmSlaveTxt.getInput().trim());
        }
        // refresh issue
        if (strLowerLimit >= minValue && strLowerLimit <= valueChanged) {
            RangeInformation rangeInfo = new RangeInformation();
            rangeInfo.setRange(Integer.toString(valueChanged), Integer.toString(minValue));
            itemIssueChecker.setIssue(rangeInfo);
        } else {
            OutRangeIssue outRangeIssue = new OutRangeIssue();
            outRangeIssue.setRange(Integer.toString(valueChanged), Integer.toString(minValue));
            itemIssueChecker.setIssue(outRangeIssue);
        }
    }
    
	// ---------------------------------------------------------------------------
	// [Function]
	// Calculate(actual input)
	// ---------------------------------------------------------------------------
	protected void calculateActualInput(){
	}

	/**
	 * Get slave part's option id by master part's option id
	 * @param optMasterPartID option id
	 * @return option id
	 */
	@Override
	protected String getOptSalvePartID(String optMasterPartID)
	{
		switch(optMasterPartID){
        case "HeaderMaxVal":
        	return "HeaderMinVal";
        	
		case "Data0MaxVal":
			return "Data0MinVal";
			
		case "Data1MaxVal":
			return "Data1MinVal";
			
		case "SpecDataMaxVal":

			return "SpecDataMinVal";
		default:
			return null;
		}	
	}
	
	/**
	 * Get slave part's item id by master part's item id
	 * @param itmMasterPartID item Id
	 * @return item id
	 */
    @Override
    protected String getItmSalvePartID(String itmMasterPartID) {
        // Item ids carry the same names as option ids, so this table mirrors getOptSalvePartID
        // entry for entry.
        switch (itmMasterPartID) {

            case "HeaderMaxVal":
                return "HeaderMinVal";
                
            case "Data0MaxVal":
            	return "Data0MinVal";
            case "Data1MaxVal":
                return "Data1MinVal";
            case "SpecDataMaxVal":
                return "SpecDataMinVal";
            default:
                return null;
        }
    }    
    
    @Override
    protected void setChangedValue() {    	
    	
		// PatEndValue is read again here, so the range follows its current value even when no
		// selection event has fired.
		IOption optPatEndValue = getItem().getOption().getPeers().getOption(
		        "PatEndValue");
    	maxDefaultValue = (int) optPatEndValue.getItem("PatEndValue").getValue();
  	
    	if( minDefaultValue < 2 ){
    		minDefaultValue = 2;
    	}
    	// SpecDataMinVal does not start with Data, so only the Data0 and Data1 pairs get the 255
    	// cap; for example, PatEndValue 300 gives 255 for Data0MinVal but 300 for HeaderMinVal.
    	if( itmSlaveTxt.getId().startsWith("Data")){
    		if( maxDefaultValue > 255 ){
    			maxDefaultValue = 255;
    		}
    	}else{
    		if( maxDefaultValue > 2046 ){
    			maxDefaultValue = 2046;
    		}
    		
    	}
    	maxValue = maxDefaultValue;
    	minValue = minDefaultValue;
    }
    
    @Override
    protected void getDefaultRange(){
		// Unlike setChangedValue, this applies no cap and leaves minDefaultValue and the working
		// range unchanged.
		IOption optPatEndValue = getItem().getOption().getPeers().getOption("PatEndValue");
		maxDefaultValue = (int) optPatEndValue.getItem("PatEndValue").getValue();
    }
}
