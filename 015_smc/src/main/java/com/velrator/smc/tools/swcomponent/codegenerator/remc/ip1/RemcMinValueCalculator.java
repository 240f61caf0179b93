/*
 * Keeps the lower-bound item of a paired min/max compare setting bounded by its upper-bound
 * partner. Registration finds the partner through the id tables, stores it in itmMasterTxt and
 * then calls setChangedValue at once, so the partner must be assigned before that call.
 * setChangedValue takes the upper limit from the partner's own input while the partner is in
 * range. It falls back to the PatEndValue-based default when the partner is out of range.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.remc.ip1;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

/**
 * Calculator'CompareValue Slave Part Minimum value
 */
public class RemcMinValueCalculator extends AbstractSlavePartCalculator{
	
	@Override
	protected void registerCalculateTriggers()
	{
		super.registerCalculateTriggers();		
		  
		// register default value
        minValue = minDefaultValue;
        maxValue = maxDefaultValue;

        // The lookup is the inverse of the upper-bound side: Data1MinVal maps to Data1MaxVal, and
        // ids not in the tables give null.
        IOption optLowLimit = getItem().getOption();
		// Option Dependent
		String optUpLimitId = this.getOptMasterPartID(optLowLimit.getId());
		// Option Dependent
		String itmUpLimitId = this.getItmMasterPartID(getItem().getId());
		// get Master Text Option
		optMasterTxt = optLowLimit.getPeers().getOption(optUpLimitId);
		// Get Master Text value
		itmMasterTxt = (IDynamicItem)optMasterTxt.getItem(itmUpLimitId);
		
        // set maxValue
		setChangedValue();                
        
		// The listener only refreshes maxDefaultValue, which matters solely through the
		// OutRangeIssue fallback in setChangedValue.
		IOption optPatEndValue = optLowLimit.getPeers().getOption(
        "PatEndValue");
		
		optPatEndValue.addSelectionListener(new IOptionSelectionListener(){
      	  @Override
      	  public void selectionChanged(OptionSelectionEvent optionselectionevent){
      		  maxDefaultValue = (int) optPatEndValue.getItem("PatEndValue").getValue();
        	} 
        });
	}
    
    @Override
    protected void setChangedValue(){
		IItemIssueChecker itemIssueChecker = itmMasterTxt.getAdapter(IItemIssueChecker.class);
		// Without an issue checker on the partner nothing changes, not even the floor of 2 applied
		// below.
		if( itemIssueChecker == null ){
			return;
		}
    	
    	if( minDefaultValue < 2 ){
    		minDefaultValue = 2;
    	}
    	IIssue issue = itemIssueChecker.getIssue();
    	// RangeInformation marks the partner's input as accepted, so its parsed value becomes the
    	// upper limit; for example, partner 0x40 gives maxValue 64, and minValue is left as it is
    	// in this branch.
    	if( issue instanceof RangeInformation ){

    		if( itmMasterTxt.getInput().trim().startsWith("0x")){
    			maxValue = Integer.parseInt(itmMasterTxt.getInput().trim().substring(2),16);
    		}else{
    			maxValue = Integer.parseInt(itmMasterTxt.getInput().trim());
    		}
    	}
    	else if( issue instanceof OutRangeIssue ){
	    	// An out-of-range partner cannot bound this item, so both limits revert to defaults;
	    	// any other issue, such as IntegerFormatIssue, leaves the range unchanged.
	    	maxValue = maxDefaultValue;
	    	minValue = minDefaultValue;
    	}

    }
	
	/**
	 * Get Master part's option id by slave part's option id
	 * @param optSlavePartID option id
	 * @return option id
	 */
	@Override
	protected String getOptMasterPartID(String optSlavePartID){
		switch(optSlavePartID){
        case "HeaderMinVal":
        	return "HeaderMaxVal";
        	
        case "Data0MinVal":
        	return "Data0MaxVal";
        	
		case "Data1MinVal":
			return "Data1MaxVal";
			
		case "SpecDataMinVal":
			return "SpecDataMaxVal";
		default:
			return null;
		}
	}
   
	/**
	 * Get Master part's item id by slave part's item id
	 * @param itmSlavePartID item id
	 * @return item id
	 */
	@Override
	protected String getItmMasterPartID(String itmSlavePartID){
		switch(itmSlavePartID){
        case "HeaderMinVal":
        	return "HeaderMaxVal";
        	
        case "Data0MinVal":
        	return "Data0MaxVal";
            
        case "Data1MinVal":
            return "Data1MaxVal";
            
        case "SpecDataMinVal":
            return "SpecDataMaxVal";
		default:
			return null;
		}
	} 
	
	// ---------------------------------------------------------------------------
	// [Function]
	// Calculate (actual input) value
	// ---------------------------------------------------------------------------
	protected void calculateActualInput(){}

    
    @Override
    protected void getDefaultRange(){
		IOption optPatEndValue = getItem().getOption().getPeers().getOption("PatEndValue");
		// Only maxDefaultValue is refreshed, uncapped; maxValue and minValue are not touched.
		maxDefaultValue = (int) optPatEndValue.getItem("PatEndValue").getValue();
    }
}
