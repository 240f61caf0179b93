/*
 * Drives the panel for a divided output clock: a use checkbox, a divider text field limited to 1
 * to 63, and a stop-mode combo, each mirrored to an option item from optionService. Option-item
 * listeners push stored state into the controls, while the handlers stopModeChanged,
 * useCheckChange and setDividerCount push user edits back into the items. Divider edits are
 * validated, written back as an eight-digit hex value, and then trigger an output refresh through
 * the CommonOutPutController and the parent RH850F1KMController. The output frequency is the input
 * value divided by the whole-number divider, or 0 when the clock is unused or the divider is
 * invalid.
 */
package com.velrator.smc.tools.clocks.rh850f1km.common.oscillator;

import com.velrator.smc.tools.clocks.common.controller.AbstractBaseController;
import com.velrator.smc.tools.clocks.common.controller.CommonOutPutController;
import com.velrator.smc.tools.clocks.common.controller.SwitcherController;
import com.velrator.smc.tools.clocks.common.model.paser.DynamicItem;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.listener.IItemInputListener;
import com.velrator.smc.tools.clocks.common.model.service.listener.IOptionSelectionListener;
import com.velrator.smc.tools.clocks.common.model.service.listener.ItemInputEvent;
import com.velrator.smc.tools.clocks.common.model.service.listener.OptionSelectionEvent;
import com.velrator.smc.tools.clocks.rh850f1km.common.Messages;
import com.velrator.smc.tools.clocks.rh850f1km.common.RH850F1KMController;
import com.velrator.smc.tools.clocks.rh850f1km.common.model.StopModeConverter;
import com.velrator.smc.tools.clocks.rh850f1km.common.model.StopModel;

import java.net.URL;
import java.util.Locale;
import java.util.ResourceBundle;

import javafx.event.Event;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.control.Tooltip;
import javafx.scene.image.ImageView;
import javafx.scene.shape.Shape;

public class FoutClockController extends AbstractBaseController {

	private SwitcherController switcherController;
	@FXML
	private CheckBox useCheckBox;
	@FXML
	private TextField dividerCount;
	@FXML
	private ComboBox<StopModel> stopModeCombo;
	@FXML
	private ImageView errorImageView;
	@FXML
	private Label stopmodeLabel;
	@FXML
	private Label divideLabel;
	@FXML
	private Label titleLabel;

	private OptionItem inuseOptionItem;

	private DynamicItem dividerValueItem;

	private Tooltip tooltip;
	/**
	 * Input frequency given by setInputValue and divided in getOutPutFrequency.
	 */
	private double inputValue;
	private OptionItem stopModeOptionItem;
	private CommonOutPutController outPutController;
	private RH850F1KMController parent;

	public void setSwitcherController(SwitcherController switcherController) {
		this.switcherController = switcherController;
	}

    public void setParent(RH850F1KMController parent) {
        this.parent = parent;
    }

    @Override
	public void initialize(URL location, ResourceBundle resources) {
		super.initialize(location, resources);
		stopModeCombo.setConverter(new StopModeConverter(stopModeCombo));
	}

	public void setOutPutController(CommonOutPutController outPutController) {
		this.outPutController = outPutController;
		// Hovering over the output pane highlights every binding line in blue at 6px; leaving the
		// pane resets the lines to black at 1px.
		outPutController.getAnchorPane().setOnMouseEntered(new EventHandler<Event>() {
			@Override
			public void handle(Event event) {
				for (Shape bindingLine : getBindingLines()) {
					bindingLine.setStyle("-fx-stroke: #0000ff; -fx-stroke-width:6px;");
				}
			}
		});
		outPutController.getAnchorPane().setOnMouseExited(new EventHandler<Event>() {
			@Override
			public void handle(Event event) {
				for (Shape bindingLine : getBindingLines()) {
					bindingLine.setStyle("-fx-stroke: #000000;-fx-stroke-width:1px;");
				}

			}
		});
	}

	/**
	 * Writes the combo's chosen option id into the stop-mode item; this is skipped until
	 * initializOptions has fetched that item.
	 */
	public void stopModeChanged() {
		if (stopModeOptionItem!=null){
			stopModeOptionItem.setSelection(stopModeCombo.getSelectionModel().getSelectedItem().getOptionId());
		}
	}

	@Override
	protected void initializOptions() {
		// Order matters: the item must be fetched before the listener runs, because the listener
		// reads its selection, and the direct call with null copies the stored selection into the
		// combo before changes are listened to.
		stopModeOptionItem = optionService.getOptionItem(stopModeCombo.getId());
		stopModeOptionSelectionListener.selectionChanged(null);
		stopModeOptionItem.addSelectionListener(stopModeOptionSelectionListener);
		// The use state is keyed by the switcher's id, and the divider input lives as a
		// DynamicItem inside the option item keyed by the text field's id.
		inuseOptionItem = optionService.getOptionItem(switcherController.getId());
		inuseOptionItem.addSelectionListener(optionSelectionListener);
		dividerValueItem = (DynamicItem) optionService.getOptionItem(dividerCount.getId()).getItem(dividerCount.getId());
		dividerValueItem.addInputListener(dividerValueItemInputListener);
		// Both listeners run once with null to load the stored use state and divider text; they
		// need inuseOptionItem and dividerValueItem already set, and the divider path uses the
		// tooltip built in initialUi.
		optionSelectionListener.selectionChanged(null);
		dividerValueItemInputListener.inputChanged(null);
	}

    private IOptionSelectionListener stopModeOptionSelectionListener =new IOptionSelectionListener()
    {
        @Override
        public void selectionChanged(OptionSelectionEvent event)
        {
            // Selects every model whose option id equals the item's selection, so with duplicate
            // ids the last match stays selected; with no match the combo keeps its current
            // selection.
            for (StopModel stopModel : stopModeCombo.itemsProperty().getValue())
            {
                if (stopModel.getOptionId().equals(stopModeOptionItem.getSelection()))
                    stopModeCombo.getSelectionModel().select(stopModel);
            }
        }
    };

    private IItemInputListener dividerValueItemInputListener = new IItemInputListener() {

		@Override
		public void inputChanged(ItemInputEvent event) {
			// A null event means the initial load from initializOptions: the stored text is copied
			// into the field first, and no output refresh happens.
			if (event == null) {
				dividerCount.setText(dividerValueItem.getInputVaule());
				try {
					double count = Double.parseDouble(dividerValueItem.getInputVaule());
					controlTextFiledStatus(dividerCount, count);
				} catch (NumberFormatException e) {
					// Non-numeric or empty text stores the value 00000000 and disables the item,
					// and shows the error image only while the clock is in use.
					tooltip.setText(com.velrator.smc.tools.clocks.page.Messages.ClockPage_Input_empty);
					dividerValueItem.setValue(
							String.format(Locale.ENGLISH, "%8s", Integer.toHexString(0).toUpperCase())
									.replace(" ", "0"));
					if (useCheckBox.isSelected())
						errorImageView.setVisible(true);
					dividerValueItem.setEnabled(false);
				}

			} else {
				// For a real edit the text is validated first, the field is resynced only if it
				// differs from the item input, and then the output value and the parent's
				// capability view are refreshed.
				try {
					double count = Double.parseDouble(dividerValueItem.getInputVaule());
					controlTextFiledStatus(dividerCount, count);
				} catch (NumberFormatException e) {
					tooltip.setText(com.velrator.smc.tools.clocks.page.Messages.ClockPage_Input_empty);
					dividerValueItem.setValue(
							String.format(Locale.ENGLISH, "%8s", Integer.toHexString(0).toUpperCase())
									.replace(" ", "0"));
					if (useCheckBox.isSelected())
						errorImageView.setVisible(true);
					dividerValueItem.setEnabled(false);
				}
				if (!dividerCount.getText().equals(dividerValueItem.getInputVaule()))
					dividerCount.setText(dividerValueItem.getInputVaule());
				outPutController.refreshOutputValue(getId(), parent.getControllerMap());
	            parent.refreshCapabilitesValue(parent.getFoutOutView(), outPutController);
			}
		}

	};

    private void controlTextFiledStatus(TextField textField, double value) {
		// The valid range is 1 to 63 inclusive, checked on the double, so 0.5 and 63.5 are both
		// rejected while 1.5 passes.
		if (1 > value || 63 < value) {
			// Out-of-range values mark the field red, disable the item and show the error only
			// while the clock is in use; otherwise nothing visible changes.
			if (useCheckBox.isSelected()) {
				dividerCount.setStyle("-fx-text-inner-color: red;");
				dividerValueItem.setEnabled(false);
				// The message's %s and %m placeholders are filled with the bounds 1 and 63.
				String message = com.velrator.smc.tools.clocks.page.Messages.ClockPage_Value_Message.replace("%s", "1");
				String outMessage = message.replace("%m", "63");
				tooltip.setText(outMessage);
				errorImageView.setVisible(true);
			}
		} else {
			errorImageView.setVisible(false);
			dividerCount.setStyle("-fx-text-inner-color: black;");
			dividerValueItem.setEnabled(true);
		}
		// The value is written in every case, even out of range, as eight-digit uppercase hex of
		// the truncated number: 10.7 becomes 10, then A, padded to 0000000A.
		dividerValueItem.setValue(
				String.format(Locale.ENGLISH, "%8s", Integer.toHexString((int) value).toUpperCase()).replace(" ", "0"));
	}

	@Override
	public void setInputValue(double value) {
		inputValue = value;
	}

	/**
	 * From one flag, greys out the labels and inputs and sets the enable flag on the use,
	 * stop-mode and divider option items and on the output controller.
	 */
	private void setInuse(boolean inuse) {
		stopmodeLabel.setDisable(!inuse);
		divideLabel.setDisable(!inuse);
		titleLabel.setDisable(!inuse);
		dividerCount.setDisable(!inuse);
		stopModeCombo.setDisable(!inuse);
		inuseOptionItem.setEnable(inuse);
		stopModeOptionItem.setEnable(inuse);
		dividerValueItem.setEnabled(inuse);
		optionService.getOptionItem(dividerCount.getId()).setEnable(inuse);
		outPutController.setDisable(!inuse);

	}

	/**
	 * Copies the field text into the divider item as raw input, without checking it here.
	 */
	public void setDividerCount() {
		dividerValueItem.setInput(dividerCount.getText());
	}

    private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			// The use item holds the checkbox's id when the clock is unused (see useCheckChange),
			// and the switcher's selected option id when it is used.
			if (inuseOptionItem.getSelection().equals(useCheckBox.getId())) {
				useCheckBox.setSelected(false);
				switcherController.setDisabled(true);
				dividerCount.setDisable(true);
				stopModeCombo.setDisable(true);
				setInuse(false);
				errorImageView.setVisible(false);
            } else {
                useCheckBox.setSelected(true);
                inuseOptionItem.setEnable(true);
                switcherController.setDisabled(false);
                dividerCount.setDisable(false);
                stopModeCombo.setDisable(false);
                // The divider item is fetched again from optionService before its stored input is
                // re-validated.
                dividerValueItem = (DynamicItem) optionService.getOptionItem(dividerCount.getId())
						.getItem(dividerCount.getId());
				setInuse(true);
				paserDividerCount(dividerValueItem.getInputVaule());
			}
			refreshLineShowStatus();
		}
	};

	/**
	 * Unlike the input listener, a parse failure here shows the error image without checking the
	 * box, since this runs only from the in-use branch.
	 */
	private void paserDividerCount(String countString) {
		try {
			double count = Double.parseDouble(countString);
			controlTextFiledStatus(dividerCount, count);
		} catch (NumberFormatException e) {
			tooltip.setText(com.velrator.smc.tools.clocks.page.Messages.ClockPage_Input_empty);
			dividerValueItem.setValue(
					String.format(Locale.ENGLISH, "%8s", Integer.toHexString(0).toUpperCase()).replace(" ", "0"));
			errorImageView.setVisible(true);
			dividerValueItem.setEnabled(false);
		}
	}

	/**
	 * Unchecking stores the checkbox's own id as the use selection and checking stores the
	 * switcher's current option id; optionSelectionListener reads this encoding back.
	 */
	public void useCheckChange() {
		if (useCheckBox.isSelected()) {
			inuseOptionItem.setSelection(switcherController.selectionOptionId());
		} else {
			inuseOptionItem.setSelection(useCheckBox.getId());
		}
	}

	@Override
	protected void initialUi() {
		// The tooltip is attached to the error image and gets its text from the validation paths.
		tooltip = new Tooltip();
		Tooltip.install(errorImageView, tooltip);
		stopmodeLabel.setText(Messages.stopMode_Label);
		useCheckBox.setText(Messages.used);
		divideLabel.setText(Messages.dividerClock_Label);
		titleLabel.setText(Messages.fout_Title_Label);
	}

	@Override
	public void dispose() {
		// Detaches the three listeners added in initializOptions so the option items stop calling
		// this controller.
		stopModeOptionItem.removeSelectionListener(stopModeOptionSelectionListener);
		inuseOptionItem.removeSelectionListener(optionSelectionListener);
		dividerValueItem.removeInputListener(dividerValueItemInputListener);
	}

	@Override
	public double getOutPutFrequency() {
        // Output is non-zero only when the clock is checked, no error is shown and the divider
        // input is non-empty.
        if (useCheckBox.isSelected() && (!errorImageView.isVisible()) && (!dividerValueItem.getInputVaule().isEmpty())) {
            Double value = 0.0;
            try {
                // The divider is truncated to a whole number: input 16000 with divider text 4.9
                // gives 16000 / 4 = 4000.
                value = (double) (int) Double.parseDouble(dividerValueItem.getInputVaule());
            } catch (NumberFormatException e) {
                return 0;
            }
            return inputValue / value;
        } else {
            return 0;
        }
    }
}
