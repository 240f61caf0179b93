/*
 * Checks the integer typed into this item against a range set by the TKBCR3 item.
 * registerCalculateTriggers finds TKBCR3 among the peers, subscribes to its issue changes and
 * registers it as a trigger, so either a new TKBCR3 value or a new TKBCR3 issue reruns
 * calculateInput. The allowed range is 0 up to TKBCR3 minus one. The register value and the
 * display text are both the accepted input truncated to an integer.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.timerskb3bytrigger;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueCheckerListener;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ItemIssueEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

public class TKBSIR1RangeCalculator extends AbstractItemValueCalculator{

	protected int						regMin = 0;
	protected DynamicItem				itemInput;
	protected String					channel;

	@Override
	protected void	registerCalculateTriggers() {
		IAllocatableOptionSource  optionSource ;

		super.registerCalculateTriggers( ) ;

		optionSource	= getItem( ).getOption( ).getPeers( ) ;
		// The channel is used only to name TKBCR3 in the range error; for example, channel "0"
		// gives TKBCR03.
		channel			= optionSource.getAllocatable( ).getChannel( ChannelLevel.Level0) ;

		// The selection of option TKBCR3 must be a DynamicItem, because its input supplies the
		// upper bound.
		itemInput = (DynamicItem)optionSource.getOption( "TKBCR3" ).getSelection( );

		/*add issue listener*/
		IItemIssueChecker	issueChecker;
		issueChecker = itemInput.getAdapter(IItemIssueChecker.class );
		// If there is no issue checker, no listener is attached, and only the value trigger below
		// reruns the check.
		if (issueChecker != null) {
			issueChecker.addIssueListener(itemIssueListener);
		}
		registerCalculateTrigger( itemInput ) ;

	}

	@Override
	protected void	calculateInput() {
		IItem item;
		item = getItem();

		IItemIssueChecker itemIssueChecker;
		itemIssueChecker = itemInput.getAdapter( IItemIssueChecker.class );
		IIssue checkIssue = itemIssueChecker.getIssue();

		// An Error on TKBCR3 means its value cannot serve as a bound. A DependInputRangeIssue
		// naming TKBCR3 is set in place of the range check, and nothing more is computed.
		if (checkIssue != null && checkIssue.getType() == SeverityType.Error ) {
			DependInputRangeIssue  rangeIssue;
			rangeIssue = new DependInputRangeIssue();
			rangeIssue.setParam(Messages.errTKBCRRangeIssue.replace("xxx", "TKBCR" + channel + "3"));

			setIssue(rangeIssue);
			return ;
		}
		try{

			/*calculate input*/
			int regMax;
			// The upper bound is TKBCR3 minus one, held at 0: an entry of 256 allows 0 to 255, and
			// an entry of 0 or 1 gives a bound of 0.
			regMax = parseIntInput(itemInput.getInput().trim()) - 1 < 0 ? 0 : parseIntInput(itemInput.getInput().trim()) - 1;

			calculateIntInput(item.getInput().trim(),regMax,regMin);

		} catch (Exception e ) {
			// Any exception, including a non-integer entry in either item, is reported as an
			// integer format issue.
			setIssue( new IntegerFormatIssue( ) ) ;
		}
	}
	@Override
	protected void	calculateRegisterValue() {
		double doubleInput;
		int regValue;

		doubleInput = getInput();

		// The cast drops any fraction, so 12.9 becomes 12.
		regValue = (int)doubleInput;

		setRegisterValue(regValue);
	}
	@Override
	protected void	calculateActualInput() {
		double doubleInput;

		doubleInput = getInput();

		setActualInput( Integer.toString((int)doubleInput));
	}


	/**
	 * Recalculates the input when the issue of the depended item changes.
	 */
	protected IItemIssueCheckerListener	itemIssueListener = new IItemIssueCheckerListener( ) {
		@Override
		public void	issueUpdated(ItemIssueEvent event) {
			// Rerunning the check here lets an Error on TKBCR3, once raised or cleared, switch
			// this item between the dependency issue and the normal range check.
			calculateInput();
		}
	};
}
