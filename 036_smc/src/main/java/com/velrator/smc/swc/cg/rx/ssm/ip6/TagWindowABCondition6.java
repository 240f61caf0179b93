/*
 * Decides whether one window-comparison tag, chosen by the cmpType string from initialize,
 * applies. getEffective needs double-trigger "Unuse" and either self-diagnosis "Unused" or extend
 * "Use", and then asks three checks, each handling its own set of cmpType values: single A/B
 * compare, combined A-and-B mode, and compare interrupts. Those checks share helpers that decide
 * whether windows A and B are usable, from the temperature and internal-reference options and the
 * CMPB channel. Every watched option change is forwarded to registered listeners.
 */
package com.velrator.smc.swc.cg.rx.ssm.ip6;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.HashSet;
import java.util.Set;

public class TagWindowABCondition6 implements IComplexCondition {

    /**
     * Set whole by initialize, e.g. "CMPA_Check", "CMPAB_OR" or "CMPBIE_Uncheck"; a value none of
     * the three checks knows makes getEffective false.
     */
    protected String cmpType;

    private IOption optSDFmode;

    private IOption optDoubleMode;

    private IOption optExtenMode;

    private IOption optTemp;

    private IOption optInt;

    private IOption optTempCMPA;

    private IOption optCMPAB;

    private IOption optIntCMPA;

    //AチャンネルCompareMatch
    private IOption optchkCMPA;
    //BチャンネルCompareMatch
    private IOption optchkCMPB;
    //Bチャンネル
    private IOption optCMPBChans;
    //AチャンネルCompareMatchInterrupt
    private IOption optChkAIE;
    //BチャンネルCompareMatchInterrupt
    private IOption optChkBIE;

    /**
     * Looks up the options and registers the shared listener; Extendmode is optional, while the
     * other nine options named here must exist.
     */
    public void attachTo(Allocatable allocatable) {

	// Allocatable can access by adapter mechanism
	IAllocatableOptionSource options = allocatable
		.getAdapter(IAllocatableOptionSource.class);
	//2回変換
	optDoubleMode = options.getOption("DoubleTriggermode");
	//自己診断モード
	optSDFmode = options.getOption("SDFmode");
	//Extend
	optExtenMode = options.getOption("Extendmode");
	//CMPBチャンネル
	optCMPBChans = options.getOption("CMPBChan");
	//Windowモード（AandB)
	optCMPAB = options.getOption("WindowABcomplex");
	//Aチャンネル添え字
	optchkCMPA = options.getOption("CMPAChk");
	//Bチャンネル添え字
	optchkCMPB = options.getOption("CMPBChk");
	//割込み
	optChkAIE = options.getOption("S12CMPAIchk");
	optChkBIE = options.getOption("S12CMPBIchk");
	optSDFmode.addSelectionListener(optionSelectionListener);
	if (optExtenMode != null) {
	    optExtenMode.addSelectionListener(optionSelectionListener);
	}
	optDoubleMode.addSelectionListener(optionSelectionListener);
	optCMPBChans.addSelectionListener(optionSelectionListener);
	optCMPAB.addSelectionListener(optionSelectionListener);
	optchkCMPA.addSelectionListener(optionSelectionListener);
	optchkCMPB.addSelectionListener(optionSelectionListener);
	optChkAIE.addSelectionListener(optionSelectionListener);
	optChkBIE.addSelectionListener(optionSelectionListener);

	// The temperature and internal-reference options may be absent; listeners are added only when
	// all four exist, and the window helpers test optTemp and optInt for null before using them.
	optTemp = options.getOption("Temperature");
	optInt = options.getOption("Internal");
	optTempCMPA = options.getOption("Temperature_CMPA");
	optIntCMPA = options.getOption("Internal_CMPA");
	//温度センサーと内部基準電圧の存在するかどうか
	if(optTemp!=null&&optInt!=null&&optTempCMPA!=null&&optIntCMPA!=null) {
	    optTemp.addSelectionListener(optionSelectionListener);
	    optInt.addSelectionListener(optionSelectionListener);
	    optTempCMPA.addSelectionListener(optionSelectionListener);
	    optIntCMPA.addSelectionListener(optionSelectionListener);
	}
    }

    public boolean getEffective() {

	boolean enable;

	//２回変換を設定する際にはReturn false
	enable = optDoubleMode.isActive("Unuse");

	//自己診断モード
	if (enable) {
	    //設定されていり場合、Return false
	    enable = optSDFmode.isActive("Unused");
	    if (optExtenMode != null) {
		// Extend "Use" lets the tag pass even when self-diagnosis is active.
		enable = enable || optExtenMode.isActive("Use");

	    }

	    //有効なCMPのを設定する際には
	    if (enable) {
		// The three checks switch on disjoint cmpType values, so at most one can return true for a
		// given type.
		enable = checkCMPAB(cmpType)
			|| checkCMPABComplex(cmpType)
			|| checkCMPABInterrupt(cmpType);
	    }
	}
	return enable;
    }

    //Windwo A/B の比較値 
    private boolean checkCMPAB(String cmpType) {

	boolean enable = false;

	switch (cmpType) {

	case "CMPA_Check":
	    enable = checkWindowAEnableActual() && optchkCMPA.isActive("Use");
	    break;
	case "CMPA_Uncheck":
	    enable = checkWindowAEnableActual() && optchkCMPA.isActive("Unuse");
	    break;
	case "CMPB_Check":
	    enable = checkWindowBCondition() && optchkCMPB.isActive("Use");
	    break;
	case "CMPB_Uncheck":
	    enable = checkWindowBCondition() && optchkCMPB.isActive("Unuse");
	    break;
	default:
	    break;
	}
	return enable;
    }

    /**
     * When neither window A nor window B is usable, A is treated as usable; otherwise A's own
     * check decides. E.g. A false and B false gives true, A false and B true gives false.
     */
    private boolean checkWindowAEnableActual() {
	boolean enable = false;
	if (!checkWindowACondition() && !checkWindowBCondition()) {
	    enable = true;
	} else {
	    enable = checkWindowACondition();
	}
	return enable;
    }

    /**
     * True only when A counts as usable by the rule above and B is usable too.
     */
    protected boolean checkWindowAandBCondition() {
	if (checkWindowAEnableActual() && checkWindowBCondition()) {
	    return true;
	} else {
	    return false;
	}
    }

    //Window CMPAB
    private boolean checkCMPABComplex(String cmpType) {

	boolean enable = false;
	boolean cond1 = false;
	boolean cond2 = false;

	switch (cmpType) {
	// Each combined mode needs both windows usable, both compare checks "Use", and the
	// WindowABcomplex option set to the matching AANDB, AORB or AEXORB value.
	case "CMPAB_AND":
	    cond1 = checkWindowAandBCondition();
	    cond2 = optCMPAB.isActive("AANDB")
		    && optchkCMPA.isActive("Use")
		    && optchkCMPB.isActive("Use");

	    enable = cond1 && cond2;
	    break;
	case "CMPAB_OR":
	    cond1 = checkWindowAandBCondition();
	    cond2 = optCMPAB.isActive("AORB")
		    && optchkCMPA.isActive("Use")
		    && optchkCMPB.isActive("Use");

	    enable = cond1 && cond2;
	    break;

	case "CMPAB_EXOR":
	    cond1 = checkWindowAandBCondition();
	    cond2 = optCMPAB.isActive("AEXORB")
		    && optchkCMPA.isActive("Use")
		    && optchkCMPB.isActive("Use");
	    enable = cond1 && cond2;
	    break;

	default:
	    break;
	}

	return enable;
    }

    /**
     * The Check and Uncheck interrupt cases both need the window's compare check "Use"; they
     * differ only in whether the interrupt option is "Use" or "Unuse".
     */
    private boolean checkCMPABInterrupt(String cmpType) {

	boolean enable = false;

	switch (cmpType) {

	case "CMPAIE_Check":
	    enable = checkWindowAEnableActual()
		    && optchkCMPA.isActive("Use")
		    && optChkAIE.isActive("Use");
	    break;

	case "CMPAIE_Uncheck":
	    enable = checkWindowAEnableActual()
		    && optchkCMPA.isActive("Use")
		    && optChkAIE.isActive("Unuse");
	    break;

	case "CMPBIE_Check":
	    enable = checkWindowBCondition()
		    && optchkCMPB.isActive("Use")
		    && optChkBIE.isActive("Use");
	    break;

	case "CMPBIE_Uncheck":
	    enable = checkWindowBCondition()
		    && optchkCMPB.isActive("Use")
		    && optChkBIE.isActive("Unuse");
	    break;

	default:
	    break;
	}
	return enable;
    }

    /**
     * True when the sensor options are absent. Each sensor set to "Use" needs its _CMPA option
     * "Unuse"; if that fails, a CMPA check of "Unuse" makes B usable again. E.g. Temperature "Use"
     * with Temperature_CMPA "Use" is false, then true if CMPAChk is "Unuse".
     */
    private boolean checkWindowBCondition() {
	boolean enable = true;
	if (optTemp != null && optInt != null) {
	    if (optTemp.isActive("Use")
		    && optInt.isActive("Use")) {
		enable = optTempCMPA.isActive("Unuse")
			&& optIntCMPA.isActive("Unuse");
	    } else if (optTemp.isActive("Use")) {
		enable = optTempCMPA.isActive("Unuse");
	    } else if (optInt.isActive("Use")) {
		enable = optIntCMPA.isActive("Unuse");
	    }
	    if (!enable) {
		enable = optchkCMPA.isActive("Unuse");
	    }
	}
	return enable;
    }


    /**
     * Starts from self-diagnosis "Unused" or extend "Use"; when that holds and the sensor options
     * exist, a CMPB channel of Temperature or Internal is allowed only if that sensor is "Unuse".
     * E.g. CMPBChan "Temperature" with Temperature "Unuse" gives true.
     */
    private boolean checkWindowACondition() {
	boolean enable;

	enable = optSDFmode.isActive("Unused");

	if (optExtenMode != null) {
	    enable = enable || optExtenMode.isActive("Use");
	}

	if (enable && optTemp != null && optInt != null) {
	    enable = !optCMPBChans.isActive("Temperature")
		    && !optCMPBChans.isActive("Internal") && enable;

	    enable = (optCMPBChans.isActive("Temperature")
		    && optTemp.isActive("Unuse")) || enable;

	    enable = (optCMPBChans.isActive("Internal")
		    && optInt.isActive("Unuse")) || enable;
	}

	// A CMPB check of "Unuse" makes window A usable regardless of the rules above.
	if (!enable) {
	    enable = optchkCMPB.isActive("Unuse");
	}

	return enable;
    }

    /**
     * Option event
     */
    protected OptListener optionSelectionListener = new OptListener();


    /*
     * Enable/Disable change if option been changed
     */
    private class OptListener implements IOptionSelectionListener {
	/**
	 * Change enable/disable
	 */
	public void selectionChanged(OptionSelectionEvent event) {
	    // Nothing to notify until a listener has been added.
	    if (effectiveListeners == null) {
		return;
	    }

	    ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(
		    TagWindowABCondition6.this);
	    for (IConditionEffectiveListener listener : effectiveListeners) {
		listener.effectiveChanged(enanbleEvent);
	    }
	}
    }

    private Set<IConditionEffectiveListener> effectiveListeners;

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

    /**
     * Keeps the whole parameter unsplit as the comparison type.
     */
    public void initialize(String parameter) {
	cmpType = parameter;
    }

    public void setParent(ICondition parent) {
	// do nothing

    }

    public boolean getMasked() {
	// default: not mask
	return false;
    }

    public <T> T getAdapter(Class<T> adapter) {
	// no adapter
	return null;
    }
}
