/*
 * Holds constants for the C1M TAUD generator: channel indexes, per-unit interrupt base numbers,
 * and the binding IDs that the TAUD, master and slave classes return from getBindingId.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.c1m;

public class C1MTrianglePWMCDTonstants {

     public static final int TAUD_CHANNEL_0 =0 ;
    
     public static final int TAUD_CHANNEL_1 =1 ;
    
     public static final int TAUD_CHANNEL_2 =2 ;
    
     public static final int TAUD_CHANNEL_3 =3 ;
    
     /**
      * Consecutive unit base numbers are 16 apart: 98, 114, 130, 146.
      */
     public static final int TAUD_INT_BASE_NUM_UNIT_0 =98;
     
     public static final int TAUD_INT_BASE_NUM_UNIT_1 =114;
     
     public static final int TAUD_INT_BASE_NUM_UNIT_2 =130;
     
     public static final int TAUD_INT_BASE_NUM_UNIT_3 =146;

     public static final String BINDINGTAUDID="com.velrator.smc.tools.swcomponent.codegenerator.rh850.trianglepwmdt.c1m.taud";
     
     public static final String BINDINGTAUDMASTERID="com.velrator.smc.tools.swcomponent.codegenerator.rh850.trianglepwmdt.c1m.taudmaster";
     
     public static final String BINDINGTAUDSLAVEID="com.velrator.smc.tools.swcomponent.codegenerator.rh850.trianglepwmdt.c1m.taudslave";
     
     /**
      * Throws, so the class cannot be instantiated even through reflection.
      */
     private C1MTrianglePWMCDTonstants(){
         throw new IllegalAccessError("Utility class");
     }
}
