/*
 * Computes the wait count emitted for the UARTA: the period of one UARTA operating clock cycle
 * times the ICLK frequency, divided by 3, rounded up and held at 1 or more. getValue first stores
 * the option source that every helper reads, so the helpers only work once it has run.
 */
package com.velrator.smc.tools.swc.cg.riscv.uart.sapporo5;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * UART Wait Time Calculator for Sapporo 5
 */
public class SAP5UartaWaitTimeCalculator extends AbstractTagValueCalculator {
	protected IAllocatableOptionSource optionSource;
	
	@Override
	public String getValue() {
		optionSource = getTag().getPeers()
				.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);

		// wait count: ceil(ICLK * one UARTA operating clock cycle / 3), at least 1
		double waitTime = getUARTACycleTime();
		// With an ICLK of 48 MHz and an 8 MHz operating clock, 48e6 × (1/8e6) / 3 = 2, so "2" is
		// returned.
		int waitCount = (int) Math.ceil(getFLCKValue()*waitTime/3.0);
		waitCount = waitCount < 1 ? 1 : waitCount;
		return String.format("%d", waitCount);
	}
	
	protected double getFLCKValue() {
		IInputSocket iCLKClock = optionSource.getInputSocket("ICLK");	
		IInputSocket iCLKMaxClock = optionSource.getInputSocket("ICLK_MAX");
		// A zero ICLK value falls back to ICLK_MAX when that socket exists, and otherwise stays
		// zero.
		double iclk = (double) iCLKClock.getValue();

		if( iclk == 0 && iCLKMaxClock != null )
		{
			iclk= (double) iCLKMaxClock.getValue();
		}
		return iclk;
	}

	protected double getUARTACycleTime() {
		String operation = optionSource.getOption("Operation").getSelection().getInput();
		
		String Clocksource = optionSource.getOption("clockSource").getSelection().getId();
		
		double clock=0;
			
			// "lclk_sclk" uses its clock undivided; any other Operation input is read as a divisor
			// of the clock picked by clockSource.
			if("lclk_sclk".equals(operation)){
				clock=getOperationClockValue("UARTALCLK_SCLK");
			}
			else{
				// Any clockSource id other than uartamclk or uartahclk selects UARTAMOCLK.
				if("uartamclk".equals(Clocksource))
					clock=getOperationClockValue("UARTAMCLK");
				else if("uartahclk".equals(Clocksource))
					clock=getOperationClockValue("UARTAHCLK");
				else
					clock=getOperationClockValue("UARTAMOCLK");
				
				// A non-numeric Operation input throws NumberFormatException here; for example, 32
				// MHz divided by 4 gives 8 MHz, which is a 125 ns period.
				int operationNum = Integer.parseInt(operation);
				clock = clock / (double)operationNum;
			}
		return 1.0/clock;
	}
	
	private double getOperationClockValue(String socketID){
		IInputSocket clockInput = optionSource.getInputSocket(socketID);
		double clock = (double) clockInput.getValue();
		
		// A zero value means none was entered, so the socket's default is used.
		if(clock==0){
			clock = (double) clockInput.getDefaultValue();
		}
		return clock;
	}
}
