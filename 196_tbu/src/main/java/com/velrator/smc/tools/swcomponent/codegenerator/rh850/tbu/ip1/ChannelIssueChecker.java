/*
 * Raises an issue when no channel option is enabled. attachTo gathers whichever of Channel0 to
 * Channel3 exist in the allocatable's option source into a set and hangs a listener on each. Every
 * selection change reruns checkIssue, as does the attach itself. checkIssue clears the issue as
 * soon as one gathered option has its Enable item active; otherwise it sets a SetAtLeastOneIssue
 * carrying Messages.issuemessage.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tbu.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.issue.AbstractItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.SetAtLeastOneIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.HashSet;
import java.util.Set;

public class ChannelIssueChecker extends AbstractItemIssueChecker {
	/**
	 * An inner class, so that its handler can call the outer checker's private checkIssue.
	 */
	protected  class  ChannelEnableListener implements IOptionSelectionListener{

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			checkIssue();
		}
		
	}
	
	/**
	 * The HashSet holds each channel option once, even across repeated attachTo calls. While it is
	 * empty, checkIssue always sets the issue, because the loop finds nothing enabled.
	 */
	private  Set<IOption>  channeltOptions = new HashSet<IOption>();
	
	/**
	 * Instantiates a new channel issue checker.
	 */
	public ChannelIssueChecker( IOption option) {

    }
	
	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.issue.AbstractItemIssueChecker#attachTo(com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem)
	 */
	@Override
	public void attachTo(IItem item) {
		super.attachTo(item);
		IOption option=item.getOption();
		// The source comes from the allocatable's adapter, so every channel option of the
		// allocatable is checked, not only the option this item belongs to.
		IAllocatableOptionSource options = option.getPeers().getAllocatable()
			      .getAdapter(IAllocatableOptionSource.class);
		if(options.contaionsOption(IP1Constants.OPCHANNEL0)){
			channeltOptions.add(options.getOption(IP1Constants.OPCHANNEL0));
			options.getOption(IP1Constants.OPCHANNEL0).addSelectionListener(new ChannelEnableListener());
		}
		if(options.contaionsOption(IP1Constants.OPCHANNEL1)){
			channeltOptions.add(options.getOption(IP1Constants.OPCHANNEL1));
			options.getOption(IP1Constants.OPCHANNEL1).addSelectionListener(new ChannelEnableListener());
		}
		if(options.contaionsOption(IP1Constants.OPCHANNEL2)){
			channeltOptions.add(options.getOption(IP1Constants.OPCHANNEL2));
			options.getOption(IP1Constants.OPCHANNEL2).addSelectionListener(new ChannelEnableListener());
		}
		if(options.contaionsOption(IP1Constants.OPCHANNEL3)){
			channeltOptions.add(options.getOption(IP1Constants.OPCHANNEL3));
			options.getOption(IP1Constants.OPCHANNEL3).addSelectionListener(new ChannelEnableListener());
		}
		// Evaluates once at attach time, so the issue state is set before any selection changes.
		checkIssue();
	}
	
	private void checkIssue(){
		for(IOption opt:channeltOptions){
			if(opt.isActive(IP1Constants.ITEMENABLE)){
				//now this option is enable properly	
				setIssue(null);
				return;
			}
		}
		
		//now every option is disable,add issue 
		SetAtLeastOneIssue issue=new SetAtLeastOneIssue();
		issue.setChannel(Messages.issuemessage);
		setIssue(issue);
	}

}
