/*
 * Reuses the shared U2A model service for this device without changes.
 */
package com.velrator.smc.tools.clocks.service;

import com.velrator.smc.tools.clocks.rh850u2a.RH850U2AModelService;

public class RH850U2A16 extends RH850U2AModelService
{

}
