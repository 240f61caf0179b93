/*
 * SWT composite that hosts a JavaFX view of the POE settings and hands its lifecycle to that
 * view's controller. initializeOption reads pin count and chip version from the allocatable, loads
 * the FXML chosen by chip version into a canvas and keeps the controller the loader built. The
 * other three lifecycle methods only delegate to that controller, so initializeOption must run
 * before them.
 */
package com.velrator.smc.swc.cg.rx.poe.ip4.ui;

import com.velrator.smc.common.ui.jfx.SMCFXCanvas;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.swc.cg.rx.poe.ip4.AbstractPOEIP4;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.POEPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip1.IP1POEConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.ui.Activator;

import java.util.Locale;
import java.util.ResourceBundle;

import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;

public class POEIP4Composite extends AbstractComposite {
  protected IMessageService     messageService;
  protected Locale              locale;
  protected String              pinCount;
  protected String              chipVersion;

  protected AbstractPOEIP4Controller poeController;

  public POEIP4Composite(Composite parent, int style) {
    super(parent, style);
    this.setLayout(new FillLayout(SWT.HORIZONTAL));
    // This locale picks the fxMessage bundle that localises the FXML when it is loaded.
    this.locale = IP1POEConstants.getLocale();
  }

  protected void initializeOption() {
    if (this.getAllocatable() instanceof AbstractPOEIP4) {
      AbstractPOEIP4 poeIp4 = (AbstractPOEIP4) this.getAllocatable();
      pinCount = poeIp4.getPincount();
      chipVersion = poeIp4.getChipVersion();
    }
    try {
      SMCFXCanvas fxCanvas = IP1POEConstants.initCanvas(this);
      // The chip version selects the layout file, resolved beside this class; a version "B" would
      // load "RX24TPOEB.fxml".
      FXMLLoader fxmlLoader = new FXMLLoader(this.getClass().getResource("RX24TPOE" + chipVersion + ".fxml"));
      ResourceBundle bundle = ResourceBundle.getBundle("resource.Locale.fxMessage", locale);
      fxmlLoader.setResources(bundle);
      final Parent fxRoot = fxmlLoader.load();
      // The controller is the one the FXML declares; every later call on poeController depends on
      // this assignment.
      poeController = fxmlLoader.getController();
      fxCanvas.setScene(IP1POEConstants.iniScene(fxRoot, this));
      poeController.initZoomPaneActions(poeController.getPoeScrollPane(), poeController.getPoeparent(),
          poeController.getPoeScrollContent(), this);
    }
    catch (Exception e) {
      // Load failures are only logged, not rethrown, so the method goes on to the controller calls
      // below.
      POEPlugin.logException(e);
    }
    IAllocatableOptionSource options = this.getAllocatable().getAdapter(
        IAllocatableOptionSource.class);

    // Pin count and chip version reach the controller before its initializeOption call receives
    // the options.
    poeController.setPincount(pinCount);
    poeController.setchipVersion(chipVersion);

    this.messageService = Activator.getInstance().getService(IMessageService.class);
    poeController.initializeOption(options);
  }

  protected void deinitializeUI() {
    poeController.deinitializeUI();
  }

  /**
   * Asks the allocatable for the option source again instead of keeping the one from
   * initializeOption.
   */
  protected void initializeUI() {
    IAllocatableOptionSource options = this.getAllocatable().getAdapter(
        IAllocatableOptionSource.class);
    poeController.initializeUI(options);
  }

  protected void deinitializeOption() {
    poeController.deinitializeOption();
  }
}
