/*
 * Puts an invalid-selection error on an item (F25ExtEvtCount attaches it to ELCInput) whenever the
 * ClockSource peer option does not have FCLK1 active, and clears it otherwise. attachTo finds the
 * ClockSource and InputSrc peers, checks once right away, then rechecks on every selection change
 * of either one.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.f25;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.AbstractStaticItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.ip1.MessagesIP1;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

/**
 * Selection issue checker for RL78/F25 
 *
 */
@SuppressWarnings("deprecation")
public class F25StaticItemIssueChecker extends AbstractStaticItemIssueChecker {
	
	/**
	 * Set by attachTo; checkIssue reads option1, so it must run only after both peers were found.
	 */
	private IOption option1, option2;

	@Override
	protected IIssue createIssue() {
		F25InvalidSelectionIssue issue = new F25InvalidSelectionIssue();
		issue.setMessage(MessagesIP1.Text_ELCError);
		return issue;
	}
	
	@Override
	protected IIssue createIssue(ITrueOperation trueOperation) {
		// Returns no issue for this overload.
		return null;
	}
	
	@Override
	public void attachTo(IItem item){		
		option1 = item.getOption().getPeers().getOption("ClockSource");
		option2 = item.getOption().getPeers().getOption("InputSrc");
		// If either peer option is missing, no check runs and no listener is added, so this
		// checker never marks the item.
		if(null == option1 || null == option2){
			return;
		}
		
		checkIssue();
		
		option1.addSelectionListener(new IOptionSelectionListener() {
			
			@Override
			public void selectionChanged(OptionSelectionEvent event) {
				checkIssue();
			}
		});
		
		option2.addSelectionListener(new IOptionSelectionListener() {
			
			@Override
			public void selectionChanged(OptionSelectionEvent event) {
				checkIssue();				
			}
		});		
	}
	
	private void checkIssue(){
	
		if(option1.isActive("FCLK1")){ //$NON-NLS-1$
			setIssue(null);
		}else{			
			// A new issue object is built on each failing check rather than reused.
			IIssue issue = createIssue();
			setIssue(issue);
		}
	}
	
}
