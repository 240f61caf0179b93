/*
 * Declares an empty interface with no methods to implement.
 */
package com.velrator.smc.tools.swcomponent.fit.rl78.code;

public interface IPinsettingInfo {

}
