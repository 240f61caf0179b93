/*
 * Checks that a PWM master has at least one slave channel enabled. On attach it finds the
 * slavechannelN options after the master's channel and listens to their selections. It sets a
 * SetAtLeastOneIssue whenever none of them is Enable and clears it otherwise. It also offers the
 * device pin count from the platform service entry for the allocatable's project.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip1;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.AbstractItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.SetAtLeastOneIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.HashSet;
import java.util.Set;

public class SlaveItemIssueChecker extends AbstractItemIssueChecker {

    protected Allocatable allocatable;

    protected int[] childchannelnum = new int[4];
    private Set<IOption> effectOptions = new HashSet<IOption>();
    /**
     * Inclusive end of the scan in attachTo; subclasses can change it before attaching.
     */
    protected int slaveendchannel = IP1Constants.SLAVE;

    public SlaveItemIssueChecker(Allocatable allocatable) {
        super();
        this.allocatable = allocatable;

        childchannelnum[1] = 2;
        childchannelnum[2] = 4;
        childchannelnum[3] = 6;
    }

    @Override
    public void attachTo(IItem item) {
        super.attachTo(item);
        // The scan starts one past the master's Level1 channel, so master channel 2 watches
        // slavechannel3 to slavechannel7. Options are read from the item's allocatable, and
        // missing ones are skipped.
        int slaveopid = Integer.parseInt(allocatable.getChannel(ChannelLevel.Level1)) + 1;
        IOption option = item.getOption();
        IAllocatableOptionSource options = option.getPeers().getAllocatable()
                .getAdapter(IAllocatableOptionSource.class);
        for (int i = slaveopid; i <= slaveendchannel; i++) {
            if (options.getOption(IP1Constants.OPTION_SLAVE + i) != null) {
                options.getOption(IP1Constants.OPTION_SLAVE + i).addSelectionListener(event -> checkIssue());
                effectOptions.add(options.getOption(IP1Constants.OPTION_SLAVE + i));
            }
        }
        // Sets the initial issue state. With no matching option, as for master channel 7, the set
        // is empty and the issue is always set.
        checkIssue();
    }

    private void checkIssue() {
        SetAtLeastOneIssue notslave = new SetAtLeastOneIssue();
        notslave.setChannel(Messages.messagesSlave);
        for (IOption chk : effectOptions) {
            if (chk.isActive(IP1Constants.ITEM_ENABLE)) {
                setIssue(null);
                return;
            }
        }
        setIssue(notslave);
    }

    /**
     * Asks the platform service, through ServiceReader, for the entry of this allocatable's
     * project and returns its platform pin count.
     */
    protected int getDevicePinCount() {
        final ISMCProject smcProject = allocatable.getAllocator().getContext().getProject();
        final ServiceReader<IPlatformService, IPlatformServiceEntry> getPlatforService = new ServiceReader<IPlatformService, IPlatformServiceEntry>(
                IPlatformService.class) {

            @Override
            protected IPlatformServiceEntry operation(IPlatformService service) {
                return service.getServiceEntry(smcProject);
            }
        };
        IPlatformServiceEntry entry = getPlatforService.run();
        return entry.getPlatform().getPinCount();
    }

}
