/*
 * Holds the two RX71M binding id strings; the private constructor stops the class from being
 * instantiated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmtw.rx71m;

/**
 * Define RX71M constants.
 * 
 *
 */
public final class RX71MConstants
{
    public final static String CMTWBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.cmtw.ip1b.rx71m";
    
    public final static String CMTBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.cmt.ip1b.rx231";
    
	private RX71MConstants()
    {
		
	}

}
