/*
 * Builds the F24 ELC settings panel. createCompositeInternal makes the F24ELCComposite, then asks
 * each child of the allocatable passed in (the ELSELR links that F24ELC added) for its
 * ICompositeSource. Each child's panel is created inside the ELC one.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.elc.f24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.elc.ip1.ui.ELCComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * ELCを表すGUIクラス
 *
 */
public class F24ELCCompositeSource extends AbstractCompositeSource
{
    // コンストラクタ
    public F24ELCCompositeSource(Allocatable allocatalbe)
    {
        super(allocatalbe);
    }

    // コンポーネントの作成
    protected AbstractComposite createCompositeInternal(Composite parent, int style)
    {
        F24ELCComposite elc = new F24ELCComposite(parent, style);
        createECLLinks(style, elc);
        return elc;
    }

    // ELCリンクの作成
    protected void createECLLinks(int style, ELCComposite elc)
    {
        // create UI for each ELC link
        for (Allocatable child : getAllocatable().getChildren())
        {
            // Children are visited in getChildren order, so the link panels are placed inside elc
            // in that same order.
            ICompositeSource compositeSource = child.getAdapter(ICompositeSource.class);
            compositeSource.createComposite(elc, style);
        }
    }
}
