/*
 * Extends the C body code's globals with Init entries that name the create functions for a TAU
 * channel file and for its unit's common setup.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.f22;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class F22DividerConfigCBodyCode extends ConfigurationCBodyCode {

  public F22DividerConfigCBodyCode(Allocatable allocatable) {
    super(allocatable);
  }

  @Override
  public Collection<Global> getGlobal() {
    // Base globals come first. For unit "0" and file name F, the added entries are Init/Type=Init,
    // Init.F/Type=TAU0_Create, Init.F/Function=R_F_Create,
    // Init.TAU0Common_Create/Type=Common_Create and Init.TAU0Common_Create/Function=R_TAU0_Create.
    Collection<Global> globles = new LinkedList<Global>();
    globles.addAll(super.getGlobal());

    String namespace = "Init";
    String key = "Type";
    String value = "Init";

    globles.add(new Global(namespace, key, value));

    String channel = this.getAllocatable().getChannel(ChannelLevel.Level0);
    namespace = "Init." + this.getFileName();
    key = "Type";
    value = "TAU" + channel + "_Create";

    globles.add(new Global(namespace, key, value));

    // Reuses the file namespace so that its Type and Function keys sit together.
    key = "Function";
    value = "R_" + this.getFileName() + "_Create";
    globles.add(new Global(namespace, key, value));

    namespace = "Init.TAU" + channel + "Common_Create";
    key = "Type";
    value = "Common_Create";

    globles.add(new Global(namespace, key, value));

    key = "Function";
    value = "R_TAU" + channel + "_Create";
    globles.add(new Global(namespace, key, value));
    return globles;
  }
}
