/*
 * Creates the module settings composite and carries its tab preference across recreations. When a
 * composite is disposed, its preference is saved and it is deinitialized. The next composite
 * created receives that preference before initialize binds it to the allocatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CompositePreference;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Composite;

public class ECMCompositeSource extends AbstractCompositeSource {

    protected CompositePreference preference;

    public ECMCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    @Override
    public Composite createComposite(Composite parent, int style) {
        // createCompositeInternal is the hook that decides which composite type is built.
        final AbstractComposite composite = createCompositeInternal(parent, style);
        composite.addDisposeListener(new DisposeListener() {
            public void widgetDisposed(DisposeEvent e) {
                // Captured before deinitialize so the tab state is taken while the widgets still
                // exist.
                preference = composite.getPreference();
                composite.deinitialize();
            }
        });

        // Null until a first composite has been disposed, so the first page keeps its default tab.
        if (preference != null) {
            composite.setPreference(preference);
        }
        composite.initialize(getAllocatable());
        return composite;
    }

    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new ECMComposite(parent, style);
    }
}
