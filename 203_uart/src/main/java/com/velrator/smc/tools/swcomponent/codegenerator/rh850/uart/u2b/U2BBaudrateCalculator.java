/*
 * Checks a requested UART baud rate against the PCLK clock and searches for the lprs, lbrp and
 * nspb settings whose divisor gives the smallest rate error. calculateInput parses and
 * range-checks the input, then calls calcBaudErr to fill those three fields. calculateActualInput
 * turns them into the achieved rate and the percent error. Each early return in calculateInput
 * resets the settings to nspb 15, lprs 0, lbrp 0. The PCLK socket, CBBaudrate and, when present,
 * RDNSetting are registered as calculate triggers.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.u2b;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DoubleFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.ip1.AbstractBaudrateCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class U2BBaudrateCalculator extends AbstractBaudrateCalculator {

    /**
     * Rate parsed from the item input; calcBaudErr compares it with minBaud, maxBaud and
     * clockValue/4.
     */
    protected double selectedBaudrate;
    /**
     * Set when the input fails to parse or falls out of range, and cleared on a successful parse;
     * while it is set, calculateActualInput reports a 0 error.
     */
    private boolean baudInputException;

    @Override
    protected void initParas() {
        this.minLBRP = U2BConstants.MIN_LBRP;
        this.maxLBRP = U2BConstants.MAX_LBRP;
        this.minLPRS = U2BConstants.MIN_LPRS;
        this.maxLPRS = U2BConstants.MAX_LPRS;
        this.minNSPB = U2BConstants.MIN_NSPB;
        this.maxNSPB = U2BConstants.MAX_NSPB ;
    }

    @Override
    public void attachTo(IItem item)
    {
    	Allocatable allocatable = item.getOption().getAdapter(Allocatable.class);
    	String channel = allocatable.getChannel(ChannelLevel.Level0);
    	// Channel 23 gets a higher baud ceiling, 25,000,000 instead of 20,000,000, and the limit
    	// is set before super.attachTo is called.
    	if(channel.equalsIgnoreCase("23")){
    		maxBaudrate = U2BConstants.MAX_BAUDRATE_CHANNEL23;
    	}else{
    		maxBaudrate = U2BConstants.MAX_BAUDRATE;
    	}
    	super.attachTo(item);
    }

    @Override
    public boolean hasError() {
        return true;
    }

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
        
        IAllocatableOptionSource source = getItem().getOption().getPeers();

        inputPclk = source.getInputSocket("PCLK");

        clockValue = getClockValue();

        registerCalculateTrigger(inputPclk);

        IOption optBaud = source.getOption("CBBaudrate");
        registerCalculateTrigger(optBaud);

        // Registered only when the option source has RDNSetting.
        if(source.getOption("RDNSetting") != null){
            IOption optRec = source.getOption("RDNSetting");
            registerCalculateTrigger(optRec);
        }

    }

    @Override
    protected void calculateActualInput(){

        DecimalFormat format = new DecimalFormat("0.0000", new DecimalFormatSymbols(Locale.ENGLISH));
        // Clock needed for the chosen settings at the requested rate. For example, lprs 0, lbrp
        // 42, nspb 15 at 115200 baud gives 1·43·16·115200 = 79,257,600. With a clockValue of
        // 80,000,000 the error is (80,000,000 − 79,257,600)·100/79,257,600 ≈ 0.9367 percent.
        double actualClockValue = Math.pow(2, lprs) * ((lbrp + 1)) * ((nspb + 1)) * getInput();
        double tmpErr;
        if(baudInputException){
            tmpErr = 0;
        } else {
            tmpErr = (clockValue - actualClockValue) * 100 / actualClockValue;
        }

        setError(format.format(tmpErr));

        // Achieved rate uses the same divisor: 80,000,000/688 ≈ 116279.0698 in that example;
        // English symbols keep the decimal separator a dot.
        setActualInput(format.format(clockValue / (Math.pow(2, lprs) * ((lbrp + 1)) * ((nspb + 1)))));

        pubActualClockValue = actualClockValue;

        pubTmpErr = tmpErr;
    }

    @Override
    protected void calculateInput() {
        IAllocatableOptionSource source = getItem().getOption().getPeers();

        clockValue = getClockValue(); 

    	// A PCLK issue is reported instead of any range result, and the input is not parsed.
    	IIssue inputissue = checkIssue(inputPclk);
    	if(inputissue!=null){
    		setIssue(inputissue);
    		nspb = U2BConstants.MAX_NSPB;
        	lprs = 0;
        	lbrp = 0;
    		return;
    	}
 
        try{
            selectedBaudrate = parseDoubleInput(getItem().getInput());
            baudInputException = false;
        }catch (Exception ex){
            setIssue(new DoubleFormatIssue());
            baudInputException = true;
           	nspb = U2BConstants.MAX_NSPB;
        	lprs = 0;
        	lbrp = 0;
            return;
        } 

        calcBaudMargin();

        //upper limit of the 4-sample baudrate, truncated to 2 decimal digits
        String baud = doubleToString(clockValue/4,RoundingMode.DOWN, 2);

    	// With RDNSetting at item_disable and Mode at Transmission/Reception, one rate above
    	// maxBaud is also accepted: exactly clockValue/4, the 4-sample rate. Inputs between
    	// maxBaud and clockValue/4, or above clockValue/4, are rejected, and the range text lists
    	// both upper limits.
    	if(source.getOption("RDNSetting") != null &&
        source.getOption("RDNSetting").getSelection().getId().equalsIgnoreCase("item_disable") &&
        source.getOption("Mode").getSelection().getId().equalsIgnoreCase("Transmission/Reception")){
        	if(selectedBaudrate < minBaud || selectedBaudrate > clockValue/4
        		||(selectedBaudrate > maxBaud && selectedBaudrate < clockValue/4)){
        		OutRangeIssue issue = new OutRangeIssue();
        		issue.setRange(maxToString(maxBaud)+","+baud, minToString(minBaud));
        		setIssue(issue);
        		baudInputException = true;
               	nspb = U2BConstants.MAX_NSPB; 
            	lprs = 0;
            	lbrp = 0;
        		return;
        	}
        }else{
    		if(selectedBaudrate < minBaud || selectedBaudrate > maxBaud){
    			OutRangeIssue issue = new OutRangeIssue();
    			issue.setRange(maxToString(maxBaud), minToString(minBaud));
    			setIssue(issue);
    			baudInputException = true;
                   nspb = U2BConstants.MAX_NSPB; 
                lprs = 0;
                lbrp = 0;
    			return;
    		}
    	}

	    setInput(selectedBaudrate);

	    calcBaudErr();

	    RangeInformation issue = new RangeInformation();

        if(source.getOption("RDNSetting") != null &&
                source.getOption("RDNSetting").getSelection().getId().equalsIgnoreCase("item_disable" ) &&
                source.getOption("Mode").getSelection().getId().equalsIgnoreCase("Transmission/Reception")){
            issue.setRange(maxToString(maxBaud)+","+baud, minToString(minBaud));
        }else{
        issue.setRange(maxToString(maxBaud), minToString(minBaud));
        }

	    setIssue(issue);

    }

    @Override
    protected void calcBaudErr(){
    	// Starting at 100 percent means only settings with an error magnitude below 100 can be
    	// chosen.
    	double errValue =100;

        if((selectedBaudrate < minBaud) || (selectedBaudrate > maxBaud)){
       		// The only out-of-range rate that gets settings is exactly clockValue/4, which maps to
       		// divisor 2^0·1·4 = 4. Any other out-of-range rate keeps the previous lprs, lbrp and
       		// nspb.
       		if(selectedBaudrate > maxBaud && selectedBaudrate == clockValue/4){
    	       	lprs = 0;
               	lbrp = 0;
    	       	nspb = 3;
    	       	setRegisterValue(lbrp);
    			return;
       		}else{
       			return;
       		}
        }else{

        	// With the U2B limits this covers 8 × 65,536 × 11 combinations, from the largest
        	// values down. The strict comparison keeps the first best error found, so ties favour
        	// larger lprs, then lbrp, then nspb.
        	for(int i = maxLPRS; i >= minLPRS; i--){
                for(int k = maxLBRP; k >= minLBRP; k--){
    	            for(int n = maxNSPB; n >= minNSPB; n--){
    	            	double actualClockValue = Math.pow(2, i) * ((k + 1)) * ((n + 1)) * getInput();
    	                double tmpErr = (clockValue - actualClockValue)*100 / actualClockValue;
    	                if(Math.abs(tmpErr) < Math.abs(errValue)){
    	                	errValue = tmpErr;
    	                	lprs = i;
    	                	lbrp = k;
    	                	nspb = n;
    	                }
    	            }
                }
            }

           	setRegisterValue(lbrp);
            return;
        }
    }

}
