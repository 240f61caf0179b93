/*
 * Works out the allowed range of each lower limit value, lowerLimit0 to lowerLimit7. The default
 * range runs from 0 to the full scale of the resolution selected in the peer option bitSelectMode,
 * which is also registered as a recalculation trigger. getCtrlOptId and getCtrlItemId name the
 * matching upperLimitN option and upperLimitNValue item as the control. setRangeValue caps the
 * maximum at that control's current input when it converts to a number inside the default range.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.f1kms1s4;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ADCAUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip1.AbstractSlaveTxtValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

 /**
 * Calculate All slave lower limit value
 */

public class S1S4LowerLimitValueCalculator extends AbstractSlaveTxtValueCalculator {

    /** the bit mode selection option */
    private IOption optBitModeSelect;

    /**
    * Override function registerCalculateTriggers
    **/
    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();

        // add bitModeSelect trigger
        IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
        // Looked up here and kept in a field so that setRangeDefaultValue can read the current
        // mode. It stays null if the peer source has no such option, and then no trigger is added.
        optBitModeSelect = optionSource.getOption("bitSelectMode");

        if (optBitModeSelect != null) {
            registerCalculateTrigger(optBitModeSelect);
        }
    }

    /**
    * Override function setRangeDefaultValue
    **/
    @Override
    protected void setRangeDefaultValue() {
        // Without the mode option, the default range fields are left untouched.
        if (optBitModeSelect == null) {
            return;
        }
        rangeMinDefault = 0;
        // check the value of bitSelectMode
        if (optBitModeSelect.isActive("12bitMode")) {
            // 12-bit mode gives 0 to 4095 and 10-bit mode gives 0 to 1023. If neither choice is
            // active, rangeMaxDefault keeps whatever value it already held.
            rangeMaxDefault = (int) Math.pow(2, 12) - 1;
        } else if (optBitModeSelect.isActive("10bitMode")) {
            rangeMaxDefault = (int) Math.pow(2, 10) - 1;
        }

    }

    /**
    * Override function setRangeValue
    **/
    @Override
    protected void setRangeValue() {
        // With no control item, the range fields are not changed here.
        if (ctrlItem == null) {
            return;
        }

        // initialize the range value
        rangeMin = rangeMinDefault;

        String strCtrlValue = ctrlItem.getInput().trim();

        // Integer.MIN_VALUE is passed to convertToInt and then checked as the mark of an invalid
        // input. That case and a NumberFormatException both fall back to the default maximum.
        try {
            // convert the control option value to int
            int intCtrlValue = ADCAUtility.convertToInt(strCtrlValue, Integer.MIN_VALUE);

            // check whether the control option is illegal
            if (Integer.MIN_VALUE == intCtrlValue) {
                // set the default range value
                rangeMax = rangeMaxDefault;
                return;
            }

            // check the value of upperLimitValue
            if (intCtrlValue < rangeMinDefault || intCtrlValue > rangeMaxDefault) {
                // Example in 12-bit mode: a control value that converts to 5000 or to -1 lies
                // outside 0 to 4095, so the maximum stays 4095.
                rangeMax = rangeMaxDefault;
            } else {
                // Example in 12-bit mode: a control value of 100 makes the allowed lower limit
                // range 0 to 100.
                rangeMax = intCtrlValue;
            }
        } catch (NumberFormatException exception) {
            // set the default range value
            rangeMax = rangeMaxDefault;
        }

    }

    /**
    * Override function getCtrlOptId
    **/
    @Override
    protected String getCtrlOptId() {

        IOption opt = getItem().getOption();
        String optionId = opt.getId();
        // Stays null for any option id outside lowerLimit0 to lowerLimit7, because the default
        // branch leaves it unchanged.
        String ctrlOptId = null;

        // get the id of the option
        switch (optionId) {
            case "lowerLimit0":
                ctrlOptId = "upperLimit0";
                break;
            case "lowerLimit1":
                ctrlOptId = "upperLimit1";
                break;
            case "lowerLimit2":
                ctrlOptId = "upperLimit2";
                break;
            case "lowerLimit3":
                ctrlOptId = "upperLimit3";
                break;
            case "lowerLimit4":
                ctrlOptId = "upperLimit4";
                break;

            case "lowerLimit5":
                ctrlOptId = "upperLimit5";
                break;

            case "lowerLimit6":
                ctrlOptId = "upperLimit6";
                break;

            case "lowerLimit7":
                ctrlOptId = "upperLimit7";
                break;

            default:
                break;
        }

        return ctrlOptId;

    }

    /**
    * Override function getCtrlItemId
    **/
    @Override
    protected String getCtrlItemId() {

        // Maps by item id rather than option id, in step with getCtrlOptId: lowerLimitNValue pairs
        // with upperLimitNValue, and any other id gives null.
        String itemId = getItem().getId();
        String ctrlItemId = null;

        // get the id of the item
        switch (itemId) {
            case "lowerLimit0Value":
                ctrlItemId = "upperLimit0Value";
                break;

            case "lowerLimit1Value":
                ctrlItemId = "upperLimit1Value";
                break;

            case "lowerLimit2Value":
                ctrlItemId = "upperLimit2Value";
                break;

            case "lowerLimit3Value":
                ctrlItemId = "upperLimit3Value";
                break;

            case "lowerLimit4Value":
                ctrlItemId = "upperLimit4Value";
                break;

            case "lowerLimit5Value":
                ctrlItemId = "upperLimit5Value";
                break;

            case "lowerLimit6Value":
                ctrlItemId = "upperLimit6Value";
                break;

            case "lowerLimit7Value":
                ctrlItemId = "upperLimit7Value";
                break;

            default:
                break;
        }

        return ctrlItemId;

    }

}
