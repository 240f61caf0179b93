/*
 * Configures a master allocatable identified by a Level0 unit number and a Level1 channel number.
 * initialize attaches a ParentAllocatableMasterCondition built from the channel.
 * initializeOptionSource masks and unmasks input options and items for each unit, then fills the
 * "#m" and "#n" placeholders in item names. initializePin keeps only "pinsleTAUD" bindings, after
 * filling "#x" and "#y" in their function IDs. opInputSource is assigned in initializeOptionSource
 * before unMaskItem reads it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.IAllocatablePeripheralSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip2.AbstractMaster;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip2.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip2.ParentAllocatableMasterCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.u2c.ui.U2CMasterComositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.SelectionCondition;

public class U2CTAUDMaster extends AbstractMaster {
    /**
     * Holds the "inputSignal" option, which initializeOptionSource assigns and unmasks. It is null
     * until then.
     */
    protected Option opInputSignal;
    /**
     * Holds the "taudinputsel" option. unMaskItem does nothing while this is still null, so it
     * must be assigned first.
     */
    protected Option opInputSource;
    /**
     * Option IDs that maskOption hides entirely.
     */
    private String[] maskedOptions = new String[] { "Replaceinput" };
    /**
     * Items of the "inputSignal" option that maskOption hides.
     */
    private String[] maskedItems = new String[] { "selByATU", "selByFCMP" };
    /**
     * Items of "taudinputsel" that unMaskItem makes visible. The unit branches in
     * initializeOptionSource run later and can mask some of them again.
     */
    private String[] unMaskedItems = new String[] { "PortTAUD", "TAUD0ch1",
            "TAUD0ch0", "TAUD1ch0", "TSG30ch1", "PortRSENT0RX" };

    /**
     * Masks each listed option that exists, then each listed "inputSignal" item. Absent options
     * and items are skipped. A missing "inputSignal" ends the method after the first loop.
     */
    private void maskOption(final AllocatableOptionSource optionSource) {
        for (String optionId : this.maskedOptions) {
            Option option = optionSource.getAnyOption(optionId);
            if (option != null) {
                option.setMasked(true);
            }
        }
        Option optTarget = optionSource.getAnyOption("inputSignal");
        if (optTarget == null) {
            return;
        }
        for (String itemId : this.maskedItems) {
            Item item = optTarget.getAnyItem(itemId);
            if (item != null) {
                item.setMasked(true);
            }
        }
    }

    private void unMaskItem() {
        if (opInputSource == null) {
            return;
        }

        for (String itemId : this.unMaskedItems) {
            Item item = opInputSource.getAnyItem(itemId);
            if (item != null) {
                item.setMasked(false);
            }
        }

    }

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new U2CMasterComositeSource(this);
    }

    @Override
    protected String getBindingId() {
        return U2COneShotPulseOutputConstants.BINDINGTAUDMASTERID;
    }

    /**
     * The ID is "MASTER" followed by the Level1 channel, so channel 3 gives "MASTER3".
     */
    @Override
    public String getId() {
        return "MASTER" + this.getChannel(ChannelLevel.Level1);
    }

    /**
     * Fills "#n" in the message text with the Level1 channel.
     */
    @Override
    public String getName() {
        return Messages.tabmaster.replace("#n", this.getChannel(ChannelLevel.Level1));
    }

    @Override
    public String getType() {
        return "MASTER";
    }

    @Override
    public void initialize(final Allocatable parent, final Allocator allocator) {
        super.initialize(parent, allocator);
        // The Level1 channel is parsed as an int for the condition. A non-numeric channel throws
        // NumberFormatException here.
        ParentAllocatableMasterCondition c = new ParentAllocatableMasterCondition(Integer.parseInt(this.getChannel(ChannelLevel.Level1)));
        this.setCondition(c);
    }

    @Override
    protected void initializePin(final AllocatablePinSource pinSource, final PinBinding binding) {
        int unitNo = Integer.parseInt(this.getChannel(ChannelLevel.Level0));
        String channelNo = getChannel(ChannelLevel.Level1);
        int channelNOint = Integer.parseInt(channelNo);

        int channelNOintm = channelNOint + 1;
        int channelNOintn = channelNOint - 1;

        // On unit 2 the two TAUD1 input pin bindings are never added.
        if ((2 == unitNo) &&
            (binding.getId().equals("pinsleTAUD1I0")
            || binding.getId().equals("pinsleTAUD1I1"))) {
            return;
        }
        // Bindings whose ID lacks "pinsleTAUD" are not added at all.
        if (binding.getId().contains("pinsleTAUD")) {
            // "#x" becomes the partner channel of the even/odd pair, so channel 4 gives 5 and
            // channel 5 gives 4.
            if (0 == channelNOint % 2) {
                binding.setFunctionId(binding.getFunctionId().replace("#x", Integer.toString(channelNOintm)));
            } else {
                binding.setFunctionId(binding.getFunctionId().replace("#x", Integer.toString(channelNOintn)));
            }
            // "#y" becomes the partner unit in the same way: unit 0 gives 1, unit 1 gives 0, and
            // unit 2 gives 3.
            if (0 == unitNo % 2) {
                binding.setFunctionId(binding.getFunctionId().replace("#y", Integer.toString(unitNo + 1)));
            } else {
                binding.setFunctionId(binding.getFunctionId().replace("#y", Integer.toString(unitNo - 1)));
            }
            pinSource.addBinding(binding);
        }
}

    /**
     * Returns false only when all three of TAUD0, TAUD1 and TAUD2 suffixed with channelnum are
     * absent. For channelnum "3" it checks "TAUD03", "TAUD13" and "TAUD23".
     */
    @Override
    protected boolean getcontainsPeripheral(final IAllocatablePeripheralSource peripheralSource, final String channelnum) {
        String TAUD0name = "TAUD0" + channelnum;
        String TAUD1name = "TAUD1" + channelnum;
        String TAUD2name = "TAUD2" + channelnum;
        if (!peripheralSource.containsPeripheral(TAUD0name) && !peripheralSource.containsPeripheral(TAUD1name) && !peripheralSource.containsPeripheral(TAUD2name)) {
            return false;
        }
        return true;
    }

    @Override
    protected void initializeOptionSource(final AllocatableOptionSource optionSource) {
        super.initializeOptionSource(optionSource);
        this.opInputSignal = optionSource.getAnyOption("inputSignal");
        this.opInputSignal.setMasked(false);
        this.opInputSource = optionSource.getAnyOption("taudinputsel");
        this.opInputSource.setName(Messages.textlblInputSource);
        // The generic masking and unmasking run before the unit branches below. This lets a unit
        // re-hide items that unMaskItem just showed, such as "PortTAUD" on unit 0.
        this.maskOption(optionSource);
        this.unMaskItem();
        String channelNo = this.getChannel(ChannelLevel.Level1);
        String unitNo = this.getChannel(ChannelLevel.Level0);
        // Unit 0 hides port selection and the TAUD/TSG30 source items. Unit 1 also hides the RSENT
        // selection and item. Unit 2 hides RSENT and the TAUD1 input selections. Any other unit
        // keeps the state left by the generic steps.
        if ("0".equals(unitNo)) {
            optionSource.getOption("inputSignal").getItem("selByPort").setMasked(true);
            optionSource.getOption("taudinputsel").getItem("PortTAUD").setMasked(true);
            optionSource.getOption("taudinputsel").getItem("TAUD0ch1").setMasked(true);
            optionSource.getOption("taudinputsel").getItem("TAUD0ch0").setMasked(true);
            optionSource.getOption("taudinputsel").getItem("TAUD1ch0").setMasked(true);
            optionSource.getOption("taudinputsel").getItem("TSG30ch1").setMasked(true);
        } else if ("1".equals(unitNo)) {
            optionSource.getOption("inputSignal").getItem("selByPort").setMasked(true);
            optionSource.getOption("inputSignal").getItem("selByRSENT").setMasked(true);
            optionSource.getOption("taudinputsel").getItem("PortTAUD").setMasked(true);
            optionSource.getOption("taudinputsel").getItem("TAUD0ch1").setMasked(true);
            optionSource.getOption("taudinputsel").getItem("TAUD0ch0").setMasked(true);
            optionSource.getOption("taudinputsel").getItem("TAUD1ch0").setMasked(true);
            optionSource.getOption("taudinputsel").getItem("TSG30ch1").setMasked(true);
            optionSource.getOption("taudinputsel").getItem("PortRSENT0RX").setMasked(true);
        } else if ("2".equals(unitNo)) {
            optionSource.getOption("inputSignal").getItem("selByRSENT").setMasked(true);
            optionSource.getOption("taudinputsel").getItem("TAUD1I0sel").setMasked(true);
            optionSource.getOption("taudinputsel").getItem("TAUD1I1sel").setMasked(true);
            optionSource.getOption("taudinputsel").getItem("PortRSENT0RX").setMasked(true);
        }
        Item taudone = this.opInputSource.getItem("TAUD0I1sel");
        Item taudtwo = this.opInputSource.getItem("TAUD1I0sel");
        Item taudthree = this.opInputSource.getItem("TAUD1I1sel");

        int channelNOint = Integer.parseInt(channelNo);
        int channelNOintm = channelNOint + 1;
        int channelNOintn = channelNOint - 1;
        // "#m" in the TAUD0I1sel name becomes the partner channel, so 6 gives 7 and 7 gives 6.
        // TAUD1I1sel gets the same value except on unit 2, where it was masked above.
        if (0 == channelNOint % 2) {
            taudone.setName(taudone.getName().replace("#m", Integer.toString(channelNOintm)));
            if (!"2".equals(unitNo)) {
                taudthree.setName(taudthree.getName().replace("#m", Integer.toString(channelNOintm)));
            }
        } else {
            taudone.setName(taudone.getName().replace("#m", Integer.toString(channelNOintn)));
            if (!"2".equals(unitNo)) {
                taudthree.setName(taudthree.getName().replace("#m", Integer.toString(channelNOintn)));
            }
        }
        // On units 0 and 1, "#n" in both TAUD1 item names becomes the other unit, and "#m" in
        // TAUD1I0sel becomes the channel itself. Other units leave these placeholders in place.
        if ("0".equals(unitNo)) {
            taudtwo.setName(taudtwo.getName().replace("#n", "1"));
            taudtwo.setName(taudtwo.getName().replace("#m", channelNo));
            taudthree.setName(taudthree.getName().replace("#n", "1"));
        }
        if ("1".equals(unitNo)) {
            taudtwo.setName(taudtwo.getName().replace("#n", "0"));
            taudtwo.setName(taudtwo.getName().replace("#m", channelNo));
            taudthree.setName(taudthree.getName().replace("#n", "0"));
        }
        if (this.opInputSource.getItem("PortRSENT0RX") != null) {
            String PortRSENT0RX = this.opInputSource.getItem("PortRSENT0RX").getName();
            // The RSENT item name gets "#m" filled only on unit 0 with an even channel, using half
            // the channel, so channel 4 gives 2.
            if ((Integer.parseInt(unitNo) == 0) && (Integer.parseInt(channelNo) % 2 == 0)) {
                this.opInputSource.getAnyItem("PortRSENT0RX").setName(PortRSENT0RX.replace("#m", Integer.toString(Integer.parseInt(channelNo) / 2)));
            }
        }
        // A single shared condition makes all four TAUD input selection items depend on the
        // "selbyTAUDTIN" selection of "inputSignal".
        SelectionCondition taudtin = new SelectionCondition("inputSignal", "selbyTAUDTIN");
        this.opInputSource.getAnyItem("TAUD0I0sel").setCondition(taudtin);
        this.opInputSource.getAnyItem("TAUD0I1sel").setCondition(taudtin);
        this.opInputSource.getAnyItem("TAUD1I0sel").setCondition(taudtin);
        this.opInputSource.getAnyItem("TAUD1I1sel").setCondition(taudtin);
    }

    @Override
    protected AbstractAllocatableProblemChecker initializeProblemChecker() {
        return new U2CTAUDProblemChecker(this);
    }
}
