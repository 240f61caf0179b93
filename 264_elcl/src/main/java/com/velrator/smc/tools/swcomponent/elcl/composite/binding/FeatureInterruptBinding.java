/*
 * Interrupt binding for one Allocatable of an ELCL configuration. It owns a handler and a priority
 * object and hands them out, together with the Allocatable, through getAdapter. initialize reloads
 * the configuration from the Allocatable, sets the source to its IConfigurationInterruptSource
 * adapter and attaches the handler and priority; deinitialize detaches them.
 * refreshBindingEffective marks the binding effective only while both the caller's flag and the
 * configuration's in-use flag are true.
 */
package com.velrator.smc.tools.swcomponent.elcl.composite.binding;

import com.velrator.smc.service.interrupt.AbstractInterruptBinding;
import com.velrator.smc.service.interrupt.AbstractInterruptHandler;
import com.velrator.smc.service.interrupt.AbstractInterruptPriority;
import com.velrator.smc.service.interrupt.IInterruptHandler;
import com.velrator.smc.service.interrupt.IInterruptPriority;
import com.velrator.smc.service.interrupt.IInterruptServiceEntry;
import com.velrator.smc.service.interrupt.IInterruptSource;
import com.velrator.smc.service.interrupt.InterruptServiceEvent;
import com.velrator.smc.tools.swcomponent.elcl.component.ELCLConfiguration;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.Allocatable;
import com.velrator.smc.tools.swcomponent.interrupt.IConfigurationInterruptSource;

public class FeatureInterruptBinding extends AbstractInterruptBinding {
	private Allocatable allocatable;
	
	private AbstractInterruptHandler interruptHandler;
	private AbstractInterruptPriority interruptPriority;
	private ELCLConfiguration configuration;

	/**
	 * Leaves every field null; initialize needs the allocatable, which only the two-argument
	 * constructor sets.
	 */
	public FeatureInterruptBinding(){
		super();
	}
	
	public FeatureInterruptBinding(Allocatable allocatable, ELCLConfiguration configuration){
		super();
		this.allocatable = allocatable;
		this.configuration = configuration;
		interruptHandler = new InterruptHandler();
		interruptPriority = new InterruptPriority(configuration);
	}
	
	@Override
	public String getFunctionId(){
		return "ELCL_INTELCL";
	}
	
	public String getId() {
		return null;
	}

	public void interruptServiceEvent(InterruptServiceEvent event) {
		
	}
	
	public void setInterruptHandler(AbstractInterruptHandler interruptHandler){
		this.interruptHandler = interruptHandler;
	}
	
	public void setInterruptPriority(AbstractInterruptPriority interruptPriority){
		this.interruptPriority = interruptPriority;
	}

	public boolean getShare() {
		return false;
	}
	
	@Override
	public <T> T getAdapter(Class<T> arg0) {
		// Matches by exact class identity, so asking for any other type, including a supertype of
		// these, returns null.
		if (arg0 == Allocatable.class){
			return arg0.cast(allocatable);
		}else if (arg0 == IInterruptHandler.class){
			return arg0.cast(interruptHandler);
		}else if (arg0 == IInterruptPriority.class){
			return arg0.cast(interruptPriority);
		}
		return null;
	}

	public AbstractInterruptPriority getInterruptPriority() {
		return interruptPriority;
	}
	
	public void refreshBindingEffective(boolean used){
		// Without a configuration the effective state is left as it is.
		if (configuration == null) return;
		// Example: used true with a configuration that is not in use gives false. The priority is
		// then re-applied with its current value, which requires the priority object to be an
		// InterruptPriority.
		this.setEffective(used && configuration.getInuse());
		((InterruptPriority)interruptPriority).changePriority(interruptPriority.getPriority());
	}
	
	@Override
	public void initialize(IInterruptServiceEntry serviceEntry) {
		// The configuration is reloaded before the source is looked up on it, and the handler and
		// priority are attached before super.initialize runs; a null adapter passes null to
		// setSource.
		configuration = allocatable.getConfiguration();
		setSource((IInterruptSource)configuration.getAdapter(IConfigurationInterruptSource.class));
		
		if (interruptHandler != null){
			interruptHandler.attachTo(this);
		}
		
		if (interruptPriority != null){
			interruptPriority.attachTo(this);
		}
		super.initialize(serviceEntry);
	}
	
	@Override
	public void deinitialize(IInterruptServiceEntry serviceEntry) {
		// Reverses initialize: the base class is deinitialized first, then the handler and
		// priority are detached.
		super.deinitialize(serviceEntry);
		
		if (interruptHandler != null){
			interruptHandler.detachFrom(this);
		}
		
		if (interruptPriority != null){
			interruptPriority.detachFrom(this);
		}
	}

}
