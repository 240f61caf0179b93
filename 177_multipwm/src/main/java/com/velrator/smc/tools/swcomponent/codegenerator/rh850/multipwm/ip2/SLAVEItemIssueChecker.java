/*
 * Reports an issue when no slave channel is enabled, and clears stale slave issues otherwise. The
 * constructor attaches the checker to the masterchannelsel items channel0 to channel14 and hooks
 * enable listeners onto the MASTER and SLAVE child allocatables that exist. Any SLAVE enable
 * change, or a MASTER becoming enabled, runs checkIssue. It first clears issues on the Enable and
 * Disable items of slavechannel1 to slavechannel15. If none of SLAVE1 to SLAVE15 is enabled, it
 * then sets an at-least-one issue on the first slave channel after the selected master.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AllocatableEnableEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatableEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.AbstractItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.SetAtLeastOneIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

public class SLAVEItemIssueChecker extends AbstractItemIssueChecker {
	private Allocatable allocatable;
	/**
	 * Even master numbers only, used both for the masterchannelsel items and for the MASTER child
	 * names.
	 */
	protected static final int[] CHILD_CHANNELNUM = {
        0, 2, 4, 6, 8, 10, 12, 14 };
	
	protected class SlaveAllocatableEnableListener implements IAllocatableEnableListener {

		@Override
		public void enableChanged(AllocatableEnableEvent event) {							
			checkIssue();
		}		
	}
	protected class MasterAllocatableEnableListener implements IAllocatableEnableListener {

		@Override
		public void enableChanged(AllocatableEnableEvent event) {				
			// Disabling a master does not re-run the check.
			if (event.getAllocatable().getEnable()) {
				checkIssue();
			}
		}		
	}
	public SLAVEItemIssueChecker(Allocatable allocatalbe, 
			IAllocatableOptionSource optionSource) {
        allocatable = allocatalbe;
        for (int i : CHILD_CHANNELNUM) {
			this.attachTo(optionSource.getOption("masterchannelsel").getItem("channel" + i));
		}
        for (int i : CHILD_CHANNELNUM) {
        	createTabCh(Integer.toString(i));
        }
        // Slave children are numbered 1 to 15, unlike the even master numbers.
        for (int i = 1; i < 16; i++) {
        	createTabslave(Integer.toString(i));
        }
	}	
	
		
	protected void createTabCh(String masterNo) {
	    final String cmdKey = "MASTER" + masterNo;
	    if (allocatable.containsChild(cmdKey)) {
	    	Allocatable cmd = allocatable.getChild(cmdKey);
	    	cmd.addEnableListener(new MasterAllocatableEnableListener());	    	
	    }
	 }
	
	protected void createTabslave(String masterNo) {
	    final String cmdKey = "SLAVE" + masterNo;
	    if (allocatable.containsChild(cmdKey)) {
	    	Allocatable cmd = allocatable.getChild(cmdKey);
	    	cmd.addEnableListener(new SlaveAllocatableEnableListener());	    	
	    }
	 }
	
	public void attachTo(IItem item) {
		super.attachTo(item);
	}
	
	private void checkIssue() {
		int slaveusenum = 0;
        for (int i = 1; i < 16; i++) {
        	refreshslaveunissue(i);
        	if (allocatable.getChild("SLAVE" + i).getEnable()) {
        		slaveusenum++;
        	}
        }
        // Issues were cleared for all fifteen slave options above, so this issue appears only
        // while every slave is disabled.
        if (slaveusenum < 1) {
        	SetAtLeastOneIssue notslave = new SetAtLeastOneIssue();
        	notslave.setChannel(Messages.messagesSlave);
        	refreshslaveissue(notslave);
        }
	}

    private void refreshslaveissue(SetAtLeastOneIssue notslave) {
    	IItem masteritem = allocatable.getAdapter(IAllocatableOptionSource.class).getOption("masterchannelsel").getSelection();
    	// Drops the seven characters of a "channel" prefix; e.g. selected item channel4 gives 4,
    	// so the search begins at slavechannel5.
    	String channnelnum = masteritem.getId().substring(7);
    	int slaveopid = Integer.parseInt(channnelnum);
     	allocatable.getAdapter(IAllocatableOptionSource.class).getOption("slavechannel" + addslaveopid(slaveopid + 1)).getItem("Enable").getAdapter(IItemIssueChecker.class).setIssue(notslave);
    	allocatable.getAdapter(IAllocatableOptionSource.class).getOption("slavechannel" + addslaveopid(slaveopid + 1)).getItem("Disable").getAdapter(IItemIssueChecker.class).setIssue(notslave);
	}
    
	/**
	 * Walks upward one index at a time and returns the first index whose slavechannel option
	 * exists, e.g. 6 when slavechannel5 is absent but slavechannel6 is present.
	 */
	private int addslaveopid(int slaveopid) {
		if (allocatable.getAdapter(IAllocatableOptionSource.class).getOption("slavechannel" + slaveopid) == null) {
			return addslaveopid(slaveopid + 1);
		}
		else {
			return slaveopid;
		}
	}

	private void refreshslaveunissue(int slaveopidnum) {	
		// A disabled option is enabled only for the clearing and disabled again afterwards,
		// leaving its enabled state as it was.
		if (!(allocatable.getAdapter(IAllocatableOptionSource.class).getOption("slavechannel" + slaveopidnum).getEnabled())) {
     	allocatable.getAdapter(IAllocatableOptionSource.class).getOption("slavechannel" + slaveopidnum).setEnabled(true);
     	allocatable.getAdapter(IAllocatableOptionSource.class).getOption("slavechannel" + slaveopidnum).getItem("Enable").getAdapter(IItemIssueChecker.class).setIssue(null);
     	allocatable.getAdapter(IAllocatableOptionSource.class).getOption("slavechannel" + slaveopidnum).getItem("Disable").getAdapter(IItemIssueChecker.class).setIssue(null);
     	allocatable.getAdapter(IAllocatableOptionSource.class).getOption("slavechannel" + slaveopidnum).setEnabled(false);
		}
		else {
			allocatable.getAdapter(IAllocatableOptionSource.class).getOption("slavechannel" + slaveopidnum).getItem("Enable").getAdapter(IItemIssueChecker.class).setIssue(null);
         	allocatable.getAdapter(IAllocatableOptionSource.class).getOption("slavechannel" + slaveopidnum).getItem("Disable").getAdapter(IItemIssueChecker.class).setIssue(null);
		}
	}


}
