/*
 * Allocatable for one RSPI command, identified by its level-1 channel. On initialize it asks the
 * platform service for the pin count. When options are built, it first reads the "Mode" selection
 * from the filter and derives isSlave from it; only then does it call the base initializeOptions.
 * initializeOption then masks timing options and the CPha "Odd" item whenever isSlave is true.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.ip1;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx651.RX651ClockSyncFilter;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * Abstract class of {@link EditorGeneratedAllcatable} for RSPI COMMAND
 */
public abstract class AbstractRSPICMD extends EditorGeneratedAllcatable {
    /**
     * Id of the filter's "Mode" selection. It stays null until initializeOptions has run.
     */
    protected String mode;
    protected boolean isSlave;
    protected Integer pinCount;

    @Override
    public String getId() {
        // For example, channel "2" gives "RSPI_CMD2". AbstractRSPITransfer compares against this
        // form and strips the "RSPI_CMD" prefix to recover the channel.
        return "RSPI_CMD" + getChannel(ChannelLevel.Level1);
    }

    public String getName() {
        return Messages.texttabCMD.replace("#n", getChannel(ChannelLevel.Level1));
    }

    @Override
    public String getType() {
        return "RSPI_CMD";
    }

    @Override
    protected String getSettingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rspicmd";
    }

    @Override
    public void initialize(Allocatable parent, Allocator allocator) {
        super.initialize(parent, allocator);
        // Queried once per initialize through the platform service.
        pinCount = this.getPinCounts();
    }

    @Override
    protected AllocatableOptionSource initializeOptions() {
        // The cast requires the context's filter to be an RX651ClockSyncFilter.
        RX651ClockSyncFilter filter = (RX651ClockSyncFilter) getAllocator().getContext().getFilter();

        for (FilterOption opt : filter.getOptions()) {
            // Mode
            if (opt.getId().equals("Mode")) {
                // The first "Mode" option wins. Without one, mode keeps its previous value (null
                // at first) and checkSlaveMode then fails on mode.equals.
                mode = opt.getSelection().getId();
                break;
            }
        }

        // In Slave Mode, disable some UI elements
        isSlave = this.checkSlaveMode();

        // isSlave is set before this call so that initializeOption, which reads it, sees the
        // current mode.
        return super.initializeOptions();
    }

    /**
     * Check if current configuration is Slave mode
     * @return true if Slave Mode
     */
    protected boolean checkSlaveMode() {
        // Check Slave modes
        if (mode.equals("SlaveFull") || mode.equals("SlaveTx")) {
            // Only "SlaveFull" and "SlaveTx" count as slave; any other mode id returns false.
            return true;
        }
        return false;
    }

    @Override
    protected void initializeOption(Option option) {
        super.initializeOption(option);
        // When slave mode is selected, disable control properties
        if (isSlave) {
            this.maskOptionSlave(option);
        }
    }

    /**
     * Mask options for Slave mode
     * @param option Option
     */
    protected void maskOptionSlave(Option option) {
        String id = option.getId();
        // In slave mode these four options, the bit-rate division and the three delays, are
        // masked.
        boolean maskedOpt = id.equals("BRDiv") || id.equals("ClkDelay");
        maskedOpt = maskedOpt || id.equals("NegateDelay") || id.equals("NextDelay");
        if (maskedOpt) {
            option.setMasked(true);
        }

        if (id.equals("CPha")) {
            // The CPha option must contain an item with id "Odd"; otherwise getItem's result is
            // dereferenced as null.
            option.getItem("Odd").setMasked(true);
        }
    }

    /**
     * Get pin count
     * @return pin count
     */
    public Integer getPinCounts() {
        final ISMCProject project = this.getAllocator().getProject();
        // The project is captured as final for use inside the anonymous reader. The reader looks
        // up the platform entry for the project and returns its pin count.
        ServiceReader<IPlatformService, Integer> getPinCounts =
                new ServiceReader<IPlatformService, Integer>(IPlatformService.class) {

            @Override
            protected Integer operation(IPlatformService service) {
                IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(project);
                return platformServiceEntry.getPlatform().getPinCount();
            }
        };
        return getPinCounts.run();
    }
}
