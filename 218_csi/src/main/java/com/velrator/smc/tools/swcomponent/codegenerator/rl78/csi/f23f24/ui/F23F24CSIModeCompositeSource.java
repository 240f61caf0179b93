/*
 * Connects an F23F24 CSI allocatable to its settings UI. The constructor hands the allocatable to
 * AbstractCompositeSource, and createCompositeInternal builds an F23F24CSIModeComposite under the
 * given parent with the given SWT style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.f23f24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * <p>
 * F23F24 CSIModeCompositeSourceのクラス
 * </p>
 *
 *
 */
public class F23F24CSIModeCompositeSource extends AbstractCompositeSource {

    /**
     * コンストラクトメソッド
     * 
     * @param allocatalbe
     */
    public F23F24CSIModeCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    /**
     * createCompositeInternalメソッド
     * 
     * @param parent
     * @param style
     * @return AbstractComposite
     */
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {

        // Creates a new composite on every call; the parent widget owns it.
        return new F23F24CSIModeComposite(parent, style);
    }

}
