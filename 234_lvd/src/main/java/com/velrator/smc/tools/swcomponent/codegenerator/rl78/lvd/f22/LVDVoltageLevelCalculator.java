/*
 * Checks the selected interrupt-voltage item against the LVD1Input and vddRange input sockets and
 * stores the result as the item's issue. registerCalculateTriggers keeps the option and both
 * sockets in fields, and calculateInput passes them through issueChecking to setIssue. The
 * register-value and actual-input steps do nothing.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.f22;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InvalidSelectionIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.f22.ui.F22Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.ip1.ui.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class LVDVoltageLevelCalculator extends AbstractItemValueCalculator {
  private IInputSocket lvdInputSocket;
  private IInputSocket vddInputSocket;
  private IOption optVoltage;

  @Override
  protected void registerCalculateTriggers() {
    super.registerCalculateTriggers();
    IAllocatableOptionSource optionSource = getItem().getOption()
        .getPeers();
    optVoltage = getItem().getOption();
    lvdInputSocket = optionSource.getInputSocket("LVD1Input");
    vddInputSocket = optionSource.getInputSocket("vddRange");

    // The two sockets are registered as triggers only when both exist; the option itself is always
    // registered.
    if (lvdInputSocket != null && vddInputSocket != null) {
      registerCalculateTrigger(lvdInputSocket);
      registerCalculateTrigger(vddInputSocket);
    }

    registerCalculateTrigger(optVoltage);
  }

  protected void calculateInput() {
    setIssue(issueChecking(lvdInputSocket));
  }

  protected void calculateRegisterValue() {
  }

  protected void calculateActualInput() {
  }

  private IIssue issueChecking(IInputSocket lvd1socket) {

    String voltageItemId = optVoltage.getSelection().getId();
    // Only the three listed voltage ids are checked; any other selection clears the issue by
    // returning null.
    if (voltageItemId.equals("lvd_1840") || voltageItemId.equals("lvd_1940")
        || voltageItemId.equals("lvd_2040")) {
      // When checkIssue returns null for the LVD1 input, lvd_1840 and lvd_1940 get the LVD-n
      // error, while lvd_2040 goes on to the VDD check.
      if (checkIssue(lvd1socket) == null
          && !voltageItemId.equals("lvd_2040")) {
        InvalidSelectionIssue issue = new InvalidSelectionIssue();
        issue.setSelection(
            Messages.LVDnComposite_ErrorMessage,
            ""); //$NON-NLS-1$
        return issue;
      }      
      // The VDD range must be exactly the string "1.8~5.5"; any other value, including null, gives
      // the range error.
      if(!("1.8~5.5".equals(vddInputSocket.getValue())))
      {
          InvalidSelectionIssue issue = new InvalidSelectionIssue();
          issue.setSelection(
        		  F22Messages.LVDnVddRangeErrorMessage,
              ""); //$NON-NLS-1$
          return issue;      	  
      }
    }

    return null;
  }

}
