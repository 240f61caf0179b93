/*
 * Supplies the global entries that register a generated interval timer header, on top of those
 * from ConfigurationCHeadCode. getGlobal copies the inherited entries and appends six more, each
 * keyed by namespace and key, that name the header file and its include.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g24;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class G24ITLCHeadCode extends ConfigurationCHeadCode {
  
  private static final String GLOBAL_HEAD_FILE_NAME_SPACE = "ModuleHeaderFile";
  private static final String GLOBAL_HEAD_FILE_NAME_SPACE_VALUE = "Module_Header_File";
  
  public G24ITLCHeadCode(Allocatable allocatable) {
    super(allocatable);
  }
  
  @Override
  public Collection<Global> getGlobal() {
    // Copying into a new LinkedList leaves the collection returned by super.getGlobal unchanged
    // while entries are appended.
    Collection<Global> globles = new LinkedList<Global>(super.getGlobal());
    addHeaderFileGlobal(globles);
    return globles;
  }

  /**
   * With file name F and extension E, this adds ModuleHeaderFile, ModuleHeaderFile.F with
   * Header_File F.E, Include, and Include.F with Header F.E, each with a Type.
   */
  private void addHeaderFileGlobal(Collection<Global> globles) {
    String namespace = GLOBAL_HEAD_FILE_NAME_SPACE;
    String key = "Type";
    String value = GLOBAL_HEAD_FILE_NAME_SPACE_VALUE;
    globles.add(new Global(namespace, key, value));

    namespace = GLOBAL_HEAD_FILE_NAME_SPACE + "." + getFileName();
    key = "Type";
    value = "ITL_Header_File";
    globles.add(new Global(namespace, key, value));
    key = "Header_File";
    value = getFileName() + "." + getFileExtend();
    globles.add(new Global(namespace, key, value));

    namespace = "Include";
    key = "Type";
    value = "Include";
    globles.add(new Global(namespace, key, value));
    namespace = "Include." + getFileName();
    key = "Type";
    value = "ImportITL";
    globles.add(new Global(namespace, key, value));
    key = "Header";
    value = getFileName() + "." + getFileExtend();
    globles.add(new Global(namespace, key, value));
  }
}
