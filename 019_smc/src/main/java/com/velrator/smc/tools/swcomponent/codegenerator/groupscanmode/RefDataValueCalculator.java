/*
 * Validates the value typed into one compare-data reference option and converts it to a register
 * value. registerCalculateTriggers runs first: it finds the sibling options and subscribes to
 * them, so a change in the reference pair, count mode, value count or any channel setting triggers
 * a recalculation. calculateInput parses the text, computes the allowed range through setRange and
 * setMaxRef, and then records either an issue or the input together with range information.
 * calculateRegisterValue turns the accepted input into the register value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.ip1.ui.IP1GRPSConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public class RefDataValueCalculator extends AbstractItemValueCalculator {

    /**
     * Maps channel ID to channel option and pairs by key with optionADchanAdd, whose keys carry an
     * "_Add" suffix.
     */
    protected SortedMap<String, IOption> optionADchan = new TreeMap<String, IOption>();
    protected SortedMap<String, IOption> optionADchanAdd = new TreeMap<String, IOption>();
    protected List<GROUPADinfor> adInfor;
    protected List<String> adChan = new ArrayList<String>();
    
    protected IOption ref0;
    protected IOption ref1;
    protected IOption optCountMode;
    protected IOption optValueCount;
    
    protected String optRef;
    protected IInputSocket inputADClock;
    /**
     * Both bounds are recomputed on every calculateInput call and are null before the first one.
     */
    protected Integer minRef;
    protected Integer maxRef;

	@Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
        IItem item = getItem();
        IAllocatableOptionSource source = item.getOption().getPeers();
        
        optRef = item.getOption().getId();
        optCountMode = source.getOption("Countmode");
        optValueCount = source.getOption("Valuecount");

        
        // The IDs CompareData0A and CompareData1A select the A pair. Any other ID, not only the B
        // names, falls through to the B pair.
        if(optRef.equals("CompareData0A") || optRef.equals("CompareData1A")) {
        	
        	ref0 = source.getOption("CompareData0A");
            ref1 = source.getOption("CompareData1A");
        	
        }else {
        	
        	ref0 = source.getOption("CompareData0B");
            ref1 = source.getOption("CompareData1B");
        	
        }

        if(source.getAllocatable() instanceof AbstractGSM) {
			AbstractGSM gsm = (AbstractGSM) source.getAllocatable();
			String chanNo = source.getAllocatable().getChannel(ChannelLevel.Level0);
            adInfor = gsm.getS12ADinfor().get("S12AD" + chanNo);
		}
		
		for(int i = 0; i < adInfor.size(); i++) {
			
			// Every ID is kept here, "-" included; the next loop filters the "-" entries out.
			adChan.add(adInfor.get(i).getChanID());
			
		}
		
		for(String ad : adChan) {
			
			if(!"-".equals(ad)) {
				
				optionADchan.put(ad, source.getOption(ad));
				optionADchanAdd.put(ad + "_Add", source.getOption(ad + "_Add"));

			}
			
		}
        
        // The selection of each reference option is watched, so editing the lower bound
        // re-validates the upper one.
        registerCalculateTrigger(ref0.getSelection());
        registerCalculateTrigger(ref1.getSelection());
        registerCalculateTrigger(optCountMode);
        registerCalculateTrigger(optValueCount);
        
        for(Map.Entry<String, IOption> opt : optionADchan.entrySet()) {
        	
        	registerCalculateTrigger(optionADchan.get(opt.getKey()));
        	
        }
        
        for(Map.Entry<String, IOption> opt : optionADchanAdd.entrySet()) {
        	
        	registerCalculateTrigger(optionADchanAdd.get(opt.getKey()));
        	
        }
		
    }

    @Override
    protected void calculateActualInput() {
		return;
    }
    
    @Override
    protected void calculateInput() {
		
        IItem item = getItem();
        int intInput = IP1GRPSConstants.parseIntegerValue(item.getInput());
        // -1 marks a parse failure, so the range check is skipped and no input is stored.
        if (intInput == -1) {
            final IntegerFormatIssue issue = new IntegerFormatIssue();
            setIssue(issue);
            return;
        }
		
		// This call must come before the comparison, because minRef and maxRef are unboxed there
		// and depend on the current sibling values.
		setRange();
       
        // Example: for CompareData1A, with CompareData0A holding 100, Countmode set to Addition,
        // Valuecount set to 16times and one channel using its add option, the range is 100 to
        // 65535. An input of 50 or 70000 therefore yields an OutRangeIssue.
        if ( (intInput < minRef) || (intInput > maxRef)) {
 			OutRangeIssue issue = new OutRangeIssue();
   			issue.setRange(maxRef.toString(), minRef.toString());
   			setIssue(issue);
   			return;
		}
		
		setInput(intInput);

        
        // An accepted value still sets an issue object, which carries the allowed range.
        RangeInformation issue = new RangeInformation();
        issue.setRange(maxRef.toString(), minRef.toString());
        setIssue(issue);
        
    }
    
    protected void setRange() {
    	
		minRef = 0;
		
		// Only the second reference of a pair takes its lower bound from the first reference's
		// input. If that input cannot be parsed, the lower bound is 0.
		if(optRef.equals("CompareData1A") || optRef.equals("CompareData1B")) {
		    
			int intInputRef0 = IP1GRPSConstants.parseIntegerValue(ref0.getSelection().getInput());
			
			if (intInputRef0 == -1) {
				
				intInputRef0 = 0;
			}
			
			minRef = intInputRef0;
		    
		}
		
		setMaxRef();
		
    }
    
    protected void setMaxRef() {
    	
		// Without an add-enabled channel, or without Addition mode, the limit is 4095. With both,
		// 16times gives 65535 and any other count gives 16383.
		if (checkAddChanUse() && optCountMode.isActive("Addition")) {
			if (optValueCount.isActive("16times")) {
				maxRef = 65535;
			} else {
				maxRef = 16383;
			}
		} else {
			maxRef = 4095;
		}
		
    }
    
    protected boolean checkAddChanUse() {

		boolean addChanUsed = false;
		for (Map.Entry<String, IOption> opt : optionADchan.entrySet()) {

			// A channel counts only when it is not set to Unuse and its companion _Add option is
			// set to Use. The first such channel ends the scan.
			if (!opt.getValue().isActive("Unuse")) {

				if (optionADchanAdd.get(opt.getKey() + "_Add").isActive("Use")) {

					addChanUsed = true;
					break;

				}

			}

		}

		return addChanUsed;
    }

    @Override
    protected void calculateRegisterValue() {

		double doubleInput = getInput();
		// The cast truncates toward zero. Nothing is lost, because calculateInput stores only
		// whole numbers that passed the range check.
		long registerValue = (long) doubleInput;
			
		setRegisterValue(registerValue);
    }

}
