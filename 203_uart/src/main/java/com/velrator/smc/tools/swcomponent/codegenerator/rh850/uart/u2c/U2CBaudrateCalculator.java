/*
 * Searches the U2C baud register settings for the requested baud rate, and reports range and
 * format issues. calculateInput fetches the clock, parses and range-checks the input, then calls
 * calcBaudErr. calcBaudErr brute-forces the lprs, lbrp and nspb values with the smallest error.
 * calculateActualInput turns those fields into the achieved baud rate and error percentage. Every
 * failure path sets the fallback nspb=15, lprs=0, lbrp=0. The tag calculators read nspb and lprs
 * afterwards.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.u2c;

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

public class U2CBaudrateCalculator extends AbstractBaudrateCalculator
{	
	/**
	 * Holds the parsed user input; the range checks and calcBaudErr compare it against minBaud,
	 * maxBaud and clockValue/4.
	 */
	protected double selectedBaudrate;
	/**
	 * True when the input failed parsing or the range check. calculateActualInput then reports an
	 * error of 0 instead of computing one from the fallback registers.
	 */
	private boolean baudInputException;
	
	
	/**
	 * If Mode is Transmission/Reception and RDNSetting is item_disable,
	 * PCLK/4 is accepted in addition to the min..max range.
	 */
	@Override
	protected void initParas()
	{
		// maxBaudrate is not assigned here; attachTo sets it from the channel before it calls
		// super.attachTo.
		minLBRP = U2CConstants.MIN_LBRP;
		maxLBRP = U2CConstants.MAX_LBRP;
		minLPRS = U2CConstants.MIN_LPRS;
		maxLPRS = U2CConstants.MAX_LPRS;
		minNSPB = U2CConstants.MIN_NSPB;
		maxNSPB = U2CConstants.MAX_NSPB;
	}
	 
	@Override
	public void attachTo(IItem item)
	{
		Allocatable allocatable = item.getOption().getAdapter(Allocatable.class);
		String channel = allocatable.getChannel(ChannelLevel.Level0);
		
		// Channel 23 gets MAX_BAUDRATE_CHANNEL23 (25,000,000) and every other channel gets
		// 20,000,000. U2CUART binds channel 23 to its own clock key.
		if (channel.equalsIgnoreCase("23"))
		{
			this.maxBaudrate = U2CConstants.MAX_BAUDRATE_CHANNEL23;			
		}
		else
		{
			this.maxBaudrate = U2CConstants.MAX_BAUDRATE;			
		}
		
		super.attachTo(item);
	}
	
	@Override
	public boolean hasError()
	{
		return true;
	}
	
	@Override
	protected void registerCalculateTriggers()
	{
		super.registerCalculateTriggers();
		IAllocatableOptionSource source = this.getItem().getOption().getPeers();
		
		inputPclk = source.getInputSocket("PCLK");
		clockValue = getClockValue();		
		this.registerCalculateTrigger(inputPclk);
		
		IOption optBaud = source.getOption("CBBaudrate");
		this.registerCalculateTrigger(optBaud);
		
		// RDNSetting is only watched when the option exists; the 4-sample checks below also test
		// it for null.
		if( source.getOption("RDNSetting") != null)
		{
			IOption optRec = source.getOption("RDNSetting");
			this.registerCalculateTrigger(optRec);
		}		
	}
	
	@Override
	protected void calculateActualInput()
	{
		DecimalFormat format = new DecimalFormat("0.0000", new DecimalFormatSymbols(Locale.ENGLISH));
		// The achieved clock is 2^lprs*(lbrp+1)*(nspb+1)*baud. The error is
		// (clock-achieved)*100/achieved. The actual baud rate is clock divided by the same
		// divisor.
		double actualClockValue =  Math.pow(2,lprs)*(lbrp+1)*(nspb+1)*this.getInput() ;
		double tmpErr;
		if(baudInputException)
		{
			//input has error. so err is 0;
			tmpErr = Double.valueOf(0);
		}
		else
		{
			tmpErr = (clockValue-actualClockValue)*100/actualClockValue;			
		}
		this.setError(format.format(tmpErr));		
		this.setActualInput(format.format(clockValue/(Math.pow(2,lprs)*(lbrp+1)*(nspb+1))));	
		this.pubActualClockValue = actualClockValue;
		this.pubTmpErr = tmpErr;
	}
	
	@Override
	protected void calculateInput()
	{
		IAllocatableOptionSource source = this.getItem().getOption().getPeers();
		clockValue = getClockValue();
		
		IIssue inputissue = checkIssue(inputPclk);
		if(inputissue != null)
		{
			setIssue(inputissue);
			// A clock issue skips parsing and leaves the fallback registers, nspb=15, lprs=0 and
			// lbrp=0.
			nspb = 15;
			lprs = 0;
			lbrp = 0;
			return;
		}
		
		try{
			selectedBaudrate = parseDoubleInput(this.getItem().getInput());
			baudInputException = false;
		}
		catch(Exception e)
		{
			setIssue(new DoubleFormatIssue());
			baudInputException = true;
			nspb = 15;
			lprs = 0;
			lbrp = 0;	
			return;
		}
		
		// calcBaudMargin runs before the range checks that read minBaud and maxBaud.
		calcBaudMargin();
		
		// PCLK/4, rounded down to 2 decimals, is only used as the extra accepted value in the
		// range text.
		String baud = doubleToString(clockValue/4,RoundingMode.DOWN, 2);
		
		if(source.getOption("RDNSetting") != null && source.getOption("RDNSetting").getSelection().getId().equalsIgnoreCase("item_disable") && source.getOption("Mode").getSelection().getId().equalsIgnoreCase("Transmission/Reception") ){
			//Input is not within the range
			if(selectedBaudrate < minBaud || selectedBaudrate > (clockValue/4) || (selectedBaudrate > maxBaud && selectedBaudrate < (clockValue/4)))			
			{
				OutRangeIssue issue = new OutRangeIssue();
				issue.setRange(maxToString(maxBaud)+","+ baud, minToString(minBaud));
				setIssue(issue);
				baudInputException = true;
				nspb = 15;
				lprs = 0;
				lbrp = 0;	
				return;
			}
		}
		else
		{
			//Input is not within the range
			if(selectedBaudrate < minBaud || selectedBaudrate > maxBaud)			
			{
				OutRangeIssue issue = new OutRangeIssue();
				issue.setRange(maxToString(maxBaud), minToString(minBaud));
				setIssue(issue);
				baudInputException = true;
				nspb = 15;
				lprs = 0;
				lbrp = 0;	
				return;
			}
		}
		
		// The input is stored before calcBaudErr because calcBaudErr reads it back through
		// getInput.
		setInput(selectedBaudrate);
		
		calcBaudErr();
		
		// On success the issue becomes a RangeInformation with the same range text as the
		// out-of-range message.
		RangeInformation issue = new RangeInformation();
		if(source.getOption("RDNSetting") != null && source.getOption("RDNSetting").getSelection().getId().equalsIgnoreCase("item_disable") && source.getOption("Mode").getSelection().getId().equalsIgnoreCase("Transmission/Reception") ){					
			issue.setRange(maxToString(maxBaud)+","+ baud, minToString(minBaud));
		}
		else
		{
			issue.setRange(maxToString(maxBaud), minToString(minBaud));
		}
		setIssue(issue);
	}	
	
	@Override
	protected void calcBaudErr()
	{
		double errValue = 100;
		double tmpErr ;
		double actualClockValue;
		
		//Input is within the range
		if(!(selectedBaudrate < minBaud||selectedBaudrate > maxBaud))
		{
			// The search tries every combination, descending, and keeps a new one only when its
			// error is strictly smaller, so ties go to the larger lprs, lbrp and nspb. With clock
			// 80,000,000 and 1,000,000 baud, lprs 3, lbrp 0, nspb 9 hits 0% error first
			// (8*1*10=80).
			for(int i = maxLPRS; i >= minLPRS; i--)
			{
				for(int k = maxLBRP; k >= minLBRP; k--)
				{
					for(int n = maxNSPB; n >= minNSPB; n--)
					{
						actualClockValue =  Math.pow(2,i)*(k+1)*(n+1)*getInput() ;
						tmpErr = (clockValue-actualClockValue)*100/actualClockValue;
						if(java.lang.Math.abs(tmpErr) < java.lang.Math.abs(errValue))
						{
							errValue = tmpErr;
							lprs = i;
							lbrp = k;
							nspb = n;
						}
					}
				}
			}
			// The register value exposed for the item is lbrp.
			setRegisterValue(lbrp);
			return ;
	    }
		else
		{
			//input equal to PCLK/4 is set up with lprs=0, lbrp=0, nspb=3
			if(selectedBaudrate > maxBaud && selectedBaudrate == clockValue/4)
			{
				lprs = 0;
				lbrp = 0;
				nspb = 3;
				setRegisterValue(lbrp);
				return ;
			}			
		}
	}
}
