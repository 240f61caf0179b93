/*
 * An interrupt group item on which exactly one CPU can be selected, like a radio group.
 * setCPUSupport must run before initialize and getCPUSupport, since both split the stored comma
 * list. The CPU getters and changers delegate to the CPUSingleData built in initialize. The class
 * also keeps its own map of per-CPU check and enable flags, filled by initialData.
 */
package com.velrator.smc.tools.interrupt.model;

import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;

import java.util.HashMap;
import java.util.Map;

public class SingleGroupInterruptItem extends GroupInterruptItem implements IMultiCoreInterruptItem, ICPUSingleInterruptItem
{
  private String cpuSupport;
  private CPUSingleData data;
  public SingleGroupInterruptItem(InterruptController controller, IInterruptInformation information)
  {
    super(controller, information);
  }

  public String[] getCPUSupport()
  {
    // For "a,b" this returns {"a","b"}, and a new array is built on each call.
    return cpuSupport.split(",");
  }

  //support multicore 
  public void setCPUSupport(String cpuSupport)
  {
    this.cpuSupport = cpuSupport;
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

  public CPUSingleData getCPUSingleData()
  {
    return data;
  }

  public void changeCPUEnable(String arch, boolean status)
  {
    data.changeEnableValue(arch, status);
  }

  public void changeCPUStatus(String arch, boolean status)
  {
    data.changeDataValue(arch, status);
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
    // A CPU can be checked only while it is enabled, and checking it unchecks every other CPU.
    // Requests to uncheck are ignored, so the single checked CPU is only ever moved and never
    // cleared.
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
    // Disabling the checked CPU tries to move the check back to the first CPU. For example, with
    // a,b and b checked, disabling b checks a only if a is enabled; otherwise b stays checked but
    // disabled.
    if(map.get(arch).isCheck()&& !map.get(arch).isEnable())
    {
      changeDataValue(cpuint, true);
    }
  }
}
