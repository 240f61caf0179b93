package com.velrator.smc.tools.pins.ui.pinmodel.rcargen4;

import com.velrator.smc.tools.pins.allocator.IPinAllocator;
import com.velrator.smc.tools.pins.event.FunctionUpdateEvent;
import com.velrator.smc.tools.pins.event.PinUpdateEvent;
import com.velrator.smc.tools.pins.event.TreeUpdateEvent;
import com.velrator.smc.tools.pins.model.info.AlternatePfcItem;
import com.velrator.smc.tools.pins.model.info.GpioAlternatePfc;
import com.velrator.smc.tools.pins.model.info.IChangeableIODirection;
import com.velrator.smc.tools.pins.model.info.PinDir;
import com.velrator.smc.tools.pins.model.info.S4modselAlternatePfc;
import com.velrator.smc.tools.pins.model.setting.FunSettingBase;
import com.velrator.smc.tools.pins.model.setting.PinSettingBase;
import com.velrator.smc.tools.pins.ui.international.Messages;
import com.velrator.smc.tools.pins.ui.pinmodel.PinNumberModel;

import java.util.HashSet;
import java.util.Set;

/**
 * This class is used as the R-Car Gen4 pin number class
 * 
 */
public class RcarGen4PinNumberModel extends PinNumberModel
{
  /**
   * Instantiates a new r car gen 4 pin number model.
   * 
   * @param allocator
   *          is IPinAllocator instance
   * @param number
   *          String instance
   */
  public RcarGen4PinNumberModel(IPinAllocator allocator, String number)
  {
    super(allocator, number);
  }

  @Override
  public void setPinFunction(String pinFunction)
  {
    // The function's current pin is read before the release and reassignment below, so it still
    // names the pin the function is leaving. It stays null when the function is unassigned or
    // already on this pin.
    String prePin = null;
    FunSettingBase funSet = allocator.getFunSettingByName(pinFunction);
    if (funSet != null && !funSet.getAllocatedPin().isEmpty()
        && !funSet.getAllocatedPin().equals(pinNum))
    {
      prePin = funSet.getAllocatedPin();
    }

    // * releasing the pin function from existed pin if any
    allocator.releaseAllocatedFunsOnPin(pinNum);

    // The display label is mapped to the internal "NotAssigned" key, and the pin's allocated
    // function is cleared to an empty string.
    if (pinFunction.equals(Messages.Pins_NotAssigned))
    {
      allocator.setFunOnPin("NotAssigned", pinNum);
      PinSettingBase pinSetting = allocator.getModelSetting().getPinNumSetting(pinNum);
      pinSetting.setAllocatedFun("");
    }
    else
    {
      allocator.setFunOnPin(pinFunction, pinNum);
    }

    // Message for reassigning a function from one pin to another
    if (prePin != null)// reassign
    {
      String message = String.format(Messages.Pins_AssignmentChange, pinFunction, prePin, pinNum);
      allocator.getConsoleUtility().sendMessage(
          allocator.getModelInfo().getKey("Pins_AssignmentChange") + ": " + message); //$NON-NLS-1$ //$NON-NLS-2$
    }
    // set default drive control value
    if ("I".equals(this.getPinDirection()) || Messages.Pins_NotAssigned.equals(pinFunction))
    {
      this.setDefaultDriveControl();
    }
    // refresh the tree
    TreeUpdateEvent.postEvent(allocator.getProject());
  }

  /**
   * This method is used for getting the pin direction
   * 
   * @return the pin direction by String type
   */
  public String getPinDirection()
  {

    FunSettingBase funSet = allocator.getFunSettingById(pinInfo.getId());

    PinDir pinIO;
    // The function's own IO direction takes precedence. The pin's IO is the fallback when there is
    // no function or its IO is None.
    if (funSet == null || funSet.getFunIO().equals(PinDir.None))
    {
      pinIO = allocator.getPinIO(pinNum);
    }
    else
    {
      pinIO = funSet.getFunIO();
    }

    String pinDirection = getActualPinDirection(pinIO).toString();
    if (pinIO.equals(PinDir.None))
    {
      pinDirection = Messages.Pins_None;
    }

    // Non-editable pins and "_FLASH" functions always show "-", overriding any direction worked
    // out above.
    if (!allocator.getPinInfoByName(pinNum).isEditable() || this.getPinFunction().contains("_FLASH"))
    {
      pinDirection = "-";
    }

    return pinDirection;
  }

  /**
   * This method is used for getting the Actual pin direction
   * 
   * @param pinIO
   *          is the PinDir instance
   * 
   * @return the Actual pin direction by PinDir type
   */
  public PinDir getActualPinDirection(PinDir pinIO)
  {
    // Direction code "1" means input; any other value, including an empty string, means output.
    if (this.getCurrentAltFunc() instanceof IChangeableIODirection)
    {
      String dir = ((IChangeableIODirection) this.getCurrentAltFunc())
          .getDirection();
      if ("1".equals(dir))
      {
        return PinDir.I;
      }
      else
      {
        return PinDir.O;
      }
    }
    return pinIO;
  }

  /**
   * This method is used for setting the pin direction
   * 
   * @param direction
   *          String instance
   * 
   */
  public void setPinDirection(String direction)
  {
    // The direction argument needs at least two characters: the first is the direction code and
    // the second the inoutsel value, so "10" gives direction "1" and inoutsel "0".
    String selectedDirection = direction.substring(0, 1);
    String inoutsel = direction.substring(1, 2);

    if (this.getCurrentAltFunc() instanceof GpioAlternatePfc gpioAlternatePfc)
    {
      // An unchanged direction returns early without resetting settings, posting events or marking
      // the model dirty.
      if (selectedDirection.equals(gpioAlternatePfc.getDirection()))
      {
        return;
      }
      // set the IO direction
      gpioAlternatePfc.setDirection(selectedDirection);
      gpioAlternatePfc.setInoutsel(inoutsel);

      // reset interrupt, mode and output settings
      this.setInterrupt("0000");
      this.setMode("000");
      this.setOutput("000");
    }
    else if (this.getCurrentAltFunc() instanceof S4modselAlternatePfc s4modselAlternatePfc)
    {
      if (selectedDirection.equals(s4modselAlternatePfc.getDirection()))
      {
        return;
      }
      // set the IO direction
      s4modselAlternatePfc.setDirection(selectedDirection);
    }

    // update the function IO direction
    for (String fun : allocator.getAllocatedFuns(pinNum))
    {
      if (this.getPinFunction().equals(fun))
      {

        // The direction code is used as an ordinal into PinDir.values(), so it must be a decimal
        // digit within the enum's range.
        allocator.getFunSettingByName(fun).setFunIO(PinDir.values()[Integer.valueOf(selectedDirection)]);
      }
    }

    // Switching to input ("1") turns pin inversion off, because inversion only applies while the
    // direction contains "O".
    if (this.hasPinv() && selectedDirection.equals("1"))
    {
      this.getReferenceFunc().setPinv("0");
    }

    // set default drive control value
    this.setDefaultDriveControl();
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
   * This method is used for getting the interrupt of interrupt
   * 
   * @return the interrupt
   */
  public String getInterrupt()
  {
    if (this.getCurrentAltFunc() instanceof GpioAlternatePfc
        && ((GpioAlternatePfc) this.getCurrentAltFunc()).hasInterrupt())
    {
      if ("I".equals(this.getPinDirection()) || "IO".equals(this.getPinDirection()))
      {
        GpioAlternatePfc pfcInt = (GpioAlternatePfc) this.getCurrentAltFunc();
        String mskclrs = pfcInt.getMskclrs().isEmpty() ? "0" : pfcInt.getMskclrs();
        // This returns four characters: iointsel, intmsk, mskclr, mskclrs. An empty mskclrs is
        // padded with "0" to keep the length fixed.
        return pfcInt.getIointsel() + pfcInt.getIntmsk() + pfcInt.getMskclr() + mskclrs;
      }
      else if ("O".equals(this.getPinDirection()))
      {
        return "0000";
      }
    }
    // Returns null when the pin has no GPIO interrupt or its direction is None or "-".
    return null;
  }

  /**
   * This method is used for setting the interrupt of interrupt
   * 
   * @param interrupt
   *          which will be set to pin number interrupt
   */
  public void setInterrupt(String interrupt)
  {
    
    // The current alternate function must be a GpioAlternatePfc, and the argument must have at
    // least four characters.
    if(!((GpioAlternatePfc)this.getCurrentAltFunc()).hasInterrupt()) return;
    
    char[] i = interrupt.toCharArray();

    ((GpioAlternatePfc) this.getCurrentAltFunc()).setIointsel(String.valueOf(i[0]));
    ((GpioAlternatePfc) this.getCurrentAltFunc()).setIntmsk(String.valueOf(i[1]));
    ((GpioAlternatePfc) this.getCurrentAltFunc()).setMskclr(String.valueOf(i[2]));
    ((GpioAlternatePfc) this.getCurrentAltFunc()).setMskclrs(String.valueOf(i[3]));

    allocator.setDirty(true);

    String portSelect = String.valueOf(i[0]);
    // When the port-select character is "0", the interrupt mode is reset to "000".
    if ("0".equals(portSelect))
    {
      this.setMode("000");
    }
  }

  /**
   * This method is used for getting the mode of interrupt
   * 
   * @return the mode
   */
  public String getMode()
  {
    if (this.getCurrentAltFunc() instanceof GpioAlternatePfc
        && ((GpioAlternatePfc) this.getCurrentAltFunc()).hasInterrupt())
    {
      // "0000" also covers output pins, so those show "None" as their mode.
      if ("0000".equals(getInterrupt()))
      {
        return "None";
      }
      else
      {
        GpioAlternatePfc gpioPfc = (GpioAlternatePfc) this.getCurrentAltFunc();
        return gpioPfc.getEdglevel() + gpioPfc.getBothedge() + gpioPfc.getIntclr();
      }

    }

    return null;
  }

  /**
   * This method is used for setting the mode of interrupt
   * 
   * @param mode
   *          to be set to the mode of pin number interrupt
   */
  public void setMode(String mode)
  {
    
    if(!((GpioAlternatePfc)this.getCurrentAltFunc()).hasInterrupt()) return;
    
    // The mode string is three characters: edglevel, bothedge, intclr.
    char[] i = mode.toCharArray();

    ((GpioAlternatePfc) this.getCurrentAltFunc()).setEdglevel(String.valueOf(i[0]));
    ((GpioAlternatePfc) this.getCurrentAltFunc()).setBothedge(String.valueOf(i[1]));
    ((GpioAlternatePfc) this.getCurrentAltFunc()).setIntclr(String.valueOf(i[2]));

    allocator.setDirty(true);
  }

  /**
   * This method is used for getting the output setting
   * 
   */
  public String getOutput()
  {
    if (this.getCurrentAltFunc() instanceof GpioAlternatePfc)
    {
      if ("O".equals(this.getPinDirection()))
      {
        GpioAlternatePfc pfcOut = (GpioAlternatePfc) this.getCurrentAltFunc();
        return pfcOut.getOutsel() + pfcOut.getOutput() + pfcOut.getOuthigh();
      }
      else
      {
        return "None";
      }
    }

    return null;
  }

  /**
   * This method is used for setting the output setting
   * 
   * @param output
   *          to be set to the pin number output
   */
  public void setOutput(String output)
  {
    // Requires a GpioAlternatePfc and a three-character string: outsel, output, outhigh. Unlike
    // interrupt and mode, there is no hasInterrupt guard.
    char[] i = output.toCharArray();

    ((GpioAlternatePfc) this.getCurrentAltFunc()).setOutsel(String.valueOf(i[0]));
    ((GpioAlternatePfc) this.getCurrentAltFunc()).setOutput(String.valueOf(i[1]));
    ((GpioAlternatePfc) this.getCurrentAltFunc()).setOuthigh(String.valueOf(i[2]));

    allocator.setDirty(true);
  }

  /**
   * This method is used for getting the posneg
   * 
   */
  public String getPosneg()
  {
    // for neg
    if (isPinv())
    {
      return this.getReferenceFunc().getPinv();
    }
    // for pos
    if (this.getCurrentAltFunc() instanceof GpioAlternatePfc)
    {
      String posneg = ((GpioAlternatePfc) this.getCurrentAltFunc()).getPosneg();
      // An empty posneg is reported as null, which the text getter shows as None.
      posneg = posneg.isEmpty() ? null : posneg;
      return posneg;
    }
    return null;
  }

  /**
   * This method is used for setting the specified posneg to pin number
   * posneg
   * 
   */
  public void setPosneg(String posneg)
  {
    // for neg
    if (isPinv())
      this.getReferenceFunc().setPinv(posneg);
    else
      ((GpioAlternatePfc) this.getCurrentAltFunc()).setPosneg(posneg);

    allocator.setDirty(true);
  }

  /**
   * This method is used for getting the posneg's text
   * 
   */
  public String getPosnegText()
  {
    String posnegText = null;
    if (this.getPosneg() != null)
    {
      switch (this.getPosneg())
      {
        case "0":
          // The same "0" and "1" codes are labelled as inversion off and on when pinv is active,
          // and as positive and negative logic otherwise.
          posnegText = isPinv() ? Messages.PinNumberListView_InversionDisable : Messages.PinNumberListView_PosLog;
          break;
        case "1":
          posnegText = isPinv() ? Messages.PinNumberListView_InversionEnable : Messages.PinNumberListView_NegLog;
          break;
        default:
          posnegText = Messages.Pins_None;
          break;
      }
    }
    else
    {
      posnegText = Messages.Pins_None;
    }

    return posnegText;
  }

  // pinv
  /**
   * Check whether pinv
   * 
   * @return whether isPinv
   */
  public boolean isPinv()
  {
    // contains("O") matches both "O" and "IO", so inversion applies to bidirectional pins too.
    if(this.hasPinv() && this.getPinDirection().contains("O"))
      return true;

    return false;
  }

  /**
   * Check whether has pinv
   * 
   * @return whether hasPinv
   */
  public boolean hasPinv()
  {
    AlternatePfcItem item = this.getReferenceFunc();
    if (item == null || item.getPinv() == null || item.getPinv().isEmpty())
      return false;

    return true;
  }
}
