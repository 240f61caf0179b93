/*
 * Keeps an interrupt priority in step with one property of the feature's module info, found by
 * priorityId. Attaching takes the property's current selection index as the initial priority.
 * setPriority writes a new priority back as the selection index and refreshes the feature's tree
 * viewer, while refreshPriority reads the index back in after the property changes elsewhere.
 */
package com.velrator.smc.tools.swcomponent.faa.allocate.binding;

import com.velrator.smc.service.interrupt.AbstractInterruptPriority;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.tools.swcomponent.faa.allocate.FeatureService;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.ModuleInfo;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.Property;

public class InterruptPriority extends AbstractInterruptPriority {

	private String priorityId;
	private FeatureService featureService;

	public InterruptPriority(String priorityId, FeatureService featureService) {
		this.priorityId = priorityId;
		this.featureService = featureService;
	}

	public void attachTo(IInterruptBinding binding) {
		super.attachTo(binding);

		// The module info is cast to ModuleInfo; when no property matches priorityId, the priority
		// is not initialized here.
		ModuleInfo moduleInfo = (ModuleInfo) this.featureService.getModuleInfo();
		Property property = moduleInfo.getProperty(this.priorityId);

		if (property != null) {
			this.initPriority(property.getCurrentSelectionIndex());
		}
	}

	@Override
	public void setPriority(int priority) {
		// Priority and selection index use the same numbering: priority 2 selects index 2.
		super.setPriority(priority);

		ModuleInfo moduleInfo = (ModuleInfo) this.featureService.getModuleInfo();
		Property property = moduleInfo.getProperty(this.priorityId);

		if (property != null) {
			property.setCurrentSelectedIndex(priority);
		}
		
		this.featureService.refreshTreeviewer();
	}

        public void refreshPriority() {
                ModuleInfo moduleInfo = (ModuleInfo) this.featureService.getModuleInfo();
                Property property = moduleInfo.getProperty(this.priorityId);

                if (property != null) {
                        // A missing property leaves the priority unchanged.
                        this.changePriority(property.getCurrentSelectionIndex());
                }

        }

}
