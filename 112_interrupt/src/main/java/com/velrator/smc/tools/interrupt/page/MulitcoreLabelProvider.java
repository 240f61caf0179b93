/*
 * Draws one CPU column of the interrupt table as an image with no text. Items with an exclusive
 * CPU choice get radio-button images, and items allowing several CPUs get checkbox images. Each
 * image is chosen from the registry using the item's checked and enabled flags for this provider's
 * CPU.
 */
package com.velrator.smc.tools.interrupt.page;

import com.velrator.smc.tools.interrupt.model.ICPUMultiInterruptItem;
import com.velrator.smc.tools.interrupt.model.ICPUSingleInterruptItem;

import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.swt.graphics.Image;

public class MulitcoreLabelProvider extends ColumnLabelProvider
{
  private ImageRegistry imageRegister;
  /**
   * The CPU key passed to every data lookup in this provider.
   */
  private String cpu;

  public MulitcoreLabelProvider(ImageRegistry imageRegiser, String cpu)
  {
    this.imageRegister = imageRegiser;
    this.cpu = cpu;
  }

  @Override
  public String getText(Object element)
  {
    return null;
  }
  
  @Override
  public Image getImage(Object element)
  {
    // This test comes first, so an element implementing both interfaces gets a radio image;
    // elements implementing neither get no image.
    if(element instanceof ICPUSingleInterruptItem)
    {
      ICPUSingleInterruptItem item=(ICPUSingleInterruptItem)element;
      return getSingleInterruptImage(item);
    }
    else if(element instanceof ICPUMultiInterruptItem)
     {
      ICPUMultiInterruptItem item=(ICPUMultiInterruptItem) element;
      return getMultiInterruptImage(item);
     }
    return null;
  }
  
  private Image getSingleInterruptImage(ICPUSingleInterruptItem item)
  {
    // The four combinations of checked and enabled map to four registry keys; for example, checked
    // but disabled yields radiodisbaledchecked. A key missing from the registry yields null.
    if (item.getCPUSingleData().getDataValue(cpu) && item.getCPUSingleData().getEnableValue(cpu))
    {
      return imageRegister.get("radiochecked");
    }
    else if (item.getCPUSingleData().getDataValue(cpu) && !item.getCPUSingleData().getEnableValue(cpu))
    {
      return imageRegister.get("radiodisbaledchecked");
    }
    else if (!item.getCPUSingleData().getDataValue(cpu) && item.getCPUSingleData().getEnableValue(cpu))
    {
      return imageRegister.get("radiounchecked");
    }
    else if (!item.getCPUSingleData().getDataValue(cpu) && !item.getCPUSingleData().getEnableValue(cpu))
    {
      return imageRegister.get("radiodisable");
    }
    return null;
  }

  private Image getMultiInterruptImage(ICPUMultiInterruptItem item)
  {
    // An item holding no data for this CPU shows no image instead of failing in the lookups below.
    if (item.getMultiData(cpu) == null)
    {
      return null;
    }
    return getMultiInterruptExcute(item);
  }

  private Image getMultiInterruptExcute(ICPUMultiInterruptItem item)
  {
    // These follow the same four-way mapping as the radio case, using checkbox keys; for example,
    // unchecked and disabled yields disable.
    if (item.getMultiData(cpu).isCheck() && item.getMultiData(cpu).isEnable())
    {
      return imageRegister.get("checked");
    }
    else if (item.getMultiData(cpu).isCheck() && !item.getMultiData(cpu).isEnable())
    {
      return imageRegister.get("disablechecked");
    }
    else if (!item.getMultiData(cpu).isCheck() && item.getMultiData(cpu).isEnable())
    {
      return imageRegister.get("unchecked");
    }
    else if (!item.getMultiData(cpu).isCheck() && !item.getMultiData(cpu).isEnable())
    {
      return imageRegister.get("disable");
    }
    return null;
  }
}
