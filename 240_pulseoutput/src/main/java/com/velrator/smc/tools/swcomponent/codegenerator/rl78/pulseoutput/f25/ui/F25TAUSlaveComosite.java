/*
 * Adjusts the slave-channel panel before the base initialization runs. It reads the master channel
 * (Level0), the slave channel (Level2) and the project's pin count. From these it either disposes
 * the slow-mode checkbox and pin label, or replaces the "xxx" placeholder in the label with a pin
 * name. super.initializeUI is called only after these disposals and text changes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.f25.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.PulseOutputUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip2.ui.SlaveComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.widgets.Composite;

public class F25TAUSlaveComosite extends SlaveComposite
{

  public F25TAUSlaveComosite(Composite parent, int style)
  {
    super(parent,style);
  }

  protected void initializeUI()
  {
    IAllocatableOptionSource optionSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);
    String selMaster = optionSource.getAllocatable().getChannel(ChannelLevel.Level0);
    String selSlave = optionSource.getAllocatable().getChannel(ChannelLevel.Level2);
    int pinCount = PulseOutputUtility.getPinCounts(getAllocatable().getProject());
    // Only 100- and 80-pin projects count as valid. For the pairs that check this flag, any other
    // count disposes the label.
    boolean isValidPinCount = (pinCount == 100) || (pinCount == 80);

    // Both widgets survive only for slave "1" with any master, or for the master/slave pairs 0/6,
    // 0/7 and 1/3. Every other pair disposes both.
    if (("1".equals(selSlave)) || ("0".equals(selMaster) && "6".equals(selSlave))
        || ("0".equals(selMaster) && "7".equals(selSlave)) || ("1".equals(selMaster) && "3".equals(selSlave)))
    {
      //Do nothing
    }
    else
    {
      chkMode.dispose();
      lblSlwMdPin.dispose();
    } 
    
    // Each branch below matches a pair that the check above kept, so the label is still alive when
    // its text changes. For example, master 1 with slave 3 on a 100-pin project shows "P10/P120".
    if ("0".equals(selMaster) && "1".equals(selSlave))
    {
      lblSlwMdPin.setText(lblSlwMdPin.getText().replace("xxx", "P30"));
    }
    else if ("0".equals(selMaster) && "6".equals(selSlave))
    {     
      if(isValidPinCount)
      {
        lblSlwMdPin.setText(lblSlwMdPin.getText().replace("xxx", "P14"));
      }
      else
      {
        lblSlwMdPin.dispose();
      }
    }
    else if ("0".equals(selMaster) && "7".equals(selSlave))
    {
      lblSlwMdPin.setText(lblSlwMdPin.getText().replace("xxx", "P120"));
    }
    else if ("1".equals(selMaster) && "1".equals(selSlave))
    {     
      if(isValidPinCount)
      {
        lblSlwMdPin.setText(lblSlwMdPin.getText().replace("xxx", "P12"));
      }
      else
      {
        lblSlwMdPin.dispose();
      }
    }
    else if ("1".equals(selMaster) && "3".equals(selSlave))
    {
      if(isValidPinCount)
      {
        lblSlwMdPin.setText(lblSlwMdPin.getText().replace("xxx", "P10/P120"));
      }
      else
      {
        lblSlwMdPin.dispose();
      }
    }
      
    super.initializeUI();
    
  }
  
}
