/*
 * Abstract base for the TBU allocatable. It supplies TBUCompositeSource as its composite source
 * and returns IP1INPUTIT as its setting id. After the inherited option setup, it gives the
 * Channel0 option's Enable and Disable items one shared ChannelIssueChecker.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tbu.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tbu.ip1.ui.TBUCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public abstract class AbstractTBU extends EditorGeneratedAllcatable {

	
	@Override
	protected  
	AbstractCompositeSource initializeComposite(){
		return new TBUCompositeSource(this);		
	}
	
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// Runs before the checker lines, which look up Channel0 in the same option source.
		super.initializeOptionSource(optionSource);
		// One checker instance serves both items, so the pair shares a single issue state.
		ChannelIssueChecker cic=new  ChannelIssueChecker(optionSource.getOption(IP1Constants.OPCHANNEL0));
		optionSource.getOption(IP1Constants.OPCHANNEL0).getItem(IP1Constants.ITEMDISABLE).setIssueChecker(cic);
		optionSource.getOption(IP1Constants.OPCHANNEL0).getItem(IP1Constants.ITEMENABLE).setIssueChecker(cic);
	}
	
	protected String getSettingId() {
		return IP1Constants.IP1INPUTIT;
	}

}
