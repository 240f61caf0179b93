/*
 * Uses ConvertTimeCalculator unchanged, giving IP1B units their own calculator type.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip1b;

import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.ConvertTimeCalculator;

public class ConvertTimeCalculatorIP1B extends ConvertTimeCalculator {

}
