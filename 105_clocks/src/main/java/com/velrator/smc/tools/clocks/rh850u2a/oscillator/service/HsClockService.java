package com.velrator.smc.tools.clocks.rh850u2a.oscillator.service;

import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.common.model.service.listener.IOptionSelectionListener;

import javafx.scene.Parent;

public class HsClockService extends Parent {

	private OptionService optionService;
	private OptionItem    hsOscStopMode;
	
	/**
	 * Set the option service
	 * 
	 * @param optionService
	 */
	public void setOptionService(OptionService optionService) {
		
		this.optionService = optionService;
	}
	
	public void initialHsOscStopMode(String id, IOptionSelectionListener optionSelectionListener) {
		
		// If the option is missing, this stays null and no listener is attached. The other methods
		// then must not be called.
		hsOscStopMode = optionService.getOptionItem(id);
		
		if (hsOscStopMode != null) {
			// The listener is called once with a null event before registration, so it must accept
			// null.
			optionSelectionListener.selectionChanged(null);
			hsOscStopMode.addSelectionListener(optionSelectionListener);
		}
	}
	
	
	/**
	 * Enable the HS oscillator stop mode option.
	 */
	public void setAlwaysEnabled() {
		hsOscStopMode.setEnabled(true);
	}
	
	/**
	 * Set the HS oscillator stop mode selection.
	 * 
	 * @param id
	 */
	public void setHsOscStopModeSelection(String id) {
		hsOscStopMode.setSelection(id);
	}
	
	/**
	 * Get Hs OSC stop mode's selection key.
	 * 
	 * @return string
	 */
	public String getHsOSCStopModeSelection() {
		return hsOscStopMode.getSelection();
	}
	
	/**
	 * Remove the HS oscillator stop mode selection listener.
	 * 
	 * @param optionSelectionListener
	 */
	public void removeHsOscStopModeSelectionListener(IOptionSelectionListener optionSelectionListener) {
		
		hsOscStopMode.removeSelectionListener(optionSelectionListener);
	}
	
	public double getOutputValue() {
		// Must match HsClockModelService.getOutPutFrequency.
		return 10000;
	}
	
}
