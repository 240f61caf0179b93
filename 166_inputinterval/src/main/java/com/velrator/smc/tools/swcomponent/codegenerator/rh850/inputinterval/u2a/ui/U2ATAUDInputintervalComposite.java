/*
 * Builds the settings UI for an RH850 U2A TAUD input-interval timer by reshaping the
 * InputtimerComposite layout. initializeUI runs the parent set-up first and then disposes groups
 * that do not apply. Unit "2" keeps the TAUD2 input group, and any other unit keeps the TAUD input
 * selection group. On RH850U2A6 the fixed TAUD2 input comes from U2ATAUOptionPinTools, keyed by
 * the platform's pin count. When a fixed input exists, the input combo box is replaced by a text
 * label. The platform is read through the platform service for the allocator's project.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.u2a.ui;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.ip2.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.ip2.ui.InputtimerComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.u2a.U2ATAUOptionPinTools;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class U2ATAUDInputintervalComposite extends InputtimerComposite {

  public U2ATAUDInputintervalComposite(Composite parent, int style) {
    super(parent, style);
  }

  @Override
  protected void initializeUI() {
    super.initializeUI();

    // The inherited groupInputSetting is disposed for every unit, so nothing after this point may
    // touch it.
    groupInputSetting.dispose();

    IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
    IPlatform platform = getPlatform();
    String channelLevel0 = getAllocatable().getChannel(ChannelLevel.Level0);
    String channelm = getAllocatable().getChannel(ChannelLevel.Level1);
    /* Other than unit 2, the TAUD2 input group is not used */
    if (!"2".equals(channelLevel0)) {
      // lbltaud2 is a child of grpInputSetting, so disposing that group in SWT also disposes the
      // label.
      grpInputSetting.dispose();
    } else {
      /* Unit 2: the TAUD input selection group is not used */
      grptaudinputsel.dispose();
      if ("RH850U2A6".equals(platform.getGroup())) {
        isU2A6(channelLevel0, channelm, String.valueOf(platform.getPinCount()));
      } else {
        // Groups other than RH850U2A6 have no fixed-input table, so the label is removed and the
        // input combo stays.
        lbltaud2.dispose();
      }
    }
  }

  @Override
  protected void createInputTaud2Group() {
    super.createInputTaud2Group();
    // The label is placed inside the TAUD2 group, so its lifetime is tied to that group.
    lbltaud2 = new Label(grpInputSetting, SWT.NONE);
    // The label spans two grid columns and asks for a width of 200 pixels.
    gdlblTaud2 = new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1);
    gdlblTaud2.widthHint = 200;
    lbltaud2.setLayoutData(gdlblTaud2);

  }

  private IPlatform getPlatform() {
	ISMCProject smcProject = getAllocatable().getAllocator().getProject();

    ServiceReader<IPlatformService, IPlatform> platFormReader = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {

      @Override
      protected IPlatform operation(IPlatformService service) {
        IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(smcProject);
        return platformServiceEntry.getPlatform();
      }
    };
    return platFormReader.run();
  }

  /**
   * The pin count arrives as a string because the tables are keyed by strings. For example, pins
   * "156", unit "2" and channel "9" give key "29", which maps to input "8", so the combo box is
   * dropped.
   */
  private void isU2A6(String channelLevel0, String channelm, String pins) {
    U2ATAUOptionPinTools u2AOPT = new U2ATAUOptionPinTools();
    // Look up the fixed TAUD2 input channel for this unit and channel.
    String taud2Input = u2AOPT.taud2OptionIdList(pins, channelLevel0, channelm);

    // No fixed input: hide the label and keep the input selection
    if (taud2Input.equals("empty")) {
      lbltaud2.dispose();
    } else {
      // The fixed input leaves nothing to choose, so the combo box is disposed and the label shows
      // the value instead.
      cbinput.dispose();
      // The placeholder "#m" takes the unit, "#q" takes the fixed input channel and "#p" takes the
      // allocated channel.
      String inputText = Messages.textlbTaud2.replace("#m", channelLevel0);
      inputText = inputText.replace("#q", taud2Input);
      inputText = inputText.replace("#p", channelm);
      lbltaud2.setText(inputText);
    }
  }
}
