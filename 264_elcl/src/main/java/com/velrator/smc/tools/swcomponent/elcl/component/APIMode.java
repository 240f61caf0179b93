/*
 * Two API modes for a configuration; new configurations start in FULL_API.
 */
package com.velrator.smc.tools.swcomponent.elcl.component;

public enum APIMode
{
  FULL_API, INIT_API

}
