/*
 * Watches the debugIF option of the "ocd" section for one project. The constructor looks the
 * option up, posts once for the initial state, and then registers a selection listener that
 * repeats the check on every change. disconnect removes that same listener instance.
 */
package com.velrator.smc.tools.system.rx.debug;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.system.rx.model.service.OptionDao;
import com.velrator.smc.tools.system.rx.model.service.SectionsService;
import com.velrator.smc.tools.system.rx.model.service.listener.OptionEvent;
import com.velrator.smc.tools.system.rx.model.service.listener.OptionSelectionListener;

/**
 * Binds to the debug interface option; whenever its selection changes (and is
 * not "unused"), a <b>SystemDebugChangeEvent</b> is posted for the project.
 */
public class SettingBindingDebugger{
  protected SectionsService sectionsService;
  protected ISMCProject smcProject;
  protected OptionDao optDebugIF;


  /**
   * With a null project the constructor returns at once, leaving all fields null and registering
   * no listener.
   */
  public SettingBindingDebugger(SectionsService sectionsService, ISMCProject smcProject){
    if ( smcProject == null ){
      return;
    }

    this.sectionsService = sectionsService;
    this.smcProject = smcProject;

    optDebugIF = sectionsService.getSection("ocd").getOption("debugIF");
    // Runs before the listener is installed, so the current selection is reported once even if it
    // never changes.
    updateDebugSetting(); //initialization
    installListeners();
  }
 /**
  * Posts SystemDebugChangeEvent unless the debug interface is "unused".
  */
  protected void updateDebugSetting(){
	  if (!optDebugIF.isActive("unused")) {
	    SystemDebugChangeEvent.postEvent(smcProject);
	  }
  }

  /**
   * Removes the listener added by the constructor, after which option changes no longer post
   * events.
   */
  public void disconnect() {
    unstallListeners();
  }

  /************************************************************************************************/
  private void installListeners() {
    optDebugIF.addSelectionListener(optSelectionListener);
  }

  private void unstallListeners() {
    optDebugIF.removeSelectionListener(optSelectionListener);
  }

  /************************************************************************************************/
  private OptionSelectionListener optSelectionListener = new OptionSelectionListener() {
    // Each selection change re-runs the unused check and may post a new event.
    public void selectionChanged(OptionEvent event) {
      updateDebugSetting();
    }
  };
}
