/*
 * Shows the VL3, VL2 or VL1 voltage as a fraction of the reference voltage, which is the selected
 * VLCD item's name parsed as a number. The fraction depends on this item's option id and on
 * whether the SlicesBias selection name contains "(1/3" or "(1/4". When neither matches, "0.00" is
 * shown. Only calculateActualInput does work; the input and register steps are empty.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lcd.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Locale;

public class LCDVoltageCalculator extends AbstractItemValueCalculator {

    protected IOption optVL4;

    protected IOption optBias;

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();

        IAllocatableOptionSource optionSource = getItem().getOption().getPeers();

        optVL4 = optionSource.getOption(IP1Constants.OPTVLCD);
        registerCalculateTrigger(optVL4);

        optBias = optionSource.getOption(IP1Constants.OPTSLICESNUM);
        registerCalculateTrigger(optBias);

    }

    @Override
    protected void calculateInput() {

    }

    @Override
    protected void calculateRegisterValue() {

    }

    @Override
    protected void calculateActualInput() {

        // The selection name must be a plain decimal such as "3.00", otherwise parseDouble throws
        // NumberFormatException.
        Double tempReferenceVoltage = Double.parseDouble(optVL4.getSelection().getName());
        // For VL3
        if (getItem().getOption().getId().equals(IP1Constants.OPTVLCDVL3)) {
            // VL3 has a value only under a quarter bias: a reference of 3.00 gives 2.25.
            if (optBias.getSelection().getName().contains("(1/4")) {
                String tempOutput = String.format(Locale.ENGLISH, "%.2f",
                        (tempReferenceVoltage / 4) * 3);
                setActualInput(tempOutput);
            } else {
                setActualInput("0.00");
            }

        }
        // For VL2
        else if (getItem().getOption().getId().equals(IP1Constants.OPTVLCDVL2)) {
            String temOutput = "0.00";
            // With a reference of 3.00, a third bias gives 2.00 and a quarter bias gives 1.50.
            if (optBias.getSelection().getName().contains("(1/3")) {
                temOutput = String.format(Locale.ENGLISH, "%.2f",
                        ((tempReferenceVoltage / 3) * 2));
            } else if (optBias.getSelection().getName().contains("(1/4")) {
                temOutput = String.format(Locale.ENGLISH, "%.2f",
                        ((tempReferenceVoltage / 4) * 2));
            }
            setActualInput(temOutput);
        }
        // For VL1
        else if (getItem().getOption().getId().equals(IP1Constants.OPTVLCDVL1)) {
            String temOutput = "0.00";

            // With a reference of 3.00, a third bias gives 1.00 and a quarter bias gives 0.75.
            if (optBias.getSelection().getName().contains("(1/3")) {
                temOutput = String.format(Locale.ENGLISH, "%.2f", (tempReferenceVoltage / 3));
            } else if (optBias.getSelection().getName().contains("(1/4")) {
                temOutput = String.format(Locale.ENGLISH, "%.2f", (tempReferenceVoltage / 4));
            }
            setActualInput(temOutput);
        }

    }
}
