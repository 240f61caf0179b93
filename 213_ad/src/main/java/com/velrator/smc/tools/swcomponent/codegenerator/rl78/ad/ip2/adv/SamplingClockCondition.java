/*
 * Decides whether the sampling clock setting applies. It holds only when at least one A/D channel
 * or the simultaneous S/H mode is in use, the conversion time mode is "normal1", and no input that
 * counts toward the current S/H mode is a low-speed input. All the options are fetched and
 * registered as triggers in registerConditionTriggers, which must run before any check reads them.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip2.adv;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;

/**
 * Sampling Clock(fad) condition. It depends on the simultaneous mode, the ADS channel settings and the
 * conversion time mode.
 */
public class SamplingClockCondition extends AbstractComplexCondition {

    /**
     * Filled in registerConditionTriggers; any change to one of them recomputes the condition.
     */
    protected IOption optSHMode;
    protected IOption optFristSHInput;
    protected IOption optADS0En;
    protected IOption optADS0Input;
    protected IOption optADS1En;
    protected IOption optADS1Input;
    protected IOption optADS2En;
    protected IOption optADS2Input;
    protected IOption optADS3En;
    protected IOption optADS3Input;
    protected IOption optConversionMode;

    @Override
    protected boolean calculateEffective() {
        // For example, ADS0 checked on ANI3, mode "normal1" and S/H mode "Unused" gives true; ADS0
        // on ANI20 instead gives false.
        if (isADChannelUsed()) {
            if (isNormalMode1Used() && isANILowSpeedUsed() == false) {
                return true;
            }
        }

        return false;
    }

    @Override
    protected void registerConditionTriggers() {
        IAllocatableOptionSource optionSource = this.getAllocatalbe().getAdapter(
                IAllocatableOptionSource.class);
        optSHMode = optionSource.getOption("SimultaneousMode");
        registerConditionTrigger(optSHMode);
        optFristSHInput = optionSource.getOption("FirstSHInput");
        registerConditionTrigger(optFristSHInput);
        optADS0En = optionSource.getOption("ADS0Enable");
        registerConditionTrigger(optADS0En);
        optADS0Input = optionSource.getOption("ADS0Input");
        registerConditionTrigger(optADS0Input);
        optADS1En = optionSource.getOption("ADS1Enable");
        registerConditionTrigger(optADS1En);
        optADS1Input = optionSource.getOption("ADS1Input");
        registerConditionTrigger(optADS1Input);
        optADS2En = optionSource.getOption("ADS2Enable");
        registerConditionTrigger(optADS2En);
        optADS2Input = optionSource.getOption("ADS2Input");
        registerConditionTrigger(optADS2Input);
        optADS3En = optionSource.getOption("ADS3Enable");
        registerConditionTrigger(optADS3En);
        optADS3Input = optionSource.getOption("ADS3Input");
        registerConditionTrigger(optADS3Input);
        optConversionMode = optionSource.getOption("conversionTimeMode");
        registerConditionTrigger(optConversionMode);
    }

    /**
     * Each condADSn is true only for a checked channel with a low-speed input. The S/H mode
     * decides which of them count. The default branch covers "Unused" and any unlisted mode: it
     * checks the four ADS channels and leaves out condSH. Each named mode skips the channels it is
     * treated as claiming and adds the first S/H input. For example, "TwoChan01" checks ADS2, ADS3
     * and FirstSHInput.
     */
    protected boolean isANILowSpeedUsed() {
        boolean condADS0, condADS1, condADS2, condADS3, condSH;

        // An input counts as low speed unless it is one of ANI0-ANI15.
        condADS0 = optADS0En.isActive("checked")
                && isANILowSpeed(optADS0Input.getSelection().getId());
        condADS1 = optADS1En.isActive("checked")
                && isANILowSpeed(optADS1Input.getSelection().getId());
        condADS2 = optADS2En.isActive("checked")
                && isANILowSpeed(optADS2Input.getSelection().getId());
        condADS3 = optADS3En.isActive("checked")
                && isANILowSpeed(optADS3Input.getSelection().getId());
        // Computed whatever the mode is, but only the named modes read it.
        condSH = isANILowSpeed(optFristSHInput.getSelection().getId());

        switch (optSHMode.getSelection().getId()) {
        default:
            if (!condADS0 && !condADS1 && !condADS2 && !condADS3) {
                return false;
            }
            break;

        case "TwoChan01":
            if (!condADS2 && !condADS3 && !condSH) {
                return false;
            }
            break;
        case "TwoChan12":
            if (!condADS0 && !condADS3 && !condSH) {
                return false;
            }
            break;
        case "TwoChan23":
            if (!condADS0 && !condADS1 && !condSH) {
                return false;
            }
            break;
        case "ThreeChan012":
            if (!condADS3 && !condSH) {
                return false;
            }
            break;
        case "ThreeChan123":
            if (!condADS0 && !condSH) {
                return false;
            }
            break;
        }

        return true;
    }

    /**
     * "ANI5" gives 5 and so false; "ANI16" gives true; an id without "ANI" keeps -1 and so gives
     * true.
     */
    protected boolean isANILowSpeed(String itemID) {

        int aniNo = -1;
        if (itemID.contains("ANI")) {
            // Any id containing "ANI" must have a number from its fourth character onward;
            // otherwise Integer.valueOf throws NumberFormatException.
            aniNo = Integer.valueOf(itemID.substring(3));
        }

        if (aniNo >= 0 && aniNo < 16) {
            return false;
        } else {
            return true;
        }
    }

    protected boolean isNormalMode1Used() {
        return optConversionMode.getSelection().getId().equals("normal1");
    }

    /**
     * The S/H mode counts as a used channel for any selection other than "Unused".
     */
    protected boolean isADChannelUsed() {
        boolean condADS0 = optADS0En.isActive("checked");
        boolean condADS1 = optADS1En.isActive("checked");
        boolean condADS2 = optADS2En.isActive("checked");
        boolean condADS3 = optADS3En.isActive("checked");
        boolean condSH = !optSHMode.getSelection().getId().equals("Unused");

        if (condADS0 || condADS1 || condADS2 || condADS3 || condSH) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * null while the condition holds; otherwise an operation whose methods do nothing and return
     * null.
     */
    @Override
    public ITrueOperation getTrueOperation() {
        if (this.getEffective()) {
            return null;
        }

        return new TrueOperation();
    }

    protected class TrueOperation implements ITrueOperation {

        @Override
        public void run() {
        }

        @Override
        public String getOptionName() {
            return null;
        }

        @Override
        public String getSelectionName() {
            return null;
        }
    }

}
