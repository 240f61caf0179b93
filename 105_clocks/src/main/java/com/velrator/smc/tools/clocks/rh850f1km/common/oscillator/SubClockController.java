/*
 * Binds the sub oscillator panel to one stabilization time option. The text field's input is
 * parsed, range checked and stored as an eight-digit uppercase hex count, and the field shows the
 * item's input. initializOptions must run first, because it fetches the items, copies the stored
 * input into the field and registers the input listener that dispose later removes. The output
 * frequency is fixed, and the range used depends on the effectiveController set from outside.
 */
package com.velrator.smc.tools.clocks.rh850f1km.common.oscillator;

import com.velrator.smc.tools.clocks.common.controller.AbstractOscillatorController;
import com.velrator.smc.tools.clocks.common.model.paser.DynamicItem;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.listener.IItemInputListener;
import com.velrator.smc.tools.clocks.common.model.service.listener.ItemInputEvent;
import com.velrator.smc.tools.clocks.page.Messages;

import java.util.Locale;

import javafx.fxml.FXML;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.control.Tooltip;
import javafx.scene.image.ImageView;

public class SubClockController extends AbstractOscillatorController {

    /**
     * Its getDisable() state chooses the scale and range in controlTextFiledStatus, so it must be
     * set before any non-null input event arrives.
     */
    private AbstractOscillatorController effectiveController;
    @FXML
    private TextField staTimeText;
    @FXML
    private ImageView errorImage;
    private DynamicItem  subStatimeItem;
    /**
     * Created here instead of injected; initialUi installs it on the error icon.
     */
    private Tooltip toolTips = new Tooltip();
    private OptionItem subStatime;
	@FXML
	private Label oscTimeLabel;
	@FXML
	private Label freLabel;
	@FXML
	private Label suboscText;
	
  /**
   * @param effectiveController the effectiveController to set
   */
  public void setEffectiveController(AbstractOscillatorController effectiveController) {
    this.effectiveController = effectiveController;
  }
	
	
	    /**
	     * Stores the raw text only; parsing and hex encoding happen in
	     * subStatimeIItemInputListener.
	     */
	    public void setStabilizationTime() {
	     
	      subStatimeItem.setInput(staTimeText.getText());
          
	    }
	
	/**
	 * Only the option item is toggled; the check skips the call before initializOptions has
	 * assigned it.
	 */
	@Override
	protected void setOperationEnable(boolean b) {
	  if (subStatime != null) {
	    subStatime.setEnable(!b);
	  }
	}
	
	
   /**
     * Refresh the sub stablization time
     */
    public void refreshSubStatTimeInput() {
      this.subStatimeIItemInputListener.inputChanged(new ItemInputEvent(subStatimeItem));
    }
	
    /**
     * control filed status when frequncy changed.
     * 
     * @param textField
     * @param input
     */
    private void controlTextFiledStatus(TextField textField, double input) {
	    // With effectiveController disabled, the scale is 240000 and the range 0.000004167 to
	    // 4473.9242625; otherwise the scale is 8000000 and the range 0.000000125 to 134.217727875.
	    // Both map to counts 1 through 1073741823 (3FFFFFFF hex).
	    if (this.effectiveController.getDisable()) {
	      if (0.000004167 > input || input > 4473.9242625) {

	        this.staTimeText.setStyle("-fx-text-inner-color: red;");
	        this.subStatimeItem.setEnabled(false);
	        String toolTipMessage = Messages.ClockPage_Value_Message.replace("%s", "0.000004167");
	        toolTipMessage = toolTipMessage.replace("%m", "4473.9242625");
	        toolTips.setText(toolTipMessage);
	        this.errorImage.setVisible(true); //input value is out of range

	      } else {
	        errorImage.setVisible(false);
	        staTimeText.setStyle("-fx-text-inner-color: black;");
	        subStatimeItem.setEnabled(true);
	      }
	      // Stored even when out of range. Example: 0.5 times 240000 is 120000, hex 1D4C0, padded
	      // to 0001D4C0.
	      subStatimeItem.setValue(String.format(Locale.ENGLISH,"%8s", Integer.toHexString((int)(input * 240000)).toUpperCase()).replace(" ", "0"));

	    } else {
	      if (0.000000125 > input || input > 134.217727875) {

	        this.staTimeText.setStyle("-fx-text-inner-color: red;");
	        this.subStatimeItem.setEnabled(false);
	        String toolTipMessage = Messages.ClockPage_Value_Message.replace("%s", "0.000000125");
	        toolTipMessage = toolTipMessage.replace("%m", "134.217727875");
	        toolTips.setText(toolTipMessage);
	        this.errorImage.setVisible(true); //input value is out of range

	      } else {
	        errorImage.setVisible(false);
	        staTimeText.setStyle("-fx-text-inner-color: black;");
	        subStatimeItem.setEnabled(true);
	      }
	      // Example: 1.0 times 8000000 is 8000000, hex 7A1200, padded to 007A1200; the int cast
	      // drops any fraction.
	      subStatimeItem.setValue(String.format(Locale.ENGLISH,"%8s", Integer.toHexString((int)(input * 8000000)).toUpperCase()).replace(" ", "0"));
	    }

	    }
	
	/**
	   * sub clock stablination time input listener
	   */  
    private IItemInputListener subStatimeIItemInputListener = new IItemInputListener() {
        
      
        @Override
        public void inputChanged(ItemInputEvent e) {
            // Null comes from initializOptions and only copies the stored input into the field;
            // refreshSubStatTimeInput passes a real event to force validation.
            if (e==null) {
                staTimeText.setText(subStatimeItem.getInputVaule());
                return;
            }
            double input = 0;
            try {
                //parse the entered time
                input = Double.parseDouble(subStatimeItem.getInputVaule());
                controlTextFiledStatus(staTimeText, input);
            } catch (NumberFormatException exception) {
                toolTips.setText(Messages.ClockPage_Input_empty);
                // Unparsable text stores 00000000: %8s pads 0 with seven spaces, which become
                // zeros.
                subStatimeItem.setValue(String.format(Locale.ENGLISH,"%8s", 0).replace(" ", "0"));
                errorImage.setVisible(true);
                subStatimeItem.setEnabled(false);
            }

            //keep the text field in sync with the item input
            if (!staTimeText.getText().equals(subStatimeItem.getInputVaule())) {
                staTimeText.setText(subStatimeItem.getInputVaule());
            }
           
        }
    };
	
	/**
	 * mark the sub clock as unused by disabling the controller.
	 * 
	 * @param unUsed
	 */
	public void setUnused(boolean unUsed) {
	    
		// Uses the inherited setDisabled, which this class does not override.
		this.setDisabled(unUsed);
	}
	
	
	@Override
	public double getOutPutFrequency() {
		// Fixed value that depends on no selection, unlike the main panel.
		return 32.768;
	}
	

	  /**
	   * initialize options.
	   */
  @Override
  protected void initializOptions() {
    // The child DynamicItem under the same id holds the typed input and the encoded value; the
    // cast requires that type.
    subStatime = optionService.getOptionItem(this.staTimeText.getId());
    subStatimeItem = (DynamicItem) optionService.getOptionItem(this.staTimeText.getId()).getItem(this.staTimeText.getId());
    // Copies the stored input into the field before registering, so the field is filled without
    // waiting for an event.
    this.subStatimeIItemInputListener.inputChanged(null);
    subStatimeItem.addInputListener(subStatimeIItemInputListener);
  }
  
  /**
   * initalizeUi 
   */
  @Override
  protected void initialUi() {
    
    this.suboscText.setText(Messages.ClockSubName);

    Tooltip.install(errorImage, toolTips);
    oscTimeLabel.setText(com.velrator.smc.tools.clocks.rh850f1km.common.Messages.osc_Time_Label);
    freLabel.setText(com.velrator.smc.tools.clocks.rh850f1km.common.Messages.freqency_Label);

    }

	/**
	 * dispose
	 */
	@Override
	public void dispose() {
	  // Requires initializOptions to have run, otherwise subStatimeItem is null.
	  subStatimeItem.removeInputListener(subStatimeIItemInputListener);
	}

}
