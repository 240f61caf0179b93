/*
 * Adds Include globals to the C header code's list, recording the generated header under the type
 * ImportTAU.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.f22;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class F22DividerConfigCHeadCode extends ConfigurationCHeadCode {

  public F22DividerConfigCHeadCode(Allocatable allocatable) {
    super(allocatable);
  }

  @Override
  public Collection<Global> getGlobal() {
    // Copies the base globals into a new list before appending, so the collection returned by
    // super is not modified here.
    Collection<Global> globles = new LinkedList<Global>(super.getGlobal());
    addHeaderFileGlobal(globles);
    return globles;
  }

  private void addHeaderFileGlobal(Collection<Global> globles) {
    String namespace = "Include";
    String key = "Type";
    String value = "Include";
    globles.add(new Global(namespace, key, value));
    namespace = "Include." + this.getFileName();
    key = "Type";
    value = "ImportTAU";
    globles.add(new Global(namespace, key, value));
    key = "Header";
    // For file name F with extension h, the Header entry is "F.h"; the extension comes from
    // getFileExtend rather than a fixed string.
    value = this.getFileName() + "." + this.getFileExtend();
    globles.add(new Global(namespace, key, value));
  }
}
