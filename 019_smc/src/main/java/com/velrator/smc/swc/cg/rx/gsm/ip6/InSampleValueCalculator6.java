/*
 * Adds nothing to InSampleValueCalculator5 and inherits all its behavior.
 */
package com.velrator.smc.swc.cg.rx.gsm.ip6;

import com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip5.InSampleValueCalculator5;

public class InSampleValueCalculator6 extends InSampleValueCalculator5{
}
