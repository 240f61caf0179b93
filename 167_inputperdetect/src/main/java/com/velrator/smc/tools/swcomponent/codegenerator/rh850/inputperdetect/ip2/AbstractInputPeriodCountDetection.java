/*
 * Base allocatable for input period count detection. It provides the settings composite, the
 * setting id and a pin problem checker, and it trims the option source while that source is being
 * built. During option source setup the superclass fills the source first. Then four whole options
 * are masked, and six items of the Taudselection option are masked one at a time. The editor
 * therefore does not offer those choices for any subclass of this class.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.ip2.ui.InputPeriodCountDetectionCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public abstract class AbstractInputPeriodCountDetection extends EditorGeneratedAllcatable {

    /**
     * Ids of the options that maskOptions masks as a whole. An id with no matching option in the
     * source is skipped.
     */
    private String[] maskedOptions = { IP2Constants.OPTION_INPUTSIGNAL,
            IP2Constants.OPTION_INTERRUPT_NUMBER, IP2Constants.OPTION_INPUTSOURCE,
            IP2Constants.OPTION_NOISEFILTERMODE };

    /**
     * {@inheritDoc}
     */
    @Override
    protected AbstractCompositeSource initializeComposite() {

        return new InputPeriodCountDetectionCompositeSource(this);
    }

    /**
     * Returns IT id.
     * @return IT id.
     */
    protected String getSettingId() {
        return IP2Constants.IP2INPUTIT;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {

        // The superclass must fill the option source first, because the masking below looks
        // options up in it.
        super.initializeOptionSource(optionSource);

        maskOptions(optionSource);

        // mask the item PortTAUD, TAUD0ch1, TAUD0ch0, TAUD1ch0, TSG30ch1, PortRSENT0RX
        Option inputSource = optionSource.getAnyOption(IP2Constants.OPTION_TAUDINPUT);

        // Only the option is null-checked. Each getItem result is used directly, so all six items
        // must exist whenever Taudselection exists.
        if (inputSource != null) {

            inputSource.getItem(IP2Constants.ITEM_PORTTAUD).setMasked(true);
            inputSource.getItem(IP2Constants.ITEM_TAUD0CH1).setMasked(true);
            inputSource.getItem(IP2Constants.ITEM_TAUD0CH0).setMasked(true);
            inputSource.getItem(IP2Constants.ITEM_TAUD1CH0).setMasked(true);
            inputSource.getItem(IP2Constants.ITEM_TSG30CH1).setMasked(true);
            inputSource.getItem(IP2Constants.ITEM_PORTRSENT0RX).setMasked(true);
        }

    }

    /**
     * Disable the items of specified option.
     *
     * @param optionSource
     *            the option source.
     */
    private void maskOptions(AllocatableOptionSource optionSource) {

        for (String modifyOption : maskedOptions) {

            Option option = optionSource.getAnyOption(modifyOption);

            // A null lookup means this allocatable has no such option, and the id is ignored.
            if (null != option) {

                option.setMasked(true);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected AbstractAllocatableProblemChecker initializeProblemChecker() {

        // Conflicts are judged by PinSettingProblemChecker, which lets one input function be
        // shared by paired channels.
        return new PinSettingProblemChecker(this);
    }
}
