/*
 * Callback for a change of an option; ConditionDao implements it and passes itself to
 * JavaScriptUtils.formFormulaBinding.
 */
package com.velrator.smc.tools.system.rx.model.service;

public interface ICallable {
    public void optionStatusChange();
}
