/*
 * Flags a slave-channel setting when none of the slave channels after the master is enabled.
 * attachTo collects the slavechannel options numbered from the master's level-1 channel plus one
 * up to slaveendchannel. It registers a listener on each that reruns checkIssue, then runs the
 * check once. The upper bound comes from the device pin count, which the constructor reads through
 * the platform service.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g16;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.AbstractItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.SetAtLeastOneIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.HashSet;
import java.util.Set;

public class G16SlaveItemIssueChecker extends AbstractItemIssueChecker {

	protected Allocatable allocatable;
	
	protected int[] childchannelnum = {0, 2, 4, 6};
	private Set<IOption> effectOptions = new HashSet<>();  
	/**
	 * Last slave channel number scanned by attachTo: 7 by default, lowered to 2 on 10-pin devices.
	 */
	protected int slaveendchannel =7;
	protected int[] childchannelnumsmall0 = new int[1];
	
	
	public G16SlaveItemIssueChecker(Allocatable allocatable)
	{
		this.allocatable=allocatable;
		// getDevicePinCount reads through the allocatable field, so that field has to be assigned
		// before this call.
		if (this.getDevicePinCount()==10)
		{
			childchannelnum=childchannelnumsmall0;   
			slaveendchannel=2;
		}
	}
	
	@Override
	public void attachTo(IItem item) {
		super.attachTo(item);
		// Example: for master channel 2, slaveopid is 3, and slavechannel3 to slavechannel7 are
		// watched. A non-numeric channel makes parseInt throw NumberFormatException.
		int slaveopid=Integer.parseInt(allocatable.getChannel(ChannelLevel.Level1))+1;
		
		IOption option = item.getOption();
		IAllocatableOptionSource options = option.getPeers().getAllocatable().getAdapter(
				IAllocatableOptionSource.class);
		for (int i=slaveopid;i<=slaveendchannel;i++)
		{
			// Options that do not exist are skipped, so effectOptions holds only the options
			// present in the source.
			if (options.getOption("slavechannel"+i)!=null)
			{
					options.getOption("slavechannel"+i).addSelectionListener(event -> checkIssue());
					effectOptions.add(options.getOption("slavechannel"+i));
			}
		}
		checkIssue();
	}
	
	// at least one following slave channel has to be enabled
	private void checkIssue() {
		SetAtLeastOneIssue notslave=new SetAtLeastOneIssue();
		notslave.setChannel(Messages.messagesSlave);
		for( IOption chk : effectOptions) {
			// The first enabled option clears the issue and returns. If no option is enabled, or
			// none was collected at all, the issue is set.
			boolean slavechannelused =chk.isActive("Enable");
			if (slavechannelused)
			{
				setIssue(null);
				return;
			}
		}
		setIssue(notslave);
	}

	
	
	protected int getDevicePinCount()
	{
	
		// Each call asks the platform service again; the pin count is not stored.
		final ISMCProject smcProject = allocatable.getAllocator().getContext().getProject();
		ServiceReader<IPlatformService,IPlatformServiceEntry> getPlatforService = new ServiceReader<IPlatformService,IPlatformServiceEntry>(IPlatformService.class) {
		
		@Override
		protected IPlatformServiceEntry operation(IPlatformService service) {
			return service.getServiceEntry(smcProject);
		}
		
		};
		IPlatformServiceEntry pl = getPlatforService.run();
		return pl.getPlatform().getPinCount();
	} 

}
