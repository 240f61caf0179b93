/*
 * Drives the FOUT clock output panel. A use checkbox enables a divider text field; the divider
 * must lie in 1..1023, is stored in the service as eight hex digits, and divides the input
 * frequency. Option changes reach the UI through two listeners that initializOptions registers on
 * the service: one syncs the in-use state, the other revalidates the divider and refreshes the
 * output. useCheckChange writes the checkbox back to the in-use option, and dispose removes both
 * listeners.
 */
package com.velrator.smc.tools.clocks.rh850u2a.oscillator;

import com.velrator.smc.service.pin.IPinServiceEntry;
import com.velrator.smc.tools.clocks.common.controller.AbstractBaseController;
import com.velrator.smc.tools.clocks.common.controller.AbstractDeviceBaseController;
import com.velrator.smc.tools.clocks.common.controller.CommonOutPutController;
import com.velrator.smc.tools.clocks.common.controller.SwitcherController;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.common.model.service.listener.IItemInputListener;
import com.velrator.smc.tools.clocks.common.model.service.listener.IOptionSelectionListener;
import com.velrator.smc.tools.clocks.common.model.service.listener.ItemInputEvent;
import com.velrator.smc.tools.clocks.common.model.service.listener.OptionSelectionEvent;
import com.velrator.smc.tools.clocks.page.Messages;
import com.velrator.smc.tools.clocks.rh850u2a.RH850U2AMessages;
import com.velrator.smc.tools.clocks.rh850u2a.oscillator.service.FoutClockService;

import java.util.Iterator;
import java.util.Locale;

import javafx.event.Event;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.control.Tooltip;
import javafx.scene.image.ImageView;
import javafx.scene.shape.Shape;

public class FoutClockController extends AbstractBaseController
{
  /**
   * Supplies the in-use option id and is disabled along with the divider while the output is
   * unused.
   */
  private SwitcherController switcherController;
  @FXML
  private CheckBox useCheckBox;
  @FXML
  private TextField dividerCount;
  @FXML
  private ImageView errorImageView;
  @FXML
  private Label divideLabel;
  /**
   * Created in initialUi and attached to the error icon; every validation path writes its message
   * here, so it must exist before either listener fires.
   */
  private Tooltip tooltip;
  private CommonOutPutController outPutController;
  @FXML
  private FoutClockService foutClockService;
  /**
   * Input frequency set by setInputValue; getOutPutFrequency divides it by the divider.
   */
  private double inputValue;
  private AbstractDeviceBaseController parent;

  public void setSwitcherController(SwitcherController switcherController)
  {
    this.switcherController = switcherController;
  }

  public void setParent(AbstractDeviceBaseController parent)
  {
    this.parent = parent;
  }

  public void setPinserviceEntry(IPinServiceEntry pinServiceEntry)
  {
    super.setPinserviceEntry(pinServiceEntry);
  }

  /**
   * Besides storing the output controller, hooks its pane's mouse enter and exit to highlight this
   * controller's binding lines in blue at 6px and restore them to black at 1px.
   */
  public void setOutPutController(CommonOutPutController outPutController)
  {
    this.outPutController = outPutController;
    this.outPutController.getAnchorPane().setOnMouseEntered(new EventHandler<Event>()
    {
      public void handle(Event event)
      {
        Iterator iterator = FoutClockController.this.getBindingLines().iterator();

        while (iterator.hasNext())
        {
          Shape shape = (Shape) iterator.next();
          shape.setStyle("-fx-stroke: #0000ff; -fx-stroke-width:6px;");
        }

      }
    });
    this.outPutController.getAnchorPane().setOnMouseExited(new EventHandler<Event>()
    {
      public void handle(Event event)
      {
        Iterator iterator = FoutClockController.this.getBindingLines().iterator();

        while (iterator.hasNext())
        {
          Shape shape = (Shape) iterator.next();
          shape.setStyle("-fx-stroke: #000000;-fx-stroke-width:1px;");
        }

      }
    });
  }
  /**
   * A null event is the initial sync: the service's string is pushed into the field first, then
   * validated. A real event validates first, copies the service's string back only if the field
   * differs, then refreshes the output value through the parent's controller map.
   */
  private IItemInputListener dividerValueItemInputListener = new IItemInputListener()
  {
    public void inputChanged(ItemInputEvent event)
    {
      double dValue;

      if (event == null)
      {
    	  FoutClockController.this.dividerCount.setText(FoutClockController.this.foutClockService.getDividerValueString());

        try
        {
          dValue = FoutClockController.this.foutClockService.getDividerValue();
          FoutClockController.this.controlTextFiledStatus(FoutClockController.this.dividerCount, dValue);
        }
        catch (NumberFormatException e)
        {
        	// An unparseable divider is replaced by "00000000" (hex 0 padded to eight digits) and
        	// the divider option is disabled; the error icon shows only while the output is in
        	// use.
        	FoutClockController.this.tooltip.setText(Messages.ClockPage_Input_empty);
        	FoutClockController.this.foutClockService.setDividerValue(String.format(Locale.ENGLISH, "%8s", new Object[] {Integer.toHexString(0).toUpperCase()}).replace(" ", "0"));
          if (FoutClockController.this.useCheckBox.isSelected())
          {
        	  FoutClockController.this.errorImageView.setVisible(true);
          }

          FoutClockController.this.foutClockService.setDividerValueEnable(false);
        }

      }
      else
      {
        try
        {
          dValue = FoutClockController.this.foutClockService.getDividerValue();
          FoutClockController.this.controlTextFiledStatus(FoutClockController.this.dividerCount, dValue);
        }
        catch (NumberFormatException e)
        {
        	FoutClockController.this.tooltip.setText(Messages.ClockPage_Input_empty);
        	FoutClockController.this.foutClockService.setDividerValue(String.format(Locale.ENGLISH, "%8s", new Object[] {Integer.toHexString(0).toUpperCase()}).replace(" ", "0"));
          if (FoutClockController.this.useCheckBox.isSelected())
          {
        	  FoutClockController.this.errorImageView.setVisible(true);
          }

          FoutClockController.this.foutClockService.setDividerValueEnable(false);
        }
        // setText runs only when the field text differs from the service's stored string.
        if (!FoutClockController.this.dividerCount.getText().equals(FoutClockController.this.foutClockService.getDividerValueString()))
        {
        	FoutClockController.this.dividerCount.setText(FoutClockController.this.foutClockService.getDividerValueString());
        }

        FoutClockController.this.outPutController.refreshOutputValue(FoutClockController.this.getId(), FoutClockController.this.parent.getControllerMap());
      }

    }
  };

  /**
   * Accepts 1 to 1023 inclusive, which clears the error and enables the option. Out of range with
   * the output in use, the text turns red, the option is disabled and a range tooltip is set; out
   * of range while unused changes neither style nor enable state.
   */
  private void controlTextFiledStatus(TextField textFiled, double value)
  {
    if (!(1.0D > value) && !(value > 1023.0D))
    {
      this.errorImageView.setVisible(false);
      this.dividerCount.setStyle("-fx-text-inner-color: black;");
      this.foutClockService.setDividerValueEnable(true);
    }
    else if (this.useCheckBox.isSelected())
    {
      this.dividerCount.setStyle("-fx-text-inner-color: red;");
      this.foutClockService.setDividerValueEnable(false);
      // The message template's %s and %m placeholders take the lower and upper bounds.
      String outMessage = Messages.ClockPage_Value_Message.replace("%s", "1");
      String message = outMessage.replace("%m", "1023");
      this.tooltip.setText(message);
      this.errorImageView.setVisible(true);
    }

    // Runs for every value, in range or not: the value is truncated to int and written as eight
    // upper-case hex digits, e.g. 10 gives "A", %8s pads it to "       A", and spaces become
    // zeros, "0000000A".
    this.foutClockService.setDividerValue(String.format(Locale.ENGLISH, "%8s", new Object[] {Integer.toHexString((int)value).toUpperCase()}).replace(" ", "0"));
  }

  public void setInputValue(double value)
  {
    this.inputValue = value;
  }

  /**
   * Enables or disables, as one group, the label, the field, the service's in-use and divider
   * options, the option item keyed by the field's id, and the output controller.
   */
  private void setInuse(boolean inuse)
  {
    this.divideLabel.setDisable(!inuse);
    this.dividerCount.setDisable(!inuse);
    this.foutClockService.setInuseEnable(inuse);
    this.foutClockService.setDividerValueEnable(inuse);
    this.optionService.getOptionItem(this.dividerCount.getId()).setEnable(inuse);
    this.outPutController.setDisable(!inuse);
  }

  /**
   * Passes the raw field text to the service unchecked; range checking happens in
   * controlTextFiledStatus.
   */
  public void setDividerCount()
  {
    this.foutClockService.setDividerInput(this.dividerCount.getText());
  }

  /**
   * The service holds the checkbox id when the output is unused and the switcher's option id when
   * used (see useCheckChange), so a match with the checkbox id means unused. The enabling branch
   * also revalidates the stored divider; both branches end by refreshing the line display.
   */
  private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener()
  {
    public void selectionChanged(OptionSelectionEvent event)
    {
      if (FoutClockController.this.foutClockService.getInuseStatus().equals(FoutClockController.this.useCheckBox.getId()))
      {
    	  FoutClockController.this.useCheckBox.setSelected(false);
    	  FoutClockController.this.switcherController.setDisabled(true);
    	  FoutClockController.this.dividerCount.setDisable(true);
    	  FoutClockController.this.setInuse(false);
    	  FoutClockController.this.errorImageView.setVisible(false);
      }
      else
      {
    	  FoutClockController.this.useCheckBox.setSelected(true);
    	  FoutClockController.this.foutClockService.setInuseEnable(true);
    	  FoutClockController.this.switcherController.setDisabled(false);
    	  FoutClockController.this.dividerCount.setDisable(false);
    	  FoutClockController.this.setInuse(true);
    	  FoutClockController.this.paserDividerCount(FoutClockController.this.foutClockService.getDividerValue());
      }

      FoutClockController.this.refreshLineShowStatus();
    }
  };

  /**
   * Same fallback as the input listener, except that on a parse failure the error icon is shown
   * whether or not the checkbox is selected.
   */
  private void paserDividerCount(double divider)
  {
    try
    {
      this.controlTextFiledStatus(this.dividerCount, divider);
    }
    catch (NumberFormatException e)
    {
      this.tooltip.setText(Messages.ClockPage_Input_empty);
      this.foutClockService.setDividerValue(String.format(Locale.ENGLISH, "%8s", new Object[] {Integer.toHexString(0).toUpperCase()}).replace(" ", "0"));
      this.errorImageView.setVisible(true);
      this.foutClockService.setDividerValueEnable(false);
    }

  }

  /**
   * Encodes the checkbox into the in-use option: the switcher's selected option id when checked,
   * the checkbox's own id when not; the option listener decodes it back.
   */
  public void useCheckChange()
  {
    if (this.useCheckBox.isSelected())
    {
      this.foutClockService.setInuseStatus(this.switcherController.selectionOptionId());
    }
    else
    {
      this.foutClockService.setInuseStatus(this.useCheckBox.getId());
    }
  }

  /**
   * The service and the base controller receive the same option service.
   */
  public void setOptionService(OptionService optionService)
  {
    this.foutClockService.setOptionService(optionService);
    super.setOptionService(optionService);
  }

  protected void initialUi()
  {
    this.tooltip = new Tooltip();
    Tooltip.install(this.errorImageView, this.tooltip);
    useCheckBox.setText(useCheckBox.getText() + " " + com.velrator.smc.tools.clocks.rh850f1km.common.Messages.used);
    this.divideLabel.setText(RH850U2AMessages.divider);
  }

  /**
   * Returns 0.0 unless the output is checked, no error icon is visible and the divider string is
   * non-empty; a parse failure also gives 0.0. For example, input 80.0 with divider 4 gives 20.0.
   */
  public double getOutPutFrequency()
  {
    if (this.useCheckBox.isSelected() && !this.errorImageView.isVisible() && !this.foutClockService.getDividerValueString().isEmpty())
    {
      Double divider;

      try
      {
        divider = this.foutClockService.getDividerValue();
      }
      catch (NumberFormatException e)
      {
        return 0.0D;
      }

      return this.inputValue / divider.doubleValue();
    }
    else
    {
      return 0.0D;
    }
  }

  protected void initializOptions()
  {
    // Options are created first, keyed by the switcher's and the field's FXML ids, and only then
    // are the listeners attached; dispose detaches these same two instances.
    this.foutClockService.initialInuseOption(this.switcherController.getId());
    this.foutClockService.initialDividerOption(this.dividerCount.getId());
    this.foutClockService.initialInuseOptionListener(this.optionSelectionListener);
    this.foutClockService.initialDividerOptionListener(this.dividerValueItemInputListener);
  }

  public void dispose()
  {
    this.foutClockService.removeInputLisener(this.dividerValueItemInputListener);
    this.foutClockService.removeInuseListener(this.optionSelectionListener);
  }
}
