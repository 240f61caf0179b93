/*
 * Connects the G15 two-channel slave allocatable to its settings panel. The base source keeps the
 * allocatable, and the overridden factory method returns the G15 two-channel composite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g15.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip2.ui.SlaveTwoChanCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * {@link SlaveTwoChanCompositeSource}の実装クラス
 */
public class G15SlaveTwoChanCompositeSource extends SlaveTwoChanCompositeSource {

    /**
     * @param allocatalbe アロケータブル
     */
    public G15SlaveTwoChanCompositeSource(Allocatable allocatalbe) {
        // Only the allocatable is forwarded to the base source.
        super(allocatalbe);
    }

    /**
     * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource#createCompositeInternal(org.eclipse.swt.widgets.Composite,
     *      int)
     */
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        // Each call creates a separate panel with the given parent and style.
        return new G15SlaveTwoChanComposite(parent, style);
    }
}
