/*
 * Checks the fIMP input clock socket and records its issue on the item whenever the input source
 * option or that socket changes; it computes no register value and no actual input.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class OperationClkfIMPCalculator extends AbstractItemValueCalculator
{
	
	private IInputSocket inputCkfimp;
	
	protected void registerCalculateTriggers()
	{
		super.registerCalculateTriggers();
		
		IAllocatableOptionSource source = getItem().getOption().getPeers();
		IOption inputSource = source.getOption(IP2Constants.OPTION_INPUT);
		registerCalculateTrigger(inputSource);

		inputCkfimp = source.getInputSocket(IP2Constants.INPUTSOCKET_FIMP);
		
		// The fIMP socket may be missing from the peers, and then it is neither a trigger nor
		// checked, so calculateInput must keep the same null guard.
		if (inputCkfimp != null)
		{
			registerCalculateTrigger(inputCkfimp);
		}
	}
	
	@Override
	protected void calculateInput()
	{
		if (inputCkfimp != null)
		{
			setIssue(checkIssue(inputCkfimp));
		}
	}

	@Override
	protected void calculateRegisterValue()
	{
		
	}

	@Override
	protected void calculateActualInput()
	{
		
	}

}
