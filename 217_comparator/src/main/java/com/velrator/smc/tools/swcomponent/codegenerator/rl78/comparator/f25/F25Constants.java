/*
 * Holds the binding id of the F25 comparator; the private constructor blocks instantiation.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.f25;

public class F25Constants
{
  private F25Constants ()
  {
  }

  public static final String RL78F25_BINDING = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.f25";
}
