/*
 * Binds the G22 ITL interval timer panel's widgets to the option settings of the allocatable it
 * edits. Each of the two initialize methods looks up options by name through the
 * IAllocatableOptionSource adapter. For each option that exists, it creates binding objects that
 * tie a label, combo, text field or check button to that option or to one of its named items. The
 * widget fields used here come from AbstractITLIntervaltimerComposite, and these overrides only
 * attach bindings to them.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelVisibleBindingToOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g22.PromptInfoBindingToActiveItemG22;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip1.ActualLabelEnableBindingToActiveItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip1.ActualLabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip1.ui.AbstractITLIntervaltimerComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.widgets.Composite;

public class G22ITLIntervalTimerComposite extends AbstractITLIntervaltimerComposite {
	
	
	public G22ITLIntervalTimerComposite(Composite parent, int style) {
		super(parent, style);
	}
	
	@Override
	protected void initializeClockSettingGrp() {
		// getAdapter's result is used without a null check, so the allocatable must supply an
		// IAllocatableOptionSource or this line throws a NullPointerException.
		IAllocatableOptionSource optionSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		IOption optOperationClock0 = optionSource.getOption("OperationClock0");
		IOption optCountingClock = optionSource.getOption("ClockSource");
		// A configuration that lacks an option leaves its widgets unbound instead of failing, and
		// the same pattern repeats for every option below.
		if (optOperationClock0 != null) {
			new LabelTextBindingToOptionName(lblOperationClock,optOperationClock0);
			new ComboBindingOption(cmbOperationClock,optOperationClock0);
			// The prompt label's text follows whichever item of OperationClock0 is currently
			// active.
			new PromptInfoBindingToActiveItemG22(lblClockPrompt,optOperationClock0);
		}
		
		if (optCountingClock != null) {
			new LabelBindingOption(lblClockSource,optCountingClock);
			new ComboBindingOption(cmbClockSource,optCountingClock);
			new LabelTextBindingToOptionActualValue(lblClockActualValue,optCountingClock);
			//binding OperationClock0's ELCL item
			if(optOperationClock0 != null){
				new ActualLabelEnableBindingToActiveItem(lblClockActualValue,optOperationClock0.getItem("ELCL"));
			}
		}		
	}
	
	@Override
	protected void initializeTriggerSourceSettingGrp() {
		IAllocatableOptionSource optionSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		IOption	optTriggerSource = optionSource.getOption("TriggerSource");
		IOption optTriggerOperationClock = optionSource.getOption("OperationClock1");
		IOption optTriggerIntervalValue = optionSource.getOption("TriggerIntervalValue");
		IOption optTriggerIntervalUnit = optionSource.getOption("TriggerIntervalUnit");
		IOption optCaptureCounterClear = optionSource.getOption("CaptureCounterClear");
		IOption opt16BitCounterClear = optionSource.getOption("16BitCounter");
		
		if (optTriggerSource != null) {
			new LabelTextBindingToOptionName(lblCaptureTrigger,optTriggerSource);
			new ComboBindingOption(cmbCaptureTrigger,optTriggerSource);
			new PromptInfoBindingToActiveItemG22(lblTriggerInfo,optTriggerSource);
		}
		
		if (optTriggerOperationClock != null) {
			new LabelBindingOption(lblTriggerOperationClock,optTriggerOperationClock);
			new ComboBindingOption(cmbTriggerOperationClock,optTriggerOperationClock);
			new PromptInfoBindingToActiveItemG22(lblTriggerClockPrompt,optTriggerOperationClock);
			// The same label gets its text from the active item on the line above and its
			// visibility from the ELCL item here.
			new LabelVisibleBindingToOption(lblTriggerClockPrompt,optTriggerOperationClock.getItem("ELCL"));
		}
		
		if (optTriggerIntervalValue != null) {
			new LabelBindingOption(lblTriggerIntervalValue,optTriggerIntervalValue);
			// The cast requires the triggerIntervalValueText item to be an IDynamicItem, otherwise
			// a ClassCastException is thrown.
			new TextBindingItem(txtTriggerIntervalValue,(IDynamicItem)optTriggerIntervalValue.getItem("triggerIntervalValueText") );
			// The actual-value label shows the text item's derived value and, on the next line, is
			// enabled or disabled together with the option itself.
			new LabelTextBindingToItemActualValue(lblTiggerActualValue,optTriggerIntervalValue.getItem("triggerIntervalValueText"));
			new ActualLabelEnableBindingToOptionEnable(lblTiggerActualValue,optTriggerIntervalValue);
		}
		
		if (optTriggerIntervalUnit != null) {
			// The unit combo gets no label binding of its own and is tied to the whole option.
			new ComboBindingOption(cmbTriggerUnit,optTriggerIntervalUnit);
		}
		
		if (optCaptureCounterClear != null) {
			// The check button tracks the option's "enable" item, and the 16BitCounter button
			// below follows the same rule.
			new CheckButtonBindingItem(btnClearCounter,optCaptureCounterClear.getItem("enable"));
		}
		
		if (opt16BitCounterClear != null) {
			new CheckButtonBindingItem(btn16BitCounter,opt16BitCounterClear.getItem("enable"));			
		}
	}

}
