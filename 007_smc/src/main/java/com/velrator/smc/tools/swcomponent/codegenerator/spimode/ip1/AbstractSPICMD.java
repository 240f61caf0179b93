/*
 * Base allocatable for one SPI command entry under an RSPI channel. Its id is RSPI_CMD followed by
 * the level-1 channel value, and its display name comes from the command tab label. initialize
 * runs the superclass setup and then reads the project's pin count through the platform service.
 * initializeOptions reads the Mode selection from the context filter and sets isSlave before
 * delegating to the superclass. initializeOption uses that flag: it prefixes every option name
 * with the tab label and masks the options listed in slaveCmdMaskList in slave modes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spimode.ip1;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.Messages;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public abstract class AbstractSPICMD extends EditorGeneratedAllcatable {

    /**
     * Selected id of the filter's Mode option, read in initializeOptions.
     */
    protected String mode;
    protected boolean isSlave;
    // options masked at slave mode
    protected String[] slaveCmdMaskList = { "BRDiv", "SLAssert", "SLNegate", "ClkDelay","NegateDelay","NextDelay" };

    /**
     * Platform pin count for the project, set in initialize.
     */
    protected Integer pinCount;
    protected String chanNo;
    
    
    @Override
    public String getId() {
        // A level-1 channel value of 2 gives RSPI_CMD2, the form the deserializer and relocater
        // strip back to 2.
        return "RSPI_CMD" + getChannel(ChannelLevel.Level1);
    }
    @Override
    public String getName() {
        // #n in the tab label is replaced by the level-1 channel value.
        return Messages.texttabCMD.replace("#n", getChannel(ChannelLevel.Level1));
    }
    @Override
    public String getType() {
        return "RSPI_CMD";
    }
    @Override
    protected String getSettingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.spimode.spicmd";
    }
    @Override
    protected AllocatableOptionSource initializeOptions() {
        AbstractFilter filter = (AbstractFilter) getAllocator().getContext().getFilter();
        //The channel number for this cmd. If the value of Level0 is 0, it means channel A.
        chanNo = getChannel(ChannelLevel.Level0);
        for (FilterOption opt : filter.getOptions()) {
            if (opt.getId().equals("Mode")) {
                mode = opt.getSelection().getId();
                break;
            }
        }
        // set a flag to indicate master/slave mode,if master,false,otherwise true.
        isSlave = mode.equals("SlaveFull")||mode.equals("SlaveTx");
        
        return super.initializeOptions();
    }
    @Override
    protected void initializeOption(Option option) {
        super.initializeOption(option);
        String prefix = Messages.texttabCMD.replace("#n", getChannel(ChannelLevel.Level1));
        // Every option name is prefixed with the bracketed tab label, so options from several
        // command tabs can be told apart.
        option.setName("[" + prefix + "] " + option.getName());
        
        if(isSlave){
            // mask all the options listed in slaveCmdMaskList.
            maskOptionSlave(option);
        }
    }
    /**
     * Masks the option if its id is in slaveCmdMaskList; the loop stops at the first match.
     */
    protected void maskOptionSlave(Option option){
        for (String slaveOpt : slaveCmdMaskList) {
            if (option.getId().equals(slaveOpt)) {
                option.setMasked(true);
                break;
            }
        }
    }
    protected Integer getPinCounts(final ISMCProject project) {
        // ServiceReader runs operation against the IPlatformService, and run returns the
        // platform's pin count for the given project.
        ServiceReader<IPlatformService, Integer> getPinCounts = new ServiceReader<IPlatformService, Integer>(IPlatformService.class) {
            protected Integer operation(IPlatformService service) {
                IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(project);
                return platformServiceEntry.getPlatform().getPinCount();
            }
        };

        return getPinCounts.run();
    }
    @Override
    public void initialize(Allocatable parent, Allocator allocator) {
        super.initialize(parent, allocator);
        pinCount = getPinCounts(getProject());
    }
    
}
