package com.velrator.smc.tools.interrupt.model;

import com.velrator.smc.device.rx.rx600.interrupt.IRX600InterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.tools.interrupt.Activator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The Class InterruptModel
 */
public class InterruptModel {
	/**
	 * Keys are function ids for normal and dynamic-host entries and group names for group entries;
	 * insertion order is kept for the list and host scans below.
	 */
	private Map<String, Interrupt> originalInterruptMapList;
	/**
	 * Maps a group child's function id to its group name, which is a key of
	 * originalInterruptMapList.
	 */
	private Map<String, String> originalGroupInterruptMapList;
	/**
	 * Maps a source to the ids of the dynamic functions that share it.
	 */
	private Map<String, HashSet<String>> dynamicInterruptGroupMapList;
	private Map<String, IInterruptFunction> dynamicInterruptMapList;
	private Map<String, IInterruptFunction> dynamicHostByIdMapList;
	private Map<String, Interrupt> originalInterruptByVectNumList;
	
	private Map<String,Set<IInterruptBinding>> cgUsedFunctions;
	private boolean isChangeResource;
	private InterruptDynamicDefault dynamicInterrupt;
	
	private String fastInterrupt;
	
	
	/**
	 * Falls back to an immutable empty list when no defaults were set.
	 */
	public List<Interrupt> getDynamicInterrupts() {
		if ( dynamicInterrupt != null ) {
			return dynamicInterrupt.getInterrupts();
		}
		return Collections.emptyList();
	}
	
	public void setDynamicInterrupt(InterruptDynamicDefault dynamicInterrupt) {
		this.dynamicInterrupt = dynamicInterrupt;
	}

	/**
	 * Null both when no defaults were set and when funcId has no default.
	 */
	public String getDefaultVectNumByFunctId (String funcId) {
		if ( dynamicInterrupt != null ) {
			return dynamicInterrupt.getDefaultVectNumByFunctId(funcId);
		}
		return null;
	}
	/**
	 * Instantiates a new interrupt model
	 */
	public InterruptModel () {
		originalInterruptMapList = new LinkedHashMap<String, Interrupt>();
		originalGroupInterruptMapList = new HashMap<String, String>();
		dynamicInterruptGroupMapList = new HashMap<String, HashSet<String>>();
		dynamicInterruptMapList = new HashMap<String, IInterruptFunction>();
		dynamicHostByIdMapList = new HashMap<String, IInterruptFunction>();
		// Keyed by vector number as a decimal string; insertion order is kept.
		originalInterruptByVectNumList = new LinkedHashMap<String, Interrupt>();
		
		cgUsedFunctions = new HashMap<String,Set<IInterruptBinding>>();
		isChangeResource = false;
	}

	public boolean isChangeResource() {
		return isChangeResource;
	}

	public void setChangeResource(boolean isChangeResource) {
		this.isChangeResource = isChangeResource;
	}
	
	/**
	 * Gets Component Configuration used functions
	 * @return Component Configuration used functions
	 */
	public Map<String, Set<IInterruptBinding>> getCgUsedFunctions() {
		return cgUsedFunctions;
	}

	/**
	 * Gets Component Configuration used functions bindings by key
	 * @return Component Configuration used functions bindings by key
	 */
	public Set<IInterruptBinding> getCgUsedFunctionsByKey(String key) {
		return cgUsedFunctions.get(key);
	}
	

    /**
     * Removes Cg Used Functions By Key
     * @param key
     */	
	public void removeCgUsedFunctionsByKey(String key) {
	    if (cgUsedFunctions.containsKey(key)) {
	        cgUsedFunctions.remove(key);
	    }
	}

	/**
	 * Update Cg Used Functions Binding By Key
	 * @param key
	 * @param interruptBinding
	 */
	public void updateCgUsedFunctionsBindingByKey(String key, IInterruptBinding interruptBinding) {
	    // Only extends an existing set; an unknown key is ignored, so
	    // setCgUsedFunctionsBindingByKey must run first and store a mutable set.
	    if (cgUsedFunctions.containsKey(key)) {
	        Set<IInterruptBinding> bindings = cgUsedFunctions.get(key);
	        bindings.add(interruptBinding);
	    }
	}
	

	/**
	 * Set Cg Used Functions Binding By Key
	 * @param key
	 * @param interruptBindings
	 */
	public void setCgUsedFunctionsBindingByKey(String key, Set<IInterruptBinding> interruptBindings) {
	    // The first set stored for a key wins; later calls for that key are dropped.
	    if (!cgUsedFunctions.containsKey(key)) {
	        cgUsedFunctions.put(key, interruptBindings);
	    }
	}	
	
    /**
     * Gets all interrupt keys except dynamic hosts, plus the ids of all dynamic interrupts
     * @return all interrupt keys except dynamic hosts, plus the ids of all dynamic interrupts
     */
    public Set<String> getOriginalAllInterruptKey() {
        Set<String> data = new HashSet<String>();
        Iterator<?> iter = originalInterruptMapList.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, Interrupt> entry = (Map.Entry<String, Interrupt>) iter
                    .next();
            Interrupt tempInterrupt = entry.getValue();
            // Dynamic hosts are left out because the ids of the dynamic functions are added below
            // instead; the HashSet drops duplicates and order.
            if (tempInterrupt.getInterruptType() != InterruptType.DYNAMIC) {
                data.add(entry.getKey());
            }
        }

        iter = dynamicInterruptMapList.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, IInterruptFunction> entry = (Map.Entry<String, IInterruptFunction>) iter
                    .next();
            data.add(entry.getKey());
        }
        return data;
    }

    /**
     * Updates original interrupt from interrupt information
     * @param interrupts
     */
	public void updateOriginalInterrupt(Collection<IInterruptInformation> interrupts) {
		originalInterruptMapList.clear();
		originalGroupInterruptMapList.clear();
		dynamicInterruptGroupMapList.clear();
		dynamicHostByIdMapList.clear();
		dynamicInterruptMapList.clear();
		originalInterruptByVectNumList.clear();
		cgUsedFunctions.clear();
		// Collects vector numbers already taken by normal and group interrupts across all entries,
		// so a function only becomes a dynamic host on a free vector.
		HashSet<String> vectorNumberList = new HashSet<String>();
		
		for (IInterruptInformation interruptInfo : interrupts) {
			Collection<IInterruptFunction> dynamic = InterruptModelAdapter.getDynamicFunctions(interruptInfo);
			Collection<IInterruptFunction> group = InterruptModelAdapter.getGroupFunctions(interruptInfo);
			Collection<IInterruptFunction> normal = InterruptModelAdapter.getNormalFunctions(interruptInfo);
			Collection<IInterruptFunction> allInterrupt = interruptInfo.getFunctions();
			
			// One Interrupt object is filled by all three steps for this entry; later setters
			// overwrite earlier ones, and every map entry made here refers to this same object.
			Interrupt interrupt = new Interrupt();
			// Order matters: normal and group must run before the host step, which skips vectors
			// they reserved.
			if (normal != null) {
			    updateNormalInterrupt(vectorNumberList, normal, interrupt);
			}
			
			if (group != null) {
			    updateGroupInterrupt(vectorNumberList, group, interrupt);
			}
			
			if (allInterrupt != null) {
			    updateAllDynamicHostInterrupt(vectorNumberList, allInterrupt, interrupt);
			}
			
			// Dynamic functions only touch the dynamic maps, so this step can come last.
			if (dynamic != null) {
			    updateDynamicInterrupt(dynamic);
			}
		}
	}
	
	
	/**
	 * Update all dynamic interrupts to InterruptModel.
	 * @param dynamic
	 */	
	private void updateDynamicInterrupt(Collection<IInterruptFunction> dynamic) {
		// A later function with the same id replaces the earlier one in dynamicInterruptMapList,
		// while its id stays in the source set.
		for (IInterruptFunction iinterruptFunc : dynamic) {
			if (InterruptConstants.DEBUG) {
				Activator.log("all:  " + iinterruptFunc.getId() + "-" + iinterruptFunc.getName() + "-" + iinterruptFunc.getAllocate());
			}
			
			//update dynamic group and id
			HashSet<String> items = dynamicInterruptGroupMapList.get(InterruptModelAdapter.getSource(iinterruptFunc));
			if (items == null)  {
				items = new HashSet<String>();
				dynamicInterruptGroupMapList.put(InterruptModelAdapter.getSource(iinterruptFunc), items);
			}
			
			items.add(iinterruptFunc.getId());
			dynamicInterruptMapList.put(iinterruptFunc.getId(), iinterruptFunc);
		}
	}
	
	/**
	 * Update all dynamic host interrupt to InterruptModel.
	 * @param vectorNumberList
	 * @param allInterrupt
	 * @param interrupt
	 */
	private void updateAllDynamicHostInterrupt(HashSet<String> vectorNumberList, Collection<IInterruptFunction> allInterrupt, Interrupt interrupt) {
		// Walks every function of the entry; any allocated one whose vector was not reserved by a
		// normal or group interrupt is registered as a dynamic host.
		for (IInterruptFunction interruptFunc : allInterrupt) {
			if (InterruptConstants.DEBUG) {				
				Activator.log("all:  " + interruptFunc.getId() + "-" + interruptFunc.getName() + "-" + interruptFunc.getAllocate());
			}
			
			//Dynamic Host
			if (interruptFunc.getAllocate() != null) {
				//get interrupt
				String funNumber = String.valueOf(interruptFunc.getAllocate().getNumber());
				if (!vectorNumberList.contains(funNumber)) {
					interrupt.setInterruptFunc(interruptFunc);
					interrupt.setInterruptType(InterruptType.DYNAMIC);
					interrupt.setInterruptFunName(interruptFunc.getName());
					interrupt.setInterruptFunId(interruptFunc.getId());
					// The allocation must implement IRX600InterruptInformation, or this cast
					// throws ClassCastException.
					interrupt.setPriorityRegister(((IRX600InterruptInformation)interruptFunc.getAllocate()).getPriorityRegister());
					originalInterruptMapList.put(interruptFunc.getId(), interrupt);
					originalInterruptByVectNumList.put(funNumber, interrupt);
					//update dynamic host map id
					dynamicHostByIdMapList.put(interruptFunc.getId(), interruptFunc);
				}
			}
		}
	}
	
	/**
	 * Update all group interrupt to InterruptModel.
	 * @param vectorNumberList
	 * @param group
	 * @param interrupt
	 */
	private void updateGroupInterrupt(HashSet<String> vectorNumberList, Collection<IInterruptFunction> group, Interrupt interrupt) {
		// Every group child must have an allocation; it is dereferenced without a check, including
		// in the debug log.
		for (IInterruptFunction interruptFunc : group) {
			if (InterruptConstants.DEBUG) {
				Activator.log("Group:  " + InterruptModelAdapter.getGroup(interruptFunc) + "-" + interruptFunc.getId() + "-" + interruptFunc.getName() + "-" + interruptFunc.getAllocate().getNumber()
						+ "-" + InterruptModelAdapter.getSource(interruptFunc));
			}
			//get interrupt number
			String funNumber = String.valueOf(interruptFunc.getAllocate().getNumber());
			
			//get group interrupt
			String funGroup = InterruptModelAdapter.getGroup(interruptFunc);
			Interrupt tempInterrupt = originalInterruptMapList.get(funGroup);
			// The first child of a group creates the group entry keyed by the group name, taking
			// that child's id and number; later children are only appended.
			if (tempInterrupt == null) {
				interrupt.setInterruptType(InterruptType.GROUP);
				interrupt.setInterruptFunName(funGroup);
				interrupt.setFunNumber(funNumber);
				interrupt.setInterruptFunId(interruptFunc.getId());
				interrupt.addGroupInterruptFunc(interruptFunc);
				originalInterruptMapList.put(funGroup, interrupt);
				originalInterruptByVectNumList.put(funNumber, interrupt);
			} else {
				tempInterrupt.addGroupInterruptFunc(interruptFunc);
			}
			
			//update group map id
			originalGroupInterruptMapList.put(interruptFunc.getId(), funGroup);
			// Each child's vector number is reserved so the host step skips it.
			vectorNumberList.add(funNumber);
		}
	}

	/**
	 * Update all normal interrupt to interruptModel
	 * @param vectorNumberList
	 * @param normal
	 * @param interrupt
	 */
	private void updateNormalInterrupt(HashSet<String> vectorNumberList, Collection<IInterruptFunction> normal, Interrupt interrupt) {
		for (IInterruptFunction interruptFunc : normal) {
			if (InterruptConstants.DEBUG) {
				// The debug log dereferences getAllocate() even though the code below allows it to
				// be null.
				Activator.log("Normal:  " + interruptFunc.getId() + "-" + interruptFunc.getName() + "-" + interruptFunc.getAllocate().getNumber());
			}
			interrupt.setInterruptType(InterruptType.NORMAL);
			interrupt.setInterruptFunc(interruptFunc);
			interrupt.setInterruptFunName(interruptFunc.getName());
			interrupt.setInterruptFunId(interruptFunc.getId());
			
			//get interrupt
			if (interruptFunc.getAllocate() != null) {
				interrupt.setPriorityRegister(((IRX600InterruptInformation)interruptFunc.getAllocate()).getPriorityRegister());
				// Formats the allocated number as a plain decimal string, the same form used for
				// vector-number keys elsewhere.
				String funNumber = String.valueOf(Integer.valueOf(interruptFunc.getAllocate().getNumber()));
				interrupt.setFunNumber(funNumber);
			}
			
			originalInterruptMapList.put(interruptFunc.getId(), interrupt);
			// Without an allocation no number is set here, so whatever this shared object already
			// returns from getNumber is used as the key.
			vectorNumberList.add(interrupt.getNumber());
			originalInterruptByVectNumList.put(interrupt.getNumber(), interrupt);
		}
	}
	
	/**
	 * Gets all original interrupt list.
	 * 
	 * @return all original interrupt list
	 */
	public Map<String, Interrupt> getOriginalInterruptMapList() {
		return originalInterruptMapList;
	}

	/**
	 * Gets the original interrupt by fun id.
	 * 
	 * @param key
	 *            the key
	 * @return the original interrupt by fun id
	 */
	public Interrupt getOriginalInterruptByFunId(String key) {
		if (originalInterruptMapList.containsKey(key)) {
			return originalInterruptMapList.get(key);
		}
		return null;
	}

	/**
	 * Gets the original group interrupt map list.
	 * 
	 * @return the original group interrupt map list
	 */
	public Map<String, String> getOriginalGroupInterruptMapList() {
		return originalGroupInterruptMapList;
	}

	/**
	 * Gets the original group interrupt by child id.
	 * 
	 * @param functionId
	 *            the function id
	 * @return the original group interrupt by child id
	 */
	public String getOriginalGroupInterruptByChildId(String functionId) {
		if (originalGroupInterruptMapList.containsKey(functionId)) {
			return originalGroupInterruptMapList.get(functionId);
		}
		return null;
	}

	/**
	 * Gets the dynamic interrupt group map list.
	 * 
	 * @return the dynamic interrupt group map list
	 */
	public Map<String, HashSet<String>> getDynamicInterruptGroupMapList() {
		return dynamicInterruptGroupMapList;
	}

	/**
	 * Gets the dynamic interrupt group by source.
	 * 
	 * @param key
	 *            the key
	 * @return the dynamic interrupt group by source
	 */
	public Set<String> getDynamicInterruptGroupBySource(String key) {
		if (dynamicInterruptGroupMapList.containsKey(key)) {
			return dynamicInterruptGroupMapList.get(key);
		}
		return null;
	}

	/**
	 * Gets the dynamic interrupt map list.
	 * 
	 * @return the dynamic interrupt map list
	 */
	public Map<String, IInterruptFunction> getDynamicInterruptMapList() {
		return dynamicInterruptMapList;
	}

	/**
	 * Gets the dynamic interrupt by func id.
	 * 
	 * @param key
	 *            the key
	 * @return the dynamic interrupt by func id
	 */
	public IInterruptFunction getDynamicInterruptByFuncId(String key) {
		if (dynamicInterruptMapList.containsKey(key)) {
			return dynamicInterruptMapList.get(key);
		}
		return null;
	}
	
	/**
	 * Gets the dynamic host list.
	 * 
	 * @return the dynamic host list
	 */
	public Map<String, IInterruptFunction> getDynamicHostByIdMapList() {
		return dynamicHostByIdMapList;
	}

	/**
	 * Gets the dynamic host by func id.
	 * 
	 * @param key
	 *            the key
	 * @return the dynamic host by func id
	 */
	public IInterruptFunction getDynamicHostByIdByFuncId(String key) {
		if (dynamicHostByIdMapList.containsKey(key)) {
			return dynamicHostByIdMapList.get(key);
		}
		return null;
	}

	/**
	 * Gets the original interrupt by vect num list.
	 * 
	 * @return the original interrupt by vect num list
	 */
	public Map<String, Interrupt> getOriginalInterruptByVectNumList() {
		return originalInterruptByVectNumList;
	}

	/**
	 * Gets the original interrupt by vect num.
	 * 
	 * @param key
	 *            the key
	 * @return the original interrupt by vect num
	 */
	public Interrupt getOriginalInterruptByVectNum(String key) {
		if (originalInterruptByVectNumList.containsKey(key)) {
			return originalInterruptByVectNumList.get(key);
		}
		return null;
	}
	
	
	/**
	 * Gets original interrupt list.
	 * 
	 * @return original interrupt list
	 */
	public List<Interrupt> getOriginalInterruptList() {
		List<Interrupt> originalInterruptList = new ArrayList<Interrupt>();
		for ( Map.Entry<String, Interrupt> one : originalInterruptMapList.entrySet() ) {
			// Several keys can point to one Interrupt object, so duplicates are dropped; order
			// follows the map's insertion order.
			if ( one.getValue() != null && !originalInterruptList.contains(one.getValue()) ) {
				originalInterruptList.add(one.getValue());
			}
		}
		
		return originalInterruptList;
	}

	/**
	 * Gets the interrupt by func id.
	 * 
	 * @param functionId
	 *            the function id
	 * @return the interrupt by func id
	 */
	public Interrupt getInterruptByFuncId(String functionId) {
		// functionId must not be null. Lookup order is: a direct key, then a group child resolved
		// to its group entry, then a dynamic function resolved to its host.
		if (functionId.isEmpty()) {
			return null;
		}
		Interrupt interrupt = originalInterruptMapList.get(functionId);
		if (interrupt == null) {
			String groupKey = originalGroupInterruptMapList.get(functionId);
			if (groupKey != null) {
				interrupt = originalInterruptMapList.get(groupKey);
			} else {
				IInterruptFunction funct = dynamicInterruptMapList.get(functionId);
				if (funct != null && funct.getAllocate() != null) {
					// Looks up the DYNAMIC entry whose number equals the allocation id; null if
					// the function has no allocation.
					interrupt = getDynamicHostByVectNum(funct.getAllocate().getId());
				}
			}
		}
		return interrupt;
	}

	/**
	 * Gets the dynamic host by vect num.
	 * 
	 * @param vectNum
	 *            the vect num
	 * @return the dynamic host by vect num
	 */
	public Interrupt getDynamicHostByVectNum(String vectNum) {
		// Linear scan that returns the first DYNAMIC entry in insertion order.
		Iterator<?> iter = originalInterruptMapList.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry<String, Interrupt> entry = (Map.Entry<String, Interrupt>) iter
					.next();
			Interrupt tempInterrupt = entry.getValue();
			if (tempInterrupt.getInterruptType() == InterruptType.DYNAMIC
					&& tempInterrupt.getNumber().equals(vectNum)) {
				return tempInterrupt;
			}
		}
		return null;
	}

	/**
	 * gets interrupt allocated number.
	 * 
	 * @param interrupt
	 *            the interrupt
	 * @return the interrupt allocated number, or an empty string for group interrupts and unallocated ones
	 */
	public String getInterruptAllocatedNumber(Interrupt interrupt) {
		String funNumber = "";
		// Group entries get an empty string; any other type must have a non-null interrupt
		// function.
		if (interrupt.getInterruptType() != InterruptType.GROUP
				&& interrupt.getInterruptFunc().getAllocate() != null) {
			funNumber = String.valueOf(Integer.valueOf(interrupt
					.getInterruptFunc().getAllocate().getNumber()));
		}
		return funNumber;
	}

	public String getFastInterrupt() {
		return fastInterrupt;
	}

	public void setFastInterrupt(String fastInterrupt) {
		this.fastInterrupt = fastInterrupt;
	}
	
	
	
}
