/*
 * Common contract for a row of the interrupt table, implemented by GroupInterruptItem. It covers
 * read-only details such as id, number and trigger text, and editable settings: priority, use, OS
 * management, handler name and generation flags. It also covers memento serialization in a short
 * and a full form, and status checks. In GroupInterruptItem, setInterruptColor returns whether a
 * problem exists and setInterruptErrorMessage returns the problem text.
 */
package com.velrator.smc.tools.interrupt.model;

import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.serialize.Memento;

import java.util.Set;

public interface IInterruptItem {
	
	 public boolean setInterruptColor();
	
	 public String setInterruptErrorMessage();
	
	 public String getInterruptId();

	 public String getNumber();

	 public String getExceptionSourceCode();
	 
	 public Integer getPriority();

	 public String getISRFunction();
	 
	 public String getTriggerDescription();
	 
	 public Set<IInterruptBinding> getInterruptBindings();
	 
	 public void serializeCurrentItem(Memento memento);
 
	 public void fullSerializeCurrentItem(Memento memento);
	 
	 public void deserializeCurrentItem(Memento memento);
	 
	 public void setInterruptBindings(Set<IInterruptBinding> binding);
	 
	 public void setPriority(int priority);
 	 
	 public void setInUsed(boolean value);
	 
     public boolean isInUsed();
	 
	 public boolean isOsManageInterrupt();
	 
	 public void setOsManagementInterrupt(boolean isOS);
	 
	 public String getInterruptFunName(); 
	 
	 public InterruptController getController();
	 
	 public IInterruptInformation getInformation(); 
	 
	 /**
	  * In GroupInterruptItem this getter may recompute the name and update flags and the model, so
	  * calling it has side effects.
	  */
	 public String getInterruptHanderName(); 
	 
	 /**
	  * The flag marks the name as fixed, by the user or by a code generator binding, rather than
	  * the derived default.
	  */
	 public void setInterruptHanderName(String interruptHanderName,boolean flag);
	 
	 public boolean isGenerateEntity(); 
	 
	 public void setGenerateEntity(boolean isGenerate);
	 
	 public boolean isGenerateFunction(); 
	 
	 public void setGenerateFunction(boolean isGenerate);
	 
	 public boolean isInterruptHandlerNameFlag(); 
	 
	 public void setInterruptHandlerNameFlag(boolean interruptHandlerNameFlag); 
}
