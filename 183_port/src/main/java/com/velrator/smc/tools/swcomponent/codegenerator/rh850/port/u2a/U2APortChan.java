/*
 * Models one port of a U2A device. addPortChanChildren creates one U2APortItem per pin in its pin
 * list and records each pin's bit number in childChannelNum. When tags are set up, PMdefaultValue
 * becomes a hex mask with a 1 for every bit that has no pin, PIPCexist gets a
 * PortPIPCisExistCalculator, and channelDoublelength gets the Level1 channel. The mask reads
 * childChannelNum, which only addPortChanChildren fills.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2.AbstractPortChan;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2.ui.PortPin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.u2a.ui.U2APortChanCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

public class U2APortChan extends AbstractPortChan {
    /**
     * Array of channel number.
     */
    private Collection<Integer> childChannelNum = new ArrayList<Integer>();
    /**
     * Constructor.
     *
     * @param portnInfor
     *            portnInfor
     */
    public U2APortChan(List<PortPin> portnInfor) {
        super(portnInfor);
    }

    @Override
    protected void initializeTagSource(AllocatableTagSource tagSource) {
        super.initializeTagSource(tagSource);
        // initialize PMDefaultValue;
        TagBinding tag = tagSource.getTag("PMdefaultValue");
        // JPORT channels get an 8-bit, two-digit mask, and every other mode gets a 16-bit,
        // four-digit one.
        if("JPORT".equals(this.portmode))
        {
            tag.setValue(getValueLength8(8));
        }
        else
        {
            tag.setValue(getValue(16));
        }
        tag = tagSource.getTag("PIPCexist");
        tag.setValueCalculator(new PortPIPCisExistCalculator());
        tag = tagSource.getTag("channelDoublelength");
        tag.setValue(getChannel(ChannelLevel.Level1));
    }
    /**
     * Get Default Value for 8 length.
     * 
     * @param bitlength
     *            bitlength.
     * @return Default Value for 8 length.
     */
    private String getValueLength8(int bitlength)
    {
    	// For pins numbered 0, 1 and 3 the loop skips bits 0, 1 and 3, giving 0xFF minus 0x0B =
    	// 0xF4 and "F4". With no pins recorded the result is "FF".
    	int num;
        long value = 0;
        for(num = 0; num < bitlength; num++)
        {
            if(!childChannelNum.contains(num))
            {
                value = value + (1 << num);
            }
        }

        return String.format(Locale.ENGLISH, "%02X", value);
    }
    /**
     * Get Default Value.
     * 
     * @param bitlength
     *            bitlength.
     * @return Default Value.
     */
    private String getValue(int bitlength) {
    	// The same pins give 0xFFF4 and "FFF4", and an empty childChannelNum gives "FFFF". Every
    	// bit stays below 16, so the int shift cannot overflow.
    	int num;
        long value = 0;
        for(num = 0; num < bitlength; num++)
        {
            if(!childChannelNum.contains(num))
            {
                value = value + (1 << num);
            }
        }

        return String.format(Locale.ENGLISH, "%04X", value);
    }
    @Override
    public void initialize(Allocatable parent, Allocator allocator) {
        super.initialize(parent, allocator);
        // childChannelNum stays empty until this call adds the pin children.
        addPortChanChildren();

    }
    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new U2APortChanCompositeSource(this);
    }

    protected String getBindingId() {
        return IP2Constants.PORTCHAN_BINDINGID;
    }
    /**
     * Add child of PortChan.
     *
     */
    private void addPortChanChildren() {
        if (null != portninfor) {
            for (int i = 0; i < portninfor.size(); i++) {
            	// Each item takes this channel's port mode.
            	U2APortItem portmn = new U2APortItem(portmode);
                // The pin number is everything after the first '_', e.g. "X_12" gives "12". It
                // must parse as an integer, or parseInt throws NumberFormatException.
                String channel =
                        portninfor.get(i).getpinname()
                                .substring(portninfor.get(i).getpinname().indexOf('_') + 1);
                childChannelNum.add(Integer.parseInt(channel));
                portmn.setChannel(ChannelLevel.Level2, channel);
                portmn.setPinInfo(portninfor.get(i));
                addChild(portmn);
            }
        }
    }

}
