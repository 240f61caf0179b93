/*
 * Binds the POE settings controls to their options, then turns the Line children of poeparent into
 * a hover-highlight graph keyed by node id. Each line id is a chain of ids joined by underscores:
 * the first segment is the start node and the last is the end node. initialLines fills lineMap,
 * builds one route entry per line under its end node, attaches enter and exit handlers, and then
 * attaches outgoing lines. Hovering a node highlights its routes and walks upstream through left
 * node ids and downstream through right lines, and leaving the node undoes this.
 */
package com.velrator.smc.swc.cg.rx.poe.ip2a.ui;

import com.velrator.smc.swc.cg.rx.poe.ui.AbstractPOEController;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.scene.Node;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.input.MouseEvent;
import javafx.scene.shape.Line;
import javafx.scene.shape.Rectangle;

public class POE2aController extends AbstractPOEController {

  /**
   * An enter listener (isExited false) passes true to highlight, and an exit listener passes false
   * to reset.
   */
  private class MouseMoveEventListener implements EventHandler<MouseEvent>{

    private boolean isExited = false;
    
    private String mouseId;
    
    public MouseMoveEventListener(boolean isExited, String mouseId) {
      this.isExited = isExited;
      this.mouseId = mouseId;
    }

    @Override
    public void handle(MouseEvent arg0) {
      mouseMoveHanlder(mouseId, !isExited);
    }
  }
  
  /**
   * Every Line child of poeparent that has an id, keyed by that id.
   */
  private Map<String, Line> lineMap =new HashMap<>();
  
  /**
   * Maps a node id to the route entries that end at that node. A node that only starts lines gets
   * one entry with no left lines and no left node id.
   */
  private Map<String,List<LineFromSouceToDest>> routeMap =new HashMap<>();
  /********************************************************************************************************************
   * POE setting parameters
   *******************************************************************************************************************/

  @FXML
  protected CheckBox cbStopDetected;

  @FXML
  protected CheckBox cbPoe0;
  @FXML
  protected CheckBox cbPoe1;
  @FXML
  protected CheckBox cbPoe2;
  @FXML
  protected CheckBox cbPoe3;
  @FXML
  protected CheckBox cbPoe8;

  @FXML
  protected ComboBox<String> poe0mode;
  @FXML
  protected ComboBox<String> poe1mode;
  @FXML
  protected ComboBox<String> poe2mode;
  @FXML
  protected ComboBox<String> poe3mode;
  @FXML
  protected ComboBox<String> poe8mode;

  @FXML
  protected Rectangle rOPSMTU0;
  @FXML
  protected Rectangle rOPSMTU34;

  @FXML
  protected CheckBox cbSoftMtu0;
  @FXML
  protected CheckBox cbSoftMtu34;
  @FXML
  protected CheckBox cbIntMtu34;

  @FXML
  protected CheckBox cbOEI1;
  @FXML
  protected ComboBox<String> cmboeiPriority1;
  @FXML
  protected Label loeiPriority1;
  @FXML
  protected CheckBox cbOEI2;
  @FXML
  protected ComboBox<String> cmboeiPriority2;
  @FXML
  protected Label loeiPriority2;
  @FXML
  protected CheckBox cbEnableMTIOC0A;
  @FXML
  protected CheckBox cbEnableMTIOC0B;
  @FXML
  protected CheckBox cbEnableMTIOC0C;
  @FXML
  protected CheckBox cbEnableMTIOC0D;
  @FXML
  protected CheckBox cbEnableMTIOC3BD;
  @FXML
  protected CheckBox cbEnableMTIOC4AC;
  @FXML
  protected CheckBox cbEnableMTIOC4BD;
  @FXML
  protected Label lMTIOC0A;
  @FXML
  protected Label lMTIOC0B;
  @FXML
  protected Label lMTIOC0C;
  @FXML
  protected Label lMTIOC0D;
  @FXML
  protected Label lMTIOC3BD;
  @FXML
  protected Label lMTIOC4AC;
  @FXML
  protected Label lMTIOC4BD;

  @Override
  public void initializeOption() {

  }

  /**
   * Binds every control first, then realigns line starts and hides pins for absent options, and
   * only then builds the highlight graph from the current children.
   */
  @Override
  protected void initializeUI(IAllocatableOptionSource options) {
    // binding checkbox menthod
    bindingCheckbutton(cbStopDetected, options.getOption("cbstopdect"));

    bindingCheckbutton(cbPoe0, options.getOption("cbpoe0"));
    bindingCheckbutton(cbPoe1, options.getOption("cbpoe1"));
    bindingCheckbutton(cbPoe2, options.getOption("cbpoe2"));
    bindingCheckbutton(cbPoe3, options.getOption("cbpoe3"));
    bindingCheckbutton(cbPoe8, options.getOption("cbpoe8"));
    bindingCheckbutton(this.cbOEI1, options.getOption("cbOEI1"));
    bindingCheckbutton(this.cbOEI2, options.getOption("cbOEI2"));

    // --Combo method
    new ComboBindingOption(poe8mode, options.getOption("poe8mode"));
    new ComboBindingOption(poe0mode, options.getOption("poe0mode"));
    new ComboBindingOption(poe1mode, options.getOption("poe1mode"));
    new ComboBindingOption(poe2mode, options.getOption("poe2mode"));
    new ComboBindingOption(poe3mode, options.getOption("poe3mode"));
    new ComboBindingOption(cmboeiPriority1, options.getOption("oei1Priority"));
    new ComboBindingOption(cmboeiPriority2, options.getOption("oei2Priority"));
    // Each priority label shares its option with the matching combo box.
    new LabelBindingOption(loeiPriority1, options.getOption("oei1Priority"));
    new LabelBindingOption(loeiPriority2, options.getOption("oei2Priority"));

    // --for mtu output check box and label align
    bindingCheckbutton(cbEnableMTIOC0A, options.getOption("cbEnableMTIOC0A"));
    bindingCheckbutton(cbEnableMTIOC0B, options.getOption("cbEnableMTIOC0B"));
    bindingCheckbutton(cbEnableMTIOC0C, options.getOption("cbEnableMTIOC0C"));
    bindingCheckbutton(cbEnableMTIOC0D, options.getOption("cbEnableMTIOC0D"));
    bindingCheckbutton(cbEnableMTIOC3BD, options.getOption("cbEnableMTIOC3BD"));
    bindingCheckbutton(cbEnableMTIOC4AC, options.getOption("cbEnableMTIOC4AC"));
    bindingCheckbutton(cbEnableMTIOC4BD, options.getOption("cbEnableMTIOC4BD"));

    // Each label is bound to the same option as its enable check box.
    bindingLabelWithItem(lMTIOC0A, options.getOption("cbEnableMTIOC0A"));
    bindingLabelWithItem(lMTIOC0B, options.getOption("cbEnableMTIOC0B"));
    bindingLabelWithItem(lMTIOC0C, options.getOption("cbEnableMTIOC0C"));
    bindingLabelWithItem(lMTIOC0D, options.getOption("cbEnableMTIOC0D"));
    bindingLabelWithItem(lMTIOC3BD, options.getOption("cbEnableMTIOC3BD"));
    bindingLabelWithItem(lMTIOC4AC, options.getOption("cbEnableMTIOC4AC"));
    bindingLabelWithItem(lMTIOC4BD, options.getOption("cbEnableMTIOC4BD"));

    // --software method check
    bindingCheckbutton(cbSoftMtu0, options.getOption("cbsoftmtu0"));
    bindingCheckbutton(cbSoftMtu34, options.getOption("cbsoftmtu34"));

    bindingCheckbutton(cbIntMtu34, options.getOption("cbInterruptMtu34"));
    updateLines();

    // hide pins
    hideNApinNodes(options);

    initialLines();
  }

  /**
   * update line
   */
  protected void updateLines() {
    // --for lines from label to rect

    drawLinesBaseonR(poeparent, rOPSMTU34, lMTIOC3BD);
    drawLinesBaseonR(poeparent, rOPSMTU34, lMTIOC4AC);
    drawLinesBaseonR(poeparent, rOPSMTU34, lMTIOC4BD);

    drawLinesBaseonR(poeparent, rOPSMTU0, lMTIOC0A);
    drawLinesBaseonR(poeparent, rOPSMTU0, lMTIOC0B);
    drawLinesBaseonR(poeparent, rOPSMTU0, lMTIOC0C);
    drawLinesBaseonR(poeparent, rOPSMTU0, lMTIOC0D);
    // --for lines from checkbutton to rect

    adjustLineStartFromNode(cbIntMtu34);
    adjustLineStartFromNode(cbSoftMtu34);
    adjustLineStartFromNode(cbSoftMtu0);

    adjustLineStartFromNode(cbStopDetected);
  }

  /**
   * get line from node
   * 
   * @param node node
   */
  protected void adjustLineStartFromNode(Node node) {
    // This is the node's right edge: layout x plus local width, truncated to an int. For example,
    // layoutX 10.0 and width 85.7 give 95.
    int startX = (int) (node.getLayoutX() + node.getBoundsInLocal().getWidth());
    Line line = findStartLine(node.getId());
    // A node with no matching line is left unchanged.
    if (line != null) {
      line.setStartX(startX);
    }
  }

  /**
   * find start line
   * 
   * @param nodeID node id
   * @return start line
   */
  protected Line findStartLine(String nodeID) {
    // Returns the first Line child in child order whose id begins with nodeID and has exactly two
    // underscore parts. Ids with three or more parts never match. Because this is a prefix test,
    // an id starting with nodeID plus extra characters also matches.
    for (Node node : poeparent.getChildrenUnmodifiable()) {
      String id = node.getId();
      if (id != null && node instanceof Line) {
        Line line = (Line) node;
        if (id.startsWith(nodeID) && id.split("_").length == 2) { // rop3c_cbsoftmtu34
          return line;
        }
      }
    }
    return null;
  }

  protected void hideNApinNodes(IAllocatableOptionSource options) {
    // When an option is absent (null), the related ids are passed to hidePinNodes. For poe1, two
    // underscore-joined ids are passed as well.
    if (options.getOption("cbpoe3") == null)
      hidePinNodes("poe3");
    if (options.getOption("cbpoe2") == null)
      hidePinNodes("poe2");
    if (options.getOption("cbpoe1") == null) {
      hidePinNodes("poe1", "poe0mode_dotPOE1", "dotPOE1_dotPOE0");
    }
  }
  
  protected void initialLines(){
    Map<String, Node> nodeMap =new HashMap<>();
    // Children without an id cannot be looked up, so they take no part in highlighting.
    for (Node node :poeparent.getChildrenUnmodifiable()) {
        if (node.getId()!=null) {
            nodeMap.put(node.getId(),node);
            if (node instanceof Line) {
              lineMap.put(node.getId(),(Line)node);
            }
        }
    }
    // Route entries must exist first, because initRightLines only attaches lines to nodes already
    // in routeMap.
    initLineListener(nodeMap);  
    initRightLines();
  }

  private void initRightLines() {
      
    for (Entry<String,Line> entry:lineMap.entrySet()) {
      String key = entry.getKey();
      // The first id segment is the line's start node. For example, "A_B" becomes a right line of
      // the first entry under "A".
      String fromId = key.split("_")[0];  
      if (routeMap.containsKey(fromId)) {
        LineFromSouceToDest item = routeMap.get(fromId).get(0);
        item.addRightLine(entry.getValue());
      }
    }
    
  }
  /**
   * init line listener
   * @param nodeMap
   */
  private void initLineListener(Map<String, Node> nodeMap) {
    // listenerList collects end nodes given handlers in the first loop. rightNodeList collects
    // existing start nodes, which are handled below only if they never appear as an end.
    List<String> listenerList = new ArrayList<>();
    List<String> rightNodeList =new ArrayList<>();
      for (Entry<String,Line> entry:lineMap.entrySet()) {
          String key = entry.getKey();
          String[] temp =key.split("_");
          if (temp.length>1) {
            String startId =temp[0];
            String endId = temp[temp.length-1];
            // Skips lines whose last segment names no child node. getPrevLines can still collect
            // such lines as prefixes of longer ids.
            if (!nodeMap.containsKey(endId)) {
              continue;
            }
            LineFromSouceToDest lineFromSouceToDest = getPrevLines(key);
            this.addLinetoMap(endId, lineFromSouceToDest);
            listenerList.add(endId);
            if (nodeMap.get(startId)!=null) {
              rightNodeList.add(startId);
            }
            // A node that ends several lines has its handlers set once per line, and each setter
            // call replaces the previous handler.
            this.initMouseMoveEvent(nodeMap, endId); 
          }
      }    
      
      for (String rightid :rightNodeList) {
        if (!listenerList.contains(rightid)) {
         this.initMouseMoveEvent(nodeMap,rightid);
         // A start-only node gets an entry whose right node id is itself and which has no left
         // node. Hovering it then colours only the lines that initRightLines attaches.
         LineFromSouceToDest newlineFromSouceToDest = new LineFromSouceToDest(null,rightid,null);
         addLinetoMap(rightid,newlineFromSouceToDest);
        }
      }
  }
  /**
   * 
   * @param key
   * @param line
   */
  private void addLinetoMap(String key, LineFromSouceToDest line) {
    // Creates the list on first use, so several routes can end at one node.
    routeMap.computeIfAbsent(key,k ->new ArrayList<LineFromSouceToDest>());
    routeMap.get(key).add(line);
  }

  /**
   * @param key
   */
  private LineFromSouceToDest getPrevLines(String key) {
    // Collects the line for key and every shorter prefix that is itself a line id, dropping the
    // last segment each time. The loop stops once no underscore remains, so a bare node id is
    // never looked up. For example, "A_B_C" gathers "A_B_C" and then "A_B" if present, and the
    // entry gets left node A and right node C.
    List<Line> lines =new ArrayList<>();
    String next =key;
      while (next.contains("_")) {
        if(lineMap.containsKey(next)) {
          lines.add(lineMap.get(next));
        }
        next=next.substring(0,next.lastIndexOf("_"));
      }
      
    String[] temp =key.split("_");
    return new LineFromSouceToDest(lines,temp[temp.length-1],temp[0]);
  }
  
  private void initMouseMoveEvent(Map<String, Node> nodeMaps, String key) {
    Node node = nodeMaps.get(key);
    MouseMoveEventListener enterlistener = new MouseMoveEventListener(false,key);
    // The entered and exited listeners differ only in their flag.
    node.setOnMouseEntered(enterlistener);
    MouseMoveEventListener exitedlistener = new MouseMoveEventListener(true,key);
    node.setOnMouseExited(exitedlistener);
  }
  /**
   * 
   * @param mouseId
   * @param status
   */

  protected void mouseMoveHanlder(String mouseId,boolean status) {
    // routeMap.get cannot return null here, because handlers are only installed on nodes that are
    // also given an entry.
    for (LineFromSouceToDest item :routeMap.get(mouseId)) {
        item.updateLeftColor(status);
        item.updateRightColor(status);
        // color lines to the left
        colorLeftLines(item, status);
        // Extends the highlight beyond this node's own lines, upstream and downstream.
        colorRightLines(item, status);
    }
  }
  /**
   * @param item
   */
  private void colorLeftLines(LineFromSouceToDest item, boolean status) {
    // Walks upstream: each entry of the start node recolours its left lines and then recurses
    // through its own start node. The walk stops at a null id or at a node with no entry.
    String key =item.getLeftNodeId();
    if(key==null || !routeMap.containsKey(key)) {
      return;
    }
    for (LineFromSouceToDest subitem :routeMap.get(key) ){
        subitem.updateLeftColor(status);
        colorLeftLines(subitem, status);
    }    
    
  }
  /**
   * @param item
   * @param status 
   */
  private void colorRightLines(LineFromSouceToDest item, boolean status) {
    if (item==null) {
      return;
    }
    // Walks downstream: recolours this entry's outgoing lines, then follows each line's last id
    // segment to that node's first entry. Only first entries are visited, matching initRightLines,
    // which attaches right lines only to them.
    item.updateRightColor(status);
    for (Line line :item.getRightlines()) {
      String[] temp =line.getId().split("_");
      String nextkey = temp[temp.length-1];
      if (routeMap.containsKey(nextkey)) {
        LineFromSouceToDest nextitem = routeMap.get(nextkey).get(0);
        colorRightLines(nextitem, status);
      }
    }
  }

}
