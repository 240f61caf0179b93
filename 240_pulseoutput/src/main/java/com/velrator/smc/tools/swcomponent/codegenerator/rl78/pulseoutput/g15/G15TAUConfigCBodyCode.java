/*
 * Builds the generator globals for the TAU configuration C body. The base class's globals come
 * first, followed by an "Init" marker. Then comes a per-file create entry and a common create
 * entry keyed by the Level0 channel. For channel "0" and file name F, these give "Init.F" with
 * Type "TAU0_Create" and Function "R_F_Create", and "Init.TAU0Common_Create" with Type
 * "Common_Create" and Function "R_TAU0_Create".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g15;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class G15TAUConfigCBodyCode extends ConfigurationCBodyCode
{
  private static final String CREATE = "_Create";
  
  public G15TAUConfigCBodyCode(Allocatable allocatable)
  {
    super(allocatable);
  }

  public Collection<Global> getGlobal()
  {
    Collection<Global> globles = new LinkedList<Global>();

    // Add general global config
    globles.addAll(super.getGlobal());

    String namespace = "Init";
    String key = "Type";
    String value = "Init";
    globles.add(new Global(namespace, key, value));

    String channel = getAllocatable().getChannel(ChannelLevel.Level0);
    // Add create function config
    namespace = "Init." + getFileName();
    key = "Type";
    value = "TAU" + channel + CREATE;
    globles.add(new Global(namespace, key, value));

    key = "Function";
    value = "R_" + getFileName() + CREATE;
    globles.add(new Global(namespace, key, value));
    
    // Add Common create function config 
    namespace = "Init." + "TAU" + channel+"Common"+CREATE;
    key = "Type";
    value = "Common"+CREATE;
    globles.add(new Global(namespace, key, value));

    key = "Function";
    value = "R_" + "TAU" + channel+CREATE;
    globles.add(new Global(namespace, key, value));

    return globles;
  }
}
