/*
 * Configures the RH850U2A MSPI slave component. It registers the header, body and user C templates
 * and masks options that do not apply to the channel, filter mode or package pin count. It labels
 * the DMA and DTS trigger options with per-unit trigger names and attaches the U2A value
 * calculators. Interrupt bindings and data-consistency tags are filtered by the same filter mode.
 * The unit field is set in initializeOptionSource, and the trigger-name helpers read it there.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.u2a;

import com.velrator.smc.service.platform.PlatformUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.FalseCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.MSPISlaveUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.ip1.AbstractMspiSlave;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.u2a.ui.RH850U2ACompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;

/**
 * The {@code RH850U2AMspi} defines the component.
 */
public class RH850U2AMspi extends AbstractMspiSlave {
    /** The binding ID of the allocatable . */
    public static final String SLAVE_U2A_BINDING = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.u2a";

    /**
     * Level-0 channel parsed to an int in initializeOptionSource; it is 0 until that method runs,
     * and the trigger-name helpers and pin-count masking depend on it.
     */
    private int unit;

    /**
     * {@inheritDoc}
     */
    @Override
    protected AbstractCompositeSource initializeComposite() {
        // Supplies the U2A-specific composite source that is built for this component.
        return new RH850U2ACompositeSource(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {
        // The superclass code is registered first, and the three U2A templates follow in order:
        // header, body, then user code.
        super.initializeCode(codeSource);
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(MSPISlaveUtility.getBundle().getEntry("resource/template/RH850U2A/mspi.h"));
        codeSource.addCode(code);

        code = new ConfigurationCBodyCode(this);
        code.setTempleate(MSPISlaveUtility.getBundle().getEntry("resource/template/RH850U2A/mspi.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(MSPISlaveUtility.getBundle().getEntry("resource/template/RH850U2A/mspi_user.c"));
        codeSource.addCode(code);
    }

    /**
     * The method initialize the optionSource.
     * @param optionSource
     *            The optionSource which used to initialzie.
     */
    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        // The superclass options must exist before the options named below are fetched and masked.
        super.initializeOptionSource(optionSource);
        // The unit must be parsed here, before the trigger-name helpers are called further down; a
        // non-numeric channel throws NumberFormatException.
        unit = Integer.parseInt(getChannel(ChannelLevel.Level0));

        // Without interrupt support (channels other than 0 and 1) both priority options are
        // hidden. Otherwise only the priority for the unused direction is hidden, and mode "both"
        // keeps both.
        if (!getInterrupt()) {
            optionSource.getOption("txnpriority").setMasked(true);
            optionSource.getOption("rxnpriority").setMasked(true);
        } else {
            if (getFilterMode().equalsIgnoreCase("receive")) {
                optionSource.getOption("txnpriority").setMasked(true);
            } else if (getFilterMode().equalsIgnoreCase("transmit")) {
                optionSource.getOption("rxnpriority").setMasked(true);
            }
        }
        // Example: unit 2 labels this item "Trigger1(DMAMSPI16)/Trigger2(DMAMSPI17)".
        optionSource.getOption("triggerdmaselect").getItem("dmaselectenable").setName(
                                                                                   "Trigger1(" + getDMAActualTrigger1()
                                                                                           + ")/Trigger2("
                                                                                           + getDMAActualTrigger2()
                                                                                           + ")");

        // Example: unit 1 labels this item "Trigger1(DTSMSPI16)/Trigger2(DTSMSPI17)".
        optionSource.getOption("triggerdtsselect").getItem("dtsselectenable").setName(
                                                                                   "Trigger1(" + getDTSActualTrigger1()
                                                                                           + ")/Trigger2("
                                                                                           + getDTSActualTrigger2()
                                                                                           + ")");

        // The slave select option is hidden for units that depend on the package pin count: units
        // 3 and 4 at 176 pins, units 0, 2, 3 and 4 at 156 pins, and units 0 and 3 at 144 pins; any
        // other pin count masks nothing.
        int pinNumber = PlatformUtility.getPlatform(getProject()).getPinCount();
        if (pinNumber == 176) {
            if (unit == 3 || unit == 4)
                optionSource.getOption("slaveselectsignalsetting").setMasked(true);
        } else if (pinNumber == 156) {
            if (unit == 0 || unit == 2 || unit == 3 || unit == 4)
                optionSource.getOption("slaveselectsignalsetting").setMasked(true);
        } else if (pinNumber == 144) {
            if (unit == 0 || unit == 3)
                optionSource.getOption("slaveselectsignalsetting").setMasked(true);
        }

        // The frame count and length items get U2A value calculators, as does the start address
        // item below.
        optionSource.getOption("framecount").getItem("frame").setValueCalculator(new U2AMSPIFrameCountCalculator());
        optionSource.getOption("length").getItem("frame").setValueCalculator(new U2AMSPIFrameLengthCalculator());

        optionSource.getOption("startaddress").getItem("address").setValueCalculator(
                                                                                  new U2AMSPIStartAddressCalculator());

        // Each of the three stage size items gets its own calculator instance.
        optionSource.getOption("stagesize").getItem("size8").setValueCalculator(new U2AMSPIStageSizeCalculator());
        optionSource.getOption("stagesize").getItem("size16").setValueCalculator(new U2AMSPIStageSizeCalculator());
        optionSource.getOption("stagesize").getItem("size32").setValueCalculator(new U2AMSPIStageSizeCalculator());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void initDriveStrengthOptions(AllocatableOptionSource optionSource) {
        // The transmit output drive strength is hidden in receive mode and explicitly unmasked in
        // every other mode, so the option tracks the current mode each time this runs.
        if (getFilterMode().equalsIgnoreCase("receive"))
            optionSource.getAnyOption("MSPInSODriveStrength").setMasked(true);
        else
            optionSource.getAnyOption("MSPInSODriveStrength").setMasked(false);
    }

    /**
     * The method for the initializeInt
     * @param interruptSource
     * @param binding
     */
    @Override
    protected void initializeInt(AllocatableInterruptSource interruptSource, InterruptBinding binding) {
        // Returning without adding drops the binding. With no interrupt support, both the transmit
        // and receive bindings are dropped; in receive mode only the transmit binding is dropped;
        // in transmit mode only the receive binding is dropped.
        if (!getInterrupt()) {
            if ("MSPInTXm".equals(binding.getId()) || "MSPInRXm".equals(binding.getId()))
                return;
        } else {
            if (getFilterMode().equalsIgnoreCase("receive")) {
                if ("MSPInTXm".equals(binding.getId()))
                    return;
            } else if (getFilterMode().equalsIgnoreCase("transmit")) {
                if ("MSPInRXm".equals(binding.getId()))
                    return;
            }
        }
        // Every binding not filtered out above is added, including all bindings in mode "both".
        interruptSource.addBinding(binding);
    }

    @Override
    protected void initializeTagSource(AllocatableTagSource tagSource) {
        // The superclass tags are created first so that the data-consistency tags exist when their
        // conditions are replaced.
        super.initializeTagSource(tagSource);

        // In receive mode both data-consistency tags get a FalseCondition.
        if (getFilterMode().equalsIgnoreCase("receive")) {
            tagSource.getTag("DataConsistency_Dis").setCondition(new FalseCondition());
            tagSource.getTag("DataConsistency_Ena").setCondition(new FalseCondition());
        }

    }

    /**
     * True only for the exact channel strings "0" and "1"; this decides whether priority options
     * are shown and whether the transmit and receive bindings are kept.
     */
    private boolean getInterrupt() {
        if ("0".equals(getChannel(ChannelLevel.Level0)) || "1".equals(getChannel(ChannelLevel.Level0)))
            return true;
        else
            return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String getBindingId() {
        // This binding id ties the allocatable to the U2A binding definitions.
        return SLAVE_U2A_BINDING;
    }

    /**
     * Maps the unit to its first DMA trigger number; for example unit 6 gives "DMAMSPI14". A unit
     * outside 0 to 9 returns only the prefix "DMAMSPI".
     */
    private String getDMAActualTrigger1() {
        String result = "DMAMSPI";
        if (unit == 0)
            result = result + "0";
        else if (1 == unit)
            result = result + "8";
        else if (2 == unit)
            result = result + "16";
        else if (3 == unit)
            result = result + "20";
        else if (4 == unit)
            result = result + "24";
        else if (5 == unit)
            result = result + "28";
        else if (6 == unit)
            result = result + "14";
        else if (7 == unit)
            result = result + "12";
        else if (8 == unit)
            result = result + "6";
        else if (9 == unit)
            result = result + "4";
        return result;
    }

    /**
     * Gives the second DMA trigger, always one above the first for the same unit; for example unit
     * 3 gives "DMAMSPI21" next to "DMAMSPI20".
     */
    private String getDMAActualTrigger2() {
        String result = "DMAMSPI";
        if (unit == 0)
            result = result + "1";
        else if (1 == unit)
            result = result + "9";
        else if (2 == unit)
            result = result + "17";
        else if (3 == unit)
            result = result + "21";
        else if (4 == unit)
            result = result + "25";
        else if (5 == unit)
            result = result + "29";
        else if (6 == unit)
            result = result + "15";
        else if (7 == unit)
            result = result + "13";
        else if (8 == unit)
            result = result + "7";
        else if (9 == unit)
            result = result + "5";
        return result;
    }

    /**
     * Units below 4 are computed as unit * 16, so unit 3 gives "DTSMSPI48". Units 4 to 9 use
     * listed values, for example unit 7 gives "DTSMSPI56". Any other unit returns only the prefix.
     */
    private String getDTSActualTrigger1() {
        String result = "DTSMSPI";
        // Every value below 4 takes this branch, so only units 0 to 3 are expected here.
        if (4 > unit)
            result = result + (unit * 16);
        else if (4 == unit)
            result = result + "60";
        else if (5 == unit)
            result = result + "28";
        else if (6 == unit)
            result = result + "12";
        else if (7 == unit)
            result = result + "56";
        else if (8 == unit)
            result = result + "40";
        else if (9 == unit)
            result = result + "24";
        return result;
    }

    /**
     * Gives the second DTS trigger, one above the first for each unit; for example unit 2 gives 2
     * * 16 + 1 = 33, and unit 8 gives "DTSMSPI41".
     */
    private String getDTSActualTrigger2() {
        String result = "DTSMSPI";
        // Units below 4 get unit * 16 + 1, which matches the first trigger's unit * 16 plus one.
        if (4 > unit)
            result = result + (unit * 16 + 1);
        else if (4 == unit)
            result = result + "61";
        else if (5 == unit)
            result = result + "29";
        else if (6 == unit)
            result = result + "13";
        else if (7 == unit)
            result = result + "57";
        else if (8 == unit)
            result = result + "41";
        else if (9 == unit)
            result = result + "25";
        return result;
    }

}
