/*
 * Factory that F25TRJExtEvtCount hands out from initializeComposite. It keeps the allocatable
 * through the base class and builds an F25TRJComposite when the base class asks for the panel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.f25.trj.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * UIインスタンス管理クラスです
 */
public class F25TRJCompositeSource extends AbstractCompositeSource {

    /**
     * コンストラクタ
     * 
     * @param allocatable
     */
    public F25TRJCompositeSource(Allocatable allocatable) {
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
        // Each call returns a new panel, with parent and style passed through unchanged.
        return new F25TRJComposite(parent, style);
    }

}
