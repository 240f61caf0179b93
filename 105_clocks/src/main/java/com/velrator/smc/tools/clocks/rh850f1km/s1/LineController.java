package com.velrator.smc.tools.clocks.rh850f1km.s1;

import com.velrator.smc.tools.clocks.rh850f1km.common.RH850F1KMLineController;

/**
 * <p>
 * Description: Logic Controller for Line
 * </p>
 */
public class LineController extends RH850F1KMLineController {

}
