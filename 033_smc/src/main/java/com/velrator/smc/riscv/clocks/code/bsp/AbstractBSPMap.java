package com.velrator.smc.riscv.clocks.code.bsp;

/**
 * Add class for implement the IBSPMap interface
 *
 */
public abstract class AbstractBSPMap implements IBSPMap {



}
