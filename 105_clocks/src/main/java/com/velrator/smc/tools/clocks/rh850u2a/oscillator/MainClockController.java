/*
 * Controls the main oscillator panel and its three combos for source, frequency and stop mode.
 * Each combo gets a converter after base initialization and is bound, by its FXML id, to a service
 * option together with a listener that moves the service's selection into the combo. The change
 * handlers carry the user's choice back, so combo and option follow each other in both directions.
 * dispose detaches all three listeners, and the output frequency is read from the service.
 */
package com.velrator.smc.tools.clocks.rh850u2a.oscillator;

import com.velrator.smc.service.pin.IPinServiceEntry;
import com.velrator.smc.tools.clocks.common.controller.AbstractOscillatorController;
import com.velrator.smc.tools.clocks.common.model.service.listener.IOptionSelectionListener;
import com.velrator.smc.tools.clocks.common.model.service.listener.OptionSelectionEvent;
import com.velrator.smc.tools.clocks.rh850f1km.common.model.FrequecnyModeConverter;
import com.velrator.smc.tools.clocks.rh850f1km.common.model.FrequencyModel;
import com.velrator.smc.tools.clocks.rh850f1km.common.model.OscSourceModeConverter;
import com.velrator.smc.tools.clocks.rh850f1km.common.model.OscSourceModel;
import com.velrator.smc.tools.clocks.rh850f1km.common.model.StopModeConverter;
import com.velrator.smc.tools.clocks.rh850f1km.common.model.StopModel;
import com.velrator.smc.tools.clocks.rh850u2a.RH850U2AMessages;
import com.velrator.smc.tools.clocks.rh850u2a.oscillator.service.MainClockService;

import java.net.URL;
import java.util.Iterator;
import java.util.ResourceBundle;

import javafx.fxml.FXML;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;

public class MainClockController extends AbstractOscillatorController
{
  @FXML
  private ComboBox<OscSourceModel> oscSourcecombo;
  @FXML
  private ComboBox<FrequencyModel> frequencyCombo;
  @FXML
  private ComboBox<StopModel> stopModeCombo;
  @FXML
  private MainClockService mainClockService;
  @FXML
  private Label sourceLabel;
  @FXML
  private Label freLabel;
  @FXML
  private Label stopModeLabel;
  @FXML
  private Label byteLabel;

  public void initialize(URL location, ResourceBundle resources)
  {
    super.initialize(location, resources);
    this.stopModeCombo.setConverter(new StopModeConverter(this.stopModeCombo));
    this.frequencyCombo.setConverter(new FrequecnyModeConverter(this.frequencyCombo));
    this.oscSourcecombo.setConverter(new OscSourceModeConverter(this.oscSourcecombo));
  }

  protected void setOperationEnable(boolean disable)
  {
    // Ignores the flag; the service keeps its options always enabled.
    this.mainClockService.setAlwaysEnabled();
  }

  public double getOutPutFrequency()
  {
    return this.mainClockService.getOutputValue();
  }

  public void setPinserviceEntry(IPinServiceEntry pinServiceEntry)
  {
    super.setPinserviceEntry(pinServiceEntry);
  }

  protected void initializOptions()
  {
    // The option service must be set before the three initial calls register their options and
    // listeners.
    this.mainClockService.setOptionService(this.optionService);
    this.mainClockService.initialMainFrequency(this.frequencyCombo.getId(), this.frequencyOptionSelectionListener);
    this.mainClockService.initialMainOscMode(this.oscSourcecombo.getId(), this.oscSourceModeListener);
    this.mainClockService.initialMainOscStopMode(this.stopModeCombo.getId(), this.stopModeOptionSelectionListener);
  }

  private IOptionSelectionListener oscSourceModeListener = new IOptionSelectionListener()
  {
    // This and the two listeners below select the item whose key equals the service's selection;
    // no match leaves the combo unchanged, and with several matches the last one stays selected.
    public void selectionChanged(OptionSelectionEvent event)
    {
      Iterator iterator = MainClockController.this.oscSourcecombo.itemsProperty().getValue().iterator();

      while (iterator.hasNext())
      {
        OscSourceModel osm = (OscSourceModel) iterator.next();
        if (osm.getOptionId().equals(MainClockController.this.mainClockService.getMainOscModeSelection()))
        {
          MainClockController.this.oscSourcecombo.getSelectionModel().select(osm);
        }
      }

    }
  };
  private IOptionSelectionListener frequencyOptionSelectionListener = new IOptionSelectionListener()
  {
    public void selectionChanged(OptionSelectionEvent event)
    {
      Iterator iterator = MainClockController.this.frequencyCombo.itemsProperty().getValue().iterator();

      while (iterator.hasNext())
      {
        FrequencyModel fm = (FrequencyModel) iterator.next();
        // Frequency items are matched by getId rather than an option id, and changeFrequencyValue
        // writes getId back, so both directions use the same key.
        if (fm.getId().equals(MainClockController.this.mainClockService.getMainFrequencySelection()))
        {
          MainClockController.this.frequencyCombo.getSelectionModel().select(fm);
        }
      }

    }
  };
  private IOptionSelectionListener stopModeOptionSelectionListener = new IOptionSelectionListener()
  {
    public void selectionChanged(OptionSelectionEvent event)
    {
      Iterator iterator = MainClockController.this.stopModeCombo.itemsProperty().getValue().iterator();

      while (iterator.hasNext())
      {
        StopModel sm = (StopModel) iterator.next();
        if (sm.getOptionId().equals(MainClockController.this.mainClockService.getMainOscStopModeSelection()))
        {
          MainClockController.this.stopModeCombo.getSelectionModel().select(sm);
        }
      }

    }
  };

  protected void initialUi()
  {
    this.sourceLabel.setText(RH850U2AMessages.source_Label);
    this.freLabel.setText(RH850U2AMessages.freqency_Label);
    this.stopModeLabel.setText(RH850U2AMessages.stopMode_Label);
    this.byteLabel.setText(RH850U2AMessages.mainUseOptionByte);
  }

  public void changeOSCMode()
  {
    // Each change handler assumes its combo has a selected item and writes that item's key to the
    // service.
    this.mainClockService.setMainOscModeSelection(this.oscSourcecombo.getSelectionModel().getSelectedItem().getOptionId());
  }

  public void changeStopMode()
  {
    this.mainClockService.setMainOscStopModeSelection(this.stopModeCombo.getSelectionModel().getSelectedItem().getOptionId());
  }

  public void changeFrequencyValue()
  {
    this.mainClockService.setMainFrequencySelection(this.frequencyCombo.getSelectionModel().getSelectedItem().getId());
  }

  /**
   * Removes the same three listener instances that initializOptions registered.
   */
  public void dispose()
  {
    this.mainClockService.removeMainOscStopModeListener(this.stopModeOptionSelectionListener);
    this.mainClockService.removeMainFrequencyListener(this.frequencyOptionSelectionListener);
    this.mainClockService.removeMainOscModeListener(this.oscSourceModeListener);
  }
}
