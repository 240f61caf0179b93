/*
 * Controls the high-speed oscillator panel. The stop-mode combo and the service's stop-mode option
 * follow each other in both directions, and the output frequency is read from the service.
 */
package com.velrator.smc.tools.clocks.rh850u2a.oscillator;

import com.velrator.smc.tools.clocks.common.controller.AbstractOscillatorController;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.common.model.service.listener.IOptionSelectionListener;
import com.velrator.smc.tools.clocks.common.model.service.listener.OptionSelectionEvent;
import com.velrator.smc.tools.clocks.rh850f1km.common.Messages;
import com.velrator.smc.tools.clocks.rh850f1km.common.model.StopModeConverter;
import com.velrator.smc.tools.clocks.rh850f1km.common.model.StopModel;
import com.velrator.smc.tools.clocks.rh850u2a.oscillator.service.HsClockService;

import java.net.URL;
import java.util.Iterator;
import java.util.ResourceBundle;

import javafx.fxml.FXML;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;

public class HsClockController extends AbstractOscillatorController
{
  @FXML
  private ComboBox<StopModel> stopModeCombo;
  @FXML
  private HsClockService hsClockService;
  @FXML
  private Label freLabel;
  @FXML
  private Label stopModeLabel;

  protected void setOperationEnable(boolean disable)
  {
    // Ignores the flag and keeps the service always enabled.
    this.hsClockService.setAlwaysEnabled();
  }

  public void setOptionService(OptionService optionService)
  {
    super.setOptionService(optionService);
  }

  public double getOutPutFrequency()
  {
    return this.hsClockService.getOutputValue();
  }

  public void initialize(URL location, ResourceBundle resources)
  {
    super.initialize(location, resources);
    // Installed after super.initialize, so items are shown and parsed through StopModeConverter.
    this.stopModeCombo.setConverter(new StopModeConverter(this.stopModeCombo));
  }

  protected void initializOptions()
  {
    // The option service must be handed over before the stop-mode option is registered with its
    // listener.
    this.hsClockService.setOptionService(this.optionService);
    this.hsClockService.initialHsOscStopMode(this.stopModeCombo.getId(), this.stopModeOptionSelectionListener);
  }

  public void changeStopMode()
  {
    // Assumes an item is selected; its option id becomes the service's stop-mode selection.
    this.hsClockService.setHsOscStopModeSelection(this.stopModeCombo.getSelectionModel().getSelectedItem().getOptionId());
  }

  private IOptionSelectionListener stopModeOptionSelectionListener = new IOptionSelectionListener()
  {
    // Selects the item whose option id equals the service's selection; no match leaves the
    // selection as it was, and with several matches the last one stays selected.
    public void selectionChanged(OptionSelectionEvent event)
    {
      Iterator iterator = HsClockController.this.stopModeCombo.itemsProperty().getValue().iterator();

      while (iterator.hasNext())
      {
        StopModel sm = (StopModel) iterator.next();
        if (sm.getOptionId().equals(HsClockController.this.hsClockService.getHsOSCStopModeSelection()))
        {
          HsClockController.this.stopModeCombo.getSelectionModel().select(sm);
        }
      }

    }
  };

  protected void initialUi()
  {
    this.freLabel.setText(Messages.freqency_Label);
    this.stopModeLabel.setText(Messages.stopMode_Label);
  }

  public void dispose()
  {
    // Detaches the same listener instance registered in initializOptions.
    this.hsClockService.removeHsOscStopModeSelectionListener(this.stopModeOptionSelectionListener);
  }
}
