/*
 * Reuses the RX Amazon FreeRTOS object and swaps in the RZ object-init C template path.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.rz;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.amazon.object.rx.RXObjectAmazonFreeRTOS;

public class RZAmazon extends RXObjectAmazonFreeRTOS{
	@Override
	public String getObjectInitTemplate(){
		return "resource/template/freertos_object_init_rz.c";
	}
}
