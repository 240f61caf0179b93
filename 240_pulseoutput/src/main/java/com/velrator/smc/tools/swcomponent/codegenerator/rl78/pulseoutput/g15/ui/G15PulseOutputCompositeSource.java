/*
 * Supplies the G15 pulse-output settings panel to the shared composite-source mechanism. The
 * constructor only passes the allocatable to the base source, and the factory method creates the
 * G15 composite in place of the generic panel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g15.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip2.ui.PulseOutputCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * {@link PulseOutputCompositeSource}の実装クラス
 * 
 */
public class G15PulseOutputCompositeSource extends PulseOutputCompositeSource {

    /**
     * @param allocatalbe アロケータブル
     */
    public G15PulseOutputCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);

    }

    /**
     * @see com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip2.ui.PulseOutputCompositeSource#createCompositeInternal(org.eclipse.swt.widgets.Composite,
     *      int)
     */
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        // Each call builds a new G15 panel with the given parent and SWT style.
        return new G15PulseOutputComposite(parent, style);
    }

}
