/*
 * Represents one RX651 port channel, built from that port's pin list and PDR default value.
 * initialize runs the inherited setup and then adds an RX651PortItem child for each pin, in list
 * order. initializeOptions adds a channel-wide HighdriveSelectAll option with four values, and
 * initializeTags adds the PDR tag only when a default value is present. Its panel comes from
 * RX651PortChanCompositeSource.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx651;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.port.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.AbstractPortChan;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortPin;
import com.velrator.smc.tools.swcomponent.codegenerator.port.rx651.ui.RX651PortChanCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;

import java.util.List;

public class RX651PortChan extends AbstractPortChan {

    public RX651PortChan(List<PortPin> portnInfor, String pdrDefaultValue) {
        super(portnInfor, pdrDefaultValue);
    }

    @Override
    public void initialize(Allocatable parent, Allocator allocator) {
        super.initialize(parent, allocator);
        // Pin children are created only after the inherited setup has run.
        addPortChanChildren();
    }

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX651PortChanCompositeSource(this);
    }

    @Override
    protected String getBindingId() {
        // Returns the ip1 channel binding id, not an RX651-specific one.
        return "com.velrator.smc.tools.swcomponent.codegenerator.portchan.ip1";
    }

    @Override
    protected AllocatableOptionSource initializeOptions() {

        // Extends the inherited option source rather than replacing it.
        AllocatableOptionSource optionSource = super.initializeOptions();

        Option optionHDRselect = new Option();
        optionHDRselect.setId("HighdriveSelectAll");
        optionHDRselect.setName(Messages.Port_HighdriveAll);
        // Default and initial selection are both HighdriveNormalAll, the first of the four values
        // added below.
        optionHDRselect.setDefaultSelection("HighdriveNormalAll");
        optionHDRselect.setSelection("HighdriveNormalAll");
        optionHDRselect.setEnabled(true);

        StaticItem itemHDRNormal = new StaticItem();
        itemHDRNormal.setId("HighdriveNormalAll");
        itemHDRNormal.setName(Messages.Port_NormalHighdriveAll);
        itemHDRNormal.setEnabled(true);

        StaticItem itemHDROut = new StaticItem();
        itemHDROut.setId("HighdriveOutAll");
        itemHDROut.setName(Messages.Port_HighdriveAll);
        itemHDROut.setEnabled(true);

        StaticItem itemHDRInterface = new StaticItem();
        itemHDRInterface.setId("HighdriveHispeedAll");
        itemHDRInterface.setName(Messages.Port_HighdriveInterfaceAll);
        itemHDRInterface.setEnabled(true);

        StaticItem itemHDRDisable = new StaticItem();
        itemHDRDisable.setId("HighdriveDisableAll");
        itemHDRDisable.setName(Messages.Port_Disable);
        itemHDRDisable.setEnabled(true);

        optionHDRselect.addValue(itemHDRNormal);
        optionHDRselect.addValue(itemHDROut);
        optionHDRselect.addValue(itemHDRInterface);
        optionHDRselect.addValue(itemHDRDisable);
        // Runs the masking hook before registration; the id HighdriveSelectAll does not match it,
        // so in this class the option stays unmasked.
        this.initializeOption(optionHDRselect);
        optionSource.addOption(optionHDRselect);

        return optionSource;

    }

    protected void initializeOption(Option option) {
        // Matches only the id "HighdriveAll", ignoring case.
        if (option.getId().equalsIgnoreCase("HighdriveAll")) {
            option.setMasked(true);
        }
    }

    @Override
    protected AllocatableTagSource initializeTags() {

        AllocatableTagSource tagSource = super.initializeTags();

        // A null or empty PDR default adds no PDR tag, and the inherited tags are returned as they
        // are.
        if (pdrdefaultValue != null && !pdrdefaultValue.isEmpty()) {
            setPDRTag(tagSource, pdrdefaultValue);
        }

        return tagSource;
    }

    private void addPortChanChildren() {

        // A null pin list leaves the channel with no pin children.
        if (portninfor != null) {
            for (int i = 0; i < portninfor.size(); i++) {
                RX651PortItem portmn = new RX651PortItem();
                // The Level2 channel is the pin name from its third character on, e.g. "P05" gives
                // "5"; a name under two characters throws.
                portmn.setChannel(ChannelLevel.Level2, portninfor.get(i).getpinname().substring(2));
                portmn.setPinInfo(portninfor.get(i));
                this.addChild(portmn);
            }
        }
    }
}
