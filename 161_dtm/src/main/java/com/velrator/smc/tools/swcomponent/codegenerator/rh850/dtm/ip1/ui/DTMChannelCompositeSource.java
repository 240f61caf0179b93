/*
 * Supplies the editor panel for this allocatable: the constructor passes the allocatable to the
 * base class, and createCompositeInternal builds the channel settings panel under the given
 * parent.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtm.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * 可分配组件的编辑器界面生成类。
 */
public class DTMChannelCompositeSource extends AbstractCompositeSource {

    /**
     * 构造函数。
     *
     * @param allocatable
     *            可分配组件
     */
    public DTMChannelCompositeSource(Allocatable allocatable) {
        super(allocatable);
    }

    /** {@inheritDoc} */
    protected AbstractComposite createCompositeInternal(
            Composite composite, int style) {
        // Each call builds a new panel with the given parent and style; nothing is cached here.
        return new DTMChannelComposite(composite, style);
    }

}
