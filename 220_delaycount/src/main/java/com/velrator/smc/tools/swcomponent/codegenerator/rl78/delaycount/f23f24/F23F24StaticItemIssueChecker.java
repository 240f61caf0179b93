/*
 * Keeps an error issue on an input-source item in step with the current clock source. When
 * attached, it finds the ClockSource and InputSrc peer options and evaluates once. It then
 * re-evaluates whenever either option's selection changes, storing the result through setIssue.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.f23f24;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.AbstractStaticItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.ip2.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

/**
 * F23F24StaticItemIssueChecker reports an issue for the ELCInput item
 * unless FCLK1 is selected as clock source.
 *
 */
public class F23F24StaticItemIssueChecker extends AbstractStaticItemIssueChecker {

	private IOption option1;
	private IOption option2;
	
	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.issue.AbstractStaticItemIssueChecker#createIssue()
	 */
	@Override
	protected IIssue createIssue() {
        F23F24InvalidSelectionIssue issue = new F23F24InvalidSelectionIssue();
        issue.setMessage(Messages.Text_ELCError);
        return issue;
	}

	@Override
	protected IIssue createIssue(ITrueOperation trueOperation) {
		
		return null;
	}

	/*
	 * Add issue check for each ELCInput Item to ClockSource
	 */
	
	@Override
    public void attachTo(IItem item)
    {
        // Both options are looked up through the item's peers. If either is missing, the checker
        // stays inactive, with no listeners registered and no issue set.
        option1 = item.getOption().getPeers().getOption("ClockSource");
        option2 = item.getOption().getPeers().getOption("InputSrc");

        if (option1 == null || option2 == null) {
            return;
        }
        
        // Evaluated right away so the issue state is correct before any selection event arrives.
        checkIssue();
        option1.addSelectionListener(new IOptionSelectionListener(){

			@Override
			public void selectionChanged(OptionSelectionEvent event) {
				
				F23F24StaticItemIssueChecker.this.checkIssue();
			}});
        
        option2.addSelectionListener(new IOptionSelectionListener(){

			@Override
			public void selectionChanged(OptionSelectionEvent event) {
				
				F23F24StaticItemIssueChecker.this.checkIssue();
			}});
    }
	
	/**
	 * The outcome depends only on ClockSource. If FCLK1 is active, the issue is cleared with null;
	 * any other selection replaces it with a new issue carrying Text_ELCError. InputSrc changes
	 * only trigger the re-check.
	 */
	private void checkIssue(){
		if(option1.isActive("FCLK1")){
			setIssue(null);
			 return;
		}
		
		IIssue issue = createIssue();
		setIssue(issue);

	}
}
