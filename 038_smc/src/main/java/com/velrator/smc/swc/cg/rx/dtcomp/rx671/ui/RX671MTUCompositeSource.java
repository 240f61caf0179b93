/*
 * Supplies the RX671 variant of the MTU settings panel: the inherited MTUCompositeSource is built
 * around an Allocatable IP block, and createCompositeInternal returns an RX671MTUComposite.
 */
package com.velrator.smc.swc.cg.rx.dtcomp.rx671.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.ip1.ui.MTUCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * RX671用MTU設定GUIリソースクラス。
 */
public class RX671MTUCompositeSource extends MTUCompositeSource {

    public RX671MTUCompositeSource(Allocatable ipBlock) {
        super(ipBlock);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        // A fresh panel is created for each call with the caller's parent and SWT style.
        return new RX671MTUComposite(parent, style);
    }

}
