package com.velrator.smc.tools.system.rx.page;

import com.velrator.smc.tools.system.rx.model.service.SectionDao;

import org.eclipse.swt.widgets.Composite;

/**
 * The controls of one section: the section's class names the implementation, which is built with
 * its no-argument constructor.
 */
public interface IDeviceComposite {
    public Composite createDeviceUI(Composite parent, int style);

    /**
     * Called after createDeviceUI, so bindings can target the widgets it built.
     */
    public void dataBindingUI(SectionDao section);
}
