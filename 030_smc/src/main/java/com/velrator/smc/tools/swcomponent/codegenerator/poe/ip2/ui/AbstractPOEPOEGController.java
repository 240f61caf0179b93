/*
 * Base for JavaFX diagram controllers hosted in an SWT composite: it adds Ctrl+mouse-wheel zoom
 * and drag panning to a ScrollPane, draws connector lines and arrowheads between laid-out nodes,
 * binds check boxes and labels to an option's "check" item, and hides pin nodes by id.
 * initZoomPaneActions is called with the scroll pane, the scaled pane, the group wrapping it and
 * the host composite; its key handlers set controlKeyHold, which gates the SWT wheel listener that
 * calls paneOnScroll. Zooming reads the scroll offset before scaling and then re-scrolls around
 * cursorPos. Line drawing runs from drawLinesBetweenNodes through drawLines to the primitive
 * helpers, each adding shapes to the given pane. Subclasses supply initializeUI and override the
 * empty lifecycle and drawing hooks.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.poe.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.poe.ZoomType;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.composite.LabelEnableBindingToOptionItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Arrays;
import java.util.Locale;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.geometry.Point2D;
import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.control.ScrollPane;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.AnchorPane;
import javafx.scene.shape.Line;
import javafx.scene.shape.Polygon;

import org.eclipse.swt.events.MouseWheelListener;
import org.eclipse.swt.widgets.Composite;

public abstract class AbstractPOEPOEGController {
    /**
     * Direction of the most recent wheel zoom, set on every zoom step.
     */
    protected ZoomType fxZoomType;
    /**
     * Last mouse position in scroll pane coordinates, used as the zoom anchor; null until the
     * mouse first moves over the scroll pane.
     */
    protected Point2D cursorPos;
    /**
     * True between a Ctrl press and its release on the scroll pane; wheel events zoom only while
     * it is set.
     */
    protected boolean controlKeyHold = false;
    /** Handled State */
    protected boolean scrollerHandled = false;
    /**
     * Scale per wheel step: zoom in multiplies by 1.1, zoom out by 1/1.1 (about 0.909), so one
     * step in and one out restore the scale.
     */
    protected static final double SCALEDELTA = 1.1;
    
    /**
     * Cumulative product of all zoom factors applied; two zoom-ins give 1.1 * 1.1 = 1.21.
     */
    protected double xCurrRatio = 1;
    protected double yCurrRatio = 1;
    /**
     * Pin count handed in through setPincount.
     */
    protected String pinCount;
    protected int pinNo;
    protected int offset = 15;

    /**
     * FXML-injected root whose direct children hidePinNodes scans.
     */
    @FXML
    protected AnchorPane poeparent;

    public void initZoomPaneActions(ScrollPane poeScroll, AnchorPane poePane, Group fxScrollContent,
            Composite composite) {
        poeScroll.setOnMouseMoved(event -> cursorPos = new Point2D(event.getX(), event.getY()));
        // Key events reach these handlers only while the scroll pane has focus.
        poeScroll.setOnKeyPressed(event -> {
            if (event.getCode() == KeyCode.CONTROL) {
                controlKeyHold = true;
            }
        });
        poeScroll.setOnKeyReleased(event -> {
            if (event.getCode() == KeyCode.CONTROL) {
                controlKeyHold = false;
            }
        });
        // Wheel events are taken from the SWT composite hosting the scene, not from JavaFX, and
        // combined with the JavaFX Ctrl state.
        composite.addMouseWheelListener(new MouseWheelListener() {
            
            @Override
            public void mouseScrolled(org.eclipse.swt.events.MouseEvent e) {
                if(controlKeyHold){
                    paneOnScroll(e,poeScroll,poePane,fxScrollContent);
                }
            }
        });
        
        // Shared between the press and drag handlers: the press stores the grab point that every
        // later drag event measures against.
        ObjectProperty<Point2D> lastMouseCoordinates = new SimpleObjectProperty<Point2D>();
        poePane.setOnMousePressed(new EventHandler<MouseEvent>() {

            @Override
            public void handle(MouseEvent event) {
                lastMouseCoordinates.set(new Point2D(event.getX(), event.getY()));
            }
        });

        poePane.setOnMouseDragged(event -> {
            // Pixel movement becomes a scroll value by scaling with the value range over the
            // hidden width: range 0..1, hidden width 500, a 50 px move right gives deltaH 0.1, and
            // Hvalue drops by 0.1 so the content follows the mouse.
            double deltaX = event.getX() - lastMouseCoordinates.get().getX();
            double extraWidth = poePane.getLayoutBounds().getWidth() - poeScroll.getViewportBounds().getWidth();
            double deltaH = deltaX * (poeScroll.getHmax() - poeScroll.getHmin()) / extraWidth;
            double desiredH = poeScroll.getHvalue() - deltaH;
            // Clamped to 0..Hmax so a long drag cannot push the value out of range.
            poeScroll.setHvalue(Math.max(0, Math.min(poeScroll.getHmax(), desiredH)));
            
            // Same conversion vertically, using the hidden height.
            double deltaY = event.getY() - lastMouseCoordinates.get().getY();
            double extraHeight = poePane.getLayoutBounds().getHeight() - poeScroll.getViewportBounds().getHeight();
            double deltaV = deltaY * (poeScroll.getHmax() - poeScroll.getHmin()) / extraHeight;
            double desiredV = poeScroll.getVvalue() - deltaV;
            poeScroll.setVvalue(Math.max(0, Math.min(poeScroll.getVmax(), desiredV)));
        });
    }
    
    private void paneOnScroll(org.eclipse.swt.events.MouseEvent event, ScrollPane poeScroll, AnchorPane poePane, Group fxScrollContent){
        // A positive wheel count zooms in; zero or negative zooms out.
        fxZoomType = (event.count > 0) ? ZoomType.ZOOMIN : ZoomType.ZOOMOUT;
        double scaleFactor = (event.count > 0) ? SCALEDELTA : 1 / SCALEDELTA;
        // The offset must be read before scaling, because scaling the pane changes the wrapping
        // group's layout bounds that the offset is derived from.
        Point2D scrollOffset = figureScrollOffset(fxScrollContent, poeScroll);
        poePane.setScaleX(poePane.getScaleX() * scaleFactor);
        poePane.setScaleY(poePane.getScaleY() * scaleFactor);
        
        // Both ratios grow and shrink together since x and y use the same factor.
        xCurrRatio = scaleFactor * xCurrRatio;
        yCurrRatio = scaleFactor * yCurrRatio;

        repositionScroller(fxScrollContent, poeScroll, scaleFactor, scrollOffset);
    }
    

    /**
     * Turns the scroll values into the pixel offset of the viewport's top-left corner within the
     * content: Hvalue 0.5 of 0..1 with content 1000 px wide and viewport 400 px gives 0.5 * 600 =
     * 300 px; when the content fits, the hidden size is clamped to 0 and so is the offset.
     */
    private Point2D figureScrollOffset(Node scrollContent, ScrollPane scroller) {
        double extraWidth = scrollContent.getLayoutBounds().getWidth() - scroller.getViewportBounds().getWidth();
        double hScrollProportion = (scroller.getHvalue() - scroller.getHmin()) / (scroller.getHmax() - scroller.getHmin());
        double scrollXOffset = hScrollProportion * Math.max(0, extraWidth);
        double extraHeight = scrollContent.getLayoutBounds().getHeight() - scroller.getViewportBounds().getHeight();
        double vScrollProportion = (scroller.getVvalue() - scroller.getVmin()) / (scroller.getVmax() - scroller.getVmin());
        double scrollYOffset = vScrollProportion * Math.max(0, extraHeight);

        return new Point2D(scrollXOffset, scrollYOffset);
    }

    /**
     * Keeps the content point under the cursor fixed: that point lies at old offset + cursor and
     * moves to scale * (old offset + cursor), so the new offset is (scale - 1) * cursor + scale *
     * old; with scale 1.1, cursor 200 and old offset 300 that is 20 + 330 = 350 px, which is then
     * divided by the new hidden width to get a scroll value.
     */
    private void repositionScroller(Node scrollContent, ScrollPane scroller, double scaleFactor, Point2D scrollOffset) {
        double scrollXOffset = scrollOffset.getX();
        double scrollYOffset = scrollOffset.getY();
        // Without a recorded mouse position the zoom is anchored at the top-left corner.
        Point2D cursor = (cursorPos != null) ? cursorPos : Point2D.ZERO;
        double extraWidth = scrollContent.getLayoutBounds().getWidth() - scroller.getViewportBounds().getWidth();
        
        // When the scaled content fits the viewport there is nothing to scroll, so the value
        // resets to the minimum instead of dividing by a non-positive width.
        if (extraWidth > 0) {
            double newScrollXOffset = (scaleFactor - 1) * cursor.getX() + scaleFactor * scrollXOffset;
            scroller.setHvalue(scroller.getHmin() + newScrollXOffset * (scroller.getHmax() - scroller.getHmin()) / extraWidth);
        } else {
            scroller.setHvalue(scroller.getHmin());
        }

        double extraHeight = scrollContent.getLayoutBounds().getHeight() - scroller.getViewportBounds().getHeight();
        if (extraHeight > 0) {
            double newScrollYOffset = (scaleFactor - 1) * cursor.getY() + scaleFactor * scrollYOffset;
            scroller.setVvalue(scroller.getVmin() + newScrollYOffset * (scroller.getVmax() - scroller.getVmin()) / extraHeight);
        } else {
            scroller.setVvalue(scroller.getVmin());
        }
    }

    /** Draw lines between nodes
     * 
     * @param parent
     * @param leftNode
     * @param rightNodeSettings
     */
    public void drawLinesBetweenNodes(AnchorPane parent, Node leftNode,  LineSetting... rightNodeSettings) {
        // The first setting is the main route; only it draws the horizontal stub from the left
        // node to the bend column, and the rest reuse that stub and add just their vertical
        // segment and arrow.
        int i = 0;
        for (LineSetting rightNodeSetting : rightNodeSettings) {
            if (i == 0) {
                drawLines(parent, leftNode, rightNodeSetting, true);
            } else {
                drawLines(parent, leftNode, rightNodeSetting, false);
            }
            ++i;
        }
    }
    
    private void drawLines(AnchorPane parent, Node leftNode, LineSetting rightNodeSetting, boolean isMain) {
        // The line starts at the left node's right edge, or at a bounder's right edge when the
        // bounder sits on the left.
        int startX = (int) (leftNode.getLayoutX() + leftNode.getBoundsInLocal().getWidth());
        if (null != rightNodeSetting.getNodeBounder() && rightNodeSetting.isLeftBounder()) {
            startX = (int) (rightNodeSetting.getNodeBounder().getLayoutX() + rightNodeSetting.getNodeBounder().getBoundsInLocal().getWidth());
        }
        // Start height is the left node's vertical centre; coordinates are truncated to whole
        // pixels.
        int startY = (int) (leftNode.getLayoutY() + leftNode.getBoundsInLocal().getHeight() / 2.0);
        
        Node rightNode = rightNodeSetting.getRightNode();
        // The line ends at the right node's left edge, or at a bounder's left edge when the
        // bounder sits on the right.
        int endX = (int) rightNode.getLayoutX();
        if (null != rightNodeSetting.getNodeBounder() && !rightNodeSetting.isLeftBounder()) {
            endX = (int) rightNodeSetting.getNodeBounder().getLayoutX();
        }
        // With partition and divider both 0 the target row is not given, so a straight arrow is
        // drawn at the start height.
        if (0 == rightNodeSetting.getyDivider() && 0 == rightNodeSetting.getyPartition()) {
            drawArrow(parent, startX, startY, endX);
        } else {
            // Ends at partition/divider of the right node's height: partition 1, divider 4, node
            // at y 100 with height 80 gives 100 + 80 / 4 = 120.
            int endY = (int) (rightNode.getLayoutY() + (rightNodeSetting.getyPartition() * rightNode.getBoundsInLocal().getHeight()) / rightNodeSetting.getyDivider());
            // An elbow is drawn only when the rows differ and the target is not 0; otherwise a
            // straight arrow at the start height.
            if (startY != endY && 0 != endY) {
                int midX;
                // A positive offset places the bend that far right of the start; zero or negative
                // places it relative to the end, so -15 puts it 15 px left of endX.
                if (rightNodeSetting.getOffset() > 0) {
                    midX = startX + rightNodeSetting.getOffset();
                } else {
                    midX = endX + rightNodeSetting.getOffset();
                }
                if (isMain) {
                    drawHLine(parent, startX, startY, midX);
                }
                drawVLine(parent, midX, startY, endY);
                drawArrow(parent, midX, endY, endX);
            } else {
                drawArrow(parent, startX, startY, endX);
            }
        }
    }
    
    protected void drawLinesBaseonR(AnchorPane parent, Node leftNode, Node rightNode) {
        // Arrow at the right node's vertical centre, for a target that sits lower or higher than
        // the left node.
        int startY = (int) (rightNode.getLayoutY() + rightNode.getBoundsInLocal().getHeight() / 2.0);
        int startX = (int) (leftNode.getLayoutX() + leftNode.getBoundsInLocal().getWidth());
        int endX = (int) rightNode.getLayoutX();
        drawArrow(parent, startX, startY, endX);
    }
    
    protected void drawLineBaseonL(AnchorPane parent, Node leftNode, Node rightNode) {
        // Plain line with no arrowhead, at the left node's vertical centre.
        int startY = (int) (leftNode.getLayoutY() + leftNode.getBoundsInLocal().getHeight() / 2.0);
        int startX = (int) (leftNode.getLayoutX() + leftNode.getBoundsInLocal().getWidth());
        int endX = (int) rightNode.getLayoutX();
        drawHLine(parent, startX, startY, endX);
    }

    /** draw arrow
     * 
     * @param parent
     * @param startX
     * @param startY
     * @param endX
     */
    private void drawArrow(AnchorPane parent, double startX, double startY, double endX) {
        Line line = new Line(startX, startY, endX, startY);
        // Triangle 8 px wide and 10 px tall with its tip at local (8, -5).
        Polygon polygon = new Polygon(new double[]{0.0, 0.0, 0.0, -10.0, 8.0, -5.0});
        // Shifting by -8 and +5 puts the tip exactly on (endX, startY), the end of the line.
        polygon.setLayoutX(endX - 8.0);
        polygon.setLayoutY(startY + 5.0);
        parent.getChildren().add(line);
        parent.getChildren().add(polygon);
    }

    /** draw horizontal line
     * 
     * @param parent
     * @param startX
     * @param startY
     * @param endX
     */
    private void drawHLine(AnchorPane parent, double startX, double startY, double endX) {
        Line line = new Line(startX, startY, endX, startY);
        parent.getChildren().add(line);
    }

    /** draw vertical line
     * 
     * @param parent
     * @param startX
     * @param startY
     * @param endY
     */
    private void drawVLine(AnchorPane parent, double startX, double startY, double endY) {
        Line line = new Line(startX, startY, startX, endY);
        parent.getChildren().add(line);
    }
    
    /** set pin count
     * 
     * @param pinCount
     */
    public void setPincount(String pinCount) {
        // Stored as given, including null.
        this.pinCount = pinCount;
    }

    /** binding a checkbutton and an option
     * 
     * @param checkbox
     * @param option
     */
    protected void bindingCheckbutton(CheckBox checkbox, IOption option) {
        // A null option leaves the check box unbound.
        if (null != option) {
            new CheckButtonBindingItem(checkbox, option.getItem("check"));
        }
    }

    /** binding a label  to an option item enable and disable
     * 
     * @param label
     * @param option
     */
    protected void bindingLabelWithItem(Label label, IOption option) {
        if (null != option) {
            // A null option leaves the label unbound.
            new LabelEnableBindingToOptionItem(label, option.getItem("check"));
        }
    }

    /** hide the nodes
     * 
     * @param pinKey
     * @param exceptNodeIds
     */
    protected void hidePinNodes(String pinKey, String... exceptNodeIds) {
        // Only direct children of poeparent are checked, and nodes without an id are skipped.
        for (Node node : poeparent.getChildrenUnmodifiable()) {
            String id = node.getId();
            // The id is lowercased before matching, so a pinKey with capitals never matches;
            // exclusions are compared with the id unchanged and are case-sensitive.
            if (null != id && id.toLowerCase(Locale.ENGLISH).contains(pinKey) && !Arrays.asList(exceptNodeIds).contains(id)) {
                // Nodes are only hidden here, never shown again.
                node.setVisible(false);
            }
        }
    }

    /** initialize the options; nothing by default
     * 
     * @param options
     */
    public void initializeOption(IAllocatableOptionSource options) {
    }

    /** bind the diagram's controls to the options
     * 
     * @param options
     */
    protected abstract void initializeUI(IAllocatableOptionSource options);

    /** release the options; nothing by default */
    protected void deinitializeOption() {
    }

    /** release the UI; nothing by default */
    protected void deinitializeUI() {
    }

    /** Line drawing steps of the diagrams; a controller draws those its diagram has. */
    protected void drawPOE0Lines() {
    }

    protected void drawPOE4Lines() {
    }

    protected void drawPOE8Lines() {
    }

    protected void drawPOE9Lines() {
    }

    protected void drawPOE10Lines() {
    }

    protected void drawPOE11Lines() {
    }

    protected void drawPOE12Lines() {
    }

    protected void drawMTU0Lines() {
    }

    protected void drawMTU9Lines() {
    }

    protected void drawMTU67Lines() {
    }

    /**
     * Line setting class
     */
    protected class LineSetting {
        /** offset when draw a line */
        private int offset = 0;
        /** partition's y axis */
        private int yPartition = 0;
        /** divider's y axis */
        private int yDivider = 0;
        /** right node */
        private Node rightNode;
        /** bounder node */
        private Node nodeBounder;
        /** left or right  of nodebounder */
        private Boolean isLeftBounder;

        /** constructor
         * 
         * @param rightNode
         */
        public LineSetting(Node rightNode) {
            // Offset, partition and divider stay 0 and there is no bounder, so drawLines draws a
            // straight arrow at the left node's centre.
            this.rightNode = rightNode;
        }
        
        /** constructor
         * 
         * @param offset
         * @param yPartition
         * @param yDivider
         * @param rightNode
         */
        public LineSetting(int offset, int yPartition, int yDivider, Node rightNode) {
            // No bounder is set, so the line runs between the two nodes' edges.
            this.offset = offset;
            this.yPartition = yPartition;
            this.yDivider = yDivider;
            this.rightNode = rightNode;
        }

        /** constructor
         * 
         * @param offset
         * @param yPartition
         * @param yDivider
         * @param rightNode
         * @param nodeBounder
         * @param isLeftBounder
         */
        public LineSetting(int offset, int yPartition, int yDivider, Node rightNode, Node nodeBounder,
                Boolean isLeftBounder) {
            // A bounder moves the start to its right edge when isLeftBounder is true, or the end
            // to its left edge otherwise.
            this.offset = offset;
            this.yPartition = yPartition;
            this.yDivider = yDivider;
            this.rightNode = rightNode;
            this.nodeBounder = nodeBounder;
            this.isLeftBounder = isLeftBounder;
        }

        /** return nodeBounder
         * 
         * @return the nodeBounder
         */
        public Node getNodeBounder() {
            return nodeBounder;
        }

        /** return isLeftBounder
         * 
         * @return the isLeftBounder
         */
        public Boolean isLeftBounder() {
            // Null with the first two constructors; drawLines reads it only after finding a
            // bounder set.
            return isLeftBounder;
        }

        /** return yDivider
         * 
         * @return the yDivider
         */
        public int getyDivider() {
            // Together with yPartition, 0 means no target row was given.
            return yDivider;
        }

        /** return rightNode
         * 
         * @return the rightNode
         */
        public Node getRightNode() {
            return rightNode;
        }

        /** return offset
         * 
         * @return the offset
         */
        public int getOffset() {
            return offset;
        }

        /** return yPartition
         * 
         * @return the yPartition
         */
        public int getyPartition() {
            return yPartition;
        }
        
    }
}
