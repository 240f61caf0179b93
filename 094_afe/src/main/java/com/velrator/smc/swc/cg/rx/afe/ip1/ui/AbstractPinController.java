/*
 * Draws an analog front end's pin-connection diagram in a JavaFX pane and recolours its shapes to
 * match the project's current configuration. initialize pulls the option and pin sources from the
 * composite's allocatable and loads per-device pin data into lists keyed by pin id. It also
 * installs the two line tooltips and a Ctrl+scroll zoom, then lets subclasses build their package
 * views. updatePinView is the refresh path: it greys every id-bearing node, highlights nodes found
 * by id convention for each active module, then derives warning markers and tooltip text from that
 * state. activePinsDSAD is filled as a side effect of the configuration lookups and read
 * afterwards, so the refresh order matters.
 */
package com.velrator.smc.swc.cg.rx.afe.ip1.ui;

import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.swc.cg.rx.afe.AFEConstants;
import com.velrator.smc.swc.cg.rx.afe.Messages;
import com.velrator.smc.swc.cg.rx.afe.ip1.PinInfo;
import com.velrator.smc.swc.cg.rx.afe.ip1.PinInfoParser;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Configuration;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.CapabilityBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.IAllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IOutputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.IAllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.control.TitledPane;
import javafx.scene.control.Tooltip;
import javafx.scene.input.KeyCode;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.StackPane;
import javafx.scene.paint.Color;
import javafx.scene.shape.Circle;
import javafx.scene.shape.Line;
import javafx.scene.shape.Rectangle;

/**
 * Subclasses supply the FXML layout, whose node ids must follow the conventions used below:
 * "lbl"+pin for labels, "pin"+pin or "dot"+pin+"_"… for circles, "rec"+… for warning rectangles,
 * and underscore-joined segment names for lines.
 */
public abstract class AbstractPinController {
  @FXML protected StackPane zoomPane;
  @FXML protected AnchorPane pinPane;
  @FXML protected Line AMUX_DSAD0;
  @FXML protected Line AMUX_DSAD1;
  @FXML protected TitledPane legendPane;
  @FXML protected AnchorPane legendView;
  @FXML protected Label lblInactive;
  @FXML protected Label lblWarning;

  /**
   * Only lines thinner than 5 are reset to sizeInactive, so wider lines keep their FXML width;
   * sizeActive is applied only when a highlight asks for it.
   */
  protected static final double sizeActive = 2.5;
  protected static final double sizeInactive = 1.0;
  /**
   * Grey doubles as the "off" marker: isActive and the tooltip handler compare against it, so
   * every highlight colour must differ from it.
   */
  protected static final Color colorInactive = Color.web("#a6a6a6");
  protected static final Color colorVBIAS = Color.web("#f81495");
  protected static final Color colorIEXC = Color.web("#7030a0");
  protected static final Color colorDSAD0 = Color.web("#00b050");
  protected static final Color colorDSAD1 = Color.ORANGE;
  protected static final Color colorS12AD0 = Color.CORNFLOWERBLUE;

  protected static final String S12AD0 = "S12AD0";
  protected static final String DSAD0 = "DSAD0";
  protected static final String DSAD1 = "DSAD1";
  protected static final String IEXC = "IEXC";
  protected static final String VBIAS = "VBIAS";
  protected static final String TEMPS = "TEMPS";
  protected static final String VREF = "VREF";
  protected static final String AMUX = "AMUX";
  protected static final String AIN = "AIN";
  protected static final String AVSS0 = "AVSS0";
  protected static final String AVCC0 = "AVCC0";
  protected static final String SOCKETKEY_POSINSIG = "PosInSig";
  protected static final String SOCKETKEY_NEGINSIG = "NegInSig";

  protected ISMCProject project;
  protected IAllocatableOptionSource options;
  protected IAllocatablePinSource pinSource;
  protected IComponentServiceEntry componentEntry;
  protected AFEComposite afeCom;

  /**
   * Filled once by initPinData and walked in file order on every refresh.
   */
  protected ArrayList<String> pinListAIN = new ArrayList<String>();
  protected Map<String, String> pinListAN = new HashMap<String, String>();
  protected Map<String, String> pinListRefVolDSAD = new HashMap<String, String>();
  protected Map<String, String> pinListRefVolS12AD = new HashMap<String, String>();
  /**
   * Each value is the pin's multiplex string split on ';'; only arrays of length 1 or 2 are used
   * by updateWarningPins.
   */
  protected Map<String, String[]> multiplexedPins = new HashMap<String, String[]>();
  /**
   * Keys are a module name followed by a channel and are kept in string order, so tooltip lines
   * come out sorted that way; values list pin names tagged " (P)" or " (N)".
   */
  protected Map<String, ArrayList<String>> activePinsDSAD = new TreeMap<String, ArrayList<String>>();

  protected Tooltip tipDSAD0 = new Tooltip();
  protected Tooltip tipDSAD1 = new Tooltip();

  /**
   * One Ctrl+scroll notch multiplies the scale by 1.1 when zooming in or divides it by 1.1 when
   * zooming out.
   */
  protected final double SCALE_DELTA = 1.1;
  protected boolean controlKeyHold = false;
  /**
   * Set before initPinPackages runs, so subclass package setup can read it.
   */
  protected int pinCount;

  /**
   * The order is required: project must be set before getComponentEntry reads it, and zoomPane
   * must already be in a scene or installZoomListener fails on getScene().
   */
  public void initialize(AFEComposite afeComposite) {
    this.afeCom = afeComposite;
    this.project = afeComposite.getAllocatable().getProject();
    this.options =

            afeComposite.getAllocatable().getAdapter(IAllocatableOptionSource.class);
    this.pinSource =

            afeComposite.getAllocatable().getAdapter(IAllocatablePinSource.class);
    componentEntry = getComponentEntry();

    legendPane.setExpanded(false);
    legendPane.setText(Messages.textLegend);
    lblInactive.setText(Messages.textInactive);
    lblWarning.setText(Messages.textWarning);

    String device = AFEConstants.getPlatform(project).getGroup();
    // The device group selects the directory, so each platform group needs its own PinInfo.xml
    // under resource/PinData.
    PinInfoParser pinParser = new PinInfoParser("resource/PinData/" + device + "/PinInfo.xml");
    initPinData(pinParser);
    installTooltip(AMUX_DSAD0, tipDSAD0);
    installTooltip(AMUX_DSAD1, tipDSAD1);
    installZoomListener();
    pinCount = AFEConstants.getPlatform(project).getPinCount();
    initPinPackages();
  }

  protected void initPinData(PinInfoParser pinParser) {
    for (PinInfo pin : pinParser.getPinInfo()) {
      // The four checks are independent, so one pin can be entered into several maps.
      if (pin.getDesModule().contains("AMUX")) {
        pinListAIN.add(pin.getId());
        multiplexedPins.put(pin.getId(), pin.getMultiplexPin().split(";"));
      }
      if (pin.getDesModule().contains(S12AD0) && !pin.isReferencePin()) {
        // The multiplex string is stored whole here, unlike multiplexedPins, and is later used as
        // the AN name in updateADconnection.
        pinListAN.put(pin.getId(), pin.getMultiplexPin());
      }
      if (pin.getDesModule().contains("DSAD") && pin.isReferencePin()) {
        pinListRefVolDSAD.put(pin.getId(), pin.getMultiplexPin());
      }
      if (pin.getDesModule().contains("S12AD") && pin.isReferencePin()) {
        pinListRefVolS12AD.put(pin.getId(), pin.getMultiplexPin());
      }
    }
  }

  /**
   * Empty hook called last in initialize, after pin data and pinCount are ready.
   */
  protected void initPinPackages() {}

  /**
   * Returns quietly when the FXML field is null; the handlers cast the node to Line, so only Line
   * nodes may be passed.
   */
  private void installTooltip(Node node, Tooltip tip) {
    if (node == null) {
      return;
    }
    tip.setStyle("-fx-font-size: 12");
    node.setOnMouseEntered(
        new EventHandler<MouseEvent>() {
          public void handle(MouseEvent event) {
            // The tip shows only while the line carries a highlight colour, placed 10 px right and
            // 7 px below the cursor.
            if (((Line) node).getStroke().equals(colorInactive)) {
              tip.hide();
            } else {
              tip.show(node, event.getScreenX() + 10, event.getScreenY() + 7);
            }
          }
        });
    node.setOnMouseExited(
        new EventHandler<MouseEvent>() {
          public void handle(MouseEvent event) {
            tip.hide();
          }
        });
  }

  private void installZoomListener() {
    // These handlers are set on the whole scene, so they replace any key handler installed there
    // earlier.
    zoomPane.getScene().setOnKeyPressed(event -> {
      if (event.getCode() == KeyCode.CONTROL) {
        controlKeyHold = true;
      }
    });
    zoomPane.getScene().setOnKeyReleased(event -> {
      if (event.getCode() == KeyCode.CONTROL) {
        controlKeyHold = false;
      }
    });

    zoomPane.setOnScroll(event -> {
      // Every scroll is consumed, even without Ctrl, so the event never reaches parent containers.
      event.consume();
      if (event.getDeltaY() == 0 || !controlKeyHold) {
        return;
      }
      // Example: scale 1.0 and width 400 give 1.1 and 440 on a scroll up; the zoom is applied only
      // if both 440 and the new height stay below zoomPane's size.
      double scaleFactor = (event.getDeltaY() > 0) ? SCALE_DELTA : 1 / SCALE_DELTA;
      double newScaleX = pinPane.getScaleX() * scaleFactor;
      double newScaleY = pinPane.getScaleY() * scaleFactor;
      double newWidth = pinPane.getWidth() * newScaleX;
      double newHeight = pinPane.getHeight() * newScaleY;

      if (newWidth < zoomPane.getWidth() && newHeight < zoomPane.getHeight()) {
        pinPane.setScaleX(newScaleX);
        pinPane.setScaleY(newScaleY);
        int viewWidth = (int) newWidth;
        int comWidth = afeCom.gdtabFolder.widthHint;
        // Size hints only ever grow, to the larger of the current hint and the zoomed view, before
        // being reapplied to the tab folder.
        afeCom.gdtabFolder.widthHint = (viewWidth > comWidth) ? viewWidth : comWidth;

        int viewHeight = (int) newHeight;
        int comHeight = afeCom.gdtabFolder.heightHint;
        afeCom.gdtabFolder.heightHint = (viewHeight > comHeight) ? viewHeight : comHeight;

        afeCom.tabFolder.setLayoutData(afeCom.gdtabFolder);
      }
    });
  }

  /**
   * Lists in activePinsDSAD are emptied but their keys kept, so findDesModule can refill them
   * without duplicates; nodes without an id are left untouched.
   */
  protected void resetPinView() {
    tipDSAD0.setText("");
    tipDSAD1.setText("");
    activePinsDSAD.values().forEach(value -> value.clear());

    for (Node node : pinPane.getChildrenUnmodifiable()) {
      if (node.getId() == null) {
        continue;
      }

      if (node instanceof Line) {
        Line line = (Line) node;
        line.setStroke(colorInactive);
        if (line.getStrokeWidth() < 5) {
          line.setStrokeWidth(sizeInactive);
        }
      }

      if (node instanceof Label) {
        Label label = (Label) node;
        label.setTextFill(colorInactive);
      }

      if (node instanceof Circle) {
        ((Circle) node).setFill(colorInactive);
      }

      // Warning rectangles stay in the layout and are hidden by zero opacity; updateWarningPins
      // raises them to 1.
      if (node instanceof Rectangle) {
        ((Rectangle) node).setOpacity(0);
      }
    }
  }

  /**
   * Reset must come first, warnings must follow connections because isActive reads label colours,
   * and the tooltips need activePinsDSAD, which the connection pass fills.
   */
  protected void updatePinView() {
    resetPinView();
    updatePinConnection();
    updateWarningPins();
    updatePopUpDSAD(DSAD0, AMUX_DSAD0, tipDSAD0);
    updatePopUpDSAD(DSAD1, AMUX_DSAD1, tipDSAD1);
  }

  /**
   * Later calls overwrite colours set by earlier ones on the same node, so this order decides
   * which module's colour a shared node ends with, e.g. DSAD1 over DSAD0.
   */
  protected void updatePinConnection() {
    for (String pinName : pinListAIN) {
      updateAFEconnection(pinName);
    }
    for (String pinName : pinListAIN) {
      updateAMUXconnection(pinName, DSAD0);
      updateAMUXconnection(pinName, DSAD1);
    }
    updateTEMPSconnection();
    for (Map.Entry<String, String> entry : pinListRefVolDSAD.entrySet()) {
      updateRefVolConnection(entry.getKey(), entry.getValue(), DSAD0);
      updateRefVolConnection(entry.getKey(), entry.getValue(), DSAD1);
    }
    for (Map.Entry<String, String> entry : pinListAN.entrySet()) {
      updateADconnection(entry.getKey(), entry.getValue(), S12AD0);
    }
    for (Map.Entry<String, String> entry : pinListRefVolS12AD.entrySet()) {
      updateRefVolConnection(entry.getKey(), entry.getValue(), S12AD0);
    }
  }

  /**
   * Builds one text line per non-empty channel key of desModule, e.g. key "DSAD0"+"1" with [AIN2
   * (P), AIN3 (N)] gives "ch.1: AIN2 (P), AIN3 (N)"; the line is recoloured without changing its
   * width. With no active channel, the tip keeps the empty text from reset and the line stays
   * grey.
   */
  protected void updatePopUpDSAD(String desModule, Line line, Tooltip tip) {
    if (line == null) {
      return;
    }
    String info = "";
    boolean isActive = false;
    for (Map.Entry<String, ArrayList<String>> entry : activePinsDSAD.entrySet()) {
      if (!entry.getKey().startsWith(desModule)) {
        continue;
      }
      if (entry.getValue().isEmpty()) {
        continue;
      }
      String chanNo = entry.getKey().replace(desModule, "");
      info += "ch." + chanNo + ": " + entry.getValue().toString().replaceAll("\\[|\\]", "") + "\n";
      isActive = true;
    }
    if (isActive) {
      tip.setText(info);
      highlightLine(line, desModule, false);
    }
  }

  /**
   * Pins with any other number of multiplexed partners get no warning.
   */
  protected void updateWarningPins() {
    for (Map.Entry<String, String[]> entry : multiplexedPins.entrySet()) {
      final String[] muxPins = entry.getValue();
      if (muxPins.length == 1) {
        highlightWarningPins(entry.getKey(), muxPins[0]);
      } else if (muxPins.length == 2) {
        highlightWarningPins(entry.getKey(), muxPins[0], muxPins[1]);
      }
    }
  }

  private void highlightWarningPins(String pinAIN, String muxPin1) {
    Rectangle recAIN_Pin1 = (Rectangle) pinPane.lookup("#rec" + pinAIN + "_" + muxPin1);
    if (isActive(pinAIN) && isActive(muxPin1) && recAIN_Pin1 != null) {
      recAIN_Pin1.setOpacity(1);
    }
  }

  /**
   * Tries the most specific marker first: the rectangle for all three pins, then the pair with
   * muxPin1, then separate rectangles for pinAIN and muxPin2; at most one branch is raised.
   */
  private void highlightWarningPins(String pinAIN, String muxPin1, String muxPin2) {
    Rectangle recAIN_Pin1_Pin2 =
        (Rectangle) pinPane.lookup("#rec" + pinAIN + "_" + muxPin1 + "_" + muxPin2);
    if (isActive(pinAIN) && isActive(muxPin1) && isActive(muxPin2) && recAIN_Pin1_Pin2 != null) {
      recAIN_Pin1_Pin2.setOpacity(1);
    } else {
      Rectangle recAIN_Pin1 = (Rectangle) pinPane.lookup("#rec" + pinAIN + "_" + muxPin1);
      if (isActive(pinAIN) && isActive(muxPin1) && recAIN_Pin1 != null) {
        recAIN_Pin1.setOpacity(1);
      } else {
        Rectangle recAIN = (Rectangle) pinPane.lookup("#rec" + pinAIN);
        Rectangle recPin2 = (Rectangle) pinPane.lookup("#rec" + muxPin2);
        if (isActive(pinAIN) && isActive(muxPin2) && recAIN != null && recPin2 != null) {
          recAIN.setOpacity(1);
          recPin2.setOpacity(1);
        }
      }
    }
  }

  /**
   * Reads activity from the label's current colour, so it is only meaningful after the highlight
   * pass for this refresh.
   */
  protected boolean isActive(String pinName) {
    Label lblPin = (Label) pinPane.lookup("#lbl" + pinName);
    return (lblPin != null && !lblPin.getTextFill().equals(colorInactive)) ? true : false;
  }

  /**
   * Lines are searched from the module toward the pin, the reverse of updateADconnection; REFOUT
   * also gets its extra line to VREF.
   */
  protected void updateRefVolConnection(String pinName, String ainName, String module) {
    if (findDesModuleRefVol(pinName, module).isEmpty()) {
      return;
    }
    for (Node node : pinPane.getChildrenUnmodifiable()) {
      if (node.getId() == null) {
        continue;
      }

      if (node instanceof Label) {
        highlightLabel((Label) node, pinName, module);
      } else if (node instanceof Circle) {
        highlightCircle((Circle) node, ainName, module);
        highlightCircle((Circle) node, pinName, module);
      } else {
        if (node instanceof Line && findlines(module, pinName).contains(node.getId())) {
          highlightLine((Line) node, module, true);
        }
      }
    }
    if (pinName.equals("REFOUT")) {
      Line line = (Line) pinPane.lookup("#REFOUT_VREF");
      if (line != null) {
        highlightLine(line, module, true);
      }
    }
  }

  /**
   * Both the pin and its AN name get their circles coloured; lines run from the AN name to the
   * module.
   */
  protected void updateADconnection(String pinName, String ainName, String module) {
    if (findDesModule(pinName, module).isEmpty()) {
      return;
    }
    for (Node node : pinPane.getChildrenUnmodifiable()) {
      if (node.getId() == null) {
        continue;
      }

      if (node instanceof Label) {
        highlightLabel((Label) node, pinName, module);
      } else if (node instanceof Circle) {
        highlightCircle((Circle) node, ainName, module);
        highlightCircle((Circle) node, pinName, module);
      } else {
        if (node instanceof Line && findlines(ainName, module).contains(node.getId())) {
          highlightLine((Line) node, module, true);
        }
      }
    }
  }

  /**
   * Called once per DSAD module, so a pin routed to both ends up in the DSAD1 colour.
   */
  protected void updateAMUXconnection(String pinName, String module) {
    if (findDesModule(pinName, module).isEmpty()) {
      return;
    }

    for (Node node : pinPane.getChildrenUnmodifiable()) {
      if (node.getId() == null) {
        continue;
      }

      if (node instanceof Label) {
        highlightLabel((Label) node, pinName, module);
      } else if (node instanceof Circle) {
        highlightCircle((Circle) node, pinName, module);
      } else {
        if (node instanceof Line && findlines(pinName, AMUX).contains(node.getId())) {
          highlightLine((Line) node, module, true);
        }
      }
    }
  }

  /**
   * Only DSAD0 is consulted for the TEMPS path.
   */
  protected void updateTEMPSconnection() {
    if (findDesModule(TEMPS, DSAD0).isEmpty()) {
      return;
    }

    for (Node node : pinPane.getChildrenUnmodifiable()) {
      if (node.getId() == null) {
        continue;
      }
      if (node instanceof Line && findlines(AMUX, TEMPS).contains(node.getId())) {
        highlightLine((Line) node, DSAD0, true);
      }
    }
  }

  /**
   * Colours a pin's path to VBIAS or IEXC; skipped when findAfeModule returns "".
   */
  protected void updateAFEconnection(String pinName) {
    String module = findAfeModule(pinName);
    if (module.isEmpty()) {
      return;
    }

    for (Node node : pinPane.getChildrenUnmodifiable()) {
      if (node.getId() == null) {
        continue;
      }

      if (node instanceof Label) {
        highlightLabel((Label) node, pinName, module);
      } else if (node instanceof Circle) {
        highlightCircle((Circle) node, pinName, module);
      } else {
        if (node instanceof Line && findlines(pinName, module).contains(node.getId())) {
          highlightLine((Line) node, module, true);
        }
      }
    }
  }

  /**
   * Returns "" when the pin is unknown or not effective; VBIAS when option EnVBIAS has "Use"
   * active and En<pin> exists with "Use" enabled; otherwise IEXC. Option EnVBIAS is expected to
   * exist.
   */
  protected String findAfeModule(String pinName) {
    if (pinSource.getPin(pinName) == null || !pinSource.getPin(pinName).getEffective()) {
      return "";
    }

    String module = VBIAS;
    IOption optVBIAS = options.getOption("EnVBIAS");
    IOption optAIN = options.getOption("En" + pinName);
    boolean vbiasUsed =
        optVBIAS.isActive("Use") && optAIN != null && optAIN.getItem("Use").getEnabled();
    if (!vbiasUsed) {
      module = IEXC;
    }
    return module;
  }

  /**
   * Takes the first Line whose id starts with start+"_" and ends with end, and returns every
   * prefix of that id at underscores, e.g. "AIN0_X_DSAD0" gives [AIN0_X, AIN0_X_DSAD0]. The bare
   * first segment is never included, and no match gives an empty list.
   */
  protected ArrayList<String> findlines(String start, String end) {
    String lastLine = "";
    for (Node node : pinPane.getChildrenUnmodifiable()) {
      String id = node.getId();
      if (id != null) {
        if (node instanceof Line
            && id.startsWith(start + "_")
            && id.endsWith(end)) {
          lastLine = id;
          break;
        }
      }
    }
    ArrayList<String> lines = new ArrayList<String>();
    String temp[] = lastLine.split("_");
    if (temp.length >= 2) {
      String line = temp[0];
      for (int i = 1; i < temp.length; i++) {
        line += "_" + temp[i];
        lines.add(line);
      }
    } else {
      return lines;
    }
    return lines;
  }

  protected void highlightLabel(Label label, String pinName, String desModule) {
    if (label.getId().equals("lbl" + pinName)) {
      label.setTextFill(getHighlightColor(desModule));
    }
  }

  /**
   * Matches the pin's own circle exactly, or a junction dot for that pin whose id also names the
   * module.
   */
  protected void highlightCircle(Circle node, String pinName, String desModule) {
    final String id = node.getId();
    if ((id.equals("pin" + pinName)) || (id.startsWith("dot" + pinName + "_") && id.contains(desModule))) {
      node.setFill(getHighlightColor(desModule));
    }
  }

  /**
   * isSingleLine false recolours without widening, as used for the AMUX_DSAD tooltip lines.
   */
  protected void highlightLine(Line line, String desModule, boolean isSingleLine) {
    if (isSingleLine) {
      line.setStrokeWidth(sizeActive);
    }
    line.setStroke(getHighlightColor(desModule));
  }

  /**
   * Unknown modules get the inactive grey, which isActive then treats as off.
   */
  protected Color getHighlightColor(String desModule) {
    switch (desModule) {
      case DSAD0:
        return colorDSAD0;
      case DSAD1:
        return colorDSAD1;
      case S12AD0:
        return colorS12AD0;
      case IEXC:
        return colorIEXC;
      case VBIAS:
        return colorVBIAS;
      default:
    }
    return colorInactive;
  }

  /**
   * Overridable hook; by default it is the same lookup as findDesModule.
   */
  protected String findDesModuleRefVol(String pinName, String module) {
    return findDesModule(pinName, module);
  }

  /**
   * Returns the module name only when a Configuration's allocatable has exactly that name and the
   * pin is active in it, otherwise "". Through checkPinActive it also adds entries to
   * activePinsDSAD, so repeated calls without a reset would duplicate tooltip lines.
   */
  protected String findDesModule(String pinName, String module) {
    Collection<IConfiguration> configList = componentEntry.getConfigurations();
    for (IConfiguration cfg : configList) {
      if (!(cfg instanceof Configuration)) {
        continue;
      }

      Configuration config = (Configuration) cfg;
      String resource = config.getAllocatable().getName();
      if (resource.equals(module) && checkPinActive(config.getAllocatable(), pinName)) {
        return resource;
      }
    }
    return "";
  }

  private boolean checkPinActive(Allocatable allocator, String pinName) {
    // These three are checked through capability bindings instead of the pin source.
    if (pinName.equals(AVCC0) || pinName.equals(AVSS0) || pinName.equals(TEMPS)) {
      return checkReadOnlyPinActive(allocator, pinName);
    }
    IAllocatablePinSource pinSource =
        allocator.getAdapter(IAllocatablePinSource.class);
    // A pin found on the allocatable itself decides the result directly and records nothing in
    // activePinsDSAD; only matches found on its children are recorded.
    if (pinSource.getPin(pinName) != null) {
      return pinSource.getPin(pinName).getEffective();
    } else {
      boolean isActive = false;
      for (Allocatable child : allocator.getChildren()) {
        IAllocatablePinSource childPinSrc =
            child.getAdapter(IAllocatablePinSource.class);
        if (childPinSrc.getPin(pinName) != null && childPinSrc.getPin(pinName).getEffective()) {
          updateActivePinMap(allocator, pinName, child);
          isActive = true;
        }
      }
      return isActive;
    }
  }

  /**
   * Only AIN-prefixed pins and TEMPS are recorded, under the allocator name plus the child's
   * Level1 channel.
   */
  protected void updateActivePinMap(Allocatable allocator, String pinName, Allocatable child) {
    if (!pinName.startsWith(AIN) && !pinName.equals(TEMPS)) {
      return;
    }

    final String key = allocator.getName() + child.getChannel(ChannelLevel.Level1);
    if (pinName.equals(TEMPS)) {
      addPinToMap(key, pinName);
      return;
    }

    IAllocatableOptionSource childOptSrc =
        child.getAdapter(IAllocatableOptionSource.class);
    final IOutputSocket posSocket = childOptSrc.getOutputSocket(SOCKETKEY_POSINSIG);
    final IOutputSocket negSocket = childOptSrc.getOutputSocket(SOCKETKEY_NEGINSIG);
    if (posSocket != null && posSocket.getValue().equals(pinName)) {
      // Positive inputs go to the front of the list so "(P)" precedes "(N)" in the tooltip; a pin
      // used on both sockets gets both entries.
      addPinToMap(key, pinName + " (P)", 0);
    }
    if (negSocket != null && negSocket.getValue().equals(pinName)) {
      addPinToMap(key, pinName + " (N)");
    }
  }

  protected void addPinToMap(String key, String pinName) {
    if (activePinsDSAD.get(key) == null) {
      activePinsDSAD.put(key, new ArrayList<String>());
    }
    activePinsDSAD.get(key).add(pinName);
  }

  /**
   * Index 0 is always valid, even on a freshly created list.
   */
  protected void addPinToMap(String key, String pinName, int index) {
    if (activePinsDSAD.get(key) == null) {
      activePinsDSAD.put(key, new ArrayList<String>());
    }
    activePinsDSAD.get(key).add(index, pinName);
  }

  /**
   * A binding on the allocatable itself returns its effective flag at the first key match;
   * otherwise each child contributes its first effective match, which is recorded in
   * activePinsDSAD.
   */
  private boolean checkReadOnlyPinActive(Allocatable allocator, String pinName) {
    IAllocatableDependenceSource outputBindings =
        allocator.getAdapter(IAllocatableDependenceSource.class);
    for (ICapability binding : outputBindings.getCapabilities()) {
      if (binding instanceof CapabilityBinding
          && ((CapabilityBinding) binding).getDependenceKey().equals(pinName)) {
        return binding.getEffective();
      }
    }
    boolean isActive = false;
    for (Allocatable child : allocator.getChildren()) {
      IAllocatableDependenceSource childOutSrc =
          child.getAdapter(IAllocatableDependenceSource.class);
      for (ICapability childBinding : childOutSrc.getCapabilities()) {
        if (childBinding instanceof CapabilityBinding
            && ((CapabilityBinding) childBinding).getDependenceKey().equals(pinName)
            && childBinding.getEffective()) {
          updateActivePinMap(allocator, pinName, child);
          isActive = true;
          break;
        }
      }
    }
    return isActive;
  }

  /**
   * Reads project, so it must run after initialize sets that field.
   */
  protected IComponentServiceEntry getComponentEntry() {
    ServiceReader<IComponentService, IComponentServiceEntry> getServiceEntry =
        new ServiceReader<IComponentService, IComponentServiceEntry>(IComponentService.class) {
          protected IComponentServiceEntry operation(IComponentService service) {
            return service.getServiceEntry(AbstractPinController.this.project);
          }
        };
    return getServiceEntry.run();
  }

  /**
   * Hides only direct children whose id contains the module text as a substring, e.g. "DSAD1"
   * hides "AMUX_DSAD1".
   */
  protected void hideModuleInViewPane(String module, AnchorPane viewPane) {
    for (Node node : viewPane.getChildrenUnmodifiable()) {
      if (nodeIdforModule(node.getId(), module)) {
        node.setVisible(false);
      }
    }
  }

  /**
   * Null ids never match.
   */
  protected boolean nodeIdforModule(String id, String module) {
    if (id != null && id.contains(module)) {
      return true;
    }
    return false;
  }
}
