/*
 * Drives a JavaFX panel for the FOUT output, with a use checkbox, a divider text field and a
 * stop-mode combo, and keeps them in sync with option items from optionService. initializOptions
 * looks up the stop-mode, in-use and divider items and registers a listener on each. It then runs
 * each listener once with a null event to copy the model state into the widgets. User actions
 * write to the model, and the listeners restyle the widgets and re-validate. getOutPutFrequency
 * divides the value given to setInputValue by the divider. The switcher and output controllers
 * must be set before initializOptions, because the in-use listener it triggers uses both.
 */
package com.velrator.smc.tools.clocks.rh850f1kh.d8;

import com.velrator.smc.tools.clocks.common.controller.AbstractBaseController;
import com.velrator.smc.tools.clocks.common.controller.CommonOutPutController;
import com.velrator.smc.tools.clocks.common.controller.SwitcherController;
import com.velrator.smc.tools.clocks.common.model.paser.DynamicItem;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.listener.IItemInputListener;
import com.velrator.smc.tools.clocks.common.model.service.listener.IOptionSelectionListener;
import com.velrator.smc.tools.clocks.common.model.service.listener.ItemInputEvent;
import com.velrator.smc.tools.clocks.common.model.service.listener.OptionSelectionEvent;
import com.velrator.smc.tools.clocks.rh850f1km.common.model.StopModeConverter;
import com.velrator.smc.tools.clocks.rh850f1km.common.model.StopModel;

import java.net.URL;
import java.util.Locale;
import java.util.ResourceBundle;

import javafx.collections.ObservableList;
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

public class FoutClockController extends AbstractBaseController{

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
	
	private double inputValue;
	
	private OptionItem stopModeOptionItem;
	
	private CommonOutPutController outPutController;
	
	private RH850F1KD8Controller parent;
	
	public FoutClockController(){
	}

	public void setSwitcherController(SwitcherController switcherController){
		 this.switcherController = switcherController;
	}
	
	public void setParent(RH850F1KD8Controller parent) {
		 this.parent = parent;
	}

	@Override
    public void initialize(final URL fxmlFileLocation, final ResourceBundle resources)
    {
        super.initialize(fxmlFileLocation, resources);
        
        stopModeCombo.setConverter(new StopModeConverter(stopModeCombo));
        
        
    }
	
	public void setOutPutController(CommonOutPutController outPutController) {
		 this.outPutController = outPutController;
		 // Hovering over the output pane draws the binding lines blue and 6px wide, and leaving it
		 // restores them to black and 1px.
		 outPutController.getAnchorPane().setOnMouseEntered( new EventHandler<Event>()
		    {
		        @Override
		        public void handle( final Event event )
		        {
		        	for (Shape shape : getBindingLines()) {
		        		shape.setStyle("-fx-stroke: #0000ff; -fx-stroke-width:6px;");	        	
					}
		        }
		    }
		);
		
		outPutController.getAnchorPane().setOnMouseExited( new EventHandler<Event>()
		    {
		        @Override
		        public void handle( final Event event )
		        {
		        	for (Shape shape : getBindingLines()) {
		        		shape.setStyle("-fx-stroke: #000000;-fx-stroke-width:1px;");	        	
					}
		        }
		    }
		);
	}

	@Override
	protected void initializOptions() {

		stopModeOptionItem = optionService.getOptionItem(stopModeCombo.getId());
		// Runs once with a null event before registering, so the combo starts on the model's
		// current selection.
		stopModeOptionSelectionListener.selectionChanged(null);
		stopModeOptionItem.addSelectionListener(stopModeOptionSelectionListener);
		
		inuseOptionItem = optionService.getOptionItem(switcherController.getId()); 
    	inuseOptionItem.addSelectionListener(optionSelectionListener);

    	// The divider value is the item in the divider option whose id equals the text field's id.
    	dividerValueItem = (DynamicItem) optionService.getOptionItem(dividerCount.getId()).getItem(dividerCount.getId());
    	dividerValueItem.addInputListener(dividerValueItemInputListener);
    	
    	optionSelectionListener.selectionChanged(null);
    	
    	// A null event takes the listener's early-return path, which fills the text field from the
    	// model without refreshing the output or parent views.
    	dividerValueItemInputListener.inputChanged(null);
	}

	public void stopModeChanged() {
		// Before initializOptions the option item is still null, so combo changes made earlier are
		// ignored.
		if (stopModeOptionItem != null) {
			stopModeOptionItem.setSelection(stopModeCombo.getSelectionModel().getSelectedItem().getOptionId());
		}
	}

    private IOptionSelectionListener stopModeOptionSelectionListener = new IOptionSelectionListener() {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {

    		ObservableList<StopModel> stopCombos = stopModeCombo.itemsProperty().getValue();
    		// Selects the combo entry whose option id matches the model selection; if none
    		// matches, the combo selection is left as it is.
    		for(StopModel stopModel :stopCombos) {
    			if (stopModel.getOptionId().equals(stopModeOptionItem.getSelection())) {
    				stopModeCombo.getSelectionModel().select(stopModel);
				}
    		}
		}
    };

    private IItemInputListener dividerValueItemInputListener = new IItemInputListener() {
		
		@Override
		public void inputChanged(ItemInputEvent event) {
			if (event == null ) {
				dividerCount.setText(dividerValueItem.getInputVaule());
				try {
					double count = Double.parseDouble(dividerValueItem.getInputVaule());
					controlTextFiledStatus(dividerCount, count);
				} catch (NumberFormatException e) {
					tooltip.setText(com.velrator.smc.tools.clocks.page.Messages.ClockPage_Input_empty);
					// An unparsable divider is stored as the padded hex of zero: "0" becomes "
					// 0" and then "00000000".
					dividerValueItem.setValue(String.format(Locale.ENGLISH,"%8s",Integer.toHexString(0).toUpperCase()).replace(" ", "0"));
					if(useCheckBox.isSelected()) {
						errorImageView.setVisible(true);
					}
					dividerValueItem.setEnabled(false);
				}
				return;
			}
			try {
				double count = Double.parseDouble(dividerValueItem.getInputVaule());
				controlTextFiledStatus(dividerCount, count);
			} catch (NumberFormatException e) {
				tooltip.setText(com.velrator.smc.tools.clocks.page.Messages.ClockPage_Input_empty);
				dividerValueItem.setValue(String.format(Locale.ENGLISH,"%8s",Integer.toHexString(0).toUpperCase()).replace(" ", "0"));
				if(useCheckBox.isSelected()) {
					errorImageView.setVisible(true);
				}
				dividerValueItem.setEnabled(false);
			}
			// The model input is copied back into the field only when the two texts differ.
			if (!dividerCount.getText().equals(dividerValueItem.getInputVaule())) {
				dividerCount.setText(dividerValueItem.getInputVaule());
			}
			// The output view is refreshed first, then the parent updates the FOUT capability view
			// from that output controller.
			outPutController.refreshOutputValue(getId(),parent.getControllerMap());
			parent.refreshCapabilitesValue(parent.getFoutOutView(),outPutController);
		}
	};
	
	private void controlTextFiledStatus(TextField textField,double value){
		// The valid divider range is 1 to 63 inclusive, and an out-of-range value is flagged only
		// while the checkbox is selected. In every case the value is stored as 8-digit uppercase
		// hex of its integer part, e.g. 12.7 becomes 12, then "C", then "0000000C".
		if (1 > value || value > 63) {
			if(useCheckBox.isSelected()) {
				dividerCount.setStyle("-fx-text-inner-color: red;");
				dividerValueItem.setEnabled(false);
				// The message template gets the minimum in place of %s and the maximum in place of
				// %m.
				String message = com.velrator.smc.tools.clocks.page.Messages.ClockPage_Value_Message.replace("%s", String.valueOf(1));
				String outMessage = message.replace("%m", String.valueOf(63));
				tooltip.setText(outMessage);
				errorImageView.setVisible(true);
			}
		}else{
			errorImageView.setVisible(false);
			dividerCount.setStyle("-fx-text-inner-color: black;");
			dividerValueItem.setEnabled(true);
		}
		dividerValueItem.setValue(String.format(Locale.ENGLISH,"%8s",Integer.toHexString((int)value).toUpperCase()).replace(" ", "0"));
	}
	
	@Override
	public void setInputValue(double value){
		// Keeps the incoming frequency that getOutPutFrequency divides.
		inputValue = value;
	}

	/**
	 * Enables or disables the labels, the editable controls, the three option items and the output
	 * controller together.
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

	public void setDividerCount() {
		dividerValueItem.setInput(dividerCount.getText());
	}

	private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			// An in-use selection equal to the checkbox id means the output is unused. Any other
			// selection, which useCheckChange takes from the switcher, means it is used.
			if (inuseOptionItem.getSelection().equals(useCheckBox.getId())) {
				useCheckBox.setSelected(false);
				switcherController.setDisabled(true);
				dividerCount.setDisable(true);
				stopModeCombo.setDisable(true);
				setInuse(false);
				errorImageView.setVisible(false);
			}else{
				useCheckBox.setSelected(true);
				inuseOptionItem.setEnable(true);
				switcherController.setDisabled(false);
				dividerCount.setDisable(false);
				stopModeCombo.setDisable(false);
				// Fetches the divider item again before it is re-validated below.
				dividerValueItem = (DynamicItem) optionService.getOptionItem(dividerCount.getId()).getItem(dividerCount.getId());
				setInuse(true);
				// Turning the output on re-validates the stored divider, so an invalid value shows
				// the error at once.
				paserDividerCount(dividerValueItem.getInputVaule());
			}
			refreshLineShowStatus();
		}
    };
    
    /**
     * Unlike the listener's parse-failure path, this shows the error icon without checking the
     * checkbox, since only the in-use branch calls it.
     */
    private void paserDividerCount(String countString){
    	try {
			double count = Double.parseDouble(countString);
			controlTextFiledStatus(dividerCount, count);
		} catch (NumberFormatException e) {
			tooltip.setText(com.velrator.smc.tools.clocks.page.Messages.ClockPage_Input_empty);
			dividerValueItem.setValue(String.format(Locale.ENGLISH,"%8s",Integer.toHexString(0).toUpperCase()).replace(" ", "0"));
			errorImageView.setVisible(true);
			dividerValueItem.setEnabled(false);
		}
    }

	public void useCheckChange() {
		// Only the model selection is written here; the in-use listener then updates the checkbox
		// and the enabled states.
		if (useCheckBox.isSelected()) {
			inuseOptionItem.setSelection(switcherController.selectionOptionId());
		}else{
			inuseOptionItem.setSelection(useCheckBox.getId());
		}
	}

	@Override
	protected void initialUi() {
        // Validation messages are written into this tooltip, which appears over the error icon.
        tooltip = new Tooltip();
        Tooltip.install(errorImageView, tooltip);
        
    	stopmodeLabel.setText(com.velrator.smc.tools.clocks.rh850f1km.common.Messages.stopMode_Label);
    	useCheckBox.setText(com.velrator.smc.tools.clocks.rh850f1km.common.Messages.used);
    	divideLabel.setText(com.velrator.smc.tools.clocks.rh850f1km.common.Messages.dividerClock_Label);
    	titleLabel.setText(com.velrator.smc.tools.clocks.rh850f1km.common.Messages.fout_Title_Label);
	}

	@Override
	public void dispose() {
		// Removes the three listeners added in initializOptions.
		stopModeOptionItem.removeSelectionListener(stopModeOptionSelectionListener);
		inuseOptionItem.removeSelectionListener(optionSelectionListener);
		dividerValueItem.removeInputListener(dividerValueItemInputListener);
	}

	@Override
	public double getOutPutFrequency() {
		// Returns 0 unless the output is used, no error is showing and the divider input is
		// non-empty.
		if (useCheckBox.isSelected() && !errorImageView.isVisible() && !dividerValueItem.getInputVaule().isEmpty()) {
			Double value = 0.0;
			try {
				// Only the integer part of the divider is used: with an input value of 48 and a
				// divider of "4.9", the divider becomes 4 and the result is 12.
				value = (double) (int) Double.parseDouble(dividerValueItem.getInputVaule());
			} catch (NumberFormatException e) {
				value = 0.0;
				return value;
			}
			return inputValue / value;
		}
		return 0.0;
	}
}
