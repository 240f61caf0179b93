/*
 * Base for a channel allocatable of a second timer variant that names itself "MTU" plus its Level0
 * channel, so channel "2" yields "MTU2". Before options are built, initializeOptions caches the
 * channel and the platform pin count in fields so they are available while each option is set up.
 * Option names and item names have "#n" replaced with the channel, and on channel "2" two
 * input-capture items are masked. maskitem lets subclasses mask a list of items by id.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pcm.ip2;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public abstract class AbstractMTU2 extends EditorGeneratedAllcatable {

    protected static final String IP = "MTU"; //$NON-NLS-1$
    protected static final String SETTING = "com.velrator.smc.tools.swcomponent.codegenerator.pcm.ip2.mtu2"; //$NON-NLS-1$
    protected static final String[] VALS_PRI = {"Level0", "Level1", "Level2", "Level3", "Level4", "Level5", "Level6", "Level7", "Level8", "Level9", //$NON-NLS-1$
            "Level10", "Level11", "Level12", "Level13", "Level14", "Level15" }; //$NON-NLS-1$
    /**
     * Set in initializeOptions; until then it is null, and initializeOption reads it when
     * replacing "#n".
     */
    protected String chanNo;
    protected Integer pinCount;

    public String getId() {
        return IP + getChannel(ChannelLevel.Level0);
    }

    @Override
    public String getName() {
        return IP + getChannel(ChannelLevel.Level0);
    }

    public String getType() {
        return IP;
    }

    protected String parseChannel(String string) {
        return string.replace(ChannelLevel.Level0.subSequence(), getChannel(ChannelLevel.Level0));
    }

    protected String getSettingId() {
        return SETTING;
    }

    @Override
    protected AllocatableOptionSource initializeOptions() {
        // Both fields are filled before calling super so they are already set when the inherited
        // option setup runs.
        chanNo = getChannel(ChannelLevel.Level0);
        pinCount = getPinCounts(getProject());
        return super.initializeOptions();
    }

    @Override
    protected void initializeOption(Option option) {
        super.initializeOption(option);
        option.setName(option.getName().replace("#n", chanNo)); //$NON-NLS-1$
        // update selections.
        for (IItem value : option.getItems()) {
            value.setName(value.getName().replace("#n", chanNo)); //$NON-NLS-1$
        }
        // Only channel "2" masks Input_TGRA0 and Input_TGRC0; every other channel sets them
        // unmasked.
        boolean masked = "2".equals(chanNo); //$NON-NLS-1$
        if (option.getId().equals("TIOCApin")) { //$NON-NLS-1$
            option.getItem("Input_TGRA0").setMasked(masked); //$NON-NLS-1$
        }
        if (option.getId().equals("TIOCBpin")) { //$NON-NLS-1$
            option.getItem("Input_TGRC0").setMasked(masked); //$NON-NLS-1$                    
        }
    }

    /**
     * Wraps the lookup in a ServiceReader for IPlatformService; run() returns what operation
     * computes from the platform entry of the given project.
     */
    protected Integer getPinCounts(final ISMCProject project) {
        ServiceReader<IPlatformService, Integer> getPinCounts = new ServiceReader<IPlatformService, Integer>(IPlatformService.class) {

            @Override
            protected Integer operation(IPlatformService service) {
                IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(project);
                return platformServiceEntry.getPlatform().getPinCount();
            }
        };
        return getPinCounts.run();
    }    
    
    /**
     * Masks each listed item that the option contains; ids with no matching item are skipped, and
     * nothing is unmasked here.
     */
    protected void maskitem(Option option, String[] maskList) {
        for (String itemId : maskList) {
            Item item = option.getItem(itemId);
            if (item != null)
                item.setMasked(true);
        }
    }
}
