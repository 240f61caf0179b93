/*
 * Contract for section UIs loaded by class name: createDeviceUI builds the widgets under a parent,
 * then dataBindingUI binds them to a SectionDao.
 */
package com.velrator.smc.tools.system.riscv.page;

import com.velrator.smc.tools.system.riscv.model.service.SectionDao;

import org.eclipse.swt.widgets.Composite;

public interface IDeviceComposite {
    public Composite createDeviceUI(Composite parent, int style);

    public void dataBindingUI(SectionDao section);
}
