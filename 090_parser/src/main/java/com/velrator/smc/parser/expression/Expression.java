package com.velrator.smc.parser.expression;

/**
 * @brief This class for process expession. 
 */
public interface Expression {

}
