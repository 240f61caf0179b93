/*
 * Builds the G24 ELC panel and fills it with one row for each child allocatable. Each row is made
 * by that child's own composite source, with the panel as parent and the same style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.elc.g24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.elc.ip1.ui.ELCComposite;

import org.eclipse.swt.widgets.Composite;

public class G24ELCCompositeSource extends AbstractCompositeSource{

    public G24ELCCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        G24ELCComposite elc = new G24ELCComposite(parent, style);
        // The children are the G24ELSELR links added in G24ELC.addELCLink, so rows appear in the
        // order getChildren returns them.
        createECLLinks(style, elc);

        return elc;
    }

    protected void createECLLinks(int style, ELCComposite elc) {
        for (Allocatable child : getAllocatable().getChildren()) {
            // Each child must adapt to ICompositeSource; if the adapter is null, the next line
            // throws.
            ICompositeSource compositeSource = child.getAdapter(ICompositeSource.class);
            compositeSource.createComposite(elc, style);
        }
    }

}
