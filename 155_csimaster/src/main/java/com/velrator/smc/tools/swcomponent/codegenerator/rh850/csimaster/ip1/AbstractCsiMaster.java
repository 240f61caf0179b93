/*
 * Shared model for CSI master channels that adjusts which settings are shown and fills pin-related
 * code tags. Option masking depends on two inputs. The first is the filter mode: transmit, receive
 * or anything else. The second is the resource: CSIG hides the chip-select and per-chip baudrate
 * options, while any other resource hides the single-channel frame options and gives the TCSS0
 * items an issue checker. Code initialization then resolves the SC pin, and the SO pin unless in
 * receive mode, to port functions. It writes the full port name, its unit or its channel into
 * tags, using xxx when no port is found.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.ip1;

import com.velrator.smc.service.device.pininformation.IPinFunction;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.AbstractCsiAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * Class that implements abstract CSI master model.
 *
 */
public abstract class AbstractCsiMaster extends AbstractCsiAllcatable {

    /**
     * Gets the setting id.
     *
     * @return the setting id
     */
    protected String getSettingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster";
    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        super.initializeOptionSource(optionSource);

        // Mode names match ignoring case. Transmit mode hides the reception interrupt and the
        // receive callback. Receive mode hides the output drive strength and the transmit-side
        // interrupt, callback, timing and consistency options. Any other mode still hides the
        // reception interrupt.
        if (this.getFilterMode().equalsIgnoreCase("transmit")) {
            optionSource.getOption("Receptioninterrupt").setMasked(true);
            optionSource.getOption("Receivecallback").setMasked(true);
        } else if (this.getFilterMode().equalsIgnoreCase("receive")) {
            optionSource.getOption("CSIxnSODriveStrength").setMasked(true);
            optionSource.getOption("Communicationinterrupt").setMasked(true);
            optionSource.getOption("Transmitcallback").setMasked(true);
            optionSource.getOption("CommunicationinterruptTime").setMasked(true);
            optionSource.getOption("DataConsistency").setMasked(true);
        } else {
            // hide receive communication interrupt option
            optionSource.getOption("Receptioninterrupt").setMasked(true);
        }

        // CSIG keeps the single BaudrateValue and frame options, so the eight chip-select enables,
        // the four per-chip baudrates and CS behavior are masked. Any other resource masks the
        // opposite set.
        if (this.resource.equalsIgnoreCase("CSIG")) {
            optionSource.getOption("TCSS0").setMasked(true);
            optionSource.getOption("TCSS1").setMasked(true);
            optionSource.getOption("TCSS2").setMasked(true);
            optionSource.getOption("TCSS3").setMasked(true);
            optionSource.getOption("TCSS4").setMasked(true);
            optionSource.getOption("TCSS5").setMasked(true);
            optionSource.getOption("TCSS6").setMasked(true);
            optionSource.getOption("TCSS7").setMasked(true);
            optionSource.getOption("BaudrateValue0").setMasked(true);
            optionSource.getOption("BaudrateValue1").setMasked(true);
            optionSource.getOption("BaudrateValue2").setMasked(true);
            optionSource.getOption("BaudrateValue3").setMasked(true);
            optionSource.getOption("CS behavior").setMasked(true);
        } else {
            optionSource.getOption("Parity").setMasked(true);
            optionSource.getOption("Datalength").setMasked(true);
            optionSource.getOption("phase").setMasked(true);
            optionSource.getOption("Transferdirection").setMasked(true);
            optionSource.getOption("BaudrateValue").setMasked(true);
            // One checker instance is shared by both TCSS0 items; it raises an issue while no TCSS
            // option is enabled.
            ChipSelectItemIssueChecker check = new ChipSelectItemIssueChecker(optionSource.getOption("TCSS0"));
            ((StaticItem)optionSource.getOption("TCSS0").getItem("TcssDisable")).setIssueChecker(check);
            ((StaticItem)optionSource.getOption("TCSS0").getItem("TcssEnable")).setIssueChecker(check);
        }
    }

    protected String getBindingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.s1s4";
    }

    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {
        super.initializeCode(codeSource);

        // Pin names are the allocator display name plus SC or SO; for example, a display name of
        // CSIH0 looks up pin CSIH0SC.
        this.modifyPortTagValue("CSISC",
                this.getAllocator().getDisplay() + "SC");

        // In receive mode the SO port, unit and channel tags are not written and keep whatever
        // value they already had.
        if (!this.getFilterMode().equalsIgnoreCase("receive")) {
            this.modifyPortTagValue("CSISO",
                    this.getAllocator().getDisplay() + "SO");
        }

        this.modifyPortUnitTagValue("CSISCUnit",
                this.getAllocator().getDisplay() + "SC");
        if (!this.getFilterMode().equalsIgnoreCase("receive")) {
            this.modifyPortUnitTagValue("CSISOUnit",
                    this.getAllocator().getDisplay() + "SO");
        }

        this.modifyPortChannelTagValue("CSISCChannel",
                this.getAllocator().getDisplay() + "SC");
        if (!this.getFilterMode().equalsIgnoreCase("receive")) {
            this.modifyPortChannelTagValue("CSISOChannel",
                    this.getAllocator().getDisplay() + "SO");
        }
    }

    /**
     * Method modify the Port name corresponding to the given pin. <br>
     * 
     * @param tagKey
     *            the tagKey
     * @param pinname
     *            the pinname
     */
    private void modifyPortTagValue(String tagKey, String pinname) {

        // Get the tag key
        IAllocatableTagSource tags = this.getAdapter(IAllocatableTagSource.class);
        // If the tag source has no tag under this key, the method returns without changing
        // anything.
        TagBinding tag = (TagBinding) tags.getTag(tagKey);

        if (tag == null) {
            return;
        }

        // Get the IPinFucnton object
        IPinFunction pinFunc = this.pinInformationServiceEntry.getFun(pinname);
        IPinFunction portFunc = null;

        // A pin function that is itself a port is used directly. Otherwise the port function of
        // its allocation is used, if an allocation exists.
        if (pinFunc != null) {
            if (!pinFunc.isPort()) {
                if (pinFunc.getAllocate() != null) {
                    portFunc = pinFunc.getAllocate().getPortFunction();
                }
            } else {
                portFunc = pinFunc;
            }
        }

        if (portFunc != null) {
            tag.setValue(portFunc.getName());
        } else {
            // xxx is written when the pin is unknown or not allocated to a port.
            tag.setValue("xxx");
        }
    }

    /**
     * Method modify the Port Unit corresponding to the given pin. <br>
     * 
     * @param tagKey
     *            the tagKey
     * @param pinname
     *            the pinname
     */
    protected void modifyPortUnitTagValue(String tagKey, String pinname) {

        // Step01 - Get the tag key
        IAllocatableTagSource tags = getAdapter(IAllocatableTagSource.class);
        TagBinding tag = (TagBinding) tags.getTag(tagKey);

        if (tag == null) {
            return;
        }

        // Step02- Get the IPinFucnton object
        IPinFunction pinFunc = pinInformationServiceEntry.getFun(pinname);
        IPinFunction portFunc = null;

        if (pinFunc != null) {
            if (!pinFunc.isPort()) {

                if (pinFunc.getAllocate() != null) {
                    portFunc = pinFunc.getAllocate().getPortFunction();

                }
            } else {
                portFunc = pinFunc;
            }
        }

        if (portFunc != null) {
            String portName = portFunc.getName();
            // The unit is the text between the first P and the first underscore; a port name P10_3
            // yields 10. The name must contain an underscore after the P.
            String nameString = portName.substring(portName.indexOf("P") + 1, portName.indexOf("_"));

            tag.setValue(nameString);
        } else {
            tag.setValue("xxx");
        }
    }

    /**
     * Method modify the Port channel corresponding to the given pin. <br>
     * 
     * @param tagKey
     *            the tagKey
     * @param pinname
     *            the pinname
     */
    protected void modifyPortChannelTagValue(String tagKey, String pinname) {

        // get the tag key
        IAllocatableTagSource tags = this.getAdapter(IAllocatableTagSource.class);
        TagBinding tag = (TagBinding) tags.getTag(tagKey);

        if (tag == null) {
            return;
        }
        // Get the IPinFucnton object
        IPinFunction pinFunc = this.pinInformationServiceEntry.getFun(pinname);
        IPinFunction portFunc = null;

        if (pinFunc != null) {
            if (!pinFunc.isPort()) {

                if (pinFunc.getAllocate() != null) {
                    portFunc = pinFunc.getAllocate().getPortFunction();
                }
            } else {
                portFunc = pinFunc;
            }
        }

        if (portFunc != null) {
            String portName = portFunc.getName();
            // The channel is everything after the first underscore; a port name P10_3 yields 3.
            String nameString = portName.substring(portName.indexOf("_") + 1);

            tag.setValue(nameString);
        } else {
            tag.setValue("xxx");
        }
    }
}
