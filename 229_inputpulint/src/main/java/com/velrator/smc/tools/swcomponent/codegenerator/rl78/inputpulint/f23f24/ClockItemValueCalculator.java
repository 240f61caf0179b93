/*
 * Computes the issue state of an input-source item (fIL or fSL) from the issues currently reported
 * on related input sockets. registerCalculateTriggers looks up the item's own socket, the shared
 * fSL_fCLK socket and the fSL and fIL sockets. It registers them, plus the owning option, as
 * triggers, so the calculation reruns when any of them changes. calculateInput reads the fields
 * set there, so the triggers must be registered first. Only an issue is produced; the actual input
 * and register values are left untouched.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.ip1.MessagesIP1;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public class ClockItemValueCalculator extends AbstractItemValueCalculator
{	
	// fIL or fSL
	private IInputSocket inputSocket;
	
	// fSL/fCLK
	private IInputSocket fclkSourceSocket;

	private IInputSocket fslSourceSocket;
	
	private IInputSocket filSourceSocket;

	/**
	 * Either "fSL" or "fIL" as given to the constructor; it picks this item's own socket and which
	 * clock-specific check in calculateInput applies.
	 */
	private String inputSocketKey;
	
	/**
	 * constructor
	 * @param socketKey fIL or fSL
	 */
	public ClockItemValueCalculator(String socketKey)
	{
		this.inputSocketKey = socketKey;
	}
	
	@Override
	protected void registerCalculateTriggers()
	{
		super.registerCalculateTriggers();
		
		IAllocatableOptionSource source = this.getItem().getOption().getPeers();
		
		this.inputSocket = source.getInputSocket(this.inputSocketKey);
		
		this.fslSourceSocket = source.getInputSocket("fSL");
		
		this.filSourceSocket = source.getInputSocket("fIL");
		
		if (this.inputSocket != null)
		{
			this.registerCalculateTrigger(this.inputSocket);
		}
				
		this.fclkSourceSocket = source.getInputSocket("fSL_fCLK");

		if (this.fclkSourceSocket != null)
		{
			this.registerCalculateTrigger(this.fclkSourceSocket);
		}
		
		this.registerCalculateTrigger(fslSourceSocket);
		
		this.registerCalculateTrigger(filSourceSocket);
		
		this.registerCalculateTrigger(this.getItem().getOption());
	}

	@Override
	protected void calculateInput()
	{
		// Without both this item's socket and the fSL_fCLK socket, no issue is reported at all.
		if ((this.inputSocket != null) && (this.fclkSourceSocket != null))
		{
			// An issue on fSL_fCLK takes precedence and is replaced by a new invalid-selection
			// error carrying the fSL/fIL message, whichever key this item uses.
			if (this.checkIssue(this.fclkSourceSocket) != null)
			{
				F23F24InvalidSelectionIssue InvalidfILfSLIssue = new F23F24InvalidSelectionIssue();
				
				InvalidfILfSLIssue.setMessage(MessagesIP1.textfSLfILError);

				this.setIssue(InvalidfILfSLIssue);
			}
			else if ((this.checkIssue(this.fslSourceSocket) != null) && "fSL".equals(this.inputSocketKey))
			{
				// The fSL socket's own issue is passed through unchanged, but only for an item
				// built with key "fSL".
				this.setIssue(this.checkIssue(this.fslSourceSocket));
			}
			else if ((this.checkIssue(this.filSourceSocket) != null) && "fIL".equals(this.inputSocketKey))
			{
				// With key "fIL", an issue present only on fSL is skipped and the fIL socket's
				// issue is copied instead.
				this.setIssue(this.checkIssue(this.filSourceSocket));
			}
			else
			{
				// Clearing here removes an issue set on an earlier run once the sockets report
				// none.
				this.setIssue(null);
			}
		}
		else
		{
			this.setIssue(null);
		}
	}
	
	@Override
	protected void calculateActualInput()
	{
	}
	
	@Override
	protected void calculateRegisterValue()
	{
	}
}
