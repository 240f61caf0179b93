/*
 * Ties one peripheral entry of a feature's module description to a configuration, identified by
 * the Binding's key. setAllocatable must run before initialize, which takes the configuration from
 * the allocatable and uses its peripheral source. It then sets the binding effective from the
 * constraint, the feature's used flag and the configuration's in-use flag, and listens for in-use
 * changes; deinitialize removes that listener. The refresh methods apply the same rule but have no
 * interrupt priority to update.
 */
package com.velrator.smc.tools.swcomponent.faa.allocate.binding;

import com.velrator.smc.service.peripheral.AbstractPeripheralBinding;
import com.velrator.smc.service.peripheral.IPeripheralServiceEntry;
import com.velrator.smc.service.peripheral.IPeripheralSource;
import com.velrator.smc.tools.swcomponent.faa.allocate.Allocatable;
import com.velrator.smc.tools.swcomponent.faa.allocate.FeatureService;
import com.velrator.smc.tools.swcomponent.faa.component.FAAConfiguration;
import com.velrator.smc.tools.swcomponent.faa.component.IConfigurationInuseListener;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.Binding;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.Constraint;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.IBindingRefresh;
import com.velrator.smc.tools.swcomponent.peripheral.IConfigurationPeripheralSource;

public class FeaturePeripheralBinding extends AbstractPeripheralBinding implements IBindingRefresh {

	private Binding binding;
	
	private Allocatable allocatable;
	private FeatureService featureService;
	private FAAConfiguration configuration;
	private IConfigurationInuseListener inuseListener;
	
	public FeaturePeripheralBinding(Binding binding, FeatureService featureService) {
		this.binding = binding;
		this.binding.setBindingRefresh(this);
		this.featureService = featureService;
	}

	public boolean getShare() {
		return false;
	}

	public String getFeatureName() {
		return this.featureService.getName();
	}

	@Override
	public String getPeripheralId() {
		return binding.getKey();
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

	@Override
	public void initialize(IPeripheralServiceEntry serviceEntry) {
		// The allocatable must be set beforehand, or this dereferences null.
		this.configuration = this.allocatable.getConfiguration();
		this.setSource((IPeripheralSource)this.configuration.getAdapter(IConfigurationPeripheralSource.class));

		// With a constraint present, all three conditions must hold; without one, only the used
		// and in-use flags count.
		if(this.binding.getConstraint() != null) {
			Constraint condition = this.binding.getConstraint();
			this.setEffective(condition.isValid() && this.featureService.isUsed() && this.configuration.getInuse());
		} else {
			this.setEffective(this.featureService.isUsed() && this.configuration.getInuse());
		}
		
		super.initialize(serviceEntry);
		
		// Added last, so a change of in-use status re-evaluates effectiveness with the feature's
		// current used flag; the event itself is not read.
		this.inuseListener = event -> this.refreshBindingEffective(this.featureService.isUsed());
		this.configuration.addInuseListener(this.inuseListener);
	}

	@Override
	public void deinitialize(IPeripheralServiceEntry serviceEntry) {
		super.deinitialize(serviceEntry);
		this.configuration.removeInuseListener(this.inuseListener);
	}
	
	public void refreshBindingEffective(boolean used) {
		// Calls that arrive before initialize find no configuration and change nothing.
		if(this.configuration == null) {
			return;
		}
		if(this.binding.getConstraint() != null) {
			Constraint condition = this.binding.getConstraint();
			this.setEffective(condition.isValid() && used && this.configuration.getInuse());
		} else {
			this.setEffective(used && this.configuration.getInuse());
		}
	}
	
    @Override
    public void updateBindingEffectvie(boolean effective) {
        // ANDs the given flag with the feature's used flag and the configuration's in-use flag, in
        // place of the constraint test.
        this.setEffective(effective && this.featureService.isUsed() && this.configuration.getInuse());
    }
}
