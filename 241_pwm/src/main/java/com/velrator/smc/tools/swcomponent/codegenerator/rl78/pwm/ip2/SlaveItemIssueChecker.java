/*
 * Raises a SetAtLeastOneIssue on an item unless one of the slave channel options numbered above
 * the master channel is set to Enable. attachTo collects those options, registers a selection
 * listener on each one and runs the first check, so the result stays current as selections change.
 * checkIssue clears the issue as soon as it finds an enabled option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2;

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

/**
 * The slave channel issue checker for the IP2.
 * <p>
 * An issue is reported unless at least one slave channel is enabled.
 *
 */
public class SlaveItemIssueChecker extends AbstractItemIssueChecker {

    protected Allocatable allocatable;

    protected int[] childchannelnum = { 0, 2, 4, 6 };
    private Set<IOption> effectOptions = new HashSet<IOption>();

    /**
     * The last slave option number watched, inclusive; attachTo reads it, so a subclass must set
     * it before attachTo runs.
     */
    protected int slaveendchannel = IP2Constants.SLAVE;

    public SlaveItemIssueChecker(Allocatable allocatable) {
        this.allocatable = allocatable;
    }

    @Override
    public void attachTo(IItem item) {
        super.attachTo(item);
        // Watching starts one above the master's Level1 channel. Master channel 2 watches
        // slavechannel3 to slavechannel7; master channel 7 watches none, so the issue is always
        // raised.
        int slaveopid = Integer.parseInt(allocatable.getChannel(ChannelLevel.Level1)) + 1;
        // add listener
        IOption option = item.getOption();
        IAllocatableOptionSource options =
                (option.getPeers().getAllocatable()
                        .getAdapter(IAllocatableOptionSource.class));
        for (int i = slaveopid; i <= slaveendchannel; i++) {
            options.getOption(IP2Constants.OPTION_SLAVE + i)
                    .addSelectionListener(e -> checkIssue());
            // Keeping the options in this set lets checkIssue read the same options the listeners
            // are attached to.
            effectOptions.add(options.getOption(IP2Constants.OPTION_SLAVE + i));
        }

        checkIssue();
    }

    private void checkIssue() {
        SetAtLeastOneIssue notslave = new SetAtLeastOneIssue();
        notslave.setChannel(Messages.messagesSlave);

        // The set's iteration order is unspecified, but only whether any option is enabled
        // matters.
        for (IOption chk : effectOptions) {
            boolean slavechannelused = false;
            slavechannelused = chk.isActive(IP2Constants.ITEM_ENABLE);
            if (slavechannelused) {
                setIssue(null);
                return;
            }
        }

        setIssue(notslave);
    }

    // get device pin
    protected int getDevicePinCount() {
        // Gets the platform entry for this allocatable's project through the platform service and
        // returns its pin count.
        ISMCProject smcProject = allocatable.getAllocator().getContext().getProject();
        ServiceReader<IPlatformService, IPlatformServiceEntry> getPlatforService =
                new ServiceReader<IPlatformService, IPlatformServiceEntry>(IPlatformService.class) {

                    @Override
                    protected IPlatformServiceEntry operation(IPlatformService service) {
                        return service.getServiceEntry(smcProject);
                    }
                };
        IPlatformServiceEntry entry = getPlatforService.run();
        return entry.getPlatform().getPinCount();
    }
}
