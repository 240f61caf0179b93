/*
 * Reuses the inherited RTC component context unchanged for this device.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rtc.rx113;

import com.velrator.smc.tools.swcomponent.codegenerator.rtc.rx71m.RX71MRTCContext;

public class RX113RTCContext extends RX71MRTCContext {

}
