/*
 * Checks the fIL input selection and sets no register value or actual input.
 * registerCalculateTriggers looks up the peers' "fIL" and "fSL_fCLK" input sockets, keeps them in
 * fields and registers each one found, so a change on either reruns calculateInput. calculateInput
 * first reports the fIL socket's own issue. If the fSL_fCLK socket also has an issue, that is
 * replaced by an F22InvalidSelectionIssue carrying the fSL/fIL error message.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.ip2.DividerMessages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public class F22fILCalculator extends AbstractItemValueCalculator
{
	private IInputSocket fILClock;
	private IInputSocket fclkSourceSocket;

	@Override
	protected void registerCalculateTriggers ()
	{
		super.registerCalculateTriggers();

		IAllocatableOptionSource source = getItem().getOption().getPeers();
		fILClock = source.getInputSocket("fIL");

		if (fILClock != null)
		{
			registerCalculateTrigger(fILClock);
		}

		fclkSourceSocket = source.getInputSocket("fSL_fCLK");
		
		if(fclkSourceSocket != null)
		{
			registerCalculateTrigger(fclkSourceSocket);
		}
	}

	@Override
	protected void calculateInput ()
	{
		if (fILClock != null)
		{
			setIssue(checkIssue(fILClock));
		}
		else
		{
			// With no fIL socket this method sets no issue at all, and the fSL_fCLK check below is
			// skipped.
			return;
		}

		if(checkIssue(fclkSourceSocket) != null)
		{
			// Set after the fIL socket's issue, so when both sockets have issues only this
			// combined message remains.
			F22InvalidSelectionIssue InvalidfILfSLIssue = new F22InvalidSelectionIssue();
			InvalidfILfSLIssue.setMessage(DividerMessages.textfSLfILError);
			setIssue(InvalidfILfSLIssue);
		}
	}

	@Override
	protected void calculateRegisterValue ()
	{

	}

	@Override
	protected void calculateActualInput ()
	{

	}
}
