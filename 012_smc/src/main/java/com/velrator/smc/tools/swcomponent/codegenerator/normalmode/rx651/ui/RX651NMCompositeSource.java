/*
 * Ties an Allocatable to the RX651 panel. The constructor hands the Allocatable to
 * NMCompositeSource unchanged. createCompositeInternal overrides the factory step so that each
 * composite it creates is an RX651NMComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx651.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.ip.ui.NMCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
* ****************************************************************************************************************************
* @file  RX651NMCompositeSource.java
* @brief 機能部とComposite クラスのつなぎ込みを行う Source Class (for RX651) 
*
* ****************************************************************************************************************************
*/
public class RX651NMCompositeSource extends NMCompositeSource
{

    /**
     * コンストラクタ.<br>
     * 機能部クラスと Compositeクラス のつなぎこみを行います。
     */
    public RX651NMCompositeSource(Allocatable allocatalbe)
    {
        // The argument is passed on as is; this class keeps no RX651-specific state of its own.
        super(allocatalbe);
    }

    /**
     * Composite作成メソッド.<br>
     * このクラスのCompositeを作成して、返します。<br>
     * 
     * @param parent
     *            親Composite
     * @param style
     *            スタイル
     * @return RX651NMComposite
     */
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent,
            int style)
    {
        // A new panel is built on every call, so its NMInt1/NMInt2 rows are already disposed when
        // it is returned.
        return new RX651NMComposite(parent, style);
    }

}
