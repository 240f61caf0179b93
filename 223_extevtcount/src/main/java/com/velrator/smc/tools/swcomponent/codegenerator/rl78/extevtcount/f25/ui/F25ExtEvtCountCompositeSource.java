/*
 * Factory for the RL78F25 external event counter settings panel. The allocatable goes to
 * AbstractCompositeSource, and createCompositeInternal returns a new F25ExtEvtCountComposite for
 * the given parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.f25.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * UIインスタンス管理クラスです
 */
public class F25ExtEvtCountCompositeSource extends AbstractCompositeSource {
    /**
     * コンストラクタ
     * 
     * @param allocatable
     */
    public F25ExtEvtCountCompositeSource(Allocatable allocatable) {
        super(allocatable);
    }

    /*
     * (非 Javadoc)
     * 
     * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource#createCompositeInternal
     * (org.eclipse.swt.widgets.Composite, int)
     */
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        // Each call builds a fresh panel, and that panel decides from the channel numbers which
        // input-source, mode and noise controls it keeps.
        return new F25ExtEvtCountComposite(parent, style);
    }
}
