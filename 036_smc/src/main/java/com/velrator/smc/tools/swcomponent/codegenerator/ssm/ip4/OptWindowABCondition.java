/*
 * Decides whether a window-compare setting is in effect for the comparator type passed to
 * initialize, by reading selections from a host's option source. attachTo fetches the options and
 * hooks one shared OptListener onto them. Each selection change only tells the registered
 * effective listeners to re-query; getEffective then re-runs the full decision. The decision
 * requires the double-trigger and SDF modes to be off, then tries the plain window check for
 * cmpType and, if that fails, the interrupt-check variant.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip4;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IConditionCheckListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IFalseOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.HashSet;
import java.util.Set;

public class OptWindowABCondition implements IComplexCondition {

    /**
     * Set only by initialize, and switched on in both window checks, so initialize must run before
     * getEffective: a switch on a null String throws NullPointerException.
     */
    private String cmpType;

    private IOption optDoublemode;

    private IOption optSDFmode;

    private IOption optTemp;

    private IOption optInt;

    private IOption optTempCMPA;

    private IOption optIntCMPA;

    private IOption optchkCMPA;

    private IOption optchkCMPB;

    private IOption optCMPBChans;

    private IOption optS12CMPAIchk;

    private IOption optS12CMPBIchk;

    /**
     * Created on the first addEffectiveListener call and null until then, which is why OptListener
     * and removeEffectiveListener test for null.
     */
    private Set<IConditionEffectiveListener> effectiveListeners;

    /**
     * A single instance is registered on every observed option, so a change to any of them
     * produces the same notification.
     */
    private OptListener optionSelectionListener = new OptListener();

    public void attachTo(Allocatable host) {
        if (host == null) {
            throw new NullPointerException();
        }

        // add listener to option
        IAllocatableOptionSource options = host
                .getAdapter(IAllocatableOptionSource.class);

        // These seven options are used below and in the checks without null tests, so the host's
        // option source must supply each of these ids.
        optDoublemode = options.getOption("DoubleTriggermode");
        optSDFmode = options.getOption("SDFmode");
        optCMPBChans = options.getOption("CMPBChan");
        optchkCMPA = options.getOption("CMPAChk");
        optchkCMPB = options.getOption("CMPBChk");
        optS12CMPAIchk = options.getOption("S12CMPAIchk");
        optS12CMPBIchk = options.getOption("S12CMPBIchk");

        optDoublemode.addSelectionListener(optionSelectionListener);
        optSDFmode.addSelectionListener(optionSelectionListener);
        optCMPBChans.addSelectionListener(optionSelectionListener);
        optchkCMPA.addSelectionListener(optionSelectionListener);
        optchkCMPB.addSelectionListener(optionSelectionListener);
        optS12CMPAIchk.addSelectionListener(optionSelectionListener);
        optS12CMPBIchk.addSelectionListener(optionSelectionListener);

        optTemp = options.getOption("Temperature");
        optInt = options.getOption("Internal");

        optTempCMPA = options.getOption("Temperature_CMPA");
        optIntCMPA = options.getOption("Internal_CMPA");

        // The temperature and internal-reference options are optional: listeners go on all four
        // only when every one is present, and both window checks skip their channel logic when
        // optTemp or optInt is missing.
        if (optTemp != null && optInt != null && optTempCMPA != null
                && optIntCMPA != null) {
            optTemp.addSelectionListener(optionSelectionListener);
            optInt.addSelectionListener(optionSelectionListener);
            optTempCMPA.addSelectionListener(optionSelectionListener);
            optIntCMPA.addSelectionListener(optionSelectionListener);

        }

    }

    public <T> T getAdapter(Class<T> clazz) {
        return null;
    }

    public void setParent(ICondition parent) {
        // do nothing

    }

    /**
     * Only a true result from both mode gates lets the window checks run; each gate compares
     * against its own literal exactly as written.
     */
    public boolean getEffective() {

        boolean enable = true;
        boolean doublemode_condition = true;
        boolean sdf_condition = true;
        boolean window_AB_condition = false;
        boolean window_AB_interrupt_condition = false;

        doublemode_condition = optDoublemode.isActive("Unuse");

        sdf_condition = optSDFmode.isActive("Unused");

        enable = doublemode_condition && sdf_condition;
        if (enable) {
            window_AB_condition = getWindowABEffective();

            // The interrupt check is consulted only when the plain check fails, so the result is
            // true if either one passes.
            if (!window_AB_condition) {
                window_AB_interrupt_condition = getWindowABInterruptEffective();
            }

            enable = window_AB_condition || window_AB_interrupt_condition;
        }

        return enable;

    }

    /**
     * Maps cmpType to the plain window check; any other type, including the two interrupt-check
     * types, yields false here and is handled by getWindowABInterruptEffective instead.
     */
    protected boolean getWindowABEffective() {
        boolean enable = false;
        boolean window_A_condition = false;
        boolean window_B_condition = false;
        boolean window_ABandCondition = false;
        boolean compareA_use = false;
        boolean compareB_use = false;

        switch (cmpType) {
        case "CMPA":
            enable = checkWindowAEnableActual();
            break;

        case "CMPB":
            enable = checkWindowBCondition();
            break;

        // A side whose check option is not "Use" keeps its flag false, so the AND needs both
        // CMPAChk and CMPBChk set to "Use" and both window checks passing; with only CMPAChk in
        // use the result is false.
        case "CMPAB":
            compareA_use = optchkCMPA.isActive("Use");
            if (compareA_use) {
                window_A_condition = checkWindowAEnableActual();
            }

            compareB_use = optchkCMPB.isActive("Use");
            if (compareB_use) {
                window_B_condition = checkWindowBCondition();
            }
            window_ABandCondition = window_A_condition && window_B_condition;
            enable = window_ABandCondition;
            break;
        default:
            break;
        }

        return enable;

    }

    /**
     * Recognizes only the two S12 interrupt-check types; each needs its window check to pass and,
     * only then, its comparator's check option to be "Use".
     */
    protected boolean getWindowABInterruptEffective() {
        boolean enable = false;
        boolean compareA_use = false;
        boolean compareB_use = false;

        switch (cmpType) {
        case "S12CMPAIchk":
            enable = checkWindowAEnableActual();
            if (enable) {
                compareA_use = optchkCMPA.isActive("Use");
            }
            enable = enable && compareA_use;
            break;

        case "S12CMPBIchk":
            enable = checkWindowBCondition();
            if (enable) {
                compareB_use = optchkCMPB.isActive("Use");
            }
            enable = enable && compareB_use;

            break;
        default:
            break;
        }

        return enable;

    }

    /**
     * Starts at true, so it returns true when optTemp or optInt is absent or neither channel is in
     * use. For each of those channels that is in use, its matching CMPA option must be "Unuse".
     */
    private boolean checkWindowBCondition() {
        boolean enable = true;
        boolean temp_use = false;
        boolean temp_cmpa_unuse = false;
        boolean int_use = false;
        boolean int_cmpa_unuse = false;
        boolean cmpA_ChkUnuse = false;

        if (optTemp != null && optInt != null) {

            temp_use = optTemp.isActive("Use");
            int_use = optInt.isActive("Use");
            // Example: Temperature "Use", Internal "Unuse" takes the second branch, so only
            // Temperature_CMPA is consulted.
            if (temp_use && int_use) {
                // the condition for Temperature and Internal Reference Voltage
                // is used
                temp_cmpa_unuse = optTempCMPA.isActive("Unuse");
                int_cmpa_unuse = optIntCMPA.isActive("Unuse");
                enable = temp_cmpa_unuse && int_cmpa_unuse;
            } else if (temp_use) {
                // the condition for Temperature is used and Internal Reference
                // Voltage is not
                temp_cmpa_unuse = optTempCMPA.isActive("Unuse");
                enable = temp_cmpa_unuse;
            } else if (int_use) {
                // the condition for Internal Reference Voltage is used and
                // Temperature is
                // not
                int_cmpa_unuse = optIntCMPA.isActive("Unuse");
                enable = int_cmpa_unuse;
            }

            // A failed channel test is overridden when compare A's check option is "Unuse".
            if (!enable) {
                // multicomparison
                cmpA_ChkUnuse = optchkCMPA.isActive("Unuse");
                enable = cmpA_ChkUnuse;
            }

        }

        return enable;
    }

    /**
     * The result works out to checkWindowACondition() || !checkWindowBCondition(). With A false
     * and B false the result is true; with A false and B true it is false; whenever A is true it
     * is true.
     */
    private boolean checkWindowAEnableActual() {
        boolean enable = false;
        enable = checkWindowACondition();

        if (!enable && !checkWindowBCondition()) {
            enable = true;
        } else {
            enable = checkWindowACondition();
        }

        return enable;

    }

    /**
     * True when optTemp or optInt is absent, or when the channel selected in CMPBChan is neither
     * Temperature nor Internal. It is also true when the selected channel's own option is "Unuse";
     * otherwise CMPBChk being "Unuse" decides.
     */
    private boolean checkWindowACondition() {
        boolean enable = true;
        boolean tempa_use = false;
        boolean tempb_use = false;
        boolean inta_use = false;
        boolean intb_use = false;
        boolean cmpB_ChkUnuse = false;

        if (optTemp != null && optInt != null) {

            tempa_use = optCMPBChans.isActive("Temperature");
            inta_use = !tempa_use && optCMPBChans.isActive("Internal");
            // Example: CMPBChan set to Temperature makes this false, and it stays false below
            // unless Temperature itself is "Unuse".
            enable = !tempa_use && !inta_use && enable;

            tempb_use = optCMPBChans.isActive("Temperature")
                    && optTemp.isActive("Unuse");

            enable = (tempb_use) || enable;

            intb_use = optCMPBChans.isActive("Internal")
                    && optInt.isActive("Unuse");

            enable = (intb_use) || enable;
            if (!enable) {
                // multicomparison
                cmpB_ChkUnuse = optchkCMPB.isActive("Unuse");
                enable = cmpB_ChkUnuse;
            }

        }

        return enable;
    }

    public IFalseOperation getFalseOperation() {
        return null;
    }

    public ITrueOperation getTrueOperation() {
        return null;
    }

    /**
     * Sends a new event naming this condition to every effective listener; it does not evaluate
     * getEffective itself.
     */
    private class OptListener implements IOptionSelectionListener {

        public void selectionChanged(OptionSelectionEvent event) {
            if (effectiveListeners != null) {
                ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(
                        OptWindowABCondition.this);
                for (IConditionEffectiveListener listener : effectiveListeners) {
                    listener.effectiveChanged(enanbleEvent);
                }
            }

        }

    }

    /**
     * Duplicate registrations of the same listener are dropped by the set, and notification order
     * is not defined.
     */
    public void addEffectiveListener(IConditionEffectiveListener listener) {
        if (effectiveListeners == null) {
            effectiveListeners = new HashSet<IConditionEffectiveListener>();

        }
        effectiveListeners.add(listener);

    }

    public void removeEffectiveListener(IConditionEffectiveListener listener) {
        if (effectiveListeners == null) {
            return;
        }
        effectiveListeners.remove(listener);
    }

    public boolean getMasked() {
        return false;
    }

    public void addCheckListener(IConditionCheckListener listener) {
        // do nothing

    }

    public void removeCheckListener(IConditionCheckListener listener) {
        // do nothing

    }

    /**
     * The recognized values are CMPA, CMPB, CMPAB, S12CMPAIchk and S12CMPBIchk; any other value
     * makes getEffective false whenever the mode gates pass.
     */
    public void initialize(String param) {
        cmpType = param;

    }

}
