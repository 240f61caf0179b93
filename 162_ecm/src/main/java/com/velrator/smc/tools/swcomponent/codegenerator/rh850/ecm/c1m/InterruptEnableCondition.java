/*
 * Ties a condition to the Enable item of optMaskableInpt; C1MECM sets this condition on the
 * ecmPriority option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractAttachToChildrenCondition;

public class InterruptEnableCondition extends AbstractAttachToChildrenCondition {

    @Override
    protected String getOption() {
         return "optMaskableInpt";
     }
    @Override
    protected String getItem() {
         return "Enable";
     }
}
