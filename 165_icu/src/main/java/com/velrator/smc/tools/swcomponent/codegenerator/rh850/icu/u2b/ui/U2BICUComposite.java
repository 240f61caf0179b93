/*
 * Builds the interrupt controller GUI by overriding two hooks of the inherited composite. One adds
 * a panel for each external interrupt child named IRQ0 to IRQ43. The other adds a panel for each
 * software interrupt child named SINT0 to SINT3. Each child creates its own panel through its
 * ICompositeSource adapter, in channel order, on the parent and style passed in.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.u2b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ip2.ui.AbstractICUComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * <p>api
 * ICUGUI<br>
 * add external interrupt(IRQ0-43) part and software interrupt(SINT0-3) part
 */
public class U2BICUComposite extends AbstractICUComposite {
    /**
     * <p>api
     * 
     * @param parent parent::api
     * @param style style::api
     */
    public U2BICUComposite(Composite parent, int style) {
        super(parent, style);
    }
    
    /* (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ip2.ui.AbstractICUComposite#addINTPPartGUI
     * (org.eclipse.swt.widgets.Composite, int)
     * <p>api 
     */
    @Override
    protected void addINTPPartGUI(final Composite parent, final int style) {
        // Children are probed by name for each index rather than taken from the child list. Panels
        // therefore appear in numeric order, and any channel above 43 is never shown.
        for (int i = 0; i < 44; i++) {
            Allocatable intp = getAllocatable().getChild("IRQ" + Integer.toString(i));
            
            // An index with no matching child yields null and gets no panel, so gaps in the
            // numbering are allowed.
            if (intp != null) {
                ICompositeSource intpSource = intp.getAdapter(ICompositeSource.class);
                intpSource.createComposite(parent, style);
            }
        }
    }
    
    /* (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ip2.ui.AbstractICUComposite#addSoftwareIntPartGUI
     * (org.eclipse.swt.widgets.Composite, int)
     * <p>api 
     */
    @Override
    protected void addSoftwareIntPartGUI(final Composite parent, final int style) {
        // Same pattern for the four software interrupt channels, with absent ones skipped.
        for (int i = 0; i < 4; i++) {
            Allocatable sint = getAllocatable().getChild("SINT" + Integer.toString(i));
            
            if (sint != null) {
                ICompositeSource sintSource = sint.getAdapter(ICompositeSource.class);
                sintSource.createComposite(parent, style);
            }
        }
    }
}
