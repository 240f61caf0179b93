/*
 * Presents one RZ pin's settings for the pin number list view: direction, output level, interrupt,
 * drive current and init source. It reads and writes them through the RzPinSettingBase fetched
 * once in the constructor. Port data from the model info's pin map decides which columns apply:
 * without it the text getters return "-", and when the current function or direction rules a
 * column out they return the None message. Each setter returns early on an unchanged value and
 * otherwise marks the allocator dirty; setPinDirection also posts function and pin update events.
 */
package com.velrator.smc.tools.pins.ui.pinmodel.rz;

import com.velrator.smc.tools.pins.allocator.IPinAllocator;
import com.velrator.smc.tools.pins.event.FunctionUpdateEvent;
import com.velrator.smc.tools.pins.event.PinUpdateEvent;
import com.velrator.smc.tools.pins.model.info.PinDir;
import com.velrator.smc.tools.pins.model.info.pin.FunInfoBase;
import com.velrator.smc.tools.pins.model.info.rz.PortFunItem;
import com.velrator.smc.tools.pins.model.info.rz.PortPinItem;
import com.velrator.smc.tools.pins.model.info.rz.RzModelInfo;
import com.velrator.smc.tools.pins.model.setting.rz.RzPinSettingBase;
import com.velrator.smc.tools.pins.ui.international.Messages;
import com.velrator.smc.tools.pins.ui.pinmodel.PinNumberModel;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * RZ pin number model
 */
public class RzPinNumberModel extends PinNumberModel
{
  /**
   * Port data for this pin; stays null when the model info's pin map has no entry for the number,
   * so most getters test it before use.
   */
  private PortPinItem   portInfo;

  private RzPinSettingBase pinSetting;

  private static final String NOT_SUPPORTED_CHARACTER = "-";

  public RzPinNumberModel(IPinAllocator allocator, String number)
  {
    super(allocator, number);
    // The cast expects the model setting to hold an RzPinSettingBase for this number; the field is
    // later used without null checks.
    pinSetting = (RzPinSettingBase) allocator.getModelSetting().getPinSetting(number);
    RzModelInfo modelInfo = (RzModelInfo) allocator.getModelInfo();
    if (modelInfo.getPinInfoMap().containsKey(number))
    {
      portInfo = modelInfo.getPinInfoMap().get(number);
    }

  }

  /**
   * is a port pin
   */
  public boolean isPortPin()
  {
    // True only when port data exists and the currently assigned function's category is "PORT",
    // compared case-insensitively.
    if ((portInfo != null) && isPortPinSelected())
    {
      return true;
    }
    return false;
  }

  /**
   * Check if the output can be editable
   * 
   * @return whether the output is editable
   */
  public boolean isOutputEditable()
  {
    // Only an exact "O" direction qualifies, so "IO", the None message and "-" all make the output
    // read-only.
    if (isPortPin() && PinDir.O.toString().equals(this.getPinDirection()))
    {
      return true;
    }
    return false;
  }

  /**
   * Check if the interrupt can be editable
   * 
   * @return whether the interrupt is editable
   */
  public boolean isInterruptEditable()
  {

    // Interrupt starts as editable for input or bidirectional pins that have port data; the next
    // check may still turn it off.
    boolean result = (portInfo != null)
        && (PinDir.I.toString().equals(getPinDirection()) || PinDir.IO.toString().equals(getPinDirection()));

    String allocatedFun = pinSetting.getAllocatedFun();
    // An empty allocated function, or one missing from the port's function items, leaves the
    // result unchanged; only an item whose interrupt is "Disabled" (any case) vetoes editing.
    if (result && !allocatedFun.isEmpty() && portInfo.getPortFunItems().containsKey(allocatedFun))
    {
      PortFunItem funItem = portInfo.getPortFunItems().get(allocatedFun);

      if ("Disabled".equalsIgnoreCase(funItem.getInterrupt()))
      {
        result = false;
      }
    }

    return result;
  }

  /**
   * Check if the drive can be editable
   * 
   * @return whether the drive control is editable
   */
  public boolean isDriveEditable()
  {
    // isDriveValueShown already guarantees portInfo is non-null and has at least one current; with
    // exactly one current the value is shown but not editable.
    if (isDriveValueShown() && portInfo.getCurrents().size() > 1)
    {
      return true;
    }
    return false;
  }

  /**
   * Check if the initialize column can be editable
   * 
   * @return whether the initialize column is editable
   */
  public boolean isInitializeColumnEditable()
  {
    return isPortPinAssigned();
  }

  /**
   * get all pin directions
   */
  public List<String> getPinDirectionsValues()
  {
    PinDir pinIO = allocator.getPinIO(pinNum);
    if (pinIO.equals(PinDir.IO))
    {
      return Arrays.asList(PinDir.I.toString(), PinDir.O.toString());
    }
    else
    {
      return Arrays.asList(pinIO.name());
    }
  }

  public String getPinDirection()
  {

    // The stored direction is raw; None becomes the localized message, and a non-editable pin
    // shows "-" whatever is stored.
    String pinDirection = pinSetting.getDirection();

    if (pinDirection.equals(PinDir.None.toString()))
    {
      pinDirection = Messages.Pins_None;
    }

    if (!allocator.getPinInfoByName(pinNum).isEditable())
    {
      pinDirection = NOT_SUPPORTED_CHARACTER;
    }

    return pinDirection;

  }

  @Override
  public void setPinDirection(String direction)
  {
    // Equal to the stored raw direction means no events are posted and the dirty flag is left
    // alone.
    if (pinSetting.getDirection().equals(direction))
    {
      return;
    }

    // Only port pins store the new direction, but for other pins the update events and dirty flag
    // still follow.
    if (isPortPin())
    {
      pinSetting.setDirection(direction);
    }

    // Postevent
    Set<String> funs2update = new HashSet<>();
    funs2update.add(getPinFunction());

    FunctionUpdateEvent.postEvent(allocator.getProject(), funs2update);

    allocator.setDirty(true);

    // update the Pin direction
    Set<String> pins2update = new HashSet<>();
    pins2update.add(pinNum);
    PinUpdateEvent.postEvent(allocator.getProject(), pins2update, false);
  }

  /**
   * Get text of the output
   */
  public String getOutputText()
  {
    if (portInfo == null)
    {
      return NOT_SUPPORTED_CHARACTER;
    }
    if (!isOutputEditable())
    {
      return Messages.Pins_None;
    }

    String outputText = "";
    // Any stored value other than exactly "High", including an empty one, is shown as low.
    if ("High".equals(getOutput()))
    {
      outputText = Messages.PinNumberListView_LevelHigh;
    }
    else
    {
      outputText = Messages.PinNumberListView_LevelLow;
    }

    return outputText;
  }

  @Override
  public String getOutput()
  {
    return pinSetting.getOutput();
  }

  /**
   * Set the output value "High" or "Low"
   * 
   * @param output
   */
  public void setOutput(String output)
  {
    if (pinSetting.getOutput().equals(output))
    {
      return;
    }

    pinSetting.setOuput(output);
    allocator.setDirty(true);
  }


  /**
   * get text value of the interrupt value
   */
  public String getInterruptText()
  {
    if (portInfo == null)
    {
      return NOT_SUPPORTED_CHARACTER;
    }

    if (!isInterruptEditable())
    {
      return Messages.Pins_None;
    }

    String interruptText = "";
    // Only exactly "Enabled" shows as in use; every other stored value shows as disabled.
    if ("Enabled".equals(getInterrupt()))
    {
      interruptText = Messages.Pins_InUse;
    }
    else
    {
      interruptText = Messages.PinNumberListView_Disabled;
    }

    return interruptText;
  }

  /**
   * get the interrupt of pin
   * 
   */
  public String getInterrupt()
  {
    return pinSetting.getInterrupt();
  }

  /**
   * set the interrupt
   * 
   * @param interrupt
   */
  public void setInterrupt(String interrupt)
  {
    if (pinSetting.getInterrupt().equals(interrupt))
    {
      return;
    }

    pinSetting.setInterrupt(interrupt);
    allocator.setDirty(true);
  }

  @Override
  public String getDriveControlText()
  {
    // "-" marks a pin with no port data or an empty current list, unlike the None message used
    // when assignment or direction excludes drive.
    if (portInfo == null || portInfo.getCurrents().isEmpty())
    {
      return NOT_SUPPORTED_CHARACTER;
    }

    if (!isDriveValueShown())
    {
      return Messages.Pins_None;
    }

    return getDriveControl();
  }

  /**
   * get the drive control value
   */
  public String getDriveControl()
  {
    return pinSetting.getDrvCtrl();
  }

  /**
   * set drive control value
   * 
   * @param current
   */

  public void setDriveControl(String current)
  {
    if (pinSetting.getDrvCtrl().equals(current))
    {
      return;
    }

    pinSetting.setDrvCtrl(current);
    allocator.setDirty(true);

  }

  public List<String> getDriveControlValues()
  {

    // No null check here, so this holds only for pins that have port data; the column check
    // methods guard that case.
    return portInfo.getCurrents();
  }

  public String getInitSourceText()
  {
    if (portInfo == null)
    {
      return NOT_SUPPORTED_CHARACTER;
    }

    if (!isInitializeColumnEditable())
    {
      return Messages.Pins_None;
    }

    String initSourceText = "";
    String initSource = getInitSource();
    // "ByDriver" and "ByGPIOInit" get their own text; any other value, an empty one included,
    // shows as manual.
    if ("ByDriver".equals(initSource))
    {
      initSourceText = Messages.PinNumberListView_ByDriver;
    }
    else if ("ByGPIOInit".equals(initSource))
    {
      initSourceText = Messages.PinNumberListView_ByGPIOinit;
    }
    else
    {
      initSourceText = Messages.PinNumberListView_ByManual;
    }

    return initSourceText;
  }

  /**
   * get the init source of pin
   * 
   * @return the init source
   */
  public String getInitSource()
  {
    return pinSetting.getInitSource();
  }

  /**
   * Set the init source value
   * 
   * @param initSource
   */
  public void setInitSource(String initSource)
  {
    if (pinSetting.getInitSource().equals(initSource))
    {
      return;
    }

    pinSetting.setInitSource(initSource);
    allocator.setDirty(true);
  }

  /**
   * is init by driver
   */
  public boolean isInitByDriver()
  {
    return "ByDriver".equals(pinSetting.getInitSource());
  }

  private boolean isPortPinSelected()
  {
    // The pin's function string is used as the lookup id; an unknown function counts as not a port
    // pin.
    FunInfoBase funInfoBase = allocator.getFunInfoById(getPinFunction());
    if (funInfoBase == null)
    {
      return false;
    }
    String pinCategory = funInfoBase.getCategory();
    return "PORT".equalsIgnoreCase(pinCategory);
  }

  /**
   * check if the port pin assigned
   */
  private boolean isPortPinAssigned()
  {
    // Assigned means port data exists and the function is not the Not Assigned message; the
    // function's category is not checked here, unlike isPortPin.
    if ((portInfo != null) && !Messages.Pins_NotAssigned.equals(getPinFunction()))
    {
      return true;
    }
    return false;
  }

  /**
   * check if the drive control value shown
   */
  private boolean isDriveValueShown()
  {
    // For example, an assigned port pin in direction IO with two currents shows its drive value
    // and, through isDriveEditable, lets it be edited.
    if (isPortPinAssigned() && (PinDir.O.toString().equals(getPinDirection())
        || PinDir.IO.toString().equals(getPinDirection())) && !portInfo.getCurrents().isEmpty())
    {
      return true;
    }
    return false;
  }

}
