/*
 * Low-speed oscillator panel controller: it defines no options of its own and reports the
 * frequency held by its service.
 */
package com.velrator.smc.tools.clocks.rh850u2a.oscillator;

import com.velrator.smc.tools.clocks.common.controller.AbstractOscillatorController;
import com.velrator.smc.tools.clocks.rh850f1km.common.Messages;
import com.velrator.smc.tools.clocks.rh850u2a.oscillator.service.LsClockService;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.fxml.FXML;
import javafx.scene.control.Label;

public class LsClockController extends AbstractOscillatorController
{
  @FXML
  private Label freLabel;
  @FXML
  private LsClockService lsClockService;

  protected void setOperationEnable(boolean disable)
  {
  }

  protected void initializOptions()
  {
  }

  protected void initialUi()
  {
    this.freLabel.setText(Messages.freqency_Label);
  }

  public void initialize(URL location, ResourceBundle resources)
  {
    super.initialize(location, resources);
    // The frequency label is set here, right after base initialization, as well as in initialUi.
    this.freLabel.setText(Messages.freqency_Label);
  }

  public void dispose()
  {
  }

  public double getOutPutFrequency()
  {
    // Read from the service on every call.
    return this.lsClockService.getOutputValue();
  }
}
