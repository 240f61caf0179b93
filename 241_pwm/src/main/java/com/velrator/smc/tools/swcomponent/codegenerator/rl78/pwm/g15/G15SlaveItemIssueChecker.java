/*
 * Raises a SetAtLeastOneIssue when no slave channel option after the allocatable's level-1 channel
 * is enabled. attachTo collects the slavechannel options that exist in range. It registers a
 * selection listener on each that reruns checkIssue, then checks once. The range ends at channel
 * 7, or at 2 on 8-pin and 10-pin devices, using a pin count the constructor reads from the
 * platform service.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g15;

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

public class G15SlaveItemIssueChecker extends AbstractItemIssueChecker {

    protected Allocatable allocatable;

    /**
     * Holds 0, 2, 4, 6 by default and is replaced by childchannelnumsmall0, which holds just 0, on
     * 8-pin and 10-pin devices.
     */
    protected int[] childchannelnum = new int[] {0, 2, 4, 6};
    /**
     * The slave channel options that checkIssue inspects. Because it is a set, each option is held
     * once.
     */
    private Set<IOption> effectOptions = new HashSet<IOption>();
    /**
     * The highest slave channel number scanned in attachTo, inclusive.
     */
    protected int slaveendchannel = 7;
    protected int[] childchannelnumsmall0 = new int[] {0};

    public G15SlaveItemIssueChecker(Allocatable allocatable) {
        // The field must be set before the pin-count check, because getDevicePinCount reaches the
        // project through it.
        this.allocatable = allocatable;
        if (this.getDevicePinCount() == 8 || this.getDevicePinCount() == 10) {
            childchannelnum = childchannelnumsmall0;
            slaveendchannel = 2;
        }
    }

    @Override
    public void attachTo(IItem item) {
        super.attachTo(item);

        // The scan starts one past the level-1 channel. Level-1 channel "0" on a large device
        // scans slavechannel1 to slavechannel7. If the start exceeds slaveendchannel, nothing is
        // watched and checkIssue always sets the issue. A non-numeric channel makes parseInt throw
        // NumberFormatException.
        int slaveopid =
                (Integer.parseInt(allocatable
                        .getChannel(ChannelLevel.Level1))) + 1;
        // The options come from the allocatable of the item option's peers, not from the
        // allocatable field.
        IOption option = item.getOption();
        IAllocatableOptionSource options =
                option.getPeers().getAllocatable()
                        .getAdapter(IAllocatableOptionSource.class);

        for (int i = slaveopid; i <= slaveendchannel; i++) {
            // Channel numbers that have no option are skipped.
            if (options.getOption("slavechannel" + i) != null) {
                options.getOption("slavechannel" + i)
                        .addSelectionListener(event -> checkIssue());
                effectOptions.add(options.getOption("slavechannel"
                        + i));
            }
        }
        // This initial check sets the issue state before any selection event arrives.
        checkIssue();
    }

    private void checkIssue() {
        SetAtLeastOneIssue notslave = new SetAtLeastOneIssue();
        notslave.setChannel(Messages.messagesSlave);

        // The first option active for "Enable" clears the issue and returns. Only when none is
        // active, including when the set is empty, is notslave set.
        for (IOption chk : effectOptions) {
            boolean slavechannelused = chk.isActive("Enable");
            if (slavechannelused) {
                setIssue(null);
                return;
            }
        }
        setIssue(notslave);
    }

    /**
     * Gets the pin count of the project's platform, reached through the allocator context's
     * project and the platform service entry. It queries the service on every call.
     */
    protected int getDevicePinCount() {
        final ISMCProject smcProject =
                (allocatable.getAllocator().getContext()
                        .getProject());
        ServiceReader<IPlatformService, IPlatformServiceEntry> getPlatforService =
                new ServiceReader<IPlatformService, IPlatformServiceEntry>(
                        IPlatformService.class) {
                    @Override
                    protected IPlatformServiceEntry operation(
                            final IPlatformService service) {
                        IPlatformServiceEntry platformServiceEntry =
                                service.getServiceEntry(smcProject);
                        return platformServiceEntry;
                    }
                };
        return getPlatforService.run().getPlatform().getPinCount();
    }

}
