/*
 * One port channel of the S1S4 tree. It creates an S1S4PortItem for each pin in its pin list and
 * records each pin's channel number. From those records it derives default hex values for the
 * PMdefaultValue and PISdefaultValue tags, using 8 bits for JPORT channels and 16 bits for all
 * others. The PIPCexist and PMCexist tags are handed to calculators that decide presence from
 * channel, type and platform.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.f1kms1s4;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.f1kms1s4.ui.S1S4PortChanCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1.AbstractPortChan;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1.ui.PortPin;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

public class S1S4PortChan extends AbstractPortChan
{

    /**
     * Channel numbers of every child pin; addPortChanChildren fills it and the PM default reads
     * it.
     */
    private Collection<String> childChannelNum = new ArrayList<String>();
    /**
     * Channel numbers of pins whose input buffer value is anything other than false; the PIS
     * default reads it.
     */
    private Collection<String> childPISNum = new ArrayList<String>();

    public S1S4PortChan(List<PortPin> portnInfor)
    {
        super(portnInfor);
    }

    @Override
    protected void initializeTagSource(AllocatableTagSource tagSource)
    {
        super.initializeTagSource(tagSource);
        /*
         * calculate initial value for PMnm according to PMm
         */
        TagBinding tag = tagSource.getTag("PMdefaultValue");
        // Width follows the mode: JPORT yields two hex digits from 8 bits, and any other mode
        // yields four digits from 16 bits.
        if ("JPORT".equals(portmode))
        {
            tag.setValue(this.getValueLength8(8));
        }
        else
            tag.setValue(this.getValue(16));

        /*
         * calculate values of PISn register
         */
        tag = tagSource.getTag("PISdefaultValue");
        if ("JPORT".equals(portmode))
        {
            tag.setValue(this.getPISValueLength8(8));
        }
        else
            tag.setValue(this.getPISValue(16));

        /*
         * check whether PIPCn exists
         */
        tag = tagSource.getTag("PIPCexist");
        tag.setValueCalculator(new PortPIPCisExistCalculator());

        /*
         * calculate parameter PxMCm
         */
        tag = tagSource.getTag("PMCexist");
        tag.setValueCalculator(new PortPMCisExistCalculator());

       
    }

    /*
     * function of getting defaultValue of PMnm
     */
    private String getValueLength8(int bitlength)
    {
        // Sets bit num for each num below bitlength whose text form is not in childChannelNum, so
        // each present pin clears its bit; for example, pins 0 and 1 give FC, and an empty list
        // sets every bit, giving FF.
        long value = 0;
        for (int num = 0; num < bitlength; num++)
        {
            if (!childChannelNum.contains(String.valueOf(num)))
            {
                value = value + (long) (1 << num);
            }
        }
        return String.format(Locale.ENGLISH, "%02X", value);
    }

    private String getValue(int bitlength)
    {
        // Same rule over 16 bits; for example, pins 0 to 3 give FFF0, and no pins give FFFF.
        long value = 0;
        for (int num = 0; num < bitlength; num++)
        {
            if (!childChannelNum.contains(String.valueOf(num)))
            {
                value = value + +(long) (1 << num);
            }
        }
        return String.format(Locale.ENGLISH, "%04X", value);
    }

    /*
     * function of getting defaultValue of PISn Register
     */
    private String getPISValueLength8(int bitlength)
    {
        // Clears a bit only for pins in childPISNum; for example, pins 2 and 3 with input buffers
        // on an 8-bit port give F3.
        long value = 0;
        for (int num = 0; num < bitlength; num++)
        {
            if (!childPISNum.contains(String.valueOf(num)))
            {
                value = value + (long) (1 << num);
            }
        }
        return String.format(Locale.ENGLISH, "%02X", value);
    }

    private String getPISValue(int bitlength)
    {
        long value = 0;
        for (int num = 0; num < bitlength; num++)
        {
            if (!childPISNum.contains(String.valueOf(num)))
            {
                value = value + +(long) (1 << num);
            }
        }
        return String.format(Locale.ENGLISH, "%04X", value);
    }

    @Override
    public void initialize(Allocatable parent, Allocator allocator)
    {
        super.initialize(parent, allocator);
        // The children and both channel lists are built only after super.initialize returns, and
        // the PM and PIS defaults depend on those lists.
        addPortChanChildren();
    }

    @Override
    protected AbstractCompositeSource initializeComposite()
    {
        return new S1S4PortChanCompositeSource(this);
    }

    protected String getBindingId()
    {
        return S1S4Constants.PORTCHAN_BINDINGID;
    }

    /*
     * add PortItem to PortChan , and get child names and channel number to calculate default value for PMnm and PISn
     */
    private void addPortChanChildren()
    {
        S1S4PortItem portmn;
        if (portninfor != null)
        {

            for (int i = 0; i < portninfor.size(); i++)
            {
                // Each item gets this channel's mode, so the items under a JPORT channel carry
                // JPORT.
                portmn = new S1S4PortItem(portmode);
                // The channel is the pin name after its first underscore, so P10_3 gives 3; a name
                // without an underscore is kept whole.
                String channel = portninfor.get(i).getpinname().substring(portninfor.get(i).getpinname().indexOf('_') + 1);
                childChannelNum.add(channel);
                portmn.setChannel(ChannelLevel.Level2,channel);
                portmn.setPinInfo(portninfor.get(i));
                // Any input buffer value except the string false, null included, puts the pin in
                // the PIS list.
                if (!"false".equals(portmn.getPinInfo().getInputbuffer()))
                {
                    childPISNum.add(channel);
                }
                this.addChild(portmn);
            }
        }
    }

}
