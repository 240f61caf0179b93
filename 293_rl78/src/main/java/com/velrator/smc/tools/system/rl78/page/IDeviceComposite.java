/*
 * Contract for a device page: createDeviceUI builds widgets under the given parent and returns a
 * Composite, and dataBindingUI connects them to a SectionDao root.
 */
package com.velrator.smc.tools.system.rl78.page;

import com.velrator.smc.tools.system.rl78.model.service.SectionDao;

import org.eclipse.swt.widgets.Composite;

public interface IDeviceComposite {

    public Composite createDeviceUI(Composite composite, int propertyHeight);

    public void dataBindingUI(SectionDao root);
}
