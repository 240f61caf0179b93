/*
 * Oscillator service for the main clock that maps the main_frequency option to a fixed frequency
 * and manages pin bindings for X1 and X2. initializOptions looks up the frequency and source
 * options, configures both bindings and registers them with the project's pin service; dispose
 * unloads them. Each frequency query also updates whether X2 is effective, based on the source
 * option. initializOptions must run before getOutPutFrequency, because both option fields are
 * assigned there.
 */
package com.velrator.smc.tools.clocks.rh850u2a.oscillator.service;

import com.velrator.smc.service.pin.IPinServiceEntry;
import com.velrator.smc.tools.clocks.ClockPlugin;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.pin.PinAllocatorSource;
import com.velrator.smc.tools.clocks.pin.PinBinding;
import com.velrator.smc.tools.clocks.service.AbstractOscillatorService;

public class MainClockModelService extends AbstractOscillatorService {

	private OptionItem     mainnFrequnecy;
	private OptionItem     mainOptionMode;
	
	private static final String PIN_STRING1 = "X1";
	private static final String PIN_STRING2 = "X2";
	
	private PinBinding pinBinding1 = new PinBinding();
	private PinBinding pinBinding2 = new PinBinding();
	private PinAllocatorSource pinAllocatorSource = new PinAllocatorSource();
	
	private IPinServiceEntry pinServiceEntry;
	
	public MainClockModelService() {
		id = "main";
	}
	
	public void refreshPinBindingX2() {
		
		// X2 is effective only when the source option selects osc_osc_source; nothing here ever
		// changes X1 after setup.
		if ("osc_osc_source".equals(mainOptionMode.getSelection())) {
			pinBinding2.setEffective(true);
			pinBinding2.setEffectiveStautus(true);
		} else {
			pinBinding2.setEffective(false);
			pinBinding2.setEffectiveStautus(false);
		}
	}
	
	@Override
	public double getOutPutFrequency() {
		
		refreshPinBindingX2();
		
		// A selection matching none of the four keys leaves the result at 0. For example,
		// main_frequency_24 yields 24000.
		double result = 0;

		if ("main_frequency_40".equals(mainnFrequnecy.getSelection())) {
			result = 40000;
		}
		
		if ("main_frequency_24".equals(mainnFrequnecy.getSelection())) {
			result = 24000;
		}
		
		if ("main_frequency_20".equals(mainnFrequnecy.getSelection())) {
			result = 20000;
		}
		
		if ("main_frequency_16".equals(mainnFrequnecy.getSelection())) {
			result = 16000;
		}
		
		return result;
	}

	@Override
	protected void initializOptions() {
		
		mainnFrequnecy = optionService.getOptionItem("main_frequency");
		mainOptionMode = optionService.getOptionItem("osc_source");
		
		pinServiceEntry = ClockPlugin.getPinServiceEntry(optionService.getProject());
		
		pinBinding1.setId(PIN_STRING1);
		pinBinding1.setName(PIN_STRING1);
		pinBinding1.setFunctionId(PIN_STRING1);
		// Both bindings start out effective; the next frequency query may switch X2 off.
		pinBinding1.setEffective(true);
		pinBinding1.setEffectiveStautus(true);
		pinBinding1.setSource(pinAllocatorSource);
		
		pinBinding2.setId(PIN_STRING2);
		pinBinding2.setName(PIN_STRING2);
		pinBinding2.setFunctionId(PIN_STRING2);
		pinBinding2.setEffective(true);
		pinBinding2.setEffectiveStautus(true);
		pinBinding2.setSource(pinAllocatorSource);
				
		// Registration happens here rather than in initialize, because it needs the project from
		// the option service.
		pinServiceEntry.addBinding(pinBinding1);
		pinServiceEntry.addBinding(pinBinding2);
	}

	@Override
	public void dispose() {
		pinServiceEntry.unloadBinding(pinBinding1);
		pinServiceEntry.unloadBinding(pinBinding2);
	}

	@Override
	public void initialize() {

	}

	@Override
	public boolean checkValueError() {
		return false;
	}

	@Override
	public void setOperationEnable(boolean disable) {
		
	}
}
