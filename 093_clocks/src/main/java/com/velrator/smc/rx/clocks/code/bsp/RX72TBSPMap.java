package com.velrator.smc.rx.clocks.code.bsp;

/***********************************************************************************************************************
* File Name        : RX72TBSPMap.java
* Description      : This class defines the mapping data structure of bsp model and code generator parameters
***********************************************************************************************************************/
public class RX72TBSPMap extends RX66TBSPMap {
}
