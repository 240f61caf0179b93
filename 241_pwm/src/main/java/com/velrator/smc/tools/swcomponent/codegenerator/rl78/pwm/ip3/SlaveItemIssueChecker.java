/*
 * Reports an issue on the master's item when no slave channel above the master is enabled.
 * attachTo collects the options from slavechannel(master + 1) through slavechannel7 and adds a
 * selection listener to each that reruns checkIssue. It then checks once right away. checkIssue
 * clears the issue as soon as one collected option is active on Enable; otherwise it sets a
 * SetAtLeastOneIssue labelled with Messages.messagesSlave. getDevicePinCount asks the platform
 * service for the project's pin count.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip3;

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

    protected int childchannelnum[] = { 0, 2, 4, 6 };

    private Set<IOption> effectOptions = new HashSet<>();

    /**
     * Inclusive upper bound of the slave channel options that attachTo scans.
     */
    protected int slaveendchannel =7;


    public SlaveItemIssueChecker(Allocatable allocatable) {
        this.allocatable = allocatable;
    }

    @Override
    public void attachTo(IItem item) {

        super.attachTo(item);

        // Example: a master on Level1 channel 2 scans slavechannel3 to slavechannel7. A master on
        // channel 7 scans none, so the issue is always set.
        int slaveopid = Integer.parseInt(allocatable.getChannel(ChannelLevel.Level1)) + 1;

        IOption option = item.getOption();
        IAllocatableOptionSource options = option.getPeers().getAllocatable()
                .getAdapter(IAllocatableOptionSource.class);
                
        for (int i = slaveopid; i <= slaveendchannel; i++) {
            options.getOption("slavechannel" + i).addSelectionListener(event -> checkIssue());
            effectOptions.add(options.getOption("slavechannel" + i));
        }

        checkIssue();
    }

    private void checkIssue() {
        SetAtLeastOneIssue notslave = new SetAtLeastOneIssue();
        notslave.setChannel(Messages.messagesSlave);
        for (IOption chk : effectOptions) {
            boolean slavechannelused = chk.isActive("Enable");
            if (slavechannelused) {
                // Setting null clears any earlier issue; one enabled slave is enough.
                setIssue(null);
                return;
            } 
        }
        setIssue(notslave);
    }

    protected int getDevicePinCount() {
        // Resolves the platform entry for this allocatable's project through the platform service.
        ISMCProject smcProject = allocatable.getAllocator().getContext().getProject();
        ServiceReader<IPlatformService, IPlatformServiceEntry> getPlatforService = new ServiceReader<IPlatformService, IPlatformServiceEntry>(
        IPlatformService.class) {
            @Override
            protected IPlatformServiceEntry operation(IPlatformService service) {
                return service.getServiceEntry(smcProject);
            }
        };
        IPlatformServiceEntry mcuPlatform = getPlatforService.run();
        return mcuPlatform.getPlatform().getPinCount();
    }
}
