/*
 * Supplies the shared behaviour of a comparator channel allocatable: its id and name, which both
 * come from the level-0 channel, plus its option setup, its composite and its tag values.
 * initializeOptions first stores the channel number, the pin count and the platform id in fields.
 * It then builds the options through the superclass and passes them to maskDiff, an empty hook
 * that subclasses override to mask options per device. Platform data is read through anonymous
 * ServiceReader subclasses that query the project's platform service entry. The refresh methods
 * read the current option selections or the ICLK input socket and write hex strings into tag
 * bindings.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmp.ip2;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.cmp.ip2.ui.CMPCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * Abstract CMPC allocatable
 */
@SuppressWarnings("restriction")
public abstract class AbstractCMPC extends EditorGeneratedAllcatable {

    /**
     * These three fields are assigned only in initializeOptions and stay null before it runs, so
     * maskDiff overrides can rely on them but earlier code cannot.
     */
    protected String channo;
    protected String pinCount;
    protected String deviceName;

    /**
     * @Return return the setting XML ID
     */
    @Override
    protected String getSettingId() {
        return IP2Constants.IP2CMPC;
    }

    @Override
    public String getId() {
        // The id and the name are the same string; channel "3" yields "CMPC3".
        return "CMPC" + getChannel(ChannelLevel.Level0);
    }

    @Override
    public String getName() {
        return "CMPC" + getChannel(ChannelLevel.Level0);
    }

    @Override
    public String getType() {
        return "CMPC";
    }

    /**
     * set IP2CMPCOptionSource
     */
    @Override
    protected AllocatableOptionSource initializeOptions() {
        // The fields are filled before the options are built and masked, so they are ready when
        // maskDiff is called below.
        this.channo = getChannel(ChannelLevel.Level0);
        this.pinCount = getPinCounts(getProject()).toString();
        this.deviceName = getDeviceName(getProject());
        AllocatableOptionSource options = super.initializeOptions();
        // Masking runs after the superclass has built the full option set, so overrides only hide
        // entries that already exist.
        maskDiff(options);
        return options;
    }

    /**
     * do mask base on different MCU
     */
    protected void maskDiff(AllocatableOptionSource options) {

    };

    /**
     * set IP2CMPCCompositeSource
     */
    @Override
    protected ICompositeSource initializeComposite() {
        return new CMPCCompositeSource(this);
    }

    /**
     * save tag value
     */
    protected void refreshPriorityTag(IAllocatableTagSource tags) {
        TagBinding tagPriority = (TagBinding) tags.getTag(IP2Constants.OPTION_PRIORITY);
        setPriorityTagValue(tagPriority, IP2Constants.OPTION_PRIORITY);
    }

    /**
     * set Tag Value
     */
    private void setPriorityTagValue(TagBinding binding, String optionID) {
        IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);
        String strID = options.getOption(optionID).getSelection().getId();
        // The selection id must carry a decimal level from index 5 onward; if those characters are
        // "15", level 15 yields "_0F_CMPC_PRIORITY_LEVEL15". A shorter id or a non-numeric suffix
        // throws.
        int level = Integer.parseInt(strID.substring(5));
        String levelVal = "_" + String.format("%02X", level) + "_CMPC_PRIORITY_LEVEL" + strID.substring(5);
        binding.setValue(levelVal);
    }

    /**
     * set WaitTime value base on ICLK
     */
    protected void refreshWaitTimeTag(IAllocatableTagSource tags, double time) {
        IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);
        IInputSocket iclkSocket = options.getInputSocket(IP2Constants.OPTION_ICLK);
        // The ICLK socket value is cast to Double, so it must hold a Double; a null value fails
        // when unboxed in the next line.
        Double iclkFrequency = (Double) iclkSocket.getValue();
        // For time 10 and ICLK 120000000: 10*120000000/1000000 = 1200, plus 1 is 1201, divided by
        // 5 is 240.2, and the ceiling 241 is written as "00F1".
        Double cmpWaitTime = Math.ceil(((time * iclkFrequency) / 1000000 + 1) / 5);
        TagBinding tagWaitTime = (TagBinding) tags.getTag("WaitTime");
        tagWaitTime.setValue(String.format("%04X", cmpWaitTime.intValue()));
    }

    /**
     * @param project
     * @return MCU pin number
     */
    public static Integer getPinCounts(final ISMCProject project) {
        // The method is static, so the pin count can be read without an allocatable instance.
        ServiceReader<IPlatformService, Integer> getPinCounts =
                new ServiceReader<IPlatformService, Integer>(IPlatformService.class) {
                    @Override
                    protected java.lang.Integer operation(IPlatformService service) {
                        IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(project);
                        return platformServiceEntry.getPlatform().getPinCount();
                    }
                };
        return getPinCounts.run();
    }

    protected String getDeviceName(final ISMCProject project) {
        // The reader returns the platform id, which initializeOptions stores as deviceName.
        ServiceReader<IPlatformService, String> getPinCounts =
                new ServiceReader<IPlatformService, String>(IPlatformService.class) {
                    @Override
                    protected java.lang.String operation(IPlatformService service) {
                        IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(project);
                        return platformServiceEntry.getPlatform().getId();
                    }
                };
        return getPinCounts.run();
    }

    /**
     * set mask attributes for option
     * 
     * @param optionSource
     * @param opt
     */
    protected void maskOption(AllocatableOptionSource optionSource, String opt) {
        // A missing option is skipped rather than failing, so subclasses can mask ids that some
        // devices lack.
        if (optionSource.getOption(opt) != null) {
            optionSource.getOption(opt).setMasked(true);
        }
    }

    /**
     * set mask attributes for item
     * 
     * @param option
     * @param item
     */
    protected void maskItem(Option option, String item) {
        // As in maskOption, an unknown item id leaves the option unchanged.
        if (option.getItem(item) != null) {
            option.getItem(item).setMasked(true);
        }
    }

}
