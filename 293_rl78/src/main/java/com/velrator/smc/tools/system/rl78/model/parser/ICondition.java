package com.velrator.smc.tools.system.rl78.model.parser;

/**
 * ConditionDao copies the formula and action from this object when it is constructed.
 */
public interface ICondition {

	public abstract String getValue();

	public abstract String getAction();

    /**
     * Return the String based Javascript formula used in this condition.
     *  
     * @return String based javascript formula
     */
	public abstract String getFormula();

}
