/*
 * Supplies the pinset built-in by creating a new PinsetAction for each call, so every template use
 * starts with its own empty PinSetProperty.
 */
package com.velrator.smc.tools.swcomponent.faa.ui.pinparser.action;

import com.velrator.smc.parser.action.Action;
import com.velrator.smc.parser.buildinfunction.IBuiltInActionProvider;
import com.velrator.smc.parser.expression.ValueExpression;
import com.velrator.smc.parser.template.Template;

public class PinsetActionProvider implements IBuiltInActionProvider
{
    /**
     * Creates the pinset action for the given template and value.
     */
    @Override
    public Action GetAction(Template template, ValueExpression value)
    {
        return new PinsetAction(template, value);
    }
}
