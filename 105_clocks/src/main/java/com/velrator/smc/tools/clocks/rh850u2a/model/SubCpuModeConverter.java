/*
 * Converts between SubCpuModel items and their display text for a JavaFX ComboBox, matching typed
 * text against the combo's current items.
 */
package com.velrator.smc.tools.clocks.rh850u2a.model;

import java.util.Iterator;

import javafx.scene.control.ComboBox;
import javafx.util.StringConverter;

public class SubCpuModeConverter extends StringConverter<SubCpuModel>
{
  public ComboBox<SubCpuModel> combo;

  public SubCpuModeConverter(ComboBox<SubCpuModel> combo)
  {
    this.combo = combo;
  }

  @Override
  public SubCpuModel fromString(String display)
  {
    Iterator iterator = this.combo.getItems().iterator();

    while (iterator.hasNext())
    {
      SubCpuModel sm = (SubCpuModel) iterator.next();
      // display must be non-null because equals is called on it; the first item whose display text
      // matches is returned, and no match gives null.
      if (display.equals(sm.getDisplay()))
      {
        return sm;
      }
    }

    return null;
  }

  public String toString(SubCpuModel status)
  {
    return status.getDisplay();
  }
}
