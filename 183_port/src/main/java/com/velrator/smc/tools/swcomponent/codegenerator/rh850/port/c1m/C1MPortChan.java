/*
 * Models one C1M port as a channel node with one C1MPortItem child for each pin in the list passed
 * to the constructor. While adding those children it records each pin's channel number in
 * childChannelNum, except for pin P7_8. initializeTagSource later turns the unrecorded numbers
 * into a 16-bit hexadecimal mask for the PMdefaultValue tag. The mask therefore depends on
 * addPortChanChildren having run before the tag source is initialized; otherwise every bit is set
 * and the value is "FFFF".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.c1m.ui.C1MPortChanCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1.AbstractPortChan;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1.ui.PortPin;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

/**
 * Port details.
 */
public class C1MPortChan extends AbstractPortChan
{
    /**
     * Holds channel numbers as strings cut from pin names, such as "8" from "P7_8". getValue
     * matches them against String.valueOf of each bit index.
     */
    private Collection<String> childChannelNum = new ArrayList<String>();

    public C1MPortChan(List<PortPin> portnInfor)
    {
        super(portnInfor);
    }

    @Override
    protected void initializeTagSource(AllocatableTagSource tagSource)
    {
        super.initializeTagSource(tagSource);

        TagBinding tag = tagSource.getTag(C1MConstants.TAG_PM_DEFAULT_VALUE);
        tag.setValue(getValue(16));
    }

    /**
     * Sets bit num for every num below bitlength whose string is not in childChannelNum. For
     * example, with channels 0, 1 and 2 recorded, bits 3 to 15 are set, which gives 0xFFF8 and the
     * text "FFF8".
     */
    private String getValue(int bitlength)
    {
        long value = 0;
        for (int num = 0; num < bitlength; num++)
        {
            if (!childChannelNum.contains(String.valueOf(num)))
            {
                value += (1 << num);
            }
        }
        return String.format(Locale.ENGLISH, "%04X", value);
    }

    @Override
    public void initialize(Allocatable parent, Allocator allocator)
    {
        super.initialize(parent, allocator);
        addPortChanChildren();
    }

    private void addPortChanChildren()
    {
        if (portninfor != null)
        {
            for (int i = 0; i < portninfor.size(); i++)
            {
                C1MPortItem portmn = new C1MPortItem(portmode);
                // For "P7_8", the unit is the text between the first 'P' and the first '_' ("7"),
                // and the channel is what follows the '_' ("8"). A name without '_' makes
                // substring throw.
                String unit = portninfor.get(i).getpinname().substring(portninfor.get(i).getpinname().indexOf('P') + 1,
                        portninfor.get(i).getpinname().indexOf('_'));
                String channel = portninfor.get(i).getpinname().substring(portninfor.get(i).getpinname().indexOf('_') + 1);
                // P7_8 is not added to childChannelNum.
                if (!unit.equals("7") || !channel.equals("8"))
                {
                    childChannelNum.add(channel);
                }
                portmn.setChannel(ChannelLevel.Level2, channel);
                portmn.setPinInfo(portninfor.get(i));
                addChild(portmn);
            }
        }
    }

    @Override
    protected String getBindingId()
    {
        return C1MConstants.PORTCHAN_BINDINGID;
    }

    @Override
    protected ICompositeSource initializeComposite()
    {
        return new C1MPortChanCompositeSource(this);
    }
}
