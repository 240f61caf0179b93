/*
 * Ties one pin entry of a feature's module description to a configuration, using the Binding's key
 * as its function id. After setAllocatable, initialize resolves the configuration and its pin
 * source. It sets the binding effective when any constraint is valid, the feature is used and the
 * configuration is in use, then registers an in-use listener that repeats the check; deinitialize
 * removes it. The refresh methods recompute the same flag on request.
 */
package com.velrator.smc.tools.swcomponent.faa.allocate.binding;

import com.velrator.smc.service.pin.AbstractPinBinding;
import com.velrator.smc.service.pin.IPinServiceEntry;
import com.velrator.smc.service.pin.IPinSource;
import com.velrator.smc.tools.swcomponent.faa.allocate.Allocatable;
import com.velrator.smc.tools.swcomponent.faa.allocate.FeatureService;
import com.velrator.smc.tools.swcomponent.faa.component.FAAConfiguration;
import com.velrator.smc.tools.swcomponent.faa.component.IConfigurationInuseListener;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.Binding;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.Constraint;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.IBindingRefresh;
import com.velrator.smc.tools.swcomponent.pin.IConfigurationPinSource;

public class FeaturePinBinding extends AbstractPinBinding implements IBindingRefresh {
	
	private Binding binding;
	private FeatureService featureService;
	private Allocatable allocatable;
	private FAAConfiguration configuration;
	private IConfigurationInuseListener inuseListener;
	
	public FeaturePinBinding(Binding binding, FeatureService featureService) {
		this.binding = binding;
		this.binding.setBindingRefresh(this);
		this.featureService = featureService;
	}

	public String getFeatureName() {
		return this.featureService.getName();
	}

	public boolean getShare() {
		return false;
	}

	@Override
	public String getFunctionId() {
		return this.binding.getKey();
	}

	@Override
	public <T> T getAdapter(Class<T> adapterType) {
		if (adapterType == Allocatable.class) {
			return (T)allocatable;
		}
		
		return null;
	}

	public void setAllocatable(Allocatable allocatable) {
		this.allocatable = allocatable;
	}
	
	public void refreshBindingEffective(boolean used) {
		// Returns early before initialize, while no configuration is known.
		if(this.configuration == null) {
			return;
		}
		
		// For instance, used true and configuration in use with an invalid constraint yields
		// false; with no constraint, the same inputs yield true.
		if(this.binding.getConstraint() != null) {
			Constraint condition = this.binding.getConstraint();
			this.setEffective(condition.isValid() && used && this.configuration.getInuse());
		} else {
			this.setEffective(used && this.configuration.getInuse());
		}
	}

    @Override
    public void updateBindingEffectvie(boolean effective) {
        // The caller's flag stands in for the constraint test and is still ANDed with the used and
        // in-use flags.
        this.setEffective(effective && this.featureService.isUsed() && this.configuration.getInuse());
    }
	
	@Override
	public void deinitialize(IPinServiceEntry serviceEntry) {
		// Expects initialize to have run, since it removes the listener stored there.
		super.deinitialize(serviceEntry);
		this.configuration.removeInuseListener(this.inuseListener);
	}

	@Override
	public void initialize(IPinServiceEntry serviceEntry) {
		// Needs setAllocatable first; the source and the effective flag are both set before
		// super.initialize runs.
		this.configuration = this.allocatable.getConfiguration();
		this.setSource((IPinSource)this.configuration.getAdapter(IConfigurationPinSource.class));

		if(this.binding.getConstraint() != null) {
			Constraint condition = this.binding.getConstraint();
			this.setEffective(condition.isValid() && this.featureService.isUsed() && this.configuration.getInuse());
		} else {
			this.setEffective(this.featureService.isUsed() && this.configuration.getInuse());
		}
		
		super.initialize(serviceEntry);
		
		// Registered last; it ignores the event and rereads the feature's used flag.
		this.inuseListener = event -> this.refreshBindingEffective(this.featureService.isUsed());
		this.configuration.addInuseListener(this.inuseListener);
	}
}
