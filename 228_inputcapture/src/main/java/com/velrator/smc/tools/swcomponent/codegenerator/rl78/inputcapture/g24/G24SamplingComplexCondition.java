/*
 * Decides whether the sampling-clock setting of a TRD input-capture channel applies. It applies
 * when at least one capture pin is enabled together with its noise filter. attachTo must run
 * first: it looks up the pin, filter, register-function and clock-source options, the unit number
 * and the platform, and it registers one shared listener on each option it finds. After that, any
 * selection change on those options notifies every registered effective listener, and each
 * listener then calls getEffective again. No true or false operations and no adapter are offered.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.g24;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.InputCaptureUtility;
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

public class G24SamplingComplexCondition implements IComplexCondition {
    private IOption optTRDGRCFunc;
    private IOption optTRDGRDFunc;
    private IOption optPinA;
    private IOption optPinB;
    private IOption optPinC;
    private IOption optPinD;
    private IOption optFilterA;
    private IOption optFilterB;
    private IOption optFilterC;
    private IOption optFilterD;
    private IOption optClockSource;
    private String unit;
    private Set<IConditionEffectiveListener> effectiveListeners;
	private OptListener optionSelectionListener = new OptListener();

	private ISMCProject smcProject;
	private IPlatform platform;
    
    @Override
	public void setParent(ICondition parent) {
	}

	/**
	 * Depends on the fields set in attachTo, so calling it before attachTo fails on null options.
	 * Pin A counts only if its filter is enabled. Pins C and D count only when their register is
	 * in general mode. Any one counting filter makes the result true.
	 */
	@Override
	public boolean getEffective() {
		boolean result = false;
		boolean useFilterA = false;
		// On unit "0" of a 20-pin device, pin A's filter never counts. On other unit 0 devices it
		// also needs a clock source other than the external TRDCLK input.
		if ("0".equals(unit)) {
			if (platform.getPinCount() == 20) {
				useFilterA = false;
			} else {
				useFilterA = isChecked(optPinA)&&isChecked(optFilterA)
						&&!optClockSource.getSelection().getId().equals("TRDCLKinput");
			}
		} else {
			useFilterA = isChecked(optPinA)&&isChecked(optFilterA);
		}
		boolean useFilterB = isChecked(optPinB)&&isChecked(optFilterB);
		// C and D take part only when RegisterC selects "GeneralC" or RegisterD selects
		// "GeneralD"; their filters are ignored otherwise.
		boolean FilterCEnable = optTRDGRCFunc.getSelection().getId().equals("GeneralC")&&isChecked(optPinC);
		boolean useFilterC = FilterCEnable&&isChecked(optFilterC);
		boolean FilterDEnable = optTRDGRDFunc.getSelection().getId().equals("GeneralD")&&isChecked(optPinD);
		boolean useFilterD = FilterDEnable&&isChecked(optFilterD);
		// Example: on unit "1", with PinB and EnFilterB both "enable", useFilterB is true, so the
		// result is true even if A, C and D are off.
		if (useFilterA||useFilterB||useFilterC||useFilterD) {
			result = true;
		}
		return result;
	}
	
	public boolean getMasked() {
		return false;
	}	
	
	IOption[] FilterOptSources = {optFilterA,optFilterB,optFilterC,optFilterD};
	
	/**
	 * An option counts as checked only when its selected item's id is exactly "enable".
	 */
	private boolean isChecked(IOption option) {
		boolean isChecked = false;
		
		isChecked = option.getSelection().getId().equals("enable");	
		return isChecked;
	}
	
	/**
	 * Fires on every selection change of a watched option, without comparing against the previous
	 * effective value. Listeners then re-query getEffective.
	 */
	private class OptListener implements IOptionSelectionListener {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			if(effectiveListeners != null) {
                ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(G24SamplingComplexCondition.this);
                
                for(IConditionEffectiveListener listener : effectiveListeners) {
                    listener.effectiveChanged(enanbleEvent);
                }
            }
		}

	}
	
	@Override
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		// The set is created on the first add. Because it is a HashSet, adding the same listener
		// twice keeps only one entry.
		if(effectiveListeners == null) {
            effectiveListeners = new HashSet<IConditionEffectiveListener>();
        }
		effectiveListeners.add(listener);
	}
	
	@Override
	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		if(effectiveListeners == null) {
            return;
        }
        effectiveListeners.remove(listener);
	}

	@Override
	public void addCheckListener(IConditionCheckListener listener) {
	}

	@Override
	public void removeCheckListener(IConditionCheckListener listener) {
	}

	@Override
	public IFalseOperation getFalseOperation() {
		return null;
	}

	@Override
	public ITrueOperation getTrueOperation() {
		return null;
	}

	/**
	 * Options missing from the source stay null and get no listener. The unit is the level-0
	 * channel string, such as "0" or "1".
	 */
	@Override
	public void attachTo(Allocatable allocatable) {
		IAllocatableOptionSource optionSource = allocatable.getAdapter(IAllocatableOptionSource.class);
		this.optTRDGRCFunc = optionSource.getOption("RegisterC");
		this.optTRDGRDFunc = optionSource.getOption("RegisterD");
		this.optPinA = optionSource.getOption("PinA");
		this.optPinB = optionSource.getOption("PinB");
		this.optPinC = optionSource.getOption("PinC");
		this.optPinD = optionSource.getOption("PinD");
		this.optFilterA = optionSource.getOption("EnFilterA");
		this.optFilterB = optionSource.getOption("EnFilterB");
		this.optFilterC = optionSource.getOption("EnFilterC");
		this.optFilterD = optionSource.getOption("EnFilterD");
		this.optClockSource = optionSource.getOption("ClockSource");
		
		this.unit = allocatable.getChannel(ChannelLevel.Level0);

		smcProject = allocatable.getAllocator().getContext().getProject();		
		platform = InputCaptureUtility.getPlatform(smcProject);
		
		// All eleven options share one listener instance, so a change on any of them triggers the
		// same notification.
		IOption[] OptionList = {optTRDGRCFunc,optTRDGRDFunc,optPinA,optPinB,optPinC,optPinD,
				                optFilterA,optFilterB,optFilterC,optFilterD,optClockSource};
		for(IOption opt : OptionList) {
			if (opt != null) {
				opt.addSelectionListener(this.optionSelectionListener);
			}
		}
	}

	@Override
	public void initialize(String parameter) {
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

}
