/*
 * Hides the A and C I/O pins of an MTU channel in PWM mode when the project's pin information has
 * no function for them. maskIOpin sets two flags and masks the matching options, plus TGRB or TGRD
 * in PWM1 mode. initializePin then uses the same flags to skip binding those pins, and the panel
 * comes from RX660PWMCompositeSource.
 */
package com.velrator.smc.swc.cg.rx.pwmmode.rx660;

import com.velrator.smc.swc.cg.rx.pwmmode.rx660.ui.RX660PWMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx71m.RX71MMTU;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class RX660MTU extends RX71MMTU {

    /**
     * Each flag is set true once the pin lookup finds no function for the channel's A or C pin,
     * and nothing here resets it to false.
     */
    private boolean noIOAMTU = false;
    private boolean noIOCMTU = false;

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX660PWMCompositeSource(this);
    }

    @Override
    public void initialize(Allocatable parent, Allocator allocator) {
        super.initialize(parent, allocator);
        // Assigned after the parent's initialize, so this folder is the one left in place.
        this.templateFolder = "resource/template/RX660/";
    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        maskIOpin(optionSource);
    }

    protected void maskIOpin(AllocatableOptionSource optionSource) {
        // Must run first, because the masking below reads the flags it sets.
        isLostIOpin();

        // get option
        Option optionIOA = optionSource.getAnyOption("IOA");
        Option optionIOC = optionSource.getAnyOption("IOC");
        Option optionIODTGRB = optionSource.getAnyOption("IOBtgrb");
        Option optionIODTGRD = optionSource.getAnyOption("IODtgrd");

        // set definition for code generate
        if (noIOAMTU) {
            maskOption(optionIOA, true);
        }
        if (noIOCMTU) {
            maskOption(optionIOC, true);
        }
        if ((isPwm1) && (noIOAMTU)) {
            maskOption(optionIODTGRB, true);
        }
        if ((isPwm1) && (noIOCMTU)) {
            maskOption(optionIODTGRD, true);
        }
    }

    private void isLostIOpin() {

        // The function name is built from the channel, e.g. chanNo "3" gives "MTIOC3A", and a null
        // lookup result marks that pin as absent.
        if (Constants.getPinInfoEntry(getProject()).getFun("MTIOC" + chanNo + "A") == null) {
            noIOAMTU = true;
        }

        if (Constants.getPinInfoEntry(getProject()).getFun("MTIOC" + chanNo + "C") == null) {
            noIOCMTU = true;
        }

    }

    @Override
    protected void setNonexistPin() {

        // do nothing
    }

    @Override
    protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
        String id = binding.getId();

        // Bindings for absent pins are skipped entirely and all others get the inherited pin
        // setup. The flags are only set in maskIOpin, so a binding handled before it runs is never
        // cut.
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

        if ((noIOCMTU) && ("IOC".equals(binding))) {
            cut = true;
            return true;
        }

        return cut;
    }

}
