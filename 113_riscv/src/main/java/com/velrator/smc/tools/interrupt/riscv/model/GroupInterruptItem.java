/*
 * Models one interrupt vector built from RISC-V interrupt information, holding the candidate
 * functions, the chosen function, an enable flag, a priority and a bank. The priority field is
 * kept in step with effective bindings: getPriority reads the first effective binding that has a
 * priority adapter, and setPriority writes to every effective binding. getFunctionItems rebuilds
 * the FunctionItem list, and deserializeCurrentItem searches that list, so the list must be built
 * before restoring. The JAXB annotations write the vector number as a defaultVect attribute and
 * funId as a name attribute.
 */
package com.velrator.smc.tools.interrupt.riscv.model;

import com.velrator.smc.device.riscvtokyo5.interrupt.IRISCVInterruptInformation;
import com.velrator.smc.device.riscvtokyo5.interrupt.InterruptType;
import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.interrupt.IInterruptPriority;
import com.velrator.smc.service.serialize.Memento;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class GroupInterruptItem implements IInterruptItem,
		Comparable<GroupInterruptItem> {

	@XmlTransient
	private Collection<IInterruptFunction> interruptFuncs;

	@XmlTransient
	private boolean inUsed = false;

	@XmlTransient
	private String group;

	@XmlTransient
	private boolean isFiltered=false;

	@XmlAttribute(name = "defaultVect")
	private String number;

	@XmlTransient
	private InterruptType type;

	@XmlTransient
	private Set<IInterruptBinding> iInterruptBindings;

	@XmlAttribute(name = "name")
	private String funId;

	private IInterruptInformation interruptInformation;

	/**
	 * This one list is cleared and refilled by every getFunctionItems call, and
	 * deserializeCurrentItem searches it.
	 */
	List<FunctionItem> functionItems = new LinkedList<FunctionItem>();

	private FunctionItem selection = null;
	
	private int bank = 0;
	
	/**
	 * Local priority, 15 by default; getPriority overwrites it with the value from an effective
	 * binding.
	 */
	private int priority = 15;
	
	
	public GroupInterruptItem(IRISCVInterruptInformation info) {
		this.interruptInformation = info;
		// The number is stored as decimal text and parsed back by compareTo and
		// checkFunctionAllocate, so vector 23 is held as "23".
		this.number = "" + interruptInformation.getNumber();
		this.group = info.getGroup();
	}

	public Collection<IInterruptFunction> getInterruptFuncs() {
		return interruptFuncs;
	}

	@Override
	public Set<IInterruptBinding> getInterruptBindings() {
		return iInterruptBindings;
	}

	@Override
	public void setInterruptBindings(
			Set<IInterruptBinding> iInterruptBindings) {
		// A null set leaves the bindings unchanged. Otherwise the new bindings are merged in
		// rather than replacing the old ones, so earlier bindings stay until
		// removeInterruptBindings drops them.
		if (iInterruptBindings == null) {
			return;
		}

		if (this.iInterruptBindings == null) {
			this.iInterruptBindings = new HashSet<IInterruptBinding>();
		}

		this.iInterruptBindings.addAll(iInterruptBindings);
	}

	public void removeInterruptBindings(IInterruptBinding binding) {
		if (this.iInterruptBindings == null) {
			return;
		}
		if (iInterruptBindings.contains(binding))
		{
			iInterruptBindings.remove(binding);
		}
	}


	/**
	 * @return the type
	 */
	public InterruptType getInterruptType() {
		return type;
	}

	/**
	 * @param type
	 *            the type to set
	 */
	public void setInterruptType(InterruptType type) {
		this.type = type;
	}

	/**
	 * @return the group
	 */
	public String getGroup() {
		return group;
	}

	/**
	 * @return whether the item is filtered
	 */
	public boolean isFiltered() {
		return isFiltered;
	}

	public void setFiltered(boolean isFiltered) {
		this.isFiltered = isFiltered;
	}
	
	public boolean getInUsed() {
		return inUsed;
	}
	
	public FunctionItem getSelection() {
		return selection;
	}

	public void setSelection(FunctionItem selection) {
		this.selection = selection;
	}
	
	@Override
	public boolean isInUsed() {
		return inUsed;
	}

	@Override
	public void setInUsed(boolean inUsed) {
		this.inUsed = inUsed;
	}

	@Override
	public String getNumber() {
		return number;
	}

	public String getVectorId() {
		return interruptInformation.getId();
	}

	@Override
	public Integer getPriority() {

		// With no bindings, the stored field is returned as is.
		if (iInterruptBindings == null || iInterruptBindings.isEmpty()) {
			return priority;
		}

		// Only the first effective binding that adapts to IInterruptPriority counts. HashSet
		// iteration order decides which one that is. Its value is cached in the field, so later
		// calls made after the bindings are gone still return it.
		for (IInterruptBinding one : iInterruptBindings) {
			if (one.getEffective()) {
				IInterruptPriority interruptpriority = (one
						.getAdapter(IInterruptPriority.class));
				if(interruptpriority != null) {
					this.priority = interruptpriority.getPriority();
					break;
				}
			}

		}
		return priority;
	}

	@Override
	public void setPriority(int priority) {
		// The field is set first, so the value holds even when no binding exists to receive it.
		this.priority = priority;
		if (iInterruptBindings == null || iInterruptBindings.isEmpty()) {
			return;
		}

		for (IInterruptBinding one : iInterruptBindings) {

			IInterruptPriority interruptpriority = (one
					.getAdapter(IInterruptPriority.class));

			// Only effective bindings whose priority differs are written: setting 3 leaves a
			// binding already at 3 alone and changes one at 15.
			if (interruptpriority != null
					&& interruptpriority.getPriority() != priority
					&& one.getEffective()) {
				interruptpriority.setPriority(priority);
			}
		}
	}

	@Override
	public String getISRFunction() {
		return "";
	}

	public void setInterruptFuncs(Collection<IInterruptFunction> interruptFuncs) {
		this.interruptFuncs = interruptFuncs;
	}

	public Collection<FunctionItem> getFunctionItems() {
		
		// interruptFuncs must be set before this call. Each call replaces the earlier FunctionItem
		// objects with new ones, so a selection taken from an earlier list is not the same object
		// as any new item.
		functionItems.clear();
		
		for (IInterruptFunction interruptFunc : interruptFuncs) {

			functionItems.add(FunctionItem.create(interruptFunc, this));
		}
		
		return functionItems;
	}

	@Override
	public void serializeCurrentItem(Memento memento) {
		if(selection != null) {
			// The child is keyed by the selected function's id. It records the cached priority
			// field rather than getPriority, plus the bank, the vector id and the enable flag.
			Memento childitem = new Memento(InterruptConstants.ITEM, this.selection.getFunctionId());
			childitem.putInteger(InterruptConstants.PRIORITY, priority);// priority
			childitem.putInteger(InterruptConstants.BANK, bank);// bank

			childitem.putString(InterruptConstants.Allocate, getVectorId());
			childitem.putBoolean(InterruptConstants.CHECKED, inUsed);
			memento.putChild(childitem);
		}
	}

	@Override
	public void deserializeCurrentItem(Memento memento) {
		Integer priorityIndex = memento.getInteger(InterruptConstants.PRIORITY);

		Integer bankIndex =  memento.getInteger(InterruptConstants.BANK);
		boolean flag=true;
		// The saved entry applies only when its allocate value equals this vector's id. Then the
		// function whose id equals the memento id becomes the selection.
		if (memento.getString(InterruptConstants.Allocate).equals(this.getVectorId())) {
			for (FunctionItem item: functionItems) {
				if(item.getFunctionId().equals(memento.getId())) {
					this.selection=item;
					// Other functions of this group that are still allocated to this vector number
					// are cleared, leaving only the restored function allocated here.
					Set<IInterruptFunction> checkFunctionAllocate = checkFunctionAllocate(item.getFunctionName());
					if (!checkFunctionAllocate.isEmpty()) {
						for (IInterruptFunction iInterruptFunction : checkFunctionAllocate) {
							iInterruptFunction.setInterruptAllocate("");
						}
					}
					item.getFunc().setInterruptAllocate(this.getNumber());
						flag=false;

				}
			}
		}
		// No matching function, or an entry saved for another vector, clears any earlier
		// selection.
		if(flag) {
			this.selection = null;
		}
		// The enable flag, priority and bank are restored even when no selection matched, and
		// setPriority also pushes the priority to effective bindings.
		setInUsed(memento.getBoolean(InterruptConstants.CHECKED));
		
		setPriority(priorityIndex);
		
		setBank(bankIndex);
		
		
		
	}

	/**
	 * Collects functions other than the named one whose allocation number equals this vector's
	 * number parsed as a short. Functions with no allocation are skipped.
	 */
	private Set<IInterruptFunction> checkFunctionAllocate(
			String exceptname) {
		Set<IInterruptFunction> iInterruptFunction = new HashSet<IInterruptFunction>();
		for (IInterruptFunction iInterruptFunction1 : interruptFuncs) {
			if (iInterruptFunction1.getAllocate() != null && !iInterruptFunction1.getName().equals(exceptname)) {
				if (iInterruptFunction1.getAllocate().getNumber() == Short
						.parseShort(this.getNumber())) {
					iInterruptFunction.add(iInterruptFunction1);
				}
			}
		}
		return iInterruptFunction;
	}
	

	@Override
	public String getVectorTableAdress() {
		return interruptInformation.getVectorAddress();
	}

	@Override
	public int getBank() {
		return bank;
	}

	@Override
	public void setBank(int bank) {
		this.bank = bank;
	}

	@Override
	public void serializeFullCurrrentItem(Memento memento) {
		// Unlike serializeCurrentItem, this reads priority through getPriority, so an effective
		// binding's value is written, and it also writes the vector number and the group.
		if(selection != null) {
			Memento childitem = new Memento(InterruptConstants.ITEM, this.selection.getFunctionId());
			childitem.putInteger(InterruptConstants.PRIORITY, getPriority());// priority
			childitem.putInteger(InterruptConstants.BANK, getBank());// bank
			childitem.putString(InterruptConstants.NUM, getNumber());// interrupt number
			childitem.putString(InterruptConstants.GROUP,group);
			childitem.putString(InterruptConstants.Allocate, getVectorId());// allocate nuber
			childitem.putBoolean(InterruptConstants.CHECKED, inUsed);
			memento.putChild(childitem);
		}
	}

	@Override
	public int compareTo(GroupInterruptItem o) {
		// For a null argument it returns this item's own vector number. Otherwise items are
		// ordered by numeric vector number, so 9 sorts before 10, where text order would put "10"
		// first.
		if (o == null) {
			return Integer.parseInt(getNumber());
		}
		return Integer.compare(Integer.parseInt(getNumber()), Integer.parseInt(o.getNumber()));
	}

}
