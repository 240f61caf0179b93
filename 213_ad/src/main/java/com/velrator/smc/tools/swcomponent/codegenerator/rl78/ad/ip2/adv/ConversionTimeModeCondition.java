package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip2.adv;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip2.adv.ui.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;

/**
 * This class is used to control the condition for the item of conversion time mode.
 * 
 *
 */
public class ConversionTimeModeCondition extends AbstractComplexCondition {

    // options required
    private IOption optSHMode;
    /**
     * These fields stay null until registerConditionTriggers runs, and every check below reads
     * them. That method must therefore run before calculateEffective or getErrorSetting.
     */
    private IOption optFristSHInput;
    private IOption optADS0En;
    private IOption optADS0Input;
    private IOption optADS1En;
    private IOption optADS1Input;
    private IOption optADS2En;
    private IOption optADS2Input;
    private IOption optADS3En;
    private IOption optADS3Input;
    private IOption optVREFPostive;

    // inputsocket required
    private IInputSocket vddRange;

    /**
     * Holds "normal1", "normal2", "lowVoltage1" or "lowVoltage2". Any other value makes the mode
     * always allowed and gives no error text. A null value makes both switches throw
     * NullPointerException.
     */
    private String parameter;

    @Override
    protected void parseParameter(String parameter) {
        this.parameter = parameter;
    }

    @Override
    /**
     * Calculates the actual applied effect of the target. <br/>
     * 
     * @return true when the conversion time mode given as parameter is allowed.
     */
    protected boolean calculateEffective() {
        switch (parameter) {
        case "normal1":
            // normal1 is refused in three cases: an enabled ADS slot samples the temperature
            // sensor or internal reference, the VDD range is not one of the listed ones, or VREFP
            // is the internal reference.
            return !getTempOrInRefEnable() && isValidVddRange("normal1") && !isVREFPosInternalRef();
        case "normal2":
            // normal2 is refused on PGA use instead of sensor or reference use. It is also refused
            // whenever simultaneous sampling is used.
            return !getPGAEnable() && isValidVddRange("normal2") && !isVREFPosInternalRef() && !isSHModeUsed();
        case "lowVoltage1":
            // The low-voltage modes ignore the VDD range and VREFP.
            return !getTempOrInRefEnable() && !isSHModeUsed();
        case "lowVoltage2":
            return !getPGAEnable() && !isSHModeUsed();
        }
        // A parameter outside the four known modes is treated as allowed.
        return Boolean.TRUE;
    }

    @Override
    /**
     * Set the adaptable or own defined ConditionTrigger.
     */
    protected void registerConditionTriggers() {

        // Every option and socket read by the checks below is fetched and registered here. A check
        // on a further option needs its own entry here as well.
        IAllocatableOptionSource optionSource = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);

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

        optVREFPostive = optionSource.getOption("vrefPositive");
        registerConditionTrigger(optVREFPostive);

        vddRange = optionSource.getInputSocket("vddRange");
        registerConditionTrigger(vddRange);
    }

    /**
     * Determines whether the sample and hold circuit mode is used.
     * 
     * @return true - used, false - not used.
     */
    protected boolean isSHModeUsed() {

        // Any selection other than "Unused", including an unknown id, counts as used.
        if (optSHMode.getSelection().getId().equals("Unused")) {
            return false;
        }

        return true;
    }

    /**
     * Determines whether the selected option of VREFP is internal reference voltage or not.<br/>
     * 
     * @return true - internal reference , false - not internal reference
     * 
     */
    protected boolean isVREFPosInternalRef() {

        if (optVREFPostive.isActive("internalReferenceVoltage")) {
            return true;
        }
        return false;
    }

    /**
     * Determines whether the <br/>
     * ADCn0EN<br/>
     * ADCn1EN<br/>
     * ADCn2EN<br/>
     * ADCn3EN<br/>
     * is set to 1 or not.<br/>
     * 
     * @return (ADCn0 is enabled and use temperature sensor or internal reference voltage)<br/>
     *         or (ADCn1 is enabled and use temperature sensor or internal reference voltage)<br/>
     *         or (ADCn2 is enabled and use temperature sensor or internal reference voltage)<br/>
     *         or (ADCn3 is enabled and use temperature sensor or internal reference voltage)<br/>
     */
    protected boolean getTempOrInRefEnable() {

        boolean condADS0 = optADS0En.isActive("checked") && (optADS0Input.isActive("temperatureSensor") || optADS0Input.isActive("internalReferenceVoltage"));
        boolean condADS1 = optADS1En.isActive("checked") && (optADS1Input.isActive("temperatureSensor") || optADS1Input.isActive("internalReferenceVoltage"));
        boolean condADS2 = optADS2En.isActive("checked") && (optADS2Input.isActive("temperatureSensor") || optADS2Input.isActive("internalReferenceVoltage"));
        boolean condADS3 = optADS3En.isActive("checked") && (optADS3Input.isActive("temperatureSensor") || optADS3Input.isActive("internalReferenceVoltage"));
        boolean result = true;

        // In a simultaneous mode, the ADS slots whose digits appear in the mode id are skipped.
        // For example, ThreeChan123 checks only ADS0 and TwoChan01 checks ADS2 and ADS3. "Unused"
        // or any other id checks all four slots.
        switch (optSHMode.getSelection().getId()) {

        case IP2AdvADConstants.ITEM_3CH123:
            result = condADS0;
            break;

        case IP2AdvADConstants.ITEM_3CH012:
            result = condADS3;
            break;

        case IP2AdvADConstants.ITEM_2CH01:
            result = condADS2 || condADS3;
            break;

        case IP2AdvADConstants.ITEM_2CH12:
            result = condADS0 || condADS3;
            break;

        case IP2AdvADConstants.ITEM_2CH23:
            result = condADS0 || condADS1;
            break;

        default:
            result = condADS0 || condADS1 || condADS2 || condADS3;
            break;

        }
        return result;
    }

    /**
     * Determines whether the <br/>
     * <p>
     * ADCn0EN<br/>
     * ADCn1EN<br/>
     * ADCn2EN<br/>
     * ADCn3EN<br/>
     * ADCn00GC<br/>
     * ADCn01GC<br/>
     * is set to 1 or not.<br/>
     * </p>
     * 
     * @return (ADCn0 is enabled and use PGA) or (ADCn1 is enabled and use PGA) or (ADCn2 is enabled and use PGA) or (ADCn3 is enabled and use PGA) or (use PGA)
     */
    protected boolean getPGAEnable() {

        boolean condADS0 = optADS0En.isActive("checked") && optADS0Input.isActive("PGA");
        boolean condADS1 = optADS1En.isActive("checked") && optADS1Input.isActive("PGA");
        boolean condADS2 = optADS2En.isActive("checked") && optADS2Input.isActive("PGA");
        boolean condADS3 = optADS3En.isActive("checked") && optADS3Input.isActive("PGA");
        // The first S/H input counts only in a simultaneous mode, because the default branch
        // ignores condSH.
        boolean condSH = optFristSHInput.isActive("PGA");

        boolean result = true;

        switch (optSHMode.getSelection().getId()) {

        case IP2AdvADConstants.ITEM_3CH123:
            result = condADS0 || condSH;
            break;

        case IP2AdvADConstants.ITEM_3CH012:
            result = condADS3 || condSH;
            break;

        case IP2AdvADConstants.ITEM_2CH01:
            result = condADS2 || condADS3 || condSH;
            break;

        case IP2AdvADConstants.ITEM_2CH12:
            result = condADS0 || condADS3 || condSH;
            break;

        case IP2AdvADConstants.ITEM_2CH23:
            result = condADS0 || condADS1 || condSH;
            break;

        default:
            result = condADS0 || condADS1 || condADS2 || condADS3;
            break;
        }
        return result;
    }

    /**
     * Determines whether the selected option of VDD Range meet the condition of addition or not.<br/>
     * 
     * @param mode
     *            normal1 or normal2 mode
     * @return true - meet the condition, false - does not meet the condition
     * 
     */
    protected boolean isValidVddRange(String mode) {

        // The cast assumes the socket holds a String. A null value throws on equals.
        String vddRangeValue = (String) vddRange.getValue();

        if ((mode.equals("normal1"))||(mode.equals("normal2"))) {

            // Only these exact texts pass, so a different spelling or separator is rejected.
            if (vddRangeValue.equals("4.0~5.5") || vddRangeValue.equals("2.7~5.5") || vddRangeValue.equals("2.4~5.5")) {
                return true;
            }
            return false;
        }

        // Modes other than normal1 and normal2 always pass.
        return true;
    }

    @Override
    public ITrueOperation getTrueOperation() {
        // Null means nothing needs correcting. Otherwise the operation only carries the error
        // text, and its run does nothing.
        if (getEffective()) {
            return null;
        }
        return new TrueOperation();
    }

    /**
     * Define true operation from this class.
     * 
     * 
     */
    protected class TrueOperation implements ITrueOperation {

        @Override
        public String getOptionName() {
            return getErrorSetting();
        }

        @Override
        public String getSelectionName() {
            return null;
        }

        @Override
        public void run() {
            // do nothing.
        }

    }

    protected String getErrorSetting() {
        // For normal1 and normal2, causes are tested in the order calculateEffective uses, and the
        // VDD range message is the fallback once the others pass. For the low-voltage modes, the
        // S/H message takes precedence.
        switch (parameter) {

        case "normal1":
            if (getTempOrInRefEnable()) {
                return Messages.errMsgNormal1Low1;
            } else if (isVREFPosInternalRef()) {
                return Messages.errMsgVrefPositive;
            } else {
                return Messages.errMsgVddRange;
            }
        case "normal2":
            if (getPGAEnable()) {
                return Messages.errMsgNormal2Low2;

            } else if (isVREFPosInternalRef()) {
                return Messages.errMsgVrefPositive;

            } else if (isSHModeUsed()) {
                return Messages.errMsgSHMode;

            } else {
                return Messages.errMsgVddRange;
            }

        case "lowVoltage1":
            if (isSHModeUsed()) {
                return Messages.errMsgSHMode;
            } else {
                return Messages.errMsgNormal1Low1;
            }

        case "lowVoltage2":
            if (isSHModeUsed()) {
                return Messages.errMsgSHMode;
            } else {
                return Messages.errMsgNormal2Low2;
            }
        }

        // An unknown parameter yields no message.
        return null;
    }
}
