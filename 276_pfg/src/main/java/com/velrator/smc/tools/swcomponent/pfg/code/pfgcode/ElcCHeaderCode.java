/*
 * Generates the ELC header file: the processed template text is written out unchanged, and the
 * globals it publishes let other generated code include it.
 */
package com.velrator.smc.tools.swcomponent.pfg.code.pfgcode;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.pfg.code.AbstractPfgCode;
import com.velrator.smc.tools.swcomponent.pfg.component.PFGConfiguration;

import java.util.Collection;
import java.util.LinkedList;

import org.eclipse.core.runtime.IPath;

/**
 * ELC.H
 */
public class ElcCHeaderCode extends AbstractPfgCode {

  protected ElcCHeaderCode(String fileName, String fileExtend, IPath generatePath, PFGConfiguration configuration) {
    super(fileName, fileExtend, generatePath, configuration);
  }

  @Override
  public Collection<Global> getGlobal() {
    Collection<Global> globles = new LinkedList<>();
    String namespace = "Include";
    String key = "Type";
    String value = "Include";
    globles.add(new Global(namespace, key, value));
    namespace = "Include." + this.getFileName();
    key = "Type";
    value = "Import";
    globles.add(new Global(namespace, key, value));
    key = "Header";
    value = this.getFileName() + "." + this.getFileExtend();
    globles.add(new Global(namespace, key, value));
    globles.addAll(super.getGlobal());
    return globles;
  }

  /**
   * The header needs no rewriting, so the processed template text is returned as is.
   */
  @Override
  public String getContentResult(String content, String functionName) {
    return content;
  }

}
