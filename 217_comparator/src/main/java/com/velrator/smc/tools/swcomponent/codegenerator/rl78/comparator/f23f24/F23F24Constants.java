/*
 * Holds the binding id of the F23/F24 comparator; the private constructor blocks instantiation.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.f23f24;

public class F23F24Constants
{
  private F23F24Constants ()
  {
  }

  public static final String RL78F23F24_BINDING = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.f23f24";
}
