/*
 * Common base for one TPU channel as an editor-generated allocatable that names itself after its
 * channel and adjusts option text and masks to it. initializeOptions records the channel number
 * and the platform pin count before handing off to the superclass. initializeOption rewrites each
 * option's name and item names with that channel number and sets channel-specific masks.
 * Subclasses can hide more items by id through maskitem.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pcm.ip3;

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

public abstract class AbstractTPU extends EditorGeneratedAllcatable
{
    protected final static String IP = "TPU";
    protected final static String SETTING = "com.velrator.smc.tools.swcomponent.codegenerator.pcm.ip3.tpu";

    /**
     * Sixteen level names; index i holds Level followed by i.
     */
    protected final static String[] VALS_PRI = {
            "Level0",
            "Level1",
            "Level2",
            "Level3",
            "Level4",
            "Level5",
            "Level6",
            "Level7",
            "Level8",
            "Level9",
            "Level10",
            "Level11",
            "Level12",
            "Level13",
            "Level14",
            "Level15",
    };

    protected String chanNo;
    protected Integer pinCount;

    public String getId()
    {
        // On channel 3 the id is TPU3; getName builds the same string.
        return IP + getChannel(ChannelLevel.Level0);
    }

    @Override
    public String getName()
    {
        return IP + getChannel(ChannelLevel.Level0);
    }

    public String getType()
    {
        return IP;
    }

    protected String parseChannel(String string)
    {
        // Replaces the Level0 channel placeholder in the text with this channel's number.
        return string.replace(ChannelLevel.Level0.subSequence(), getChannel(ChannelLevel.Level0));
    }

    protected String getSettingId()
    {
        return SETTING;
    }

    @Override
    protected AllocatableOptionSource initializeOptions()
    {
        // Set before delegating so chanNo and pinCount are ready for any option set-up the
        // superclass performs.
        chanNo = getChannel(ChannelLevel.Level0);
        pinCount = getPinCounts(getProject());

        return super.initializeOptions();
    }

    @Override
    protected void initializeOption(Option option)
    {
        super.initializeOption(option);
        // On channel 4 a name containing #n gets 4 in its place; each item name gets the same
        // swap.
        option.setName(option.getName().replace("#n", chanNo));

        for(IItem value : option.getItems())
        {
            value.setName(value.getName().replace("#n", chanNo));
        }

        // Channels 2 and 5 hide the TGRA0 and TGRC0 input items below; every other channel sets
        // them unmasked.
        boolean masked = "2".equals(chanNo) || "5".equals(chanNo);

        if(option.getId().equals("TIOCApin"))
        {
            option.getItem("Input_TGRA0").setMasked(masked);

            // On channel 4 this input refers to TPU3 instead of TPU0
            if("4".equals(chanNo))
            {
                // Runs after the #n swap above, so it edits the name as already rewritten for this
                // channel.
                String itemName = option.getItem("Input_TGRA0").getName().replace("TPU0", "TPU3");
                option.getItem("Input_TGRA0").setName(itemName);
            }
        }

        if(option.getId().equals("TIOCBpin"))
        {
            option.getItem("Input_TGRC0").setMasked(masked);

            // On channel 4 this input refers to TPU3 instead of TPU0
            if("4".equals(chanNo))
            {
                String itemName = option.getItem("Input_TGRC0").getName().replace("TPU0", "TPU3");
                option.getItem("Input_TGRC0").setName(itemName);
            }
        }

        if(option.getId().equals("TRGAN"))
        {
            // TRGAN is masked on channel 5 and explicitly unmasked on every other channel.
            option.setMasked("5".equals(chanNo));
        }
    }

    protected Integer getPinCounts(final ISMCProject project)
    {
        ServiceReader<IPlatformService, Integer> getPinCounts = new ServiceReader<IPlatformService, Integer>(IPlatformService.class)
        {
            @Override
            protected Integer operation(IPlatformService service)
            {
                // Asks the platform service for the entry of the given project and returns its
                // platform's pin count.
                IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(project);

                return platformServiceEntry.getPlatform().getPinCount();
            }
        };
        return getPinCounts.run();
    }

    protected void maskitem(Option option, String[] maskList)
    {
        // Ids absent from the option are skipped, and this method only ever sets items masked,
        // never unmasked.
        for(String itemId : maskList)
        {
            Item item = option.getItem(itemId);
            if(item != null)
            {
                item.setMasked(true);
            }
        }
    };
}
