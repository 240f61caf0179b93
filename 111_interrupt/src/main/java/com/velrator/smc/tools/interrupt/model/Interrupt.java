/*
 * Models one row of the interrupt vector table: a normal, dynamic or group interrupt with its
 * function, display name, vector number, usage flags and bindings. JAXB field access binds every
 * field without @XmlTransient: funNumber as the defaultVect attribute, funId as name, and status
 * and priority by field name. Priority and the multiple-interrupt flag are kept in step with the
 * effective bindings: getPriority pulls from them, while setPriority and setMultipleInterrupts
 * push to them. Group members are GroupInterruptChild objects.
 */
package com.velrator.smc.tools.interrupt.model;

import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.interrupt.IInterruptPriority;
import com.velrator.smc.service.interrupt.IMultipleInterrupt;
import com.velrator.smc.tools.interrupt.Activator;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Color;
import org.eclipse.ui.PlatformUI;
import org.eclipse.wb.swt.SWTResourceManager;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
public class Interrupt implements IInterrupt {
	@XmlTransient
	private IInterruptFunction interruptFunc;

	/**
	 * Created lazily by addGroupInterruptFunc, so it is null for an interrupt that never had a
	 * member added.
	 */
	@XmlTransient
	private List<GroupInterruptChild> groupInterruptFuncs;

	@XmlTransient
	private boolean inUsed = false;

	@XmlTransient
	private boolean isFiltered = false;

	@XmlTransient
	private boolean isFastInterrupt = false;

	@XmlTransient
	private boolean isMultipleInterrupt = false;

	/**
	 * When set, it is appended to the display name of non-group interrupts and enables the
	 * peripheral lookup for DYNAMIC ones.
	 */
	@XmlTransient
	private String dynamicAssignName;

	@XmlTransient
	private String funName;

	@XmlAttribute(name = ("defaultVect"))
	private String funNumber;

	@XmlTransient
	private InterruptType type;

	@XmlTransient
	private Set<IInterruptBinding> iInterruptBindings;

	@XmlAttribute(name = ("name"))
	private String funId;

	@XmlTransient
	private String priorityRegister;

	private int status = 0;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getPriorityRegister() {
		return priorityRegister;
	}

	public void setPriorityRegister(String priorityRegisterValue) {
		this.priorityRegister = priorityRegisterValue;
	}

	/**
	 * @return the funId
	 */
	public String getInterruptFunId() {
		return funId;
	}

	/**
	 * @param funId the funId to set
	 */
	public void setInterruptFunId(String funId) {
		this.funId = funId;
	}


	public IInterruptFunction getInterruptFunc() {
		return interruptFunc;
	}

	public String getValue() {
		return funNumber;
	}

	@Override
	public Set<IInterruptBinding> getInterruptBindings() {
		return iInterruptBindings;
	}

	public String getDynamicAssignName() {
		return dynamicAssignName;
	}

	public InterruptType getInterruptType() {
		return type;
	}

	public void setInterruptType(InterruptType type) {
		this.type = type;
	}

	/**
	 * Defaults to 15, the last priority label. getPriority overwrites it with the value found in
	 * an effective binding, so it also serves as the fallback when no binding supplies one.
	 */
	private int priority = 15;

	/**
	 * @return the isFiltered
	 */
	public boolean isFiltered() {
		return isFiltered;
	}

	/**
	 * @param isFiltered the isFiltered to set
	 */
	public void setFiltered(boolean isFiltered) {
		this.isFiltered = isFiltered;
	}

	/**
	 * @return the groupChild
	 */
	public List<GroupInterruptChild> getGroupChild() {
		return groupInterruptFuncs;
	}

	/**
	 * @return the isFastInterrupt
	 */
	public boolean isFastInterrupt() {
		return isFastInterrupt;
	}

	/**
	 * @param isFastInterrupt the isFastInterrupt to set
	 */
	public void setFastInterrupt(boolean isFastInterrupt) {
		this.isFastInterrupt = isFastInterrupt;
	}

	/**
	 * @return the inUsed
	 */
	public boolean isInUsed() {
		return inUsed;
	}

	/**
	 * @param inUsed
	 *            the inUsed to set
	 */
	public void setInUsed(boolean inUsed) {
		this.inUsed = inUsed;
	}

	/**
	 * @return the isMultipleInterrupt
	 */
	public boolean isMultipleInterrupt() {
		return isMultipleInterrupt;
	}


	/**
	 * @return the number
	 */
	@Override
	public String getNumber() {
		// Only non-group interrupts with an allocation refresh funNumber, by passing the allocated
		// number through Integer.valueOf and back to text. A failing conversion is logged and the
		// previously stored number is returned. Group interrupts return whatever setFunNumber
		// stored.
		if (type != InterruptType.GROUP && interruptFunc.getAllocate() != null) {
			try {
			   this.funNumber = String.valueOf(Integer.valueOf(interruptFunc.getAllocate().getNumber()));
			} catch (Exception e) {
				Activator.logException(e);
			}
		}
		return funNumber;
	}

	/**
	 * @return the funName
	 */
	@Override
	public String getInterruptFunName() {
		String name = funName;
		// Non-group names get the dynamic name in brackets: funName "X" with dynamic name "Y"
		// gives "X (Y)". Group names get a "GROUP" prefix with no space, so "X" gives "GROUPX".
		if (type != InterruptType.GROUP) {
			if (dynamicAssignName != null) {
				name = funName + " (" + dynamicAssignName + ")"; //$NON-NLS-1$
			}
		} else if (type == InterruptType.GROUP) {
			name = "GROUP" + funName; //$NON-NLS-1$
		}
		return name;
	}

	/**
	 * @return the funName
	 */
	public String getFunName() {
		return funName;
	}

	public void setInterruptFunName(String funName) {
		this.funName = funName;
	}

	public void setDynamicAssignName(String dynamicOrigName) {
		this.dynamicAssignName = dynamicOrigName;
	}

	public void setInterruptBindings(Set<IInterruptBinding> iInterruptBindings) {
		this.iInterruptBindings = iInterruptBindings;
	}

	public String getPeripheralName() {

		// NORMAL interrupts take the part of funId before the first underscore, so "P_Q" gives
		// "P". DYNAMIC ones use the function's id instead, and only once a dynamic name is set.
		// Every other case, including GROUP, yields an empty string.
		if (this.type == InterruptType.NORMAL) {
			if (this.funId.indexOf('_') > -1) {
				return this.funId.split("_")[0]; //$NON-NLS-1$
			}
		} else if (this.type == InterruptType.DYNAMIC && this.dynamicAssignName != null) {

			String id = this.interruptFunc.getId();
			if (id != null && id.indexOf('_') > -1) {
				return id.split("_")[0]; //$NON-NLS-1$
			}
		}

		return ""; //$NON-NLS-1$
	}

	/**
	 * @return the priority
	 */
	@Override
	public Integer getPriority() {
		// Takes the first effective binding that has a priority adapter and stops there. When
		// bindings disagree, the set's iteration order decides the result.
		if (iInterruptBindings != null && !iInterruptBindings.isEmpty()) {
			for (IInterruptBinding one : iInterruptBindings) {
				if (!one.getEffective()) {
					continue;
				}
				IInterruptPriority interruptpriority = one
						.getAdapter(IInterruptPriority.class);
				if (interruptpriority != null) {
					priority = interruptpriority.getPriority();
					break;
				}
			}
		}

		// For groups the members are scanned too. The break leaves only the inner loop, so each
		// member with an effective priority overwrites the value, and the last such member in list
		// order wins. The member list must exist by this point, so a group needs at least one
		// member added first.
		if (type == InterruptType.GROUP) {
			for (GroupInterruptChild child : groupInterruptFuncs) {
				if (child.getInterruptBindings() != null) {
					for (IInterruptBinding one : child.getInterruptBindings()) {
						if (!one.getEffective()) {
							continue;
						}
						IInterruptPriority interruptpriority = one
								.getAdapter(IInterruptPriority.class);
						if (interruptpriority != null) {
							priority = interruptpriority.getPriority();
							break;
						}
					}
				}
			}
		}

		return priority;
	}

	/**
	 * @param priority
	 *            the priority to set
	 */
	public void setPriority(int priority) {
		this.priority = priority;

		// Unlike getPriority, this updates every effective binding with a priority adapter, and
		// for groups all members' bindings as well. Bindings already at the new value are left
		// alone.
		if (iInterruptBindings != null && !iInterruptBindings.isEmpty()) {
			for (IInterruptBinding one : iInterruptBindings) {
				IInterruptPriority interruptpriority = one
						.getAdapter(IInterruptPriority.class);
				if (interruptpriority != null) {
					if (interruptpriority.getPriority() != priority && one.getEffective()) {
						interruptpriority.setPriority(priority);
					}
				}
			}
		}

		if (type == InterruptType.GROUP) {
			for (GroupInterruptChild child : groupInterruptFuncs) {
				if (child.getInterruptBindings() == null || child.getInterruptBindings().isEmpty()) {
					continue;
				}
				for (IInterruptBinding one : child.getInterruptBindings()) {
					IInterruptPriority interruptpriority = one
							.getAdapter(IInterruptPriority.class);
					if (interruptpriority != null) {
						if (interruptpriority.getPriority() != priority && one.getEffective()) {
							interruptpriority.setPriority(priority);
						}
					}
				}
			}
		}
	}

	/**
	 * Only this interrupt's own bindings are touched here; GroupInterruptChild has its own
	 * synchronizeMultipleInterrupts for member bindings.
	 */
	public void setMultipleInterrupts(boolean value) {
		this.isMultipleInterrupt = value;

		if (iInterruptBindings == null || iInterruptBindings.isEmpty()) {
			return;
		}

		for (IInterruptBinding one : iInterruptBindings) {

			IMultipleInterrupt multipleInterrupt = one
					.getAdapter(IMultipleInterrupt.class);

			// only effective bindings whose value differs are updated
			if (multipleInterrupt != null && multipleInterrupt.getMultipleInterrupt() != value
					&& one.getEffective()) {
				multipleInterrupt.setMultipleInterrupt(value);
			}
		}
	}

	/**
	 * @param number
	 *            the number to set
	 */
	public void setFunNumber(String number) {
		this.funNumber = number;
	}

	@Override
	public String getISRFunction() {
		return null;
	}

	/**
	 * @param interruptFunc
	 *            the interruptFunc to set
	 */
	public void setInterruptFunc(IInterruptFunction interruptFunc) {
		this.interruptFunc = interruptFunc;
	}

	/**
	 * @param interruptFunc
	 *            the group member function to add
	 */
	public void addGroupInterruptFunc(IInterruptFunction interruptFunc) {
		if (this.groupInterruptFuncs == null) {
			this.groupInterruptFuncs = new ArrayList<GroupInterruptChild>();
		}
		// A member's index is its group interrupt number, parsed as an int, when one is given.
		// Otherwise it is its position, size plus one, so a first member without a number gets 1
		// and the third gets 3. A number that is not an integer makes parseInt throw
		// NumberFormatException out of this method.
		boolean isGroupInterruptNumberNotEmpty = InterruptModelAdapter.getGroupInterruptNumber(interruptFunc) != null
				&& !InterruptModelAdapter.getGroupInterruptNumber(interruptFunc).isEmpty();
		if(isGroupInterruptNumberNotEmpty) {
			this.groupInterruptFuncs
					.add(new GroupInterruptChild(Integer.parseInt(InterruptModelAdapter.getGroupInterruptNumber(interruptFunc)),
							interruptFunc));
		} else {
			this.groupInterruptFuncs
			.add(new GroupInterruptChild(this.groupInterruptFuncs.size() + 1, interruptFunc));
		}
	}

	public Color getColor() {
		// Status 1 on an interrupt in use marks it amber; any other combination returns null.
		if (this.getStatus() == 1 && this.isInUsed()) {
			return SWTResourceManager.getColor(255, 191, 0);
		}

		return null;
	}

	public ImageDescriptor getImageDescriptor() {
		// Uses the same condition as getColor, and also requires the workbench and its shared
		// images to be available. It then returns the shared warning task icon; otherwise it
		// returns null.
		if (this.getStatus() == 1 && this.isInUsed() && PlatformUI.getWorkbench() != null
				&& PlatformUI.getWorkbench().getSharedImages() != null) {
			return PlatformUI.getWorkbench().getSharedImages().getImageDescriptor("IMG_OBJS_WARN_TSK"); //$NON-NLS-1$
		}

		return null;
	}
}
