/*
 * Hides unavailable I/O and external-clock pins of a TPU channel in PWM mode for 64- and 48-pin
 * packages. isLostIOpin derives six flags from pinCount and chanNo. maskIOpin masks all non-OutDis
 * items of the affected I/O options, TGRB or TGRD in PWM1 mode, and the ExtA and ExtB count-clock
 * items. initializePin skips the matching bindings, including PinTCLKA and PinTCLKB.
 */
package com.velrator.smc.swc.cg.rx.pwmmode.rx671;

import com.velrator.smc.swc.cg.rx.pwmmode.rx671.ui.RX671PWMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx71m.RX71MTPU;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class RX671TPU extends RX71MTPU {

    private boolean noIOATPU = false;
    private boolean noIOBTPU = false;
    private boolean noIOCTPU = false;
    private boolean noIODTPU = false;

    /**
     * External clock inputs A and B are treated as absent together, on every channel of a 64- or
     * 48-pin package.
     */
    private boolean noExtATPU = false;
    private boolean noExtBTPU = false;

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX671PWMCompositeSource(this);
    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        maskIOpin(optionSource);
    }

    protected void maskIOpin(AllocatableOptionSource optionSource) {
        isLostIOpin();

        // get option
        Option optionIOA = optionSource.getAnyOption("IOA");
        Option optionIOB = optionSource.getAnyOption("IOB");
        Option optionIOC = optionSource.getAnyOption("IOC");
        Option optionIOD = optionSource.getAnyOption("IOD");

        Option optionIODTGRB = optionSource.getAnyOption("IOBtgrb");
        Option optionIODTGRD = optionSource.getAnyOption("IODtgrd");

        // Both items are looked up in the CntClk option whether or not they will be masked.
        Item optionExtA = optionSource.getAnyOption("CntClk").getAnyItem(
            "ExtA");
        Item optionExtB = optionSource.getAnyOption("CntClk").getAnyItem(
            "ExtB");

        // set definition for code generate
        if (noIOATPU) {
            maskIO(optionIOA);
        }
        if (noIOBTPU) {
            maskIO(optionIOB);
        }
        if (noIOCTPU) {
            maskIO(optionIOC);
        }
        if (noIODTPU) {
            maskIO(optionIOD);
        }
        if ((isPwm1) && (noIOATPU)) {
            maskOption(optionIODTGRB, true);
        }
        if ((isPwm1) && (noIOCTPU)) {
            maskOption(optionIODTGRD, true);
        }

        if (noExtATPU) {
            maskOptionItem(optionExtA, true);
        }
        if (noExtBTPU) {
            maskOptionItem(optionExtB, true);
        }
    }

    private void isLostIOpin() {
        // Pin A is absent on channels 0, 3 and 4 at 64 and 48 pins, and pin B on channel 3 at
        // those counts and on channel 2 at 48 pins. E.g. pinCount "48" with chanNo "2" sets only
        // noIOBTPU among the I/O flags, while chanNo "3" at 64 pins sets all four.
        noIOATPU = (("64".equals(pinCount)) || ("48".equals(pinCount)))
            && (("0".equals(chanNo)) || ("3".equals(chanNo)) || ("4"
                .equals(chanNo)));

        noIOBTPU = (("64".equals(pinCount)) || ("48".equals(pinCount)))
            && (("3".equals(chanNo)));
        noIOBTPU = ((noIOBTPU) || (("48".equals(pinCount)) && ("2"
            .equals(chanNo))));

        // Pins C and D share one rule: they are absent on channels 0 and 3 at 64 or 48 pins.
        noIOCTPU = (("64".equals(pinCount)) || ("48".equals(pinCount)))
            && (("0".equals(chanNo)) || ("3".equals(chanNo)));

        noIODTPU = (("64".equals(pinCount)) || ("48".equals(pinCount)))
            && (("0".equals(chanNo)) || ("3".equals(chanNo)));

        // Depends only on pinCount, so any other count such as "100" keeps both clock inputs.
        noExtATPU = ("64".equals(pinCount) || "48".equals(pinCount));

        noExtBTPU = noExtATPU;
    }

    /**
     * Every Item except OutDis is masked, and entries that are not Item instances are skipped.
     */
    protected void maskIO(Option option) {

        for (IItem item : option.getItems()) {
            if (!item.getId().equals("OutDis")
                && (item instanceof Item)) {
                maskOptionItem((Item) item,
                    true);
            }
        }
    }

    @Override
    protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
        String id = binding.getId();

        if (!cutIOpinBin(id)) {
            super.initializePin(pinSource, binding);
        }
    }

    protected boolean cutIOpinBin(String binding) {
        boolean cut = false;

        if ((noIOATPU) && ("IOA".equals(binding))) {
            cut = true;
            return true;
        }

        if ((noIOBTPU) && ("IOB".equals(binding))) {
            cut = true;
            return true;
        }

        if ((noIOCTPU) && ("IOC".equals(binding))) {
            cut = true;
            return true;
        }

        if ((noIODTPU) && ("IOD".equals(binding))) {
            cut = true;
            return true;
        }

        // TCLKA and TCLKB bindings are cut for 64- and 48-pin packages whatever the channel.
        if ((noExtATPU) && ("PinTCLKA".equals(binding))) {
            cut = true;
            return true;
        }

        if ((noExtBTPU) && ("PinTCLKB".equals(binding))) {
            cut = true;
            return true;
        }

        return cut;
    }

}
