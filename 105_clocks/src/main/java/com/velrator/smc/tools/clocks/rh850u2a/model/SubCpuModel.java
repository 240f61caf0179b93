/*
 * Holds a display id and an option id for one sub-CPU choice, and turns the display id into a
 * localized label.
 */
package com.velrator.smc.tools.clocks.rh850u2a.model;

import com.velrator.smc.tools.clocks.rh850u2a.RH850U2AMessages;

public class SubCpuModel
{
  private String displayId;
  private String optionId;
  private static String noShiftId = "no_shift";
  private static String gearUpId = "gear_up";
  private static String gearDownId = "gear_down";

  public void setDisplayId(String displayId)
  {
    this.displayId = displayId;
  }

  public void setOptionId(String optionId)
  {
    this.optionId = optionId;
  }

  public String getDisplayId()
  {
    return displayId;
  }

  public String getOptionId()
  {
    return optionId;
  }

  public String getDisplay()
  {
    // Only no_shift, gear_up and gear_down map to messages; any other id, null included, gives the
    // literal text "null".
    return noShiftId.equals(this.displayId) ? RH850U2AMessages.No_Shift : (gearUpId.equals(this.displayId) ? RH850U2AMessages.Gear_Up : (gearDownId.equals(this.displayId) ? RH850U2AMessages.Gear_Down : "null"));
  }
}
