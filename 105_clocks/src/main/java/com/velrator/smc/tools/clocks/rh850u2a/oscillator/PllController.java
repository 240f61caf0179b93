/*
 * Connects the PLL stop-mode combo box to a PllService, which holds the option state and supplies
 * the PLL output value. initialize installs a StopModeConverter on the injected combo.
 * initializOptions hands the option service to the PllService and registers a listener that keeps
 * the combo selection in step with the stored stop mode. User choices flow the other way through
 * changeStopMode, and dispose removes the same listener. Frequency and enable requests go straight
 * to the service.
 */
package com.velrator.smc.tools.clocks.rh850u2a.oscillator;

import com.velrator.smc.tools.clocks.common.controller.AbstractOscillatorController;
import com.velrator.smc.tools.clocks.common.model.service.listener.IOptionSelectionListener;
import com.velrator.smc.tools.clocks.common.model.service.listener.OptionSelectionEvent;
import com.velrator.smc.tools.clocks.rh850f1km.common.Messages;
import com.velrator.smc.tools.clocks.rh850f1km.common.model.StopModeConverter;
import com.velrator.smc.tools.clocks.rh850f1km.common.model.StopModel;
import com.velrator.smc.tools.clocks.rh850u2a.RH850U2AService;
import com.velrator.smc.tools.clocks.rh850u2a.oscillator.service.PllService;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.fxml.FXML;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;

public class PllController extends AbstractOscillatorController {

	
	@FXML private Label           sourceLabel;
	@FXML private Label           stopModeLabel;
	@FXML private ComboBox<StopModel>   stopModeCombo;
	@FXML private PllService       pllService;
	
	
	@Override
	public void initialize(URL arg0, ResourceBundle arg1) {
		super.initialize(arg0, arg1);
		
		// The converter needs the injected combo, so it is installed here, after super.initialize
		// has run.
		stopModeCombo.setConverter(new StopModeConverter(stopModeCombo));	
	}

	/**
	 * Initialize effective service
	 * @param rh850u2aService RH850U2AService instance
	 */
	public void setEffectiveService(RH850U2AService rh850u2aService) {
		pllService.setEffectiveService(rh850u2aService);
	}
	
    /**
     * Set operation enable.
     *
     * @param disable whether the operation is disabled
     */
	@Override
	protected void setOperationEnable(boolean disable) {
		// The base class passes a "disabled" flag while the service takes an "enabled" flag, hence
		// the negation: disable true turns the stop-mode option off.
		pllService.setPllStopModeEnable(!disable);
	}

	/**
	 * Get oscillator frequency.
	 * 
	 * @return the out put frequency
	 */
	@Override
	public double getOutPutFrequency() {
		return pllService.getOutputValue();
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.clocks.common.controller.AbstractOscillatorController#initializOptions()
	 */
	@Override
	protected void initializOptions() {
		pllService.setOptionService(optionService);
		// The combo's id doubles as the option id, so the FXML id and the option key must match.
		pllService.initialPllStopMode(stopModeCombo.getId(), stopModeOptionSelectionListener);
	}
	
	/** PLL stop mode option listener. */
    private IOptionSelectionListener stopModeOptionSelectionListener = new IOptionSelectionListener() {

        @Override
        public void selectionChanged(OptionSelectionEvent event) {
        	
        	// Selects the item whose option id equals the stored selection; if no item matches,
        	// the combo keeps whatever it already shows.
        	for (StopModel stopModel : stopModeCombo.itemsProperty().getValue()) {
        		
        		if (stopModel.getOptionId().equals(pllService.getPllStopModeSelection())) {
        			stopModeCombo.getSelectionModel().select(stopModel);
        		}
        	}
        }
    };
	
	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.clocks.common.controller.AbstractOscillatorController#initialUi()
	 */
	@Override
	protected void initialUi() {
		
		stopModeLabel.setText(Messages.stopMode_Label);
	}

	/**
	 * dispose the data and listener 
	 */
	@Override
	public void dispose() {
		
		// Passes the same listener instance that initializOptions registered, so the removal
		// matches the registration.
		pllService.removePllStopModeListener(stopModeOptionSelectionListener);
	}
	
	/**
	 * Change the stop mode option
	 */
	public void changeStopMode() {

		// Works in the opposite direction to the listener: the option id of the chosen item
		// becomes the PLL stop-mode selection.
		pllService.setPllStopModeSelection(stopModeCombo.getSelectionModel().getSelectedItem().getOptionId());
	}
}
