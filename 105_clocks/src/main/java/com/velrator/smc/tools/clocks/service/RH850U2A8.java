/*
 * Declares a model service inheriting all behaviour from RH850U2AModelService unchanged.
 */
package com.velrator.smc.tools.clocks.service;

import com.velrator.smc.tools.clocks.rh850u2a.RH850U2AModelService;

public class RH850U2A8 extends RH850U2AModelService{

}
