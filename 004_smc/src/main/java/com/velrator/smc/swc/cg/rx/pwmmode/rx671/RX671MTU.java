/*
 * Hides unavailable I/O pins of an MTU channel in PWM mode, using a fixed table keyed by package
 * pin count and channel number. isLostIOpin derives four flags, and maskIOpin masks the affected
 * I/O options plus TGRB or TGRD in PWM1 mode. initializePin then skips binding the affected pins,
 * which can only happen after maskIOpin has filled the flags.
 */
package com.velrator.smc.swc.cg.rx.pwmmode.rx671;

import com.velrator.smc.swc.cg.rx.pwmmode.rx671.ui.RX671PWMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx71m.RX71MMTU;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class RX671MTU extends RX71MMTU {

    /**
     * Each flag is true only for the pin-count and channel pairs listed in isLostIOpin, and every
     * call there recomputes it.
     */
    private boolean noIOAMTU = false;
    private boolean noIOBMTU = false;
    private boolean noIOCMTU = false;
    private boolean noIODMTU = false;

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

        // set definition for code generate
        if (noIOAMTU) {
            maskIO(optionIOA);
        }
        if (noIOBMTU) {
            maskIO(optionIOB);
        }
        if (noIOCMTU) {
            maskIO(optionIOC);
        }
        if (noIODMTU) {
            maskIO(optionIOD);
        }
        if ((isPwm1) && (noIOAMTU)) {
            maskOption(optionIODTGRB, true);
        }
        if ((isPwm1) && (noIOCMTU)) {
            maskOption(optionIODTGRD, true);
        }
    }

    private void isLostIOpin() {
        // Pin A is absent on channel 1 of 64- and 48-pin packages and also on channel 4 of 48-pin
        // packages. E.g. pinCount "48" with chanNo "4" sets noIOAMTU true here and noIOCMTU true
        // below, while B and D stay false.
        noIOAMTU = (("64".equals(pinCount)) || ("48".equals(pinCount)))
            && ("1".equals(chanNo));
        noIOAMTU = ((noIOAMTU)
            || (("48".equals(pinCount)) && ("4".equals(chanNo))));

        noIOBMTU = (("64".equals(pinCount)) || ("48".equals(pinCount)))
            && ("6".equals(chanNo));

        // Pin C is absent on channel 7 at 100, 64 and 48 pins, on channel 0 at 64 and 48 pins, and
        // on channel 4 at 48 pins. Because && binds tighter than ||, each later line only adds
        // cases.
        noIOCMTU = (("100".equals(pinCount))
            || ("64".equals(pinCount)) || ("48".equals(pinCount)))
            && ("7".equals(chanNo));
        noIOCMTU = ((noIOCMTU) || (("64".equals(pinCount)) || ("48"
            .equals(pinCount)))
            && ("0".equals(chanNo)));
        noIOCMTU = ((noIOCMTU) || (("48".equals(pinCount)) && ("4"
            .equals(chanNo))));

        // Pin D follows pin C's channel-7 rule and adds channels 0 and 6 at 64 and 48 pins, so
        // e.g. "100" with "0" leaves it false.
        noIODMTU = (("100".equals(pinCount))
            || ("64".equals(pinCount)) || ("48".equals(pinCount)))
            && ("7".equals(chanNo));
        noIODMTU = ((noIODMTU)
            || (("64".equals(pinCount)) || ("48".equals(pinCount)))
            && (("0".equals(chanNo)) || ("6".equals(chanNo))));

    }

    /**
     * Masks each Item of the option except the one whose id is OutDis, rather than masking the
     * option as a whole. Entries that are not Item instances are left alone.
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
    protected void setNonexistPin() {

        // do nothing
    }

    @Override
    protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
        String id = binding.getId();

        // Bindings with ids IOA to IOD are skipped when their flag is set, and any other id goes
        // to the inherited setup.
        if (!cutIOpinBin(id)) {
            super.initializePin(pinSource, binding);
        }
    }

    protected boolean cutIOpinBin(String binding) {
        boolean cut = false;

        if ((noIOAMTU) && ("IOA".equals(binding))) {
            cut = true;
            return true;
        }

        if ((noIOBMTU) && ("IOB".equals(binding))) {
            cut = true;
            return true;
        }

        if ((noIOCMTU) && ("IOC".equals(binding))) {
            cut = true;
            return true;
        }

        if ((noIODMTU) && ("IOD".equals(binding))) {
            cut = true;
            return true;
        }

        return cut;
    }

}
