/*
 * A single interrupt item whose CPU choice is exclusive: one CPU at a time is marked, as with
 * radio buttons. The comma list given to setCPUSupport drives two things. First, initialize builds
 * the CPUSingleData that the getters and changers delegate to. Second, the multicore save and
 * restore write and read one child memento per CPU. A separate per-CPU map of check and enable
 * flags is kept by initialData and its accessors.
 */
package com.velrator.smc.tools.interrupt.model;

import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.serialize.Memento;

import java.util.HashMap;
import java.util.Map;

public class SingleInterruptItem extends InterruptItem implements IMultiCoreInterruptItem, ICPUSingleInterruptItem
{
  private String cpuSupport;
  private CPUSingleData data;

  public SingleInterruptItem(InterruptController controller, IInterruptInformation information)
  {
    super(controller, information);
  }

  public String[] getCPUSupport()
  {
    return cpuSupport.split(",");
  }

  public void setCPUSupport(String cpuSupport)
  {
    this.cpuSupport = cpuSupport;
  }

  protected Memento serializeCurrentItem()
  {
    Memento item = super.serializeCurrentItem();
    // Without multicore support only the base item is saved, and deserializeCurrentItem returns
    // early in the same case, so both sides agree on the stored format.
    if(!super.getController().isSupportMultiCore())
    {
      return item;
    }
    for(String arch : getCPUSupport())
    {
      // One child is written per listed CPU, keyed by CPU name; for example, cpuSupport "a,b"
      // gives children Item/a and Item/b, each with Enabled and checked flags.
      Memento subChilditem = new Memento("Item", arch);
      subChilditem.putBoolean("Enabled", data.getEnableValue(arch));
      subChilditem.putBoolean("checked", data.getDataValue(arch));
      item.putChild(subChilditem);
    }
    return item;
  }
  
  public void initialize()
  {
    String[] information = cpuSupport.split(",");
    data=new CPUSingleData(information);
  }
  
  public boolean getCPUEnable(String arch)
  {
    return data.getEnableValue(arch);
  }
  
  public boolean getCPUStatus(String arch)
  {
    return data.getDataValue(arch);
  } 
  
  public void changeCPUEnable(String arch, boolean status)
  {
    data.changeEnableValue(arch, status);
  }
  
  public void changeCPUStatus(String arch, boolean status)
  {
    data.changeDataValue(arch, status);
  }

  public CPUSingleData getCPUSingleData()
  {
    return data;
  }
  public void deserializeCurrentItem(Memento memento)
  {
   super.deserializeCurrentItem(memento);
   if(!super.getController().isSupportMultiCore())
   {
     return ;
   }

   // A CPU with no saved child, or unknown to the data, keeps its current state, so a CPU list
   // that grew since saving still restores.
   for(String arch : getCPUSupport())
   {
     Memento child = memento.getChild("Item", arch);
     if (child != null)
     {
       if(data.containsKey(arch))
       {
         data.changeEnableValue(arch, child.getBoolean("Enabled"));
         data.changeDataValue(arch, child.getBoolean("checked"));
       }
     }
   }
  }
  
  private Map <String, CPUMultiData> map= new HashMap<String, CPUMultiData>();
  private String cpuint;
  private String[] cpus;
  public void CPUSingleData(String[] cpus)
  {
   initialData(cpus);
  }
  
  private void initialData(String[] cpus)
  {
   // The array is copied, so later changes to the caller's array do not affect containsKey; the
   // map is never cleared, so entries from an earlier call remain.
   this.cpus=cpus.clone();
   for(String cpu:cpus)
   {
     // Any entry equal to the first name becomes the default and starts checked; every entry
     // starts disabled.
     if(cpu.equals(cpus[0]))
     {
       this.cpuint=cpu;
       CPUMultiData multiData=new CPUMultiData();
       multiData.setCheck(true);
       multiData.setEnable(false);
       map.put(cpu, multiData);
     }
     else
     {
       CPUMultiData multiData=new CPUMultiData();
       multiData.setCheck(false);
       multiData.setEnable(false);
       map.put(cpu, multiData);
     }
   } 
  }
  
  public boolean containsKey(String arch)
  {
    for(String cpu:this.cpus)
    {
      if(cpu.equals(arch))
        return true;
    }
    return false;
  }

  public boolean getDataValue(String arch)
  {
    return map.get(arch).isCheck();
  }

  public boolean getEnableValue(String arch)
  {
    return map.get(arch).isEnable();
  }
  
  public void changeDataValue(String arch, boolean IsChecked)
  {
    // Checking requires the CPU to be enabled and clears every other CPU; a false argument does
    // nothing, so the check can move but never disappears.
    if(IsChecked&&map.get(arch).isEnable())
    {
      map.get(arch).setCheck(IsChecked);
      for(String cpu:this.cpus)
       {
        if(!cpu.equals(arch))
        {
          map.get(cpu).setCheck(false);
         }
        }
     }
  }
  
  public void changeEnableValue(String arch, boolean enable)
  {
    map.get(arch).setEnable(enable);
    // Disabling the checked CPU tries to give the check back to the first CPU, which succeeds only
    // if that CPU is enabled; otherwise the disabled CPU stays checked.
    if(map.get(arch).isCheck()&& !map.get(arch).isEnable())
    {
      changeDataValue(cpuint, true);
    }
  }
}
