package com.velrator.smc.parser.action;

import com.velrator.smc.parser.template.Template;

import java.util.List;

/** 
 * @brief Base class for selection actions; the sub actions are output when the action is chosen.
 * */
public abstract class SelectionAction extends Action{
    private List<Action> _subActions;
	
	SelectionAction(Template template, List<Action> subActions) {
		super(template);
        _subActions = subActions;
	}

	/**
	 * Decides whether the action is chosen. generateCode does not call it.
	 */
	public abstract boolean isTrue();

    @Override
    public void generateCode(StringBuilder resultBuffer) {
        _template.executeActions(_subActions, resultBuffer);
    }
}
