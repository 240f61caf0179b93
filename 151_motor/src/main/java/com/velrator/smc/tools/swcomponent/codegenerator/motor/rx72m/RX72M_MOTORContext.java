package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx72m;

import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.MOTORContext;

/**
 * class for acquiring information and access restriction. 
 *
 * This is not an Allocator.
 */ 
public class RX72M_MOTORContext extends MOTORContext{  
}
