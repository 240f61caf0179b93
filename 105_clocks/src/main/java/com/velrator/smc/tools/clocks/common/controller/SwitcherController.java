/*
 * Lets the user pick one of up to five inputs with radio buttons in a toggle group, passing the
 * input frequency through unchanged. Choices are stored as the chosen button's id in an option
 * item found under this controller's id; a listener mirrors the item's selection back onto the
 * buttons, and resetUIStatus returns to the button matching the item's default.
 */
package com.velrator.smc.tools.clocks.common.controller;

import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.listener.IOptionSelectionListener;
import com.velrator.smc.tools.clocks.common.model.service.listener.OptionSelectionEvent;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.fxml.FXML;
import javafx.scene.control.RadioButton;
import javafx.scene.control.Toggle;
import javafx.scene.control.ToggleGroup;
import javafx.scene.shape.Polygon;

public class SwitcherController extends AbstractBaseController {
	@FXML
	private ToggleGroup toggleGroup;

	@FXML
	private Polygon group;

	@FXML
	private RadioButton rbOne;

	@FXML
	private RadioButton rbTwo;

	@FXML
	private RadioButton rbThree;

	@FXML
	private RadioButton rbFour;

	@FXML
	private RadioButton rbFive;
	
	/**
	 * Null when no button matches the default id; resetUIStatus then falls back to rbOne.
	 */
	private RadioButton defaultVaule;

	private OptionItem optionItem;

	private double inputValue;

	/**
	 * Assumes a toggle is selected and that it is a RadioButton.
	 */
	public String selectionOptionId() {
		RadioButton rButton = (RadioButton) this.toggleGroup
				.getSelectedToggle();
		return rButton.getId();
	}

	@Override
	public void resetUIStatus() {
		if(defaultVaule != null) {
			defaultVaule.setSelected(true);
		} else {
			this.getRbOne().setSelected(true);
		}
	}

	public String getSelectInput() {
		return this.optionItem.getSelection();
	}

	public RadioButton getRbOne() {
		return this.rbOne;
	}

	public RadioButton getRbTwo() {
		return this.rbTwo;
	}

	public RadioButton getRbThree() {
		return this.rbThree;
	}

	public RadioButton getRbFour() {
		return this.rbFour;
	}

	public RadioButton getRbFive() {
		return this.rbFive;
	}

	/**
	 * Each selectRadioButton method does nothing when its button is not in the FXML.
	 */
	public void selectRadioButtonOne() {
		if (rbOne != null) {
			optionItem.setSelection(this.rbOne.getId());
			this.refreshLineShowStatus();
		}
	}

	public void selectRadioButtonTwo() {
		if (rbTwo != null) {
			optionItem.setSelection(this.rbTwo.getId());
			this.refreshLineShowStatus();
		}
	}

	public void selectRadioButtonThree() {
		if (rbThree != null) {
			optionItem.setSelection(this.rbThree.getId());
			this.refreshLineShowStatus();
		}
	}

	/**
	 * Unlike the selectRadioButton methods, this takes any button, has no null check and does not
	 * refresh the lines.
	 */
	public void setEMCLK(RadioButton rb) {
				optionItem.setSelection(rb.getId());
	}

	public void selectRadioButtonFour() {
		if (rbFour != null) {
			optionItem.setSelection(this.rbFour.getId());
			this.refreshLineShowStatus();
		}
	}
	
	@Override
	public void  setDisabled(boolean disabled) {
		// Before initializOptions finds the option item, only the UI changes.
		super.setDisabled(disabled);
		if(this.optionItem != null) {
			this.optionItem.setEnable(!disabled);
		}
	}

	public void selectRadioButtonFive() {
		if (rbFive != null) {
			optionItem.setSelection(rbFive.getId());
			this.refreshLineShowStatus();
		}
	}

	@Override
	public void initialize(URL location, ResourceBundle resources) {
		super.initialize(location, resources);
	}

	@Override
	protected void initializOptions() {
		optionItem = this.optionService.getOptionItem(this.getId());
		if (optionItem == null) {
			// The message is printed with no line break, and optionItem and defaultVaule stay
			// null.
			System.err.print("please define "
					+ this.getId() + "in option xml");
			return;
		}

		// Run once with a null event, which is ignored, so the buttons show the current selection
		// before later changes.
		optionSelectionListener.selectionChanged(null);
		optionItem.addSelectionListener(optionSelectionListener);

		for(Toggle tg : this.toggleGroup.getToggles()) {
			if(tg instanceof RadioButton) {
				RadioButton rb = (RadioButton)tg;
				if(rb.getId().equals(optionItem.defaultSelection())) {
					defaultVaule = rb;
				}
			}
		}
	}

	@Override
	public void dispose() {

	}

	/**
	 * The switch does not alter the frequency: whatever setInputValue stored is passed on.
	 */
	@Override
	public double getOutPutFrequency() {
		return this.inputValue;
	}

	@Override
	protected void initialUi() {

	}

	@Override
	public void setInputValue(double value) {

		this.inputValue = value;
	}

	/**
	 * Selects the first radio button whose id equals the item's selection, and the toggle group
	 * then deselects the others; nothing happens while toggleGroup is null.
	 */
	private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			if (toggleGroup == null) {
				return;
			}
			for (Toggle tg : toggleGroup.getToggles()) {
				if(tg instanceof RadioButton) {
				RadioButton rb = (RadioButton) tg;
					if (rb.getId().equals(optionItem.getSelection())) {
						rb.setSelected(true);
						return;
					}
				}
			}
		}
	};

}
