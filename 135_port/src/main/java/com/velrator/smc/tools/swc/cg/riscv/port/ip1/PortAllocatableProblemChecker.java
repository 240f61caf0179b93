/*
 * Reports conflicts between synchronised option bindings that share a key. For an effective
 * binding it scans every binding under the same key, collects the options of the other effective
 * ones whose selection differs, and adds one PortOptionSynConflictProblem naming the original
 * option and all conflicting ones. Nothing is reported when the binding is not effective or no
 * conflict is found.
 */
package com.velrator.smc.tools.swc.cg.riscv.port.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.ISynBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.ISynServiceEntry;

import java.util.Collection;
import java.util.LinkedList;

public class PortAllocatableProblemChecker extends AbstractAllocatableProblemChecker {

	public PortAllocatableProblemChecker(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected void checkSynProblem(ISynServiceEntry synEntry, ISynBinding synBinding) {
		// 如果当前的同步选项不是有效的
		if (!synBinding.getEffective()) {
			return;
		}

		//检查当前的同步选项是否存在冲突，如果不存在冲突，则直接返回；
		Collection<IOption> cnflictOptions = new LinkedList<IOption>();
		// The list may include the binding itself; matchSynConflict excludes it.
		for (ISynBinding conflictBinding : synEntry.getSynBindings(synBinding.getKey())) {
			//检查是否存在冲突
			if (matchSynConflict(synBinding, conflictBinding)) {
				cnflictOptions.add(conflictBinding.getOption());
			}
		}
		if (cnflictOptions.isEmpty()) {
			return;
		}

		// One problem per checked binding, whatever the number of conflicting options.
		addProblem(new PortOptionSynConflictProblem(synBinding.getOption(), cnflictOptions));
	}

	/**
	 * 检查是否存在冲突选项,如果：1，存在同步的选项  2,选项是可能有效的 ，3，ID或动态属性中的input 不相同则为存在冲突
	 * @param synBinding
	 * @param conflictBinding
	 * @return
	 */
	private boolean matchSynConflict(ISynBinding synBinding, ISynBinding conflictBinding) {
		// Identity comparison, so the binding is never reported as conflicting with itself.
		if (synBinding == conflictBinding) {
			return false;
		}
		// 可能有效的选项
		if (!conflictBinding.getEffective()) {
			return false;
		}
		// 比较ID 是否相同
		IOption option = synBinding.getOption();
		IItem selection = option.getSelection();
		String selectionId = selection.getId();
		IOption conflictOption = conflictBinding.getOption();
		IItem conflictSelection = conflictOption.getSelection();
		String conflictSelectionId = conflictSelection.getId();
		// Different selected item ids conflict at once: "X" against "Y" is a conflict.
		if (!selectionId.equals(conflictSelectionId)) {
			return true;
		}
		// 比较ID相同的动态属性变量是否相同
		if (!(selection instanceof IDynamicItem)) {
			return false;
		}
		// With the same id, dynamic items conflict only when their input texts differ: "X" with
		// input "1" against "X" with input "2" is a conflict. The other selection is cast on the
		// assumption that a matching id is dynamic too.
		String optionInput = ((IDynamicItem) selection).getInput();
		String conflitOptionInput = ((IDynamicItem) conflictSelection).getInput();
		return !optionInput.equals(conflitOptionInput);
	}

}
