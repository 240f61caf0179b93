/*
 * Detects conflicting synchronized settings across allocatables that share a binding key. For an
 * effective binding, it collects every other effective binding under the same key whose selected
 * item id or dynamic input differs. When at least one is found, it records a single
 * F22CSIOptionSynConflictProblem that lists them all.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.ISynBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.ISynServiceEntry;

import java.util.Collection;
import java.util.LinkedList;

/**
 * 检测F22中的CSI module的同一通道的冲突.
 */
public class F22CSIProblemChecker extends AbstractAllocatableProblemChecker {

	public F22CSIProblemChecker(Allocatable allocatable) {
		super(allocatable);
	}

	/**
	 * An ineffective binding is never reported, and one without conflicts adds no problem, so the
	 * problem always carries a non-empty list.
	 */
	protected void checkSynProblem(ISynServiceEntry entry, ISynBinding binding) {
		if(!binding.getEffective()){
			return;
		}
		
		// check syn conflict.
		Collection<IOption> cnflictOptions = new LinkedList<IOption>();
		for(ISynBinding bs : entry.getSynBindings(binding.getKey())){
			
			if(this.matchSyncConflict(binding, bs)){
				cnflictOptions.add(bs.getOption());
			}
			
		}
		
		if(cnflictOptions.isEmpty()){
			return;
		}
		
		/*
		 * check if has conflicted options.
		 * if so, then add it to the problem list.
		 */
		this.addProblem(new F22CSIOptionSynConflictProblem(binding.getOption(), cnflictOptions));
	}

	/**
	 * compare two binding has sync conflict or not.
	 */
	private boolean matchSyncConflict(ISynBinding compareBinding, ISynBinding binding){
		// The entry's list includes the binding itself, so it is excluded by identity.
		if(compareBinding == binding){
			return false;
		}
		if(!binding.getEffective()){
			return false;
		}
		
		IOption compareOption = compareBinding.getOption();
		IItem compareItem = compareOption.getSelection();
		String compareItemId = compareItem.getId();

		IOption option = binding.getOption();
		IItem item = option.getSelection();
		String itemId = item.getId();
		
		// Different selected item ids are a conflict, whatever their inputs.
		if(!compareItemId.equals(itemId)){
			return true;
		}
		
		// Equal ids on a non-dynamic item mean the same value, so there is no conflict.
		if(!(compareItem instanceof IDynamicItem)){
			return false;
		}
		
		String input = ((IDynamicItem)compareItem).getInput();
		
		// The second cast assumes that an equal item id means the item is also an IDynamicItem.
		String itemInput = ((IDynamicItem)item).getInput();
		
		// Two dynamic items with inputs "100" and "200" conflict, while equal inputs do not.
		if(!input.equals(itemInput)){
			return true;
		}
		
		return false;
	}
	

}
