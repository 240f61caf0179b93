/*
 * Oscillator panel controller that only sets its frequency label text; option setup, enable
 * handling and dispose are empty, and it reports an output frequency of 0.0.
 */
package com.velrator.smc.tools.clocks.rh850u2a.oscillator;

import com.velrator.smc.tools.clocks.common.controller.AbstractOscillatorController;
import com.velrator.smc.tools.clocks.rh850f1km.common.Messages;

import javafx.fxml.FXML;
import javafx.scene.control.Label;

public class HvClockController extends AbstractOscillatorController
{
  @FXML
  private Label freLabel;

  protected void setOperationEnable(boolean disable)
  {
  }

  public double getOutPutFrequency()
  {
    return 0.0D;
  }

  protected void initializOptions()
  {
  }

  protected void initialUi()
  {
    this.freLabel.setText(Messages.freqency_Label);
  }

  public void dispose()
  {
  }
}
