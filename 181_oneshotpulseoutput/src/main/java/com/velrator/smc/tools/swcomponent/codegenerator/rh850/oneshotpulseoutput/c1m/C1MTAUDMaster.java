/*
 * C1M master channel of a TAUD unit in the one-shot pulse output component. It is keyed by its
 * Level1 channel, and the C1M unit allocatable adds it as a child. Its setup renames pin function
 * ids and input-select option items after the paired neighbour, the other channel of the even/odd
 * pair and the other unit of the even/odd unit pair. It also masks options that do not apply on
 * this device.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.IAllocatablePeripheralSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.c1m.ui.C1MMasterComositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip2.AbstractMaster;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip2.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip2.ParentAllocatableMasterCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.SelectionCondition;

/**
 * RH850 C1M TAUD master channel allocatable of the one-shot pulse output
 * component.
 *
 */

public class C1MTAUDMaster extends AbstractMaster {

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new C1MMasterComositeSource(this);
    }

    @Override
    protected String getBindingId() {
        return C1MOneShotPulseOutputConstants.BINDINGTAUDMASTERID;
    }

    @Override
    public String getId() {
        // Id and type share the "MASTER" prefix; for channel 4 the id is "MASTER4".
        return "MASTER" + getChannel(ChannelLevel.Level1); //$NON-NLS-1$
    }

    @Override
    public String getName() {
        // Fills the "#n" placeholder of the localized tab label with the Level1 channel.
        return Messages.tabmaster.replace("#n", getChannel(ChannelLevel.Level1)); //$NON-NLS-1$
    }

    @Override
    public String getType() {
        return "MASTER"; //$NON-NLS-1$
    }

    @Override
    public void initialize(Allocatable parent, Allocator allocator) {

        super.initialize(parent, allocator);

        // The condition is built from the numeric Level1 channel, so that channel must already be
        // set, which addChildRH850C1M does before adding the child, and it must parse as an
        // integer.
        setCondition(new ParentAllocatableMasterCondition(Integer.parseInt(getChannel(ChannelLevel.Level1))));
    }

    @Override
    protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {

        // Level0 is the unit and Level1 the channel within it; both must be integer strings, or
        // parseInt throws.
        String channelNo0 = getChannel(ChannelLevel.Level0); // get unit
        String channelNo1 = getChannel(ChannelLevel.Level1); // get channel
        int channelNOint = Integer.parseInt(channelNo1);
        int channelNOintm = channelNOint + 1;
        int channelNOintn = channelNOint - 1;
        int channel0NOInt = Integer.parseInt(channelNo0);
        // Only bindings whose id contains "pinsleTAUD" are rewritten and passed on to
        // super.initializePin; every other binding is left alone.
        if (binding.getId().contains("pinsleTAUD")) {
            // "#x" becomes the other channel of the even/odd pair: channel 4 gives 5, channel 5
            // gives 4.
            if (channelNOint % 2 == 0) {
                binding.setFunctionId(binding.getFunctionId().replace("#x", Integer.toString(channelNOintm)));
            } else {
                binding.setFunctionId(binding.getFunctionId().replace("#x", Integer.toString(channelNOintn)));
            }
            // "#y" becomes the other unit of the pair in the same way: unit 0 gives 1, unit 3
            // gives 2.
            if (channel0NOInt % 2 == 0) {
                binding.setFunctionId(binding.getFunctionId().replace("#y", Integer.toString(channel0NOInt + 1)));
            } else {
                binding.setFunctionId(binding.getFunctionId().replace("#y", Integer.toString(channel0NOInt - 1)));
            }
            super.initializePin(pinSource, binding);
        }
    }

    @Override
    protected boolean getcontainsPeripheral(IAllocatablePeripheralSource peripheralSource, String channelnum) {
        // Tests the channel suffix against units 0 to 3; for channelnum "5" it checks TAUD05,
        // TAUD15, TAUD25 and TAUD35 and returns true if any one is present.
        String TAUD0name = "TAUD0" + channelnum;
        String TAUD1name = "TAUD1" + channelnum;
        String TAUD2name = "TAUD2" + channelnum;
        String TAUD3name = "TAUD3" + channelnum;
        if (peripheralSource.containsPeripheral(TAUD0name) || peripheralSource.containsPeripheral(TAUD1name)
                || peripheralSource.containsPeripheral(TAUD2name) || peripheralSource.containsPeripheral(TAUD3name)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        // The superclass sets up the options first, and the changes below then override its
        // masking and conditions.
        super.initializeOptionSource(optionSource);

        Option oprepla = optionSource.getOption("Replaceinput");
        Option optaudinpus = optionSource.getOption("taudinputsel");
        Option opSampClkSupply = optionSource.getOption("sampling"); //$NON-NLS-1$
        // Hides the 32, 64 and 128 sampling clock supply choices from the "sampling" option.
        opSampClkSupply.getItem("scs32").setMasked(true); //$NON-NLS-1$
        opSampClkSupply.getItem("scs64").setMasked(true); //$NON-NLS-1$
        opSampClkSupply.getItem("scs128").setMasked(true); //$NON-NLS-1$

        String channelNo = getChannel(ChannelLevel.Level1); // get channel
        String unitNo = getChannel(ChannelLevel.Level0); // get unit
        int unitIntNo = Integer.parseInt(unitNo);
        int channelNOint = Integer.parseInt(channelNo);
        int channelNOintm = channelNOint + 1;
        int channelNOintn = channelNOint - 1;
        // The three item names are templates holding "#m" (channel) and "#n" (unit) placeholders,
        // read once here before being replaced.
        String opitem1name = optaudinpus.getItem("TAUD0I1sel").getName();
        String opitem2name = optaudinpus.getItem("TAUD1I0sel").getName();
        String opitem3name = optaudinpus.getItem("TAUD1I1sel").getName();
        // Hides the replace-input option and shows the TAUD input-select option in its place.
        oprepla.setMasked(true);
        optaudinpus.setMasked(false);
        // Unit parity picks the partner unit for "#n", and channel parity picks the partner
        // channel for "#m". For unit 0, channel 2: TAUD0I1sel gets 3, TAUD1I0sel gets channel 2
        // and unit 1, and TAUD1I1sel gets 3 and unit 1. For unit 3, channel 7 the values are 6 and
        // unit 2.
        if (unitIntNo % 2 == 0) {
            if (channelNOint % 2 == 0) {
                optaudinpus.getItem("TAUD0I1sel").setName(opitem1name.replace("#m", Integer.toString(channelNOintm)));
                optaudinpus.getItem("TAUD1I0sel").setName(opitem2name.replace("#m", channelNo).replace("#n", String.valueOf(unitIntNo + 1)));
                optaudinpus.getItem("TAUD1I1sel").setName(opitem3name.replace("#m", Integer.toString(channelNOintm)).replace("#n", String.valueOf(unitIntNo + 1)));
            } else {
                optaudinpus.getItem("TAUD0I1sel").setName(opitem1name.replace("#m", Integer.toString(channelNOintn)));
                optaudinpus.getItem("TAUD1I0sel").setName(opitem2name.replace("#m", channelNo).replace("#n", String.valueOf(unitIntNo + 1)));
                optaudinpus.getItem("TAUD1I1sel").setName(opitem3name.replace("#m", Integer.toString(channelNOintn)).replace("#n", String.valueOf(unitIntNo + 1)));
            }
        } else {
            if (channelNOint % 2 == 0) {
                optaudinpus.getItem("TAUD0I1sel").setName(opitem1name.replace("#m", Integer.toString(channelNOintm)));
                optaudinpus.getItem("TAUD1I0sel").setName(opitem2name.replace("#m", channelNo).replace("#n", String.valueOf(unitIntNo - 1)));
                optaudinpus.getItem("TAUD1I1sel").setName(opitem3name.replace("#m", Integer.toString(channelNOintm)).replace("#n", String.valueOf(unitIntNo - 1)));
            } else {
                optaudinpus.getItem("TAUD0I1sel").setName(opitem1name.replace("#m", Integer.toString(channelNOintn)));
                optaudinpus.getItem("TAUD1I0sel").setName(opitem2name.replace("#m", channelNo).replace("#n", String.valueOf(unitIntNo - 1)));
                optaudinpus.getItem("TAUD1I1sel").setName(opitem3name.replace("#m", Integer.toString(channelNOintn)).replace("#n", String.valueOf(unitIntNo - 1)));
            }
        }
        // Hides the "enabledne" option for this device.
        optionSource.getAnyOption("enabledne").setMasked(true);
        // Makes "numos" and "sampling" depend on the "triggerMode" selection being
        // "hardwareTrigger".
        optionSource.getAnyOption("numos").setCondition(new SelectionCondition("triggerMode", "hardwareTrigger"));
        optionSource.getAnyOption("sampling").setCondition(new SelectionCondition("triggerMode", "hardwareTrigger"));

    }
}
