/*
 * Models one U2B port channel and builds a child item for each pin passed to the constructor.
 * initialize runs the base setup, then addPortChanChildren, which parses each pin's channel number
 * and records it in childChannelNum. initializeTagSource reads that collection to build the
 * PMdefaultValue tag, a hex mask with one bit set for each bit position that has no child pin. If
 * tags are built before initialize has added the children, the collection is empty and every bit
 * of the mask is set.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2.AbstractPortChan;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2.ui.PortPin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.u2b.ui.U2BPortChanCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

public class U2BPortChan extends AbstractPortChan {
    /** Channel numbers of the child pins of this port channel. */
    private Collection<Integer> childChannelNum = new ArrayList<Integer>();

    /**
     * Creates a port channel for the given pins.
     */
    public U2BPortChan(List<PortPin> portnInfor) {
        super(portnInfor);
    }

    /**
     * {@inheritDoc}
     */
    protected void initializeTagSource(AllocatableTagSource tagSource) {
        super.initializeTagSource(tagSource);
        String channel = getChannel(ChannelLevel.Level1);

        TagBinding tag = tagSource.getTag("PMdefaultValue");
        // The JPORT mode gets an 8-bit mask as two hex digits, and every other mode gets a 16-bit
        // mask as four. For example, children 0, 1 and 3 in JPORT leave bits 2, 4, 5, 6 and 7 set,
        // which is 4+16+32+64+128 = 244, so the tag is "F4".
        if ("JPORT".equals(portmode))
            tag.setValue(getValueLength8(8));
        else {
        tag.setValue(getValue(16));
        }

        tag = tagSource.getTag("channelDoublelength");
        tag.setValue(channel);

        tag = tagSource.getTag("PMexist");
        // Channel "40" gets an empty PMexist value and every other channel gets "hasPM". The match
        // is on the exact string, so "040" would still get "hasPM".
        if ("40".equals(channel))
            tag.setValue("");
        else
            tag.setValue("hasPM");
    }

	/**
	 * Uses the same loop as getValue. Only the output format differs: %02X pads the mask to at
	 * least two uppercase hex digits.
	 */
	private String getValueLength8(int bitlength) {
		long value = 0;
        for (int num = 0; num < bitlength; num++) {
            if (!childChannelNum.contains(num))
                value = value + ((long) 1 << num);
        }

        return String.format(Locale.ENGLISH,"%02X",value);
	}

    /**
     * With 16 bits, a channel with no children gives "FFFF", and a channel with children on all of
     * bits 0 to 15 gives "0000".
     */
    private String getValue(int bitlength) {
		long value = 0;
        for (int num = 0; num < bitlength; num++) {
            if (!childChannelNum.contains(num))
                value = value + ((long) 1 << num);
        }

        return String.format(Locale.ENGLISH,"%04X",value);
    }

    /**
     * {@inheritDoc}
     */
	@Override
	public void initialize(Allocatable parent, Allocator allocator) {

		super.initialize(parent,allocator);
		// Children are added after the base initialization, so childChannelNum stays empty until
		// this point.
		addPortChanChildren();
	}

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new U2BPortChanCompositeSource(this);
    }

    /**
     * {@inheritDoc}
     */
    protected String getBindingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.u2b.portchan";
    }

    /**
     * Construct port child information in this port channel
     */
    private void addPortChanChildren() {
        if (null != portninfor) {
            for (int i = 0; i < portninfor.size(); i++) {
                U2BPortItem portmn = new U2BPortItem(portmode);
                // Takes the text after the first '_' in the pin name, so "P10_5" gives "5". A name
                // with no '_' makes indexOf return -1, and the whole name is then used.
                String channel = portninfor.get(i).getpinname().substring(portninfor.get(i).getpinname().indexOf('_') + 1);
                // Integer.parseInt throws NumberFormatException if the suffix is not a decimal
                // number. A suffix such as "05" is recorded as 5, while the child keeps the text
                // "05" as its channel.
                childChannelNum.add(Integer.parseInt(channel));
                portmn.setChannel(ChannelLevel.Level2, channel);
                portmn.setPinInfo(portninfor.get(i));

                this.addChild(portmn);
            }
        }
    }
    
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        super.initializeOptionSource(optionSource);
        // Unmasks the numos and sampling options, which makes them visible for this channel.
        optionSource.getAnyOption("numos").setMasked(false);
        optionSource.getAnyOption("sampling").setMasked(false);
	}

}
