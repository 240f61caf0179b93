/*
 * Connects the G15 one-shot slave allocatable to its settings panel. The base slave source holds
 * the allocatable, and the factory method creates the G15-specific composite in place of the
 * generic slave one.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g15.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip2.ui.SlaveCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * {@link SlaveCompositeSource}の実装クラス
 */
public class G15SlaveOneShotCompositeSource extends SlaveCompositeSource {

    /**
     * @param allocatalbe アロケータブル
     */
    public G15SlaveOneShotCompositeSource(Allocatable allocatalbe) {
        // Only the allocatable is forwarded to the base source.
        super(allocatalbe);
    }

    /**
     * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource#createCompositeInternal(org.eclipse.swt.widgets.Composite,
     *      int)
     */
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        // A new panel is created for each request with the caller's parent and style.
        return new G15SlaveOneShotComposite(parent, style);
    }
}
