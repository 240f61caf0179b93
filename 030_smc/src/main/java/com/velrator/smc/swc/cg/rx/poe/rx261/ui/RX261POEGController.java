/*
 * Highlights connection lines in the pin diagram when the mouse enters a node. Lines are found by
 * id among the direct children of poegparent, where an id such as A_B_C names a path from node A
 * to node C. initialLines builds routes from these ids into routeMap, keyed by end node, and then
 * adds lines leaving a node to the first route stored for that node. The enter and exit handlers
 * recolor every route stored for the hovered node.
 */
package com.velrator.smc.swc.cg.rx.poe.rx261.ui;

import com.velrator.smc.swc.cg.rx.poe.ip2a.ui.LineFromSouceToDest;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip2.ui.AbstractPOEGIP2Controller;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javafx.event.EventHandler;
import javafx.scene.Node;
import javafx.scene.input.MouseEvent;
import javafx.scene.shape.Line;

public class RX261POEGController extends AbstractPOEGIP2Controller {

    /**
     * Enter handlers are built with isExited false and exit handlers with true, so handle passes
     * true on enter and false on exit.
     */
    private class MouseMoveEventListener implements EventHandler<MouseEvent>{
        private boolean isExited = false;
        private String mouseId;
        public MouseMoveEventListener(boolean isExited,String mouseId) {
            this.isExited = isExited;
            this.mouseId = mouseId;
        }

        @Override
        public void handle(MouseEvent event) {
                mouseMoveHanlder(mouseId,!isExited);
        }

    }

    /**
     * Every id-bearing Line among poegparent's direct children, keyed by its id.
     */
    private Map<String, Line> lineMap = new HashMap<String, Line>();
    /**
     * Routes keyed by the node whose hover highlights them; a node collects several routes when
     * more than one line id ends at it.
     */
    private Map<String, List<LineFromSouceToDest >> routeMap = new HashMap<String, List<LineFromSouceToDest>>();

    @Override
    public void initializeUI(IAllocatableOptionSource options) {
        super.initializeUI(options);
        // set up the lines and their mouse highlighting
        initialLines();
    }

    protected void initialLines() {
        Map<String,Node> nodeMap = new HashMap<>();
        // Only direct children are scanned, so lines or nodes nested deeper are never found.
        List<Node>nodes = poegparent.getChildrenUnmodifiable();
        for(Node node : nodes){
            if(node.getId()!=null){
                nodeMap.put(node.getId(), node);
                if(node instanceof Line)
                {
                    lineMap.put(node.getId(), (Line)node);
                }
            }
        }
        // Must run before initRightLines, which only attaches lines to node ids that already have
        // an entry in routeMap.
        initLineListener(nodeMap);
        initRightLines();
    }

    private void initRightLines(){
        for(Map.Entry<String,Line> entry:lineMap.entrySet()){
           String key = entry.getKey();
           String fromId =  key.split("_")[0];
           if(routeMap.containsKey(fromId)){
               LineFromSouceToDest item = routeMap.get(fromId).get(0);
               item.addRightLine(entry.getValue());
           }
        }
    }

    /**
     * init line listener by id
     *
     * @param nodeMap
     */
    private void initLineListener(Map<String, Node> nodeMap) {
        List<String> listenerList = new ArrayList<>();
        List<String> rightNodeList = new ArrayList<>();
        //init events when mouse is moved.
        for(Map.Entry<String,Line> entry:lineMap.entrySet()){
            String key = entry.getKey();
            String[] temp = key.split("_");
            // An id with no underscore yields one segment and is skipped, so only ids naming both
            // a start and an end become routes.
            if(temp.length>1){
                String startId = temp[0];
                String endId = temp[temp.length-1];
                // A line whose last segment matches no node gets neither a route nor a listener.
                if(!nodeMap.containsKey(endId)){
                    continue;
                }

                //from first one to destination one.
                LineFromSouceToDest linestoDest = getPrevLines(key);
                addLinetoMap(endId,linestoDest);
                listenerList.add(endId);
                // The start node is remembered so it can get listeners later even when no line
                // ends at it.
                if(nodeMap.get(startId)!=null) {
                    rightNodeList.add(startId);
                }
                initMouseMoveEvent(nodeMap,endId);
            }
        }
        // Start nodes that are not also end nodes get a route with no lines that names only this
        // node. mouseMoveHanlder then finds an entry for them, and their outgoing lines from
        // initRightLines can still be highlighted.
        for(String rightid : rightNodeList){
            if(!listenerList.contains(rightid)){
                initMouseMoveEvent(nodeMap,rightid);
                LineFromSouceToDest newlineFromSouceToDest = new LineFromSouceToDest(null,rightid,null);
                addLinetoMap(rightid,newlineFromSouceToDest);
            }
        }
    }

    private void addLinetoMap(String key, LineFromSouceToDest line){
        routeMap.computeIfAbsent(key, k -> new ArrayList<>());
        routeMap.get(key).add(line);
    }
    /**
     * Collects the line for the full id and for each shorter prefix that still has an underscore.
     * For A_B_C it checks A_B_C, then A_B, and stops at A, returning a route to C from A with
     * whichever of those lines exist.
     */
    private LineFromSouceToDest getPrevLines(String key) {
        List<Line> lines  = new ArrayList<>();
        String endId = key;
        while(endId.contains("_")){
            if(lineMap.containsKey(endId)){
                lines.add(lineMap.get(endId));
            }
            endId = endId.substring(0,endId.lastIndexOf("_"));
        }
        String[] temp = key.split("_");
        LineFromSouceToDest rets = new LineFromSouceToDest(lines,temp[temp.length-1],temp[0]);
        return rets;
    }

    private void initMouseMoveEvent(Map<String,Node> nodeMaps, String key){
        Node node = nodeMaps.get(key);

        // Both handlers carry the node id, so one mouseMoveHanlder serves all nodes; the node is
        // never null because callers only pass ids found in nodeMap.
        MouseMoveEventListener enterlistener = new MouseMoveEventListener(false,key);
        node.setOnMouseEntered(enterlistener);
        MouseMoveEventListener exitedlistener = new MouseMoveEventListener(true,key);
        node.setOnMouseExited(exitedlistener);
    }

    protected void mouseMoveHanlder(String mouseId, boolean status) {
        // Each hovered id was put into routeMap when its listener was attached, so this lookup
        // finds a list.
        for(LineFromSouceToDest item : routeMap.get(mouseId)){
             item.updateLeftColor(status);
             item.updateRightColor(status);
        }
    }

}
