package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.ip2;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.AbstractStaticItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

/**
 * <p>
 * This class works correctly in controlling the ELC interruption. The
 * description of the case that generates an error <br />
 * </p>
 * 
 */
public class StaticItemIssueChecker extends AbstractStaticItemIssueChecker {

	/** The first option used for checking in this class. */
	private IOption option1;
	
	/** The second option used for checking in this class. */
	private IOption option2;

	/**
	 * This checker raises its issue only through the no-argument createIssue below.
	 */
	@Override
	protected IIssue createIssue(ITrueOperation operation) {
		return null;
	}
	 
	@Override
	protected IIssue createIssue() {
		InvalidSelectionIssue issue = new InvalidSelectionIssue();		
		issue.setMessage(MessagesIP2.Text_ELCError);	
		return issue;
	}

	@Override
	public void attachTo(IItem item) {
		// Both options are looked up among the item's peers. If either one is missing, no check
		// runs and no listener is attached, so no issue is ever set.
		option1 = item.getOption().getPeers().getOption(IP2Constants.OPTION_COUNTING_CLOCK);		
		option2 = item.getOption().getPeers().getOption(IP2Constants.OPTION_INPUT);
		if(option1 != null && option2 !=null){
			// This first check judges the initial selections before any selection event arrives.
			checkIssue();	
			option1.addSelectionListener(new IOptionSelectionListener() {
				public void selectionChanged(OptionSelectionEvent event) {
					checkIssue();					
				}
			});
			// A change to either option reruns the same check, so the issue follows the latest
			// pair of selections.
			option2.addSelectionListener(new IOptionSelectionListener() {
				public void selectionChanged(OptionSelectionEvent event) {
					checkIssue();					
				}
			});
		}

	}

	// ELC input is only valid with an undivided clock source
	private void checkIssue() {
		// Only the ELC input combined with any Clock Source other than "FCLK1" raises the error.
		// Every other combination clears a previously set issue.
		if (!(option1.getSelection().getId().equals(IP2Constants.ITEM_FCLK0) ) && (option2.getSelection().getId().equals(IP2Constants.ITEM_ELC))) {
				IIssue issue = createIssue();
				setIssue(issue);
			} else {
				setIssue(null);	
			}
		}

		
	}
