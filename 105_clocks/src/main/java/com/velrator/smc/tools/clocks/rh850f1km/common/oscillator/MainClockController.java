/*
 * Binds the main oscillator panel of the clock page to its option items. Three combo boxes mirror
 * option selections, and a text field edits a stabilization time that is stored as an eight-digit
 * uppercase hex count. initializOptions must run before the other handlers, because it fetches the
 * option items, copies their current values into the controls and then registers listeners that
 * keep the controls in step with later option changes. The change methods and setStabilizationTime
 * copy control values back into the items, and dispose removes the listeners.
 */
package com.velrator.smc.tools.clocks.rh850f1km.common.oscillator;

import com.velrator.smc.tools.clocks.common.controller.AbstractOscillatorController;
import com.velrator.smc.tools.clocks.common.model.paser.DynamicItem;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.listener.IItemInputListener;
import com.velrator.smc.tools.clocks.common.model.service.listener.IOptionSelectionListener;
import com.velrator.smc.tools.clocks.common.model.service.listener.ItemInputEvent;
import com.velrator.smc.tools.clocks.common.model.service.listener.OptionSelectionEvent;
import com.velrator.smc.tools.clocks.page.Messages;
import com.velrator.smc.tools.clocks.rh850f1km.common.model.FrequecnyModeConverter;
import com.velrator.smc.tools.clocks.rh850f1km.common.model.FrequencyModel;
import com.velrator.smc.tools.clocks.rh850f1km.common.model.OscSourceModeConverter;
import com.velrator.smc.tools.clocks.rh850f1km.common.model.OscSourceModel;
import com.velrator.smc.tools.clocks.rh850f1km.common.model.StopModeConverter;
import com.velrator.smc.tools.clocks.rh850f1km.common.model.StopModel;

import java.net.URL;
import java.util.Locale;
import java.util.ResourceBundle;

import javafx.collections.ObservableList;
import javafx.fxml.FXML;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.control.Tooltip;
import javafx.scene.image.ImageView;

/**
 * optionService, getBindingLines and getDisable come from the base class; the overridden methods
 * fill in its hooks.
 */
public class MainClockController extends AbstractOscillatorController {

  @FXML
  private ComboBox<OscSourceModel> oscSourcecombo;
  @FXML
  private ComboBox<FrequencyModel> frequencyCombo;
  @FXML
  private ComboBox<StopModel> stopModeCombo;
  @FXML
  private TextField staTimeText;
  @FXML
  private ImageView errorImage;
  /**
   * These fields are fetched in initializOptions by the matching control's fx:id and stay null
   * until then.
   */
  private OptionItem mainOscMode;
  private OptionItem mainnFrequnecy;
  private OptionItem mainStatime;
  private OptionItem mainOscStopMode;
  /**
   * Child item of mainStatime that holds both the typed input text and the encoded hex value.
   */
  private DynamicItem mainStatimeItem;
  private OptionItem mainStartItem;
  @FXML
  private Tooltip toolTips;
  @FXML
  private Label sourceLabel;
  @FXML
  private Label freLabel;
  @FXML
  private Label oscTimeLabel;
  @FXML
  private Label stopModeLabel;
  @FXML
  private Label mainText;

    /** controller for divider */
	private AbstractOscillatorController effectiveController;	
	
	/**
	 * initialize page, bind listeners, default values...
     * 
      * @param location resource location
      * @param resources resource bundle
	 */
	@Override
  public void initialize(URL location, ResourceBundle resources) {
		// The base class does its setup first; the option items are fetched in initializOptions,
		// not here.
		super.initialize(location, resources);

		mainText.setText(Messages.ClockMainName);
		
	    // bind control with property
		stopModeCombo.setConverter(new StopModeConverter(stopModeCombo));
		frequencyCombo.setConverter(new FrequecnyModeConverter(frequencyCombo));
		oscSourcecombo.setConverter(new OscSourceModeConverter(oscSourcecombo));
	}
	
	@Override
	protected void setOperationEnable(boolean b) {
	  
	  // Passing true disables each option item of this panel and false enables them; the null
	  // check skips this before initializOptions has run.
	  if (mainStartItem != null) {
  	  mainStartItem.setEnable(!b);
      mainOscMode.setEnable(!b);
      mainnFrequnecy.setEnable(!b);
      mainStatime.setEnable(!b);
      mainOscStopMode.setEnable(!b);
      mainStartItem.setEnable(!b);
	  }

	}
	
	/**
	 * disable or enable the controller; it is only disabled when bound to
	 * exactly one line.
	 * 
	 * @param enable
	 */
	@Override
	public void setDisabled(boolean enable) {
	  // The controller is disabled only when exactly one line is bound and disabling is asked for;
	  // with zero, two or more lines it stays enabled even if enable is true.
	  if (this.getBindingLines().size() == 1 && enable) {
      super.setDisabled(true);
    } else {
      super.setDisabled(false);
    }
	 
	}
			
	/**
	 * @param effectiveController the effectiveController to set
	 */
	public void setEffectiveController(
			AbstractOscillatorController effectiveController) {
		// Its getDisable() state picks the scale and range in controlTextFiledStatus, so it must
		// be set before any non-null stabilization time event arrives.
		this.effectiveController = effectiveController;
		
		
	}
	
	
	/**
	 * initialize options for controller.
	 */
	@Override
	protected void initializOptions() {
	  
    // Each option follows the same order: fetch the item by the control's id, call the listener
    // with null to copy the current value into the control, then register the listener.
    mainOscStopMode = optionService.getOptionItem(this.stopModeCombo.getId());
    this.stopModeOptionSelectionListener.selectionChanged(null);
    mainOscStopMode.addSelectionListener(stopModeOptionSelectionListener);
    mainnFrequnecy = optionService.getOptionItem(this.frequencyCombo.getId());
    this.frequencyOptionSelectionListener.selectionChanged(null);
    mainnFrequnecy.addSelectionListener(frequencyOptionSelectionListener);
    mainOscMode = optionService.getOptionItem(this.oscSourcecombo.getId());
    this.oscSourceModeListener.selectionChanged(null);
    mainOscMode.addSelectionListener(oscSourceModeListener);
    mainStatime = optionService.getOptionItem(this.staTimeText.getId());
    // Looks the item up again and takes its child under the same id; the cast requires that child
    // to be a DynamicItem.
    mainStatimeItem = (DynamicItem) optionService.getOptionItem(this.staTimeText.getId()).getItem(this.staTimeText.getId());
    this.mianStatimeIItemInputListener.inputChanged(null);
    mainStatimeItem.addInputListener(mianStatimeIItemInputListener);
    // Assigned last, so a non-null mainStartItem in setOperationEnable means every other item is
    // already set.
    mainStartItem = optionService.getOptionItem(this.getId());
    
	}
	
	/**
	 * refresh the main stablization time
	 */
	public void refreshMainStatTimeInput() {
	  // Wraps the item in a real event so the listener runs the full parse, range check and
	  // re-encoding instead of the null shortcut.
	  this.mianStatimeIItemInputListener.inputChanged(new ItemInputEvent(mainStatimeItem));
	}
	
	private IItemInputListener mianStatimeIItemInputListener = new IItemInputListener() {
	    @Override
	    public void inputChanged(ItemInputEvent e) {
	   
	    	// Within this class a null event comes only from initializOptions; it copies the
	    	// stored input into the field without validation or encoding.
	    	if (e==null) {
	    	    staTimeText.setText(mainStatimeItem.getInputVaule());
	    	    return;
	    	}
	        double input = 0;
	        try {
	            //parse the entered time
	            input = Double.parseDouble(mainStatimeItem.getInputVaule());
	            controlTextFiledStatus(staTimeText, input);
	        } catch (NumberFormatException exception) {
	            toolTips.setText(Messages.ClockPage_Input_empty);
	            // Text that does not parse as a number stores all zeros: %8s pads 0 with seven
	            // spaces, which the replace turns into 00000000.
	            mainStatimeItem.setValue(String.format(Locale.ENGLISH,"%8s", 0).replace(" ", "0"));
	            errorImage.setVisible(true);
	            mainStatimeItem.setEnabled(false);
	        }

	        //keep the text field in sync with the item input
	        if (!staTimeText.getText().equals(mainStatimeItem.getInputVaule())) {
	            staTimeText.setText(mainStatimeItem.getInputVaule());
	        }
	    }
	};

	/**
	 * control filed status when frequncy changed.
	 * 
	 * @param textField
	 * @param input
	 */
	private void controlTextFiledStatus(TextField textField, double input) {

	 // With effectiveController disabled, the time is scaled by 240 and must lie in 0.004167 to
	 // 546.129167; otherwise it is scaled by 8000 and must lie in 0.000125 to 16.383875. Both
	 // ranges map to counts 1 through 131071 (1FFFF hex).
	 if (effectiveController.getDisable()) {
        if (0.004167 > input || input > 546.129167) {

          this.staTimeText.setStyle("-fx-text-inner-color: red;");
          this.mainStatimeItem.setEnabled(false);
          // The message template's %s and %m placeholders receive the lower and upper bounds.
          String toolTipMessage = Messages.ClockPage_Value_Message.replace("%s", "0.004167");
          toolTipMessage = toolTipMessage.replace("%m", "546.129167");
          toolTips.setText(toolTipMessage);
          this.errorImage.setVisible(true); //input value is out of range

        } else {
          errorImage.setVisible(false);
          staTimeText.setStyle("-fx-text-inner-color: black;");
          mainStatimeItem.setEnabled(true);
        }
        // The value is written even when out of range, while the disabled item marks it invalid.
        // Example: 2.5 times 240 is 600, hex 258, stored as 00000258.
        mainStatimeItem.setValue(String.format(Locale.ENGLISH,"%8s",
               Integer.toHexString((int)(input * 240)).toUpperCase())
               .replace(" ", "0"));

    } else {
      // Example: 1.0 times 8000 is 8000, hex 1F40, stored as 00001F40. An input of 20 is above the
      // bound, so the field turns red and the item is disabled, yet 160000 is still stored as
      // 00027100. The int cast drops any fraction.
      if (0.000125 > input || input > 16.383875) {

        staTimeText.setStyle("-fx-text-inner-color: red;");
        this.mainStatimeItem.setEnabled(false);
        String toolTipMessage = Messages.ClockPage_Value_Message.replace("%s", "0.000125");
        toolTipMessage = toolTipMessage.replace("%m", "16.383875");
        toolTips.setText(toolTipMessage);
        errorImage.setVisible(true); //input value is out of range

      } else {
        errorImage.setVisible(false);
        staTimeText.setStyle("-fx-text-inner-color: black;");
        mainStatimeItem.setEnabled(true);

      }
      //set the hex value to main statime property.
      mainStatimeItem.setValue(String.format(Locale.ENGLISH,"%8s", Integer.toHexString((int)(input * 8000)).toUpperCase()).replace(" ", "0"));
    }

	}
	/**
	 * add listener for osc source option selection.
	 */
  private IOptionSelectionListener oscSourceModeListener = new IOptionSelectionListener() {

    @Override
    public void selectionChanged(OptionSelectionEvent e) {
      ObservableList<OscSourceModel> listModel = oscSourcecombo.itemsProperty().getValue();
      // Selects the entry whose option id equals the item's selection; if none matches, the old
      // selection stays, and if several match, the last one wins.
      for (OscSourceModel model : listModel) {
        if (model.getOptionId().equals(mainOscMode.getSelection())) {
          oscSourcecombo.getSelectionModel().select(model);
        }
      }

    }
  };

  /**
   * add listener for frequency option selection.
   */
    private IOptionSelectionListener frequencyOptionSelectionListener = new IOptionSelectionListener() {

      @Override
      public void selectionChanged(OptionSelectionEvent e) {
        ObservableList<FrequencyModel> listModel = frequencyCombo.itemsProperty().getValue();
        for (FrequencyModel model : listModel) {
          // Matches on getId rather than getOptionId, unlike the other two combos.
          if (model.getId().equals(mainnFrequnecy.getSelection())) {
            frequencyCombo.getSelectionModel().select(model);
          }
        }

      }
  };

  /**
   * add listener for stop mode option selection.
   */
  private IOptionSelectionListener stopModeOptionSelectionListener = new IOptionSelectionListener() {

    @Override
    public void selectionChanged(OptionSelectionEvent e) {

      ObservableList<StopModel> listModel = stopModeCombo.itemsProperty().getValue();
      for (StopModel model : listModel) {
        if (model.getOptionId().equals(mainOscStopMode.getSelection())) {
          stopModeCombo.getSelectionModel().select(model);
        }
      }

    }
  };
  
  /**
   * When the stablization time filed modified, need to updated the property
   */
  public void setStabilizationTime() {
      // Only stores the raw text as input; this method itself neither validates nor encodes.
      mainStatimeItem.setInput(staTimeText.getText());
  }
  

	
  /**
   * set value for main stop mode.
   */
  public void changeStopMode() {
      // Requires a selected stop mode, since getSelectedItem returns null when nothing is
      // selected.
      mainOscStopMode.setSelection(stopModeCombo.getSelectionModel().getSelectedItem().getOptionId());
  }
  
  
	  /**
	   * set value for main OSC mode.
	   */
  public void changeOSCMode() {
    // Requires a selected source entry, for the same reason.
    mainOscMode.setSelection(oscSourcecombo.getSelectionModel().getSelectedItem().getOptionId());
  }
  
  
  
  
	/**
	 * set value for main Frequncy  Id.
	 */
  public void changeFrequencyValue() {
    // Requires a selected frequency entry; its getId, not an option id, becomes the selection.
    mainnFrequnecy.setSelection(frequencyCombo.getSelectionModel().getSelectedItem().getId());
  }
   
  /**
   * initialize UI
   */
  @Override
  protected void initialUi() {
    toolTips.setText("test test test test");
    // Attaching the tooltip to the error icon makes the validation messages set later show on
    // hover.
    Tooltip.install(errorImage, toolTips);
    sourceLabel.setText(com.velrator.smc.tools.clocks.rh850f1km.common.Messages.source_Label);
    freLabel.setText(com.velrator.smc.tools.clocks.rh850f1km.common.Messages.freqency_Label);
    oscTimeLabel.setText(com.velrator.smc.tools.clocks.rh850f1km.common.Messages.osc_Time_Label);
    stopModeLabel.setText(com.velrator.smc.tools.clocks.rh850f1km.common.Messages.stopMode_Label);

  }
  /**
   * dispose methods, releases some instances and objects
   */
	@Override
	public void dispose() {
		// Removes the four listeners added in initializOptions, so it needs that method to have
		// run and set these items.
		mainOscStopMode.removeSelectionListener(stopModeOptionSelectionListener);
		mainnFrequnecy.removeSelectionListener(frequencyOptionSelectionListener);
		mainOscMode.removeSelectionListener(oscSourceModeListener);
		mainStatimeItem.removeInputListener(mianStatimeIItemInputListener);
	}

	  /**
	   * get main clock out put frequency value 
	   *
	   * @return double value
	   */
	  @Override
	  public double getOutPutFrequency() {
		  // Requires a selected frequency whose Kmvalue is an integer string, since Long.parseLong
		  // rejects decimals; the long is widened to double on return.
		  String str = frequencyCombo.getSelectionModel().getSelectedItem().getKmvalue();
		  return  Long.parseLong(str);
	  }
}
