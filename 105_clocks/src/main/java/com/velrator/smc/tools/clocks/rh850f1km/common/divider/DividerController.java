/*
 * Base JavaFX controller for one divider block: an enable check box, a divider combo box, a
 * stop-mode combo box, and links to an input switcher, an output panel and the device page.
 * initializOptions binds the widgets to option items from optionService and registers listeners,
 * so option changes select the matching combo entries and switch the block on or off. The UI
 * handlers enabledDividerController, dividerSelectChange and stopModeChanged write back to the
 * same option items. The check-box listener fired in initializOptions dereferences both the
 * switcher and the output controller, so when a switcher is connected the output must be connected
 * first.
 */
package com.velrator.smc.tools.clocks.rh850f1km.common.divider;

import com.velrator.smc.tools.clocks.common.controller.AbstractBaseController;
import com.velrator.smc.tools.clocks.common.controller.AbstractDeviceBaseController;
import com.velrator.smc.tools.clocks.common.controller.CommonOutPutController;
import com.velrator.smc.tools.clocks.common.controller.SwitcherController;
import com.velrator.smc.tools.clocks.common.model.DividerModeConverter;
import com.velrator.smc.tools.clocks.common.model.DividerModel;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.listener.IOptionSelectionListener;
import com.velrator.smc.tools.clocks.common.model.service.listener.OptionSelectionEvent;
import com.velrator.smc.tools.clocks.rh850f1km.common.Messages;
import com.velrator.smc.tools.clocks.rh850f1km.common.model.StopModeConverter;
import com.velrator.smc.tools.clocks.rh850f1km.common.model.StopModel;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.Event;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.ListCell;
import javafx.scene.image.ImageView;
import javafx.scene.layout.HBox;
import javafx.scene.paint.Color;
import javafx.scene.shape.Shape;

public class DividerController extends AbstractBaseController {
	
	@FXML
	protected CheckBox selectBox;
	@FXML
	protected ComboBox<DividerModel> comboBox;
	@FXML
	protected ImageView errorImage;
	@FXML
	protected ComboBox<StopModel> stopModeCombox;
	@FXML
	protected Label dividerLabel;
	@FXML
	protected Label stopModeLabel;
	@FXML
	private HBox disableHelper;

	
	/**
	 * Supplies the selected option id that the checked check box writes into the check-box option.
	 */
	protected SwitcherController switcherController;
	
	protected CommonOutPutController outPutController;
	
	private OptionItem optionItemCheckedBox;
	
	private OptionItem optionItemStopMode;
	
	private OptionItem optionItemDividerMode;
	
	protected double inputValue;
	
	private AbstractDeviceBaseController deviceController;
	
	/**
	 * Initially the combo box's loaded item list; once checkEnableDividerValue installs a new
	 * list, this one remains the full set that each range filter starts from.
	 */
	protected List<DividerModel> originalList = new ArrayList<DividerModel>();
	
	/**
	 * Scratch list that each range check clears and refills with the entries allowed for display.
	 */
	protected List<DividerModel> vialdList = new ArrayList<DividerModel>();
	
	/**
	 * Value that resetUIStatus restores: the option's default selection if the divider listener
	 * found it, else the first item.
	 */
	private DividerModel defaultValue;
	
	public void setConnectSwitcher(SwitcherController switcherController) {
		this.switcherController = switcherController;
	}
	
	public void setDeviceController(AbstractDeviceBaseController deviceController) {
		this.deviceController = deviceController;
	}
	
	public void setConnectOutput(CommonOutPutController outPutController) {
		this.outPutController = outPutController;
		// Hovering over the output panel draws the lines from getBindingLines thick and blue;
		// leaving it restores thin black lines.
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
	
	@Override
	public void resetUIStatus() {
		if (this.comboBox != null) {
			this.comboBox.setValue(defaultValue);
			this.comboBox.getButtonCell().setTextFill(Color.BLACK);
		}
	}
	
	@Override
	public void setInputValue(double value) {
		this.inputValue = value;
	}
	
	public void enabledDividerController() {
		// When checked, the check-box option takes the switcher's selected id, which the check-box
		// listener treats as on; when unchecked, it takes the check box's own id, which that
		// listener treats as off.
		if (selectBox.isSelected()) {
			optionItemCheckedBox.setSelection(switcherController.selectionOptionId());
		} else {
			optionItemCheckedBox.setSelection(selectBox.getId());
		}
		refreshLineShowStatus();
		this.deviceController.refreshpage();
	}
	
	public void dividerSelectChange() {
		if ((optionItemDividerMode != null) && (comboBox.getSelectionModel().getSelectedItem() != null)) {
			// For the rtca_divider option, the divider choice is stored only while the check-box
			// option is active on the switcher's selected id.
			if ("rtca_divider".equals(optionItemDividerMode.getId())) {
				if (optionItemCheckedBox.isActive(switcherController.selectionOptionId())) {
					optionItemDividerMode.setSelection(comboBox.getSelectionModel().getSelectedItem().getId());
				}
			} else {
				optionItemDividerMode.setSelection(comboBox.getSelectionModel().getSelectedItem().getId());
			}
		}
		
	}
	
	public void stopModeChanged() {
		if (optionItemStopMode != null) {
			// Requires a selected stop-mode item.
			optionItemStopMode.setSelection(stopModeCombox.getSelectionModel().getSelectedItem().getOptionId());
		}
	}
	
	@Override
	protected void setDisabled(boolean disable) {
		super.setDisabled(disable);
		// Without a divider option nothing else is updated, not even the stop-mode option.
		if (optionItemDividerMode == null) {
			return;
		}
		// The RTCA divider option is never disabled here.
		if (!"rtca_divider".equals(optionItemDividerMode.getId())) {
			optionItemDividerMode.setEnable(!disable);
		}
		
		optionItemStopMode.setEnable(!disable);
		// When a disableHelper node exists, disabling stores its id as the divider selection and
		// enabling stores the selected entry's id again; enabling therefore needs a selected
		// entry.
		if (disableHelper != null) {
			if (disable) {
				optionItemDividerMode.setSelection(disableHelper.getId());
			} else {
				optionItemDividerMode.setSelection(comboBox.getSelectionModel().getSelectedItem().getId());
			}
		}
		if (optionItemCheckedBox != null) {
			// The check-box option is enabled whatever disable is, so the check box can still
			// switch the block back on.
			optionItemCheckedBox.setEnable(true);
		}
	}
	
	@Override
	public void initialize(URL location, ResourceBundle resources) {
		super.initialize(location, resources);
		selectBox.setMnemonicParsing(false);
		stopModeCombox.setConverter(new StopModeConverter(stopModeCombox));
		if (comboBox != null) {
			comboBox.setConverter(new DividerModeConverter(comboBox));
			// The FXML-loaded list is kept here so later filtering can start from every entry.
			originalList = comboBox.getItems();
		}
		
	}
	
	protected void setCheckBoxChecked(boolean checked) {
		selectBox.selectedProperty().setValue(checked);
		if (dividerLabel != null) {
			dividerLabel.setDisable(!checked);
		}
		if (comboBox != null) {
			comboBox.setDisable(!checked);
		}
		if (stopModeCombox != null) {
			stopModeCombox.setDisable(!checked);
		}
		
		if (stopModeLabel != null) {
			stopModeLabel.setDisable(!checked);
		}
	}
	
	public CheckBox getSelectBox() {
		return selectBox;
	}
	
	@Override
	protected void initializOptions() {
		if (comboBox != null) {
			// Selecting the first entry before the listeners run leaves a value selected even when
			// the option's selection matches no entry.
			comboBox.getSelectionModel().selectFirst();
		}
		if (switcherController != null) {
			optionItemCheckedBox = optionService.getOptionItem(switcherController.getId());
			// Each listener is run once by hand with a null event to apply the option's current
			// state, and then registered for later changes.
			checkBoxOptionSelectionListener.selectionChanged(null);
			optionItemCheckedBox.addSelectionListener(checkBoxOptionSelectionListener);
		}
		
		optionItemStopMode = optionService.getOptionItem(stopModeCombox.getId());
		if (optionItemStopMode != null) {
			stopModeOptionSelectionListener.selectionChanged(null);
			optionItemStopMode.addSelectionListener(stopModeOptionSelectionListener);
		}
		if (comboBox != null) {
			optionItemDividerMode = optionService.getOptionItem(comboBox.getId());
			if (optionItemDividerMode != null) {
				dividerModeOptionSelectionListener.selectionChanged(null);
				optionItemDividerMode.addSelectionListener(dividerModeOptionSelectionListener);
			}
			
			if (defaultValue == null) {
				// Falls back to the first item when the option's default selection matched no
				// entry.
				defaultValue = comboBox.itemsProperty().getValue().get(0);
			}
			
		}
		if (switcherController != null) {
			// Applied again now that the stop-mode and divider options are loaded.
			checkBoxOptionSelectionListener.selectionChanged(null);
		}
	}
	
	private IOptionSelectionListener dividerModeOptionSelectionListener = new IOptionSelectionListener() {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			// Selects the entry whose id equals the option's selection and records the entry
			// matching the default selection; if ids repeat, the last match wins for both.
			for (DividerModel dividerModel : comboBox.itemsProperty().getValue()) {
				if (dividerModel.getId().equals(optionItemDividerMode.getSelection())) {
					comboBox.getSelectionModel().select(dividerModel);
				}
				
				if (dividerModel.getId().equals(optionItemDividerMode.defaultSelection())) {
					defaultValue = dividerModel;
				}
			}
		}
	};
	
	private IOptionSelectionListener stopModeOptionSelectionListener = new IOptionSelectionListener() {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			for (StopModel stopModel : stopModeCombox.itemsProperty().getValue()) {
				if (stopModel.getOptionId().equals(optionItemStopMode.getSelection())) {
					stopModeCombox.getSelectionModel().select(stopModel);
				}
			}
		}
	};
	
	private IOptionSelectionListener checkBoxOptionSelectionListener = new IOptionSelectionListener() {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			// An option active on the check box's own id means the block is off, so the check box,
			// switcher, output and own options are disabled; any other selection enables them all.
			if (optionItemCheckedBox.isActive(selectBox.getId())) {
				setCheckBoxChecked(false);
				switcherController.setDisabled(true);
				outPutController.setDisable(true);
				setDisabled(true);
			} else {
				setCheckBoxChecked(true);
				switcherController.setDisabled(false);
				setDisabled(false);
				outPutController.setDisable(false);
			}
		}
	};
	
	@Override
	protected void initialUi() {
		stopModeLabel.setText(Messages.stopMode_Label);
	}
	
	@Override
	public void dispose() {
		if (optionItemCheckedBox != null) {
			optionItemCheckedBox.removeSelectionListener(checkBoxOptionSelectionListener);
		}
		
		if (optionItemStopMode != null) {
			optionItemStopMode.removeSelectionListener(stopModeOptionSelectionListener);
		}
		if (optionItemDividerMode != null) {
			optionItemDividerMode.removeSelectionListener(dividerModeOptionSelectionListener);
		}
	}
	
	private void setButtonCell(long min, long max, DividerModel currentValue) {
		
		this.comboBox.setButtonCell(new ListCell<DividerModel>() {
			@Override
			protected void updateItem(DividerModel item, boolean empty) {
				super.updateItem(item, empty);
				if (!empty) {
					this.setText(item.getDisplay());
				} else {
					this.setText(null);
				}
			}
		});
		
		// Same range test as setCellFactory, applied to the value kept after filtering: input 48
		// with divider 4 gives 12, which is out of range for min 16 and turns red unless the combo
		// box is disabled.
		if (inputValue / Integer.parseInt(currentValue.getDividerCount()) < min
				|| inputValue / Integer.parseInt(currentValue.getDividerCount()) > max) {
			if (comboBox.isDisabled()) {
				comboBox.getButtonCell().setTextFill(Color.BLACK);
			} else {
				comboBox.getButtonCell().setTextFill(Color.RED);
			}
		} else {
			comboBox.getButtonCell().setTextFill(Color.BLACK);
		}
	}
	
	private void setCellFactory(long min, long max) {
		vialdList.clear();
		// Keeps each divider whose inputValue/count lies within min..max inclusive, or every
		// divider while the combo box is disabled; with input 48, min 10 and max 30, counts 2 (24)
		// and 4 (12) stay and count 8 (6) is dropped.
		for (DividerModel dividerModel : originalList) {
			if (inputValue / Integer.parseInt(dividerModel.getDividerCount()) < min
					|| inputValue / Integer.parseInt(dividerModel.getDividerCount()) > max) {
				if (comboBox.isDisabled()) {
					vialdList.add(dividerModel);
				}
			} else {
				vialdList.add(dividerModel);
			}
		}
	}
	
	public void checkEnableDividerValue(long min, long max) {
		if (comboBox == null) {
			return;
		}
		// The value is read before setItems and set back afterwards, so a choice that is now out
		// of range stays selected and setButtonCell can colour it red.
		DividerModel value = comboBox.getValue();
		setCellFactory(min, max);
		ObservableList<DividerModel> toBeDisplayedList = FXCollections.observableArrayList();
		toBeDisplayedList.addAll(vialdList);
		comboBox.setItems(toBeDisplayedList);
		comboBox.setValue(value);
		setButtonCell(min, max, value);
		
	}
	
	public double getDivide() {
		// Parses the selected entry's divider count as a double; a selected entry is required.
		return Double.parseDouble(comboBox.getSelectionModel().getSelectedItem().getDividerCount());
	}
	
	@Override
	public double getOutPutFrequency() {
		// The count is parsed as an int and the division is done in double; input 80 with count 8
		// gives 10.0.
		return inputValue / Integer.parseInt(comboBox.getSelectionModel().getSelectedItem().getDividerCount());
	}
	
}
