/*
 * Decides whether one A/D input source, chosen by a text parameter, is allowed under the current
 * VDD range and positive reference setting, and supplies the matching error text when it is not.
 * parseParameter must set the parameter, and registerConditionTriggers must fetch the two watched
 * settings, before calculateEffective or getErrorSetting can run. getTrueOperation returns nothing
 * while the condition holds; otherwise it returns an operation whose option name is that error
 * text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip2.adv;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip2.adv.ui.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;

/**
 * Input source (temperature sensor, internal reference voltage, PGA, S/H mode) condition. It depends on
 * the VDD range and the positive reference voltage.
 */
public class InputSourceCondition extends AbstractComplexCondition {

    /**
     * Chooses the branch in calculateEffective and getErrorSetting; a value matching no case makes
     * the condition true and the error text null.
     */
    private String parameter;
    private IInputSocket vddRange;
    private IOption vrefPositive;

    protected void parseParameter(String parameter) {
        this.parameter = parameter;
    }
    
    @Override
    protected boolean calculateEffective() {
        String condVdd = (String)vddRange.getValue();
        // A null parameter makes this String switch throw NullPointerException, so parseParameter
        // has to run first.
        switch(parameter) {
        case "temperatureSensor":
            // For example, VDD "2.7~5.5" with vrefPositive not on the internal reference gives
            // true, while VDD "1.6~5.5" gives false whatever the reference is.
            if (!condVdd.equals("1.6~5.5") && !vrefPositive.isActive("internalReferenceVoltage")) {
                return true;
            }
            else {
                return false;
            }
            
        case "internalReferenceVoltage":
            if (!condVdd.equals("1.6~5.5") && !vrefPositive.isActive("internalReferenceVoltage")) {
                return true;
            }
            else {
                return false;
            }

        case "PGA":
            // Only these two ranges pass, so "1.6~5.5" or any other range string gives false.
            if (condVdd.equals("4.0~5.5") || condVdd.equals("2.7~5.5")) {
                return true;
            }
            else {
                return false;
            }
        case "UseSHMode":
            if (condVdd.equals("4.0~5.5") || condVdd.equals("2.7~5.5")) {
                return true;
            }
            else {
                return false;
            }
        }
        // Reached only for a parameter outside the four cases.
        return true;
    }

    @Override
    protected void registerConditionTriggers() {
        IAllocatableOptionSource optionSource = this.getAllocatalbe().getAdapter(
                IAllocatableOptionSource.class);        
        // The fields are assigned here, and each is registered as a trigger so that a change to it
        // recomputes the condition.
        vddRange = optionSource.getInputSocket("vddRange");
        registerConditionTrigger(vddRange);
        vrefPositive = optionSource.getOption("vrefPositive");
        registerConditionTrigger(vrefPositive);
    }
    
    protected String getErrorSetting() {
        switch(parameter) {
        case "temperatureSensor":
            return Messages.errMsgVDD18;
            
        case "internalReferenceVoltage":
            return Messages.errMsgVDD18;
            
        case "PGA":
            return Messages.errMsgVDD27;

        case "UseSHMode":
            return Messages.errMsgVDD27;
        }
        return null;
    }
    
    /**
     * A null result means the condition holds and nothing needs to be reported.
     */
    public ITrueOperation getTrueOperation() {
        if (getEffective()) {
            return null;
        }

        return new TrueOperation();
    }
    
    /**
     * run does nothing, and getOptionName gives the VDD error message for the current parameter.
     */
    protected class TrueOperation implements ITrueOperation {

        public void run() {
        }

        public String getOptionName() {
            return getErrorSetting();
        }

        public String getSelectionName() {
            return null;
        }
    }

}
