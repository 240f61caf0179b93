/*
 * Holds the RL78 interrupt catalogue built from device interrupt information and indexes it two
 * ways: by function id and by vector number. It also keeps two maps of bindings that callers fill
 * and read. updateOriginalInterrupt rebuilds the function-id map and clears cgUsedFunctions. Each
 * information with exactly one normal function becomes a plain item, and any other becomes a group
 * item registered under every member function id. The vector-number map is not cleared there, so
 * old vectors stay until clearInterruptByVectNumList is called. The model adapts to itself as
 * IGlobalSource and to one lazily created InterruptFileSource, which getGlobals delegates to.
 */
package com.velrator.smc.tools.interrupt.rl78.model;

import com.velrator.smc.content.Global;
import com.velrator.smc.content.IFileSource;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.content.IGlobalSource;
import com.velrator.smc.device.rl78.interrupt.InterruptType;
import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.tools.interrupt.rl78.InterruptUtility;
import com.velrator.smc.tools.interrupt.rl78.code.InterruptFileSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IAdaptable;

public class InterruptModel implements IAdaptable, IGlobalSource {
	/**
	 * Keyed by function id, so a group item is stored once per member function and values repeat;
	 * insertion order is kept and getOriginalInterruptList follows it.
	 */
	private Map<String, IInterruptItem> originalInterruptMapList = new LinkedHashMap<String, IInterruptItem>();
	/**
	 * Keyed by the item's vector number; a later item with the same number replaces the earlier
	 * one.
	 */
	private Map<String, IInterruptItem> originalInterruptByVectNumList = new LinkedHashMap<String, IInterruptItem>();
	/**
	 * Cleared on every updateOriginalInterrupt call, so bindings recorded here last only until the
	 * catalogue is rebuilt.
	 */
	private Map<String, Set<IInterruptBinding>> cgUsedFunctions = new HashMap<String, Set<IInterruptBinding>>();
	private Map<IInterruptItem, IInterruptBinding> addInterruptInformations = new HashMap<IInterruptItem, IInterruptBinding>();
	private boolean isChangeResource = false;

	public boolean isChangeResource() {
		return isChangeResource;
	}

	public void setChangeResource(boolean isChangeResource) {
		this.isChangeResource = isChangeResource;
	}

	public void clearInterruptByVectNumList() {
		this.originalInterruptByVectNumList.clear();
	}

	public Map<String, Set<IInterruptBinding>> getCgUsedFunctions() {
		return this.cgUsedFunctions;
	}

	public Set<IInterruptBinding> getCgUsedFunctionsByKey(String key) {
		return this.cgUsedFunctions.get(key);
	}

	public void removeCgUsedFunctionsByKey(String key) {
		if (this.cgUsedFunctions.containsKey(key)) {
			this.cgUsedFunctions.remove(key);
		}
	}

	/**
	 * Only a key that already exists receives the binding; for an absent key nothing is stored, so
	 * the set has to be created first with setCgUsedFunctionsBindingByKey.
	 */
	public void updateCgUsedFunctionsBindingByKey(String key, IInterruptBinding interruptBinding) {
		if (this.cgUsedFunctions.containsKey(key)) {
			Set<IInterruptBinding> bindings = this.cgUsedFunctions.get(key);
			bindings.add(interruptBinding);
		}
	}
	
	/**
	 * Works as put-if-absent: an existing set for the key is kept and the given one is ignored.
	 * The caller's set object itself is stored, so later additions change that same set.
	 */
	public void setCgUsedFunctionsBindingByKey(String key,Set<IInterruptBinding> interruptBindings){
		if(!cgUsedFunctions.containsKey(key)){
			cgUsedFunctions.put(key, interruptBindings);
		}
	}


	/**
	 * Returns a new set, so callers can change it without touching the model's map.
	 */
	public Set<String> getOriginalAllInterruptKey() {
		Set<String> data = new HashSet<String>();
		for (Map.Entry<String, IInterruptItem> one : this.originalInterruptMapList.entrySet()) {
			data.add(one.getKey());
		}
		return data;
	}

	public void updateOriginalInterrupt(Collection<IInterruptInformation> interrupts) {
		this.originalInterruptMapList.clear();
		this.cgUsedFunctions.clear();
		InterruptItem interrupt;
		IInterruptFunction interruptFunc;
		Collection<IInterruptFunction> normal;
		HashSet<String> vectorNumberList = new HashSet<String>();

		for (IInterruptInformation interruptInfo : interrupts) {
			// A null result means the information is not RL78-specific or has no normal-function
			// list; such entries are skipped entirely.
			normal = InterruptModelAdapter.getNormalFunctions(interruptInfo);
			if (normal == null) {
				continue;
			}
			// Exactly one function gives a plain item; zero or several functions take the group
			// branch. The casts on either side assume createInterruptItem returns the matching
			// subtype.
			if (normal.size() == 1) {
				interruptFunc = (IInterruptFunction) normal.toArray()[0];
				// single functions whose name ends with "_2" are not registered
				if (interruptFunc.getName().endsWith("_2")) {
					continue;
				}
				interrupt = (InterruptItem) IInterruptItem.createInterruptItem(interruptInfo);
				this.updateNormalInterrupt(vectorNumberList, interruptFunc, interrupt);
			} else {
				GroupInterruptItem ginterrupt = (GroupInterruptItem) IInterruptItem.createInterruptItem(interruptInfo);
				ginterrupt.setInterruptFuncs(normal);
				ginterrupt.setInterruptType(InterruptType.NORMAL);
				vectorNumberList.add(ginterrupt.getNumber());
				// The group is stored once under its vector number and once under each member
				// function id, so any of its functions finds the same group.
				this.originalInterruptByVectNumList.put(ginterrupt.getNumber(), ginterrupt);
				for (FunctionItem item : ginterrupt.getFunctionItems()) {
					this.originalInterruptMapList.put(item.getFunctionId(), ginterrupt);
				}
			}

		}

	}

	/**
	 * Copies the function's name, id, trigger text and allocation onto the item, then registers
	 * the item under the function id and the vector number. A null function leaves both maps
	 * untouched.
	 */
	private void updateNormalInterrupt(HashSet<String> vectorNumberList, IInterruptFunction normal, InterruptItem interrupt) {
		if (normal != null) {
			if (InterruptConstants.DEBUG) {
				InterruptUtility.log("Normal:  " + normal.getId() + "-" + normal.getName() + "-" + normal.getAllocate().getNumber());
			}
			interrupt.setInterruptType(InterruptType.NORMAL);
			interrupt.setInterruptFunc(normal);
			interrupt.setInterruptFunName(normal.getName());
			interrupt.setInterruptFunId(normal.getId());
			interrupt.setTriggerDescription(InterruptModelAdapter.getTriggerDescription(normal));
			if (normal.getAllocate() != null) {
				// The round trip through Integer gives the allocation number as a plain decimal
				// string; a value that does not parse as an integer throws NumberFormatException.
				String funNumber = String.valueOf(Integer.valueOf(normal.getAllocate().getNumber()));
				interrupt.setFunNumber(funNumber);
				// The vector address is taken from the allocated interrupt information, not from
				// the function itself.
				interrupt.setVectorTableAdress(InterruptModelAdapter.getVectorTableAdress(normal.getAllocate()));
			}
			this.originalInterruptMapList.put(normal.getId(), interrupt);
			vectorNumberList.add(interrupt.getNumber());
			this.originalInterruptByVectNumList.put(interrupt.getNumber(), interrupt);
		}
	}

	public Map<String, IInterruptItem> getOriginalInterruptMapList() {
		return this.originalInterruptMapList;
	}

	public IInterruptItem getOriginalInterruptByFunId(String key) {
		if (this.originalInterruptMapList.containsKey(key)) {
			return this.originalInterruptMapList.get(key);
		}
		return null;
	}

	public Map<String, IInterruptItem> getOriginalInterruptByVectNumList() {
		return this.originalInterruptByVectNumList;
	}

	public IInterruptItem getOriginalInterruptByVectNum(String key) {
		if (this.originalInterruptByVectNumList.containsKey(key)) {
			return this.originalInterruptByVectNumList.get(key);
		}
		return null;
	}

	/**
	 * Returns distinct items in function-id insertion order. The contains check removes the
	 * repeats that group items cause, and null values are skipped.
	 */
	public List<IInterruptItem> getOriginalInterruptList() {
		List<IInterruptItem> originalInterruptList = new ArrayList<IInterruptItem>();
		for (Map.Entry<String, IInterruptItem> one : this.originalInterruptMapList.entrySet()) {
			if (one.getValue() != null) {
				if (!originalInterruptList.contains(one.getValue())) {
					originalInterruptList.add(one.getValue());
				}
			}
		}
		return originalInterruptList;
	}

	public void addInterruptInformations(IInterruptItem interrupt, IInterruptBinding interruptBinding) {
		this.addInterruptInformations.put(interrupt, interruptBinding);

	}

	public void clearAddInterruptInformations() {
		this.addInterruptInformations.clear();
	}

	public Map<IInterruptItem, IInterruptBinding> getAddInterruptInformations() {
		return this.addInterruptInformations;
	}

	/**
	 * An empty id returns null before the lookup, while a null id throws from isEmpty.
	 */
	public IInterruptItem getInterruptByFuncId(String functionId) {
		if (functionId.isEmpty()){
			return null;
		}
		return this.originalInterruptMapList.get(functionId);
	}
	
	/**
	 * Returns "" when the item's function has no allocation; otherwise the same decimal form that
	 * updateNormalInterrupt stores.
	 */
	public String getInterruptAllocatedNumber(InterruptItem interrupt){
		String funNumber="";
		if (interrupt.getInterruptFunc().getAllocate() != null) { 
			funNumber= String.valueOf(Integer.valueOf(interrupt.getInterruptFunc().getAllocate().getNumber())); 
		} 
		return funNumber;
	}

	private IFileSource fileSource;
	
	/**
	 * Supports only IGlobalSource, answered with the model itself, and IFileSource; any other type
	 * gives null. The file source is made on first request and then reused, so InterruptTool and
	 * getGlobals work on the same instance.
	 */
	public <T> T getAdapter(Class<T> adapter) {
		if(adapter==IGlobalSource.class){
			return (T)this;
		}else if(adapter==IFileSource.class){
			if(this.fileSource==null){
				fileSource=new InterruptFileSource(this);
			}
			return (T)fileSource;
		}
		return null;
	}

	/**
	 * The model's global tags are those of its file source, which need no generation setting.
	 */
	@Override
	public Collection<Global> getGlobals(IGenerationSetting option) {
		// The option is ignored; this call also creates the file source if no one has requested it
		// yet.
		return getAdapter(IFileSource.class).getGlobals();
	}

}
