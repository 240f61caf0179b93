/*
 * Keeps track of which interrupt in the model's original list is the fast one, and of the vector
 * id and function id bound to it. The setters flag one interrupt as fast and clear the flag on the
 * others. They then read that interrupt's first binding into both a committed (old) id pair and a
 * pending (cur) id pair. fastInterruptBindingCheck compares each new binding with the committed
 * pair and moves a step counter. handleChangeResourceForFast reports whether a change is pending,
 * and updateFastFromCurrent commits the pending pair and resets the step.
 */
package com.velrator.smc.tools.interrupt.page;

import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.tools.interrupt.model.GroupInterruptChild;
import com.velrator.smc.tools.interrupt.model.IInterrupt;
import com.velrator.smc.tools.interrupt.model.Interrupt;
import com.velrator.smc.tools.interrupt.model.InterruptModel;
import com.velrator.smc.tools.interrupt.model.InterruptType;

public class FastInterruptHelper {
	private InterruptModel interruptModel;
	/**
	 * Both pairs start empty, and fastInterruptBindingCheck treats an empty committed pair as
	 * meaning there is no fast binding to protect.
	 */
	private String oldFastInterruptVectId;
	private String oldFastInterruptFuncId;
	private String curFastInterruptFuncId;
	private String curFastInterruptVectId;
	/**
	 * Step codes: 0 means committed, 1 means the fast interrupt was removed, and 2 means a binding
	 * moved the fast vector to another function; curStep always holds one of these three values.
	 */
	private Integer addFastStep = 2;
	private Integer removeFastStep = 1;
	private Integer originalStep = 0;
	private Integer curStep = 0;

	public FastInterruptHelper(InterruptModel interruptModel) {
		this.interruptModel = interruptModel;
		oldFastInterruptVectId = "";
		oldFastInterruptFuncId = "";
		curFastInterruptVectId = "";
		curFastInterruptFuncId = "";
	}

	/**
	 * Returns the number of the first interrupt flagged fast in the original list, or "0" when
	 * none is flagged.
	 */
	public String getFastInterruptVectNum() {
		String vectNum = "0";
		for (Interrupt interrupt : interruptModel.getOriginalInterruptList()) {
			if (interrupt.isFastInterrupt()) {
				vectNum = interrupt.getNumber();
				break;
			}
		}
		return vectNum;
	}

	public String getOldFastInterruptVectId() {
		return oldFastInterruptVectId;
	}

	public void setOldFastInterruptVectId(String oldFastInterruptVectId) {
		this.oldFastInterruptVectId = oldFastInterruptVectId;
	}

	public String getOldFastInterruptFuncId() {
		return oldFastInterruptFuncId;
	}

	public void setOldFastInterruptFuncId(String oldFastInterruptFuncId) {
		this.oldFastInterruptFuncId = oldFastInterruptFuncId;
	}

	/**
	 * Every interrupt whose number equals vectNum is flagged fast and all others lose the flag.
	 * Each match also refreshes both id pairs from its bindings through handlefastInterruptChange.
	 */
	public void setFastInterruptByVectorNumber(String vectNum) {
		for (Interrupt interrupt : interruptModel.getOriginalInterruptList()) {
			if (interrupt.getNumber().equals(vectNum)) {
				interrupt.setFastInterrupt(true);
				handlefastInterruptChange(interrupt, true);
			} else {
				interrupt.setFastInterrupt(false);
			}
		}
	}

	/**
	 * Works like the vector-number variant but matches with equals, so the flag stays only on
	 * interrupts equal to the argument.
	 */
	public void setFastInterruptByInterrupt(Interrupt isFastInterrupt) {
		for (Interrupt interrupt : interruptModel.getOriginalInterruptList()) {
			if (interrupt.equals(isFastInterrupt)) {
				interrupt.setFastInterrupt(true);
				handlefastInterruptChange(interrupt, true);
			} else {
				interrupt.setFastInterrupt(false);
			}
		}
	}

	/**
	 * Only matching interrupts are touched. Each one moves the step to 1, loses the flag and
	 * empties the cur pair, while the old pair keeps the committed fast binding.
	 */
	public void removeFastInterruptByInterrupt(Interrupt isFastInterrupt) {
		for (Interrupt interrupt : interruptModel.getOriginalInterruptList()) {
			if (interrupt.equals(isFastInterrupt)) {
				handleFastInterruptStep(removeFastStep);
				interrupt.setFastInterrupt(false);
				handlefastInterruptChange(interrupt, false);
			}
		}
	}

	public void removeFastInterruptByVectorNumber(String vectNum) {
		for (Interrupt interrupt : interruptModel.getOriginalInterruptList()) {
			if (interrupt.getNumber().equals(vectNum)) {
				handleFastInterruptStep(removeFastStep);
				interrupt.setFastInterrupt(false);
				handlefastInterruptChange(interrupt, false);
			}
		}
	}

	/**
	 * Each branch leaves curStep equal to target. For example, target 2 from step 1 gives 2, and
	 * target 0 from any step gives 0.
	 */
	private void handleFastInterruptStep(Integer target) {
		if (target.equals(removeFastStep) && curStep.equals(originalStep)) {
			curStep = removeFastStep;
		} else if (target.equals(addFastStep) && curStep.equals(removeFastStep)) {
			curStep = addFastStep;
		} else {
			curStep = target;
		}
	}
	
	/**
	 * True only while step 2 is pending. That happens after fastInterruptBindingCheck matched the
	 * committed vector id with a different function while the model's change-resource flag was
	 * false.
	 */
	public boolean handleChangeResourceForFast(){
		if(curStep.equals(addFastStep)){
			return true;
		}else{
			return false;
		}
	}

	/**
	 * Commits the pending pair as the old one and returns the step to 0, so
	 * handleChangeResourceForFast turns false afterwards.
	 */
	public void updateFastFromCurrent() {
		oldFastInterruptVectId = curFastInterruptVectId;
		oldFastInterruptFuncId = curFastInterruptFuncId;
		handleFastInterruptStep(originalStep);
	}

	public String getCurFastInterruptFuncId() {
		return curFastInterruptFuncId;
	}

	public String getCurFastInterruptVectId() {
		return curFastInterruptVectId;
	}

	/**
	 * Clearing (isFast false) empties only the cur pair. For a group, the first child with
	 * non-null bindings supplies the ids, and if every child has null bindings nothing changes. A
	 * group with no children, or a plain interrupt with null bindings, empties both pairs.
	 */
	private void handlefastInterruptChange(Interrupt interrupt, boolean isFast) {
		if (!isFast) {
			curFastInterruptVectId = "";
			curFastInterruptFuncId = "";
			return;
		}
		if (interrupt.getInterruptType() == InterruptType.GROUP) {
			if (interrupt.getGroupChild() == null || interrupt.getGroupChild().isEmpty()) {
				oldFastInterruptVectId = "";
				oldFastInterruptFuncId = "";
				curFastInterruptVectId = "";
				curFastInterruptFuncId = "";
			} else {
				for (GroupInterruptChild group : interrupt.getGroupChild()) {
					if (group.getInterruptBindings() == null) {
						continue;
					} else {
						updateCurrentFlagsInfo(group);
						break;
					}
				}

			}
		} else {
			if (interrupt.getInterruptBindings() == null) {
				oldFastInterruptVectId = "";
				oldFastInterruptFuncId = "";
				curFastInterruptVectId = "";
				curFastInterruptFuncId = "";
			} else {

				updateCurrentFlagsInfo(interrupt);

			}
		}
	}

	/**
	 * Copies the id and function id of the first binding the iteration yields into both pairs; an
	 * empty set leaves both pairs as they were.
	 */
	private void updateCurrentFlagsInfo(IInterrupt interrupt) {
		for (IInterruptBinding one : interrupt.getInterruptBindings()) {
			this.curFastInterruptVectId = one.getId();
			this.curFastInterruptFuncId = one.getFunctionId();
			this.oldFastInterruptVectId = curFastInterruptVectId;
			this.oldFastInterruptFuncId = curFastInterruptFuncId;
			break;
		}

	}

	/**
	 * Does nothing when there is no committed pair or when the binding keeps the committed
	 * function. Example: with old pair V1/F1 and a binding V1/F2, the step becomes 2. If the
	 * model's change-resource flag is false, cur becomes V1/F2 and the call returns with the
	 * change pending. Otherwise the interrupt becomes the only fast one, the flag is reset, and
	 * the pair reloaded from its bindings is committed with step 0. A binding with a different id
	 * just unflags the interrupt.
	 */
	public void fastInterruptBindingCheck(Interrupt interrupt, IInterruptBinding interruptBinding) {
		if (interrupt == null || oldFastInterruptVectId.isEmpty() || oldFastInterruptFuncId.isEmpty()) {
			return;
		}
		String funcId = interruptBinding.getFunctionId();
		if (oldFastInterruptFuncId.equals(funcId)) {
			return;
		}

		String interrruptId = interruptBinding.getId();

		if (interrruptId.equals(oldFastInterruptVectId)) {
			handleFastInterruptStep(addFastStep);
			if (!interruptModel.isChangeResource()) {
				curFastInterruptVectId = interruptBinding.getId();
				curFastInterruptFuncId = interruptBinding.getFunctionId();
				return;
			}
			interrupt.setFastInterrupt(true);
			setFastInterruptByInterrupt(interrupt);
			interruptModel.setChangeResource(false);
			updateFastFromCurrent();
		} else {
			interrupt.setFastInterrupt(false);
		}
	}
}
