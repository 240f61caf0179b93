/*
 * Keeps the interrupt data for a RISC-V project and answers lookups by function id and by vector
 * id. updateOriginalInterrupt rebuilds the function-keyed maps from device interrupt information,
 * using InterruptModelAdapter to pull each interrupt's normal functions, and adds entries to the
 * vector-id index. The model also stores per-function bindings (cgUsedFunctions) and pending
 * interrupt/binding pairs, which callers fill and read through its accessors.
 * getAllocatedInterrupts turns the current selections into a function-name to vector-number table,
 * and getAdapter exposes the model as IGlobalSource or a lazily built InterruptFileSource.
 */
package com.velrator.smc.tools.interrupt.riscv.model;

import com.velrator.smc.content.Global;
import com.velrator.smc.content.IFileSource;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.content.IGlobalSource;
import com.velrator.smc.device.riscvtokyo5.interrupt.InterruptType;
import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.tools.interrupt.riscv.code.InterruptFileSource;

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
	 * Function id to every interrupt item that lists that function; a HashSet, so the same item is
	 * held once per function.
	 */
	private Map<String, Set<IInterruptItem>> originalInterruptMapList = new LinkedHashMap<String, Set<IInterruptItem>>();
	/**
	 * Same grouping as originalInterruptMapList but as insertion-ordered lists; both maps are
	 * filled in the same step, so they always have the same keys.
	 */
	private Map<String, List<GroupInterruptItem>> originalGroupInterruptMapList = new LinkedHashMap<String, List<GroupInterruptItem>>();
	/**
	 * Vector id to interrupt item; updateOriginalInterrupt does not clear it, so entries persist
	 * until clearInterruptByVectidList is called.
	 */
	private Map<String, IInterruptItem> originalInterruptByVectIdList = new LinkedHashMap<String, IInterruptItem>();
	/**
	 * Function id to the first IInterruptFunction seen with that id during
	 * updateOriginalInterrupt.
	 */
	private Map<String, IInterruptFunction> originalInterruptFuncList = new LinkedHashMap<String, IInterruptFunction>();
	// <functionname,Set<binding>>
	private Map<String, Set<IInterruptBinding>> cgUsedFunctions = new HashMap<>();
	// <group,binding>
	private Map<IInterruptItem, IInterruptBinding> addInterruptInformations = new HashMap<IInterruptItem, IInterruptBinding>();
	private boolean isChangeResource = false;

	public boolean isChangeResource() {
		return isChangeResource;
	}

	public void setChangeResource(boolean isChangeResource) {
		this.isChangeResource = isChangeResource;
	}

	/**
	 * The only call that empties the vector-id index.
	 */
	public void clearInterruptByVectidList() {
		originalInterruptByVectIdList.clear();
	}

	public Map<String, IInterruptFunction> getOriginalInterruptFuncList() {
		return originalInterruptFuncList;
	}

	public Map<String, List<GroupInterruptItem>> getOriginalGroupInterruptMapList() {
		return originalGroupInterruptMapList;
	}

	public Map<String, Set<IInterruptBinding>> getCgUsedFunctions() {
		return cgUsedFunctions;
	}

	public Set<IInterruptBinding> getCgUsedFunctionsByKey(String key) {
		return cgUsedFunctions.get(key);
	}

	public void removeCgUsedFunctionsByKey(String key) {
		if (cgUsedFunctions.containsKey(key)) {
			cgUsedFunctions.remove(key);
		}
	}

	/**
	 * Adds to an existing binding set only; an unknown key is ignored, so
	 * setCgUsedFunctionsBindingByKey must create the entry first.
	 */
	public void updateCgUsedFunctionsBindingByKey(String key, IInterruptBinding interruptBinding) {
		if (cgUsedFunctions.containsKey(key)) {
			Set<IInterruptBinding> bindings = cgUsedFunctions.get(key);
			bindings.add(interruptBinding);
		}
	}

	/**
	 * Stores the set only when the key is absent, so an existing set is never replaced.
	 */
	public void setCgUsedFunctionsBindingByKey(String key, Set<IInterruptBinding> interruptBindings) {
		if (!cgUsedFunctions.containsKey(key)) {
			cgUsedFunctions.put(key, interruptBindings);
		}
	}

	public void updateOriginalInterrupt(Collection<IInterruptInformation> interrupts) {
		originalInterruptMapList.clear();
		originalInterruptFuncList.clear();
		originalGroupInterruptMapList.clear();
		// Recorded bindings are dropped on every refresh and must be registered again afterwards.
		cgUsedFunctions.clear();
		for (IInterruptInformation interruptInfo : interrupts)// all interrupt
		{
			Collection<IInterruptFunction> normal = InterruptModelAdapter.getNormalFunctions(interruptInfo);
			// Non-RISC-V information, or information without a normal-function list, is skipped
			// and appears in no index.
			if (normal == null) {
				continue;
			}

			// The cast relies on the factory returning a GroupInterruptItem for this information.
			GroupInterruptItem interrupt = (GroupInterruptItem) IInterruptItem.createInterruptItem(interruptInfo);
			interrupt.setInterruptFuncs(normal);
			interrupt.setInterruptType(InterruptType.NORMAL);

			for (FunctionItem item : interrupt.getFunctionItems()) {
				// The item whose function is allocated to this very vector becomes the selection;
				// if several match, the last one wins.
				if (item.getFunc().getAllocate() != null
						&& interrupt.getVectorId().equals(item.getFunc().getAllocate().getId())) {
					interrupt.setSelection(item);
				}

				if (originalInterruptMapList.containsKey(item.getFunctionId())) {
					originalInterruptMapList.get(item.getFunctionId()).add(interrupt);
					originalGroupInterruptMapList.get(item.getFunctionId()).add(interrupt);// add for group
				} else {

					Set<IInterruptItem> npset = new HashSet<>();
					npset.add(interrupt);
					ArrayList<GroupInterruptItem> arr = new ArrayList<>();
					arr.add(interrupt);
					originalInterruptMapList.put(item.getFunctionId(), npset);
					originalGroupInterruptMapList.put(item.getFunctionId(), arr);
				}

				// Keeps the first function object per id; later duplicates from other interrupts
				// are not stored.
				if (!originalInterruptFuncList.containsKey(item.getFunctionId())) {
					originalInterruptFuncList.put(item.getFunctionId(), item.getFunc());
				}
			}
			// A repeated vector id replaces the earlier item.
			originalInterruptByVectIdList.put(interrupt.getVectorId(), interrupt);
		}
	}

	public Map<String, Set<IInterruptItem>> getOriginalInterruptMapList() {
		return originalInterruptMapList;
	}

	public Set<IInterruptItem> getOriginalInterruptsByFunId(String key) {
		if (originalInterruptMapList.containsKey(key)) {
			return originalInterruptMapList.get(key);
		}
		return null;
	}

	public Map<String, IInterruptItem> getOriginalInterruptByVectNumList() {
		return originalInterruptByVectIdList;
	}

	public IInterruptItem getOriginalInterruptByVectId(String key) {
		if (originalInterruptByVectIdList.containsKey(key)) {
			return originalInterruptByVectIdList.get(key);
		}
		return null;
	}

	public List<IInterruptItem> getOriginalInterruptList() {
		List<IInterruptItem> originalInterruptList = new ArrayList<IInterruptItem>();
		// Collects distinct non-null items in vector-id insertion order; contains() makes this
		// quadratic in the number of items.
		for (Map.Entry<String, IInterruptItem> one : originalInterruptByVectIdList.entrySet()) {
			if (one.getValue() != null && !originalInterruptList.contains(one.getValue()))
				originalInterruptList.add(one.getValue());
		}
		return originalInterruptList;
	}

	public void addInterruptInformations(IInterruptItem interrupt, IInterruptBinding interruptBinding) {
		addInterruptInformations.put(interrupt, interruptBinding);
	}

	public void clearAddInterruptInformations() {
		addInterruptInformations.clear();
	}

	public Map<IInterruptItem, IInterruptBinding> getAddInterruptInformations() {
		return addInterruptInformations;
	}

	/**
	 * Builds function name (with "/" turned into "_") to vector number; for example, an unselected
	 * function "C" maps to -1, while "A/B" selected on vector "25" maps "A_B" to 25.
	 */
	public Map<String, Integer> getAllocatedInterrupts()
	{
		Map<String, Integer> map = new HashMap<String, Integer>();
		for (IInterruptFunction iInterruptFunction : originalInterruptFuncList.values()) {
			// Every known function starts at -1, meaning no vector.
			map.put(iInterruptFunction.getName().replace("/", "_"), -1);
		}
		for (IInterruptItem interruptItem : originalInterruptByVectIdList.values()) {
			GroupInterruptItem ginterruptItem = (GroupInterruptItem) interruptItem;
			if (ginterruptItem.getSelection() != null)
			{
				// parseInt reads the vector id as a decimal number and throws
				// NumberFormatException if it is not one.
				map.put(ginterruptItem.getSelection().getFunctionName().replace("/", "_"),
						Integer.parseInt(ginterruptItem.getVectorId()));
			}
		}
		return map;
	}

	public IInterruptItem getInterruptByFuncId(String functionId) {
		// A null id throws NullPointerException here; an empty id returns null.
		if (functionId.isEmpty()) {
			return null;
		}
		IInterruptFunction iInterruptFunction = originalInterruptFuncList.get(functionId);
		if (iInterruptFunction != null) {
			// Follows the function's allocation to its vector id and looks that up in the
			// vector-id index; an unallocated or unknown function gives null.
			IInterruptInformation allocate = iInterruptFunction.getAllocate();
			if (allocate != null) {
				IInterruptItem iInterruptItem = originalInterruptByVectIdList.get(allocate.getId());
				return iInterruptItem;
			}
		}
		return null;
	}

	private IFileSource fileSource;

	@SuppressWarnings("unchecked")
	public <T> T getAdapter(Class<T> adapter) {
		if (adapter == IGlobalSource.class) {
			return (T) this;
		} else if (adapter == IFileSource.class) {
			if (fileSource == null) // Lazy initialization
			{
				fileSource = new InterruptFileSource(this);
			}
			return (T) fileSource;
		}
		return null;
	}

	/**
	 * The model's global tags are those of its file source, which need no generation setting.
	 */
	@Override
	public Collection<Global> getGlobals(IGenerationSetting option) {
		return getAdapter(IFileSource.class).getGlobals();
	}
}
