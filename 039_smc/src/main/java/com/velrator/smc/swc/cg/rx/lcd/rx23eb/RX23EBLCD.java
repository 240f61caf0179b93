/*
 * Adapts an inherited LCD code-generation component to one device by overriding its hooks. It sets
 * its binding and setting ids, supplies its settings panel, masks or binds segment pins, picks
 * three code templates and wires clock-source listeners. Options and pins both check the project's
 * pin information entry, so a SEGnn option whose function the device lacks is masked and gets no
 * pin binding. initializeOptionSource fills the inherited COM map that addSegPinBinding reads, and
 * a segment not in that map is bound on its Enable item alone.
 */
package com.velrator.smc.swc.cg.rx.lcd.rx23eb;

import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.swc.cg.rx.lcd.rx23eb.ui.RX23EBLCDCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AndCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.NotCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.lcd.LCDPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.lcd.ip1.ClkSourceInputSocketInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.lcd.ip1.ClkSourceInputSocketSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.lcd.ip1.ClkSourceInputValueListener;
import com.velrator.smc.tools.swcomponent.codegenerator.lcd.ip1.ClkSourceIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.lcd.ip1.IP1Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.lcd.rx113.RX113LCD;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;

public class RX23EBLCD extends RX113LCD {

	@Override
	protected String getBindingId() {
		return "com.velrator.smc.swc.cg.rx.lcd.ip2.RX23EB"; //$NON-NLS-1$	
	}
	
	@Override
	protected String getSettingId() {
		return "com.velrator.smc.swc.cg.rx.lcd.ip2"; //$NON-NLS-1$
	}
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX23EBLCDCompositeSource(this);
	}
	
	
	/**
	 * Starts from the parent's options and masks, rather than removes, each segment option whose
	 * function the device's pins lack.
	 */
	@Override
	protected AllocatableOptionSource initializeOptions() {
		AllocatableOptionSource options = super.initializeOptions();
		IPinInformationServiceEntry pinInfo = IP1Constants.getPinInfoEntry(getProject());
		// Names are zero-padded to two digits, so i = 5 gives "SEG05" and i = 26 gives "SEG26";
		// the null check skips segments that have no option.
		for (int i = 0; i < IP1Constants.SEGSNUM; i++) {
			String input = "SEG" + String.format("%02d", i);
			if (options.getOption(input) != null && !pinInfo.containsFun(input)) {
				options.getAnyOption(input).setMasked(true);
			}
		}
		return options;
	}
	
	@Override
	protected AllocatablePinSource initializePins() {
		AllocatablePinSource pinSource = super.initializePins();
		IPinInformationServiceEntry pinInfo = IP1Constants.getPinInfoEntry(getProject());
		
		// Only segment options whose name is a pin function on this device get a binding; the rest
		// get no pin binding at all, matching the masking in initializeOptions.
		for (Option opt : this.optSegPins) {
			if (pinInfo.containsFun(opt.getName())) {
				addSegPinBinding(opt, pinSource);
			}
		}
		
		return pinSource;
	}
	
	/**
	 * Builds one unshared binding whose id and function id are both the option id, then attaches
	 * it with a condition chosen below.
	 */
	private void addSegPinBinding(Option opt, AllocatablePinSource pinSource) {
		PinBinding pinBindingItem = new PinBinding();
		pinBindingItem.setId(opt.getId());
		pinBindingItem.setFunctionId(opt.getId());
		pinBindingItem.setShare(false);
		// COM-shared segments are only bound when the 8-slice 1/4 bias is not selected
		if (this.comIndexs.containsValue(opt.getId())) {
			// For SEG28 the condition reads: SEG28 selects Enable AND NOT (SlicesBias selects
			// 8OneFourth).
			AndCondition andCdt = new AndCondition();
			SelectionCondition simpleCdt = new SelectionCondition(opt.getId(), "Enable");
			andCdt.addChild(simpleCdt);
			NotCondition notCdt = new NotCondition();
			simpleCdt = new SelectionCondition("SlicesBias", "8OneFourth");
			notCdt.addChild(simpleCdt);
			andCdt.addChild(notCdt);
			pinBindingItem.setCondition(andCdt);
		} else {
			// Any other segment is bound whenever its own Enable item is selected.
			SelectionCondition simpleCdt = new SelectionCondition(opt.getId(), "Enable");
			pinBindingItem.setCondition(simpleCdt);
		}
		
		pinSource.addBinding(pinBindingItem);
	}
	
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Registers header, body and user source templates in that order, reusing one variable for
		// each new code object.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(LCDPlugin.getEntry("resource/template/RX23EB/lcd.h")); //$NON-NLS-1$		
		codeSource.addCode(code);
		code= new ConfigurationCBodyCode(this);
		code.setTempleate(LCDPlugin.getEntry("resource/template/RX23EB/lcd.c")); //$NON-NLS-1$
		codeSource.addCode(code);
		code= new ConfigurationCUserCode(this);
		code.setTempleate(LCDPlugin.getEntry("resource/template/RX23EB/lcd_user.c")); //$NON-NLS-1$
		codeSource.addCode(code);
	}
	
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		initializeComMap();
		inputClkSource = optionSource.getInputSocket("ClockSrc");
		
		// One value listener is shared by the selection listener and the input listener, so both
		// feed the same clock-source state.
		clkSourceInputValueListener = new ClkSourceInputValueListener();
		clkSourceSelectionListener = new ClkSourceInputSocketSelectionListener(clkSourceInputValueListener);
		inputClkSource.addSelectionListener(clkSourceSelectionListener);
		
		clkSourceInputListener = new ClkSourceInputSocketInputListener(inputClkSource, clkSourceInputValueListener);
		inputClkSource.addInputListener(clkSourceInputListener);
		
		
		addSegmentsPinOptions(optionSource);
		
		optClkSource = optionSource.getOption("LcdClockSrc");
		
		// Each LcdClockSrc item gets its own checker; the cast requires every item to be a
		// StaticItem, otherwise a ClassCastException is thrown.
		for (IItem item : optClkSource.getItems()) {
			ClkSourceIssueChecker checker = new ClkSourceIssueChecker();
			((StaticItem)item).setIssueChecker(checker);
		}
	}
	
	
	/**
	 * Marks SEG26 to SEG29 as the COM-shared segments; addSegPinBinding checks only the values,
	 * and repeated calls just rewrite the same four entries.
	 */
	private void initializeComMap() {
		comIndexs.put(26, "SEG26");
		comIndexs.put(27, "SEG27");
		comIndexs.put(28, "SEG28");
		comIndexs.put(29, "SEG29");
	}
	

}
