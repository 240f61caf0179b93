/*
 * Drives a combo box of dividers that turns an input frequency into an output frequency by
 * dividing it by the chosen divider's count. checkEnableDividerValue narrows the full item list to
 * dividers whose result lies within a given range, unless the combo is disabled, and shows an
 * out-of-range current choice in red. The combo and an option item stay in step:
 * dividerSelectChange writes the chosen id into the item, and the listener registered in
 * initializOptions selects the matching divider when the item's selection changes.
 */
package com.velrator.smc.tools.clocks.common.controller;

import com.velrator.smc.tools.clocks.common.model.DividerModeConverter;
import com.velrator.smc.tools.clocks.common.model.DividerModel;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.listener.IOptionSelectionListener;
import com.velrator.smc.tools.clocks.common.model.service.listener.OptionSelectionEvent;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.Event;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.ListCell;
import javafx.scene.image.ImageView;
import javafx.scene.paint.Color;
import javafx.scene.shape.Shape;

public class CommonDividerController extends AbstractBaseController {
	@FXML
	private Label title;

	@FXML
	protected ComboBox<DividerModel> comboBox;

	@FXML
	private ImageView errorImage;

	/**
	 * Looked up in initializOptions under the combo box's id; if the option service has none, no
	 * listener is registered and defaultValue stays null.
	 */
	protected OptionItem dividerOptionItem;

	protected double inputValue;

	protected CommonOutPutController outPutController;

	/**
	 * Becomes the combo box's own FXML-loaded item list in initialize; since
	 * checkEnableDividerValue later gives the combo a fresh list, this keeps referring to the
	 * full, unfiltered set.
	 */
	protected List<DividerModel> originalList = new ArrayList<DividerModel>();

	protected List<DividerModel> vialdList = new ArrayList<DividerModel>();
	
	private DividerModel defaultValue;

	public void setTitle(String name) {
		title.setText(name);
	}

	public void setUnused(boolean unUsed) {
		this.setDisabled(unUsed);
	}
	
	@Override
	public void resetUIStatus() {
		comboBox.setValue(defaultValue);
	}

	/**
	 * Entering the output's pane draws this controller's binding lines blue and 6px wide, and
	 * leaving restores black 1px; a later call on the same pane replaces these handlers.
	 */
	public void setConnectOutput(final CommonOutPutController outPutController) {
		this.outPutController = outPutController;
		this.outPutController.getAnchorPane().setOnMouseEntered(
				new EventHandler<Event>() {
					@Override
					public void handle(Event event) {
						for (Shape line : getBindingLines()) {
							line.setStyle("-fx-stroke: #0000ff; -fx-stroke-width:6px;");
						}
					}
				});

		this.outPutController.getAnchorPane().setOnMouseExited(
				new EventHandler<Event>() {
					@Override
					public void handle(Event event) {
						for (Shape line : getBindingLines()) {
							line.setStyle("-fx-stroke: #000000;-fx-stroke-width:1px;");
						}
					}
				});
	}

	/**
	 * Example: inputValue 24000 with divider count "4" gives 6000, which with min 1000 and max
	 * 5000 exceeds max, so an enabled combo shows red text. currentValue must be non-null with a
	 * numeric count, or the call throws.
	 */
	protected void setButtonCell(long min, long max, DividerModel currentValue) {
		comboBox.setButtonCell(new ListCell<DividerModel>() {
			@Override
			protected void updateItem(DividerModel item, boolean empty) {
				super.updateItem(item, empty);
				if (!empty) {
					setText(item.getDisplay());
				} else {
					setText(null);
				}
			}
		});

		// add red show for error value
		if (((this.inputValue
				/ Integer.parseInt(currentValue.getDividerCount())) < min)
				|| ((this.inputValue
						/ Integer.parseInt(currentValue.getDividerCount())) > max)) {
			if (!comboBox.isDisabled()) {
				comboBox.getButtonCell().setTextFill(Color.RED);
			} else {
				comboBox.getButtonCell().setTextFill(Color.BLACK);
			}
		} else {
			comboBox.getButtonCell().setTextFill(Color.BLACK);
		}
	}

	/**
	 * Despite its name it only refills vialdList; a divider is dropped when inputValue divided by
	 * its count lies outside [min, max], unless the combo is disabled, in which case every divider
	 * is kept.
	 */
	protected void setCellFactory(long min, long max) {
		vialdList.clear();
		for (DividerModel dividerModel : originalList) {
			if (((this.inputValue
					/ Integer.parseInt(dividerModel.getDividerCount())) < min)
					|| ((this.inputValue
							/ Integer.parseInt(dividerModel.getDividerCount())) > max)) {
				// out-of-range dividers are only kept while the combo box is disabled
				if (comboBox.isDisabled()) {
					vialdList.add(dividerModel);
				}
			} else {
				vialdList.add(dividerModel);
			}
		}
	}

	public double getOutPutFrequency() {
		return inputValue
				/ Integer
						.parseInt((comboBox.getSelectionModel()
								.getSelectedItem()).getDividerCount());
	}

	public void checkEnableDividerValue(long min, long max) {
		if (comboBox == null)
			return;

		// Read before setItems because replacing the items can reset the selection; it is put back
		// even if filtered out, since a ComboBox value need not be among its items, and
		// setButtonCell then colours it.
		DividerModel value = comboBox.getValue();
		this.setCellFactory(min, max);
		ObservableList<DividerModel> toBeDisplayedList = FXCollections
				.observableArrayList();
		toBeDisplayedList.addAll(vialdList);
		comboBox.setItems(toBeDisplayedList);
		comboBox.setValue(value);
		this.setButtonCell(min, max, value);
	}
	@Override
	public void initialize(URL location, ResourceBundle resources) {
		super.initialize(location, resources);
		this.comboBox.setConverter(new DividerModeConverter(comboBox));
		this.originalList = comboBox.getItems();

	}

	@Override
	protected void initialUi() {
	}

	public void dispose() {

	}

	/**
	 * Ignores a cleared selection; otherwise copies the chosen divider's id into the option item,
	 * which initializOptions must already have found.
	 */
	public void dividerSelectChange() {
		if (comboBox.getSelectionModel().getSelectedItem() == null) {
			return;
		}
		dividerOptionItem.setSelection((comboBox
				.getSelectionModel().getSelectedItem()).getId());
	}

	@Override
	public void setInputValue(double value) {
		this.inputValue = value;
	}

	protected void initializOptions() {
		dividerOptionItem = this.optionService.getOptionItem(this.comboBox
				.getId());
		if (dividerOptionItem == null) {
			return;
		}

		// The listener runs once with a null event, which it never reads, so the combo matches the
		// item's current selection before later changes arrive.
		dividerSelectChangeListener.selectionChanged(null);
		dividerOptionItem.addSelectionListener(dividerSelectChangeListener);

		if (this.comboBox != null) {
			for (DividerModel md : comboBox.itemsProperty().getValue()) {
				if (md.getId().equals(dividerOptionItem.defaultSelection())) {
					defaultValue = md;
				}
			}
		}
	}

	/**
	 * Searches the combo's current items, so a divider filtered out by checkEnableDividerValue
	 * cannot be selected here.
	 */
	private IOptionSelectionListener dividerSelectChangeListener = new IOptionSelectionListener() {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {

			for (DividerModel md : comboBox
					.itemsProperty().getValue()) {
				if (md.getId().equals(dividerOptionItem.getSelection())) {
					comboBox.getSelectionModel().select(md);
				}
			}

		}

	};
}
