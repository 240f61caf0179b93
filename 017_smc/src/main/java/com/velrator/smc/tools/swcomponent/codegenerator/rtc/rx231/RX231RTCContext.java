/*
 * Reuses the inherited context, including its exclusion of 48-pin devices.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rtc.rx231;

import com.velrator.smc.tools.swcomponent.codegenerator.rtc.rx130.RX130RTCContext;

public class RX231RTCContext extends RX130RTCContext {

}
