/*
 * Tracks two flags per CPU name, checked and enabled, each held in a CPUMultiData entry. The first
 * CPU in the array starts checked and all CPUs start disabled. changeDataValue accepts a new check
 * only for an enabled CPU, and then clears the check on every other CPU. When the CPU holding the
 * check is disabled, changeEnableValue tries to move the check back to the first CPU.
 */
package com.velrator.smc.tools.interrupt.model;

import java.util.HashMap;
import java.util.Map;

public class CPUSingleData {
	private Map<String,CPUMultiData> map = new HashMap<String,CPUMultiData>();
	private String[] cpus;
	private String cpuint; 
	
	public CPUSingleData(String[] cpus){
		this.initialData(cpus);
	}
	
	/**
	 * The array must be non-empty with no null entries, because cpus[0] and each element's equals
	 * are used.
	 */
	private void initialData(String[] cpus){
		this.cpus = cpus.clone();
		for(String cpu : cpus){
			// Compared by value, so a later duplicate of the first name is also created checked
			// and replaces the earlier map entry.
			if(cpu.equals(cpus[0])){
				cpuint = cpu;  
				CPUMultiData cpumultidata = new CPUMultiData();
				cpumultidata.setCheck(true);
				cpumultidata.setEnable(false);
				map.put(cpu, cpumultidata);
			}else{
				CPUMultiData cpumultidata = new CPUMultiData();
				cpumultidata.setCheck(false);
				cpumultidata.setEnable(false);
				map.put(cpu, cpumultidata);
			}
		}
	}
	
	public boolean containsKey(String cpu){
		for(String one:cpus){
			if(one.equals(cpu)){
				return true;
			}
		}
		return false; 
	}
	
	public boolean getDataValue(String cpu){
		// Throws NullPointerException for a name not passed to the constructor; containsKey can
		// test this first.
		boolean data = map.get(cpu).isCheck();
		return data;
	}
	
	public boolean getEnableValue(String cpu){
		boolean data = map.get(cpu).isEnable();
		return data;
	}
	
	public void changeDataValue(String cpu,boolean data){
	  // Example: CPUs A, B, C with B enabled; changeDataValue("B", true) checks B and clears A and
	  // C. Passing false, or naming a disabled CPU, changes nothing, so a check cannot be removed
	  // this way.
	  if(data && map.get(cpu).isEnable()){
		map.get(cpu).setCheck(data);
		for(String one:this.cpus){
			if(!one.equals(cpu)){
				map.get(one).setCheck(false);
			}
		}
	  } else {
		//Nothing to do 
		
	  }
	} 
	
	public void changeEnableValue(String cpu,boolean data){
		map.get(cpu).setEnable(data);
		// If the CPU just disabled held the check, the check falls back to the first CPU. This
		// only works when that CPU is enabled; otherwise the disabled CPU stays checked.
		if(map.get(cpu).isCheck()&& !map.get(cpu).isEnable()){
			this.changeDataValue(cpuint, true);
		}
	}
}
