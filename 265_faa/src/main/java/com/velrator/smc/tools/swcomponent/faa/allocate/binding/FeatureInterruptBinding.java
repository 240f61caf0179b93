/*
 * Ties one interrupt entry of a feature's module description to a configuration. The constructor
 * registers this object as the refresh target of its Binding. setAllocatable and the optional
 * handler and priority setters must run before initialize, which takes the configuration from the
 * allocatable, uses its interrupt source, computes whether the binding is effective, attaches
 * handler and priority, and listens for in-use changes. refreshBindingEffective and
 * updateBindingEffectvie recompute effectiveness and also ask an InterruptPriority to reload its
 * value; deinitialize undoes the registrations.
 */
package com.velrator.smc.tools.swcomponent.faa.allocate.binding;

import com.velrator.smc.service.interrupt.AbstractInterruptBinding;
import com.velrator.smc.service.interrupt.AbstractInterruptHandler;
import com.velrator.smc.service.interrupt.AbstractInterruptPriority;
import com.velrator.smc.service.interrupt.IInterruptHandler;
import com.velrator.smc.service.interrupt.IInterruptPriority;
import com.velrator.smc.service.interrupt.IInterruptServiceEntry;
import com.velrator.smc.service.interrupt.IInterruptSource;
import com.velrator.smc.service.interrupt.InterruptServiceEvent;
import com.velrator.smc.tools.swcomponent.faa.allocate.Allocatable;
import com.velrator.smc.tools.swcomponent.faa.allocate.FeatureService;
import com.velrator.smc.tools.swcomponent.faa.component.FAAConfiguration;
import com.velrator.smc.tools.swcomponent.faa.component.IConfigurationInuseListener;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.Binding;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.Constraint;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.IBindingRefresh;
import com.velrator.smc.tools.swcomponent.interrupt.IConfigurationInterruptSource;

public class FeatureInterruptBinding extends AbstractInterruptBinding implements IBindingRefresh{
	private Binding binding;
	
	private FeatureService featureService;
	private Allocatable allocatable;
	private AbstractInterruptHandler interruptHandler;
	private AbstractInterruptPriority interruptPriority;
	private FAAConfiguration configuration;
	private IConfigurationInuseListener inuseListener;
	
	public FeatureInterruptBinding(Binding binding, FeatureService featureService) {
		this.binding = binding;
		this.binding.setBindingRefresh(this);
		this.featureService = featureService;
	}

	public String getFeatureName() {
		return this.featureService.getName();
	}
	
	@Override
	public String getId() {
		return binding.getKey();
	}

	public boolean getShare() {
		return false;
	}

	@Override
	public String getFunctionId() {
		return this.binding.getKey();
	}

	@Override
	public void interruptServiceEvent(InterruptServiceEvent event) {
		
	}

	public void setInterruptHandler(AbstractInterruptHandler interruptHandler) {
		this.interruptHandler = interruptHandler;
	}
	
	public void setInterruptPriority(AbstractInterruptPriority interruptPriority) {
		this.interruptPriority = interruptPriority;
	}

	@Override
	public <T> T getAdapter(Class<T> adapterType) {

		if (adapterType == Allocatable.class) {
			return (T)allocatable;
		} else if (adapterType == IInterruptHandler.class) {
			return (T)interruptHandler;
		} else if (adapterType == IInterruptPriority.class) {
			return (T)interruptPriority;
		}

		return null;
	}

	public void setAllocatable(Allocatable allocatable) {
		this.allocatable = allocatable;
	}

	public void initialize(IInterruptServiceEntry serviceEntry) {
		// setAllocatable must have been called first, otherwise this dereferences null.
		this.configuration = this.allocatable.getConfiguration();
		this.setSource((IInterruptSource)this.configuration.getAdapter(IConfigurationInterruptSource.class));

		// Effective requires the constraint, when present, to be valid, the feature to be used and
		// the configuration to be in use. For example, a valid constraint with an unused feature
		// gives false.
		if(this.binding.getConstraint() != null) {
			Constraint condition = this.binding.getConstraint();
			this.setEffective(condition.isValid() && this.featureService.isUsed() && this.configuration.getInuse());
		} else {
			this.setEffective(this.featureService.isUsed() && this.configuration.getInuse());
		}

		// Attaching after setSource matters because InterruptHandler builds its handler name from
		// the source's display text.
		if (this.interruptHandler != null) {
			this.interruptHandler.attachTo(this);
		}

		if (this.interruptPriority != null) {
			this.interruptPriority.attachTo(this);
		}

		super.initialize(serviceEntry);

		// Registered after super.initialize so that in-use changes re-evaluate a fully set-up
		// binding. The listener ignores the event and reads the feature's current used flag.
		this.inuseListener = event -> this.refreshBindingEffective(this.featureService.isUsed());
		this.configuration.addInuseListener(this.inuseListener);
	}
	
	public void deinitialize(IInterruptServiceEntry serviceEntry) {

		// Removes the listener instance stored by initialize, so initialize must have run first.
		super.deinitialize(serviceEntry);
		this.configuration.removeInuseListener(this.inuseListener);
		
		if (this.interruptHandler != null) {
			this.interruptHandler.detachFrom(this);
		}

		if (this.interruptPriority != null) {
			this.interruptPriority.detachFrom(this);
		}
	}
	
	public void refreshBindingEffective(boolean used) {
		// Before initialize there is no configuration, so calls from the Binding change nothing.
		if(this.configuration == null) {
			return;
		}

		if(this.binding.getConstraint() != null) {
			Constraint condition = this.binding.getConstraint();
			this.setEffective(condition.isValid() && used && this.configuration.getInuse());
			// Only an InterruptPriority reloads its value from the module property; other priority
			// types, such as InterruptNoPriority, are left as they are.
			if (this.interruptPriority instanceof InterruptPriority) ((InterruptPriority)this.interruptPriority).refreshPriority();
		} else {
			this.setEffective(used && this.configuration.getInuse());
			if (this.interruptPriority instanceof InterruptPriority) ((InterruptPriority)this.interruptPriority).refreshPriority();
		}
	}

    @Override
    public void refreshPriority() {
        if (this.interruptPriority instanceof InterruptPriority) ((InterruptPriority)this.interruptPriority).refreshPriority();
    }

    @Override
    public void updateBindingEffectvie(boolean effective) {
        // The caller's flag takes the place of the constraint test and is ANDed with the used and
        // in-use flags. A true from the caller therefore still gives false while the configuration
        // is not in use.
        this.setEffective(effective && this.featureService.isUsed() && this.configuration.getInuse());
        if (this.interruptPriority instanceof InterruptPriority) ((InterruptPriority)this.interruptPriority).refreshPriority();
    }
}
