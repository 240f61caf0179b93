/*
 * Checks one clock-source item for issues and computes its displayed actual input value.
 * registerCalculateTriggers caches the item id, the ClockSource option and two input sockets in
 * fields, and registers each as a recalculation trigger. calculateInput and calculateActualInput
 * read those fields, so registerCalculateTriggers must run before either of them. The TRD clock
 * socket supplies the value, while the fCLK socket is consulted only for its issue state.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.ip1;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InputDisabledIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class ClockfTRDValueCalculator extends AbstractItemValueCalculator
{
	private IInputSocket fTimerRD;
	private IInputSocket fCLK_TimerRD;
	private String itemID;
	private IOption clockSource;
	@Override
	protected void registerCalculateTriggers()
	{
		super.registerCalculateTriggers();
		// The item id is cached for the switch below; a null id would make that switch throw.
		itemID = getItem().getId();
		IAllocatableOptionSource allocSource = getItem().getOption().getPeers();
		clockSource = allocSource.getOption(IP1Constants.OPTION_CLOCK_SOURCE);
		
		registerCalculateTrigger(clockSource);
		fTimerRD = allocSource.getInputSocket(IP1Constants.INSOCKET_TRD_CLOCK);
		registerCalculateTrigger(fTimerRD);
		fCLK_TimerRD = allocSource.getInputSocket(IP1Constants.INSOCKET_FCLK_TRD_CLOCK);
		registerCalculateTrigger(fCLK_TimerRD);
	}
	
	protected void calculateInput()
	{
		IIssue issue = checkIssue(fTimerRD);
		if(issue == null)
		{
			// Item fTRD1 needs only a valid TRD clock; every other item also needs the fCLK socket
			// to have no issue, otherwise an InvalidClockSource issue is set.
			if(itemID.equals(IP1Constants.ITEM_FTRD1) || (checkIssue(fCLK_TimerRD) == null))
			{
				setIssue(null);
			}
			else
			{
				InvalidClockSource inValid = new InvalidClockSource();
				inValid.setInput(IP1Constants.INPUTSOCKET_FCLK, Message.trdClock);
				setIssue(inValid);
			}
		}	
		else
		{
			// An issue on the TRD clock socket takes priority, and this issue replaces any
			// fCLK-related one.
			InputDisabledIssue inputDisabledIssue = new InputDisabledIssue();
			inputDisabledIssue.setInput(Message.trdClock, Message.clockPage);
			setIssue(inputDisabledIssue);
		}
	}

	/**
	 * This calculator computes no register value.
	 */
	protected void calculateRegisterValue()
	{
	}

	protected void calculateActualInput()
	{
		double actualInput = 0.0;
		if(checkIssue(fTimerRD) == null)
		{
			// The socket value must be a Double or the cast throws. It is divided by 1000 before
			// the item's divider is applied; for example, 32000000 becomes 32000.0, and fTRD8 then
			// gives 4000.0.
			double clock = (Double)fTimerRD.getValue();
			clock = clock / 1000;
			
			switch (itemID)
			{
				case IP1Constants.ITEM_FTRD1:
					actualInput = clock;
					break;					
				case IP1Constants.ITEM_FTRD2:
					actualInput = clock  / 2;
					break;
					
				case IP1Constants.ITEM_FTRD4:
					actualInput = clock / 4;
					break;
					
				case IP1Constants.ITEM_FTRD8:
					actualInput = clock / 8;
					break;
					
				case IP1Constants.ITEM_FTRD32:
					actualInput = clock / 32;				
					break;	
					
				// TRDCLKinput and any unmatched id keep the undivided value.
				default:
					actualInput = clock;
					break;
			}
		}
			
		// When the TRD clock socket has an issue, 0.0 is still published. The value goes to
		// doubleToString with HALF_UP and a scale of 3; for example, 1000 with fTRD32 gives
		// 0.03125 before that rounding.
		setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP, 3));	
	}

}
