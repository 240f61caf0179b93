/*
 * Controls a high-speed oscillator panel whose stop mode is kept in step with an option item
 * through a combo box, and whose output frequency is a fixed 8000. Disabling it also asks the
 * linked main and sub clock controllers, when set, to refresh their stat time inputs.
 */
package com.velrator.smc.tools.clocks.rh850f1km.common.oscillator;

import com.velrator.smc.tools.clocks.common.controller.AbstractOscillatorController;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.listener.IOptionSelectionListener;
import com.velrator.smc.tools.clocks.common.model.service.listener.OptionSelectionEvent;
import com.velrator.smc.tools.clocks.rh850f1km.common.Messages;
import com.velrator.smc.tools.clocks.rh850f1km.common.model.StopModeConverter;
import com.velrator.smc.tools.clocks.rh850f1km.common.model.StopModel;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.fxml.FXML;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.shape.Shape;

public class HsClockController extends AbstractOscillatorController {
	private MainClockController controller;
	private SubClockController subclockController;

	public void setEffectiveController(MainClockController controller) {
		this.controller = controller;
	}

	public void setSubclockController(SubClockController subclockController) {
		this.subclockController = subclockController;
	}

	@Override
	protected void setDisabled(boolean disable) {
		// The linked controllers refresh only after the base class has applied the new state.
		super.setDisabled(disable);
		if (controller != null)
			controller.refreshMainStatTimeInput();
		if (subclockController != null)
			subclockController.refreshSubStatTimeInput();
	}

    /**
     * Checks binding lines whose id part before the first underscore equals this controller's id:
     * true when there are no lines at all, or when every such line's next part is exclkswitcher
     * and at least one exists. With id hs, lines hs_exclkswitcher and pll_x give true, hs_pll
     * gives false, and only pll_x gives false.
     */
    public boolean justOutputEmclkSwitcher(){
        if (getBindingLines().size()==0){
            return true;
        } else {
            boolean justexclk = false;
            for (Shape line:getBindingLines()){
                String[] id = line.getId().split("_");
                if (id[0].equals(getId())) {
                    if (id[1].equals("exclkswitcher")) {
                        justexclk = true;
                    } else {
                        return false;
                    }
                }
            }
            return justexclk;
        }
    }

    @Override
	protected void setOperationEnable(boolean disable) {
		// Enables the stop-mode item when operation is enabled and the oscillator item in the
		// opposite case; skipped until initializOptions has found the oscillator item.
		if (hsStopItem != null) {
			hsOscStopMode.setEnable(!disable);
			hsStopItem.setEnable(disable);
		}
	}

	@FXML
	private ComboBox<StopModel> stopModeCombo;

	private OptionItem hsOscStopMode;

	private OptionItem hsStopItem;

	@Override
	public void initialize(URL location, ResourceBundle resources) {
		super.initialize(location, resources);
		stopModeCombo.setConverter(new StopModeConverter(stopModeCombo));
	}

	@Override
	protected void initializOptions() {
		hsOscStopMode = optionService.getOptionItem(stopModeCombo.getId());
		hsStopItem = optionService.getOptionItem(getId());
		// The stop-mode item may be absent; then the combo is never synced and no listener is
		// added.
		if (hsOscStopMode != null) {
			stopModeOptionSelectionListener.selectionChanged(null);
			hsOscStopMode.addSelectionListener(stopModeOptionSelectionListener);
		}
	}

	/**
	 * Writes the combo's chosen option id into the stop-mode item; needs initializOptions to have
	 * found that item.
	 */
	public void changeStopMode() {
		hsOscStopMode.setSelection(stopModeCombo.getSelectionModel().getSelectedItem().getOptionId());
	}

    private IOptionSelectionListener stopModeOptionSelectionListener = new IOptionSelectionListener() {

        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            for (StopModel stopModel : stopModeCombo.itemsProperty().getValue()) {
                // Selects the entry whose option id matches the stored selection; with no match
                // the current selection stays.
                if (stopModel.getOptionId().equals(hsOscStopMode.getSelection()))
                    stopModeCombo.getSelectionModel().select(stopModel);
            }
        }
    };

	@FXML
	private Label freLabel;
	@FXML
	private Label stopModeLabel;

	@Override
	protected void initialUi() {
		freLabel.setText(Messages.freqency_Label);
		stopModeLabel.setText(Messages.stopMode_Label);
	}

	@Override
	public void dispose() {
		hsOscStopMode.removeSelectionListener(stopModeOptionSelectionListener);
	}

	@Override
	public double getOutPutFrequency() {
		// Fixed value 8 * 1000, independent of any input.
		return 8 * 1000;
	}
}
