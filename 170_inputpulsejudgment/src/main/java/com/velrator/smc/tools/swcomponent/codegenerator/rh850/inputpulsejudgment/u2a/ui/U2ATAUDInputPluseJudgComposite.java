/*
 * Reshapes the inherited input pulse judgment panel for U2A TAUD units after the base class has
 * built it. The Level0 unit decides which input group survives: unit "2" keeps grpInputSetting and
 * the others keep grpInpSetting. On the RH850U2A6 platform group, U2ATAUOptionPinTools is asked
 * for a TAUD2 pin index using the pin count. When an index is found, the input combo is replaced
 * by a label naming that index. The platform is looked up through the project's platform service.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.u2a.ui;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.InputPulseJudgmentMessages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.ip2.ui.InputPulseJudgmentComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.u2a.U2ATAUOptionPinTools;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * <p>
 * U2ATAUDInputPluseJudgComposite.
 * </p>
 */
public class U2ATAUDInputPluseJudgComposite extends InputPulseJudgmentComposite {

  /**
   * 
   * @param parent
   * @param style
   */
  public U2ATAUDInputPluseJudgComposite(final Composite parent, final int style) {
    super(parent, style);
  }

  /**
   * Disposes the input groups that do not apply to the allocated unit.
   */
  @Override
  protected void initializeUI() {
    // The base class must build all widgets first, because every disposal below assumes they
    // exist.
    super.initializeUI();

    // groupInputSetting is removed for every unit.
    groupInputSetting.dispose();

    IPlatform platform = getPlatform();

    String channelLevel0 = getAllocatable().getChannel(ChannelLevel.Level0);
    String channelm = getAllocatable().getChannel(ChannelLevel.Level1);

    // Disposing an SWT composite also disposes its children, so lbltaud2, which lives in
    // grpInputSetting, goes with it here.
    if (!"2".equals(channelLevel0)) {
      grpInputSetting.dispose();
    } else {
      grpInpSetting.dispose();
      if ("RH850U2A6".equals(platform.getGroup())) {
        // The pin count is passed as text so that it matches the table keys "156" and "144".
        isU2A6(channelLevel0, channelm, String.valueOf(platform.getPinCount()));
      } else {
        // On other platform groups the TAUD2 label is never shown.
        lbltaud2.dispose();
      }
    }
  }

  /**
   * create taud2 input
   */
  @Override
  protected void createInputTaud2Group() {
    super.createInputTaud2Group();
    // The label spans two grid columns with a width hint of 200 pixels.
    lbltaud2 = new Label(grpInputSetting, SWT.NONE);
    gdlblTaud2 = new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1);
    gdlblTaud2.widthHint = 200;
    lbltaud2.setLayoutData(gdlblTaud2);
  }

  /**
   * get platform
   * 
   * @return the platform of the project
   */
  private IPlatform getPlatform() {

    // The platform belongs to the project that owns this allocatable's allocator.
    final ISMCProject smcProject = getAllocatable().getAllocator().getProject();
    final ServiceReader<IPlatformService, IPlatform> platFormReader =
        new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {

          @Override
          protected IPlatform operation(IPlatformService service) {
            IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(smcProject);
            return platformServiceEntry.getPlatform();
          }
        };
    return platFormReader.run();
  }

  /**
   * deal with RH850U2A6
   * 
   * @param channelLevel0
   * @param channelm
   * @param pins
   */
  private void isU2A6(String channelLevel0, String channelm, String pins) {
    U2ATAUOptionPinTools u2AOPT = new U2ATAUOptionPinTools();
    String taud2Input = u2AOPT.taud2OptionIdList(pins, channelLevel0, channelm);
    // The "empty" marker from taud2OptionIdList means there is no TAUD2 pin for this unit and
    // channel.
    if (taud2Input.equals("empty")) {
      lbltaud2.dispose();
    } else {
      cbinput.dispose();
      // The message placeholders are filled as #m for the unit, #q for the TAUD2 index and #p for
      // the channel; with 156 pins, unit "2" and channel "12", #q becomes "13".
      String inputText = InputPulseJudgmentMessages.textlbTaud2.replace("#m", channelLevel0);
      inputText = inputText.replace("#q", taud2Input);
      inputText = inputText.replace("#p", channelm);
      lbltaud2.setText(inputText);
    }
  }

}
