/*
 * Adapts the RX66T POE diagram to the device package after the inherited UI setup. Depending on
 * pinCount and pinNo, it hides the POE13/POE14 and POE11 rows and shortens the eight rectangles by
 * oneCheck for each hidden row. It also moves the POE12 checkboxes up and hides the listed pins
 * when pinNo is 48. Connection lines are drawn only for nodes that stay visible; drawLines48pin
 * supplies the reduced set for 48 pins.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.poe.rx66t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip2.ui.AbstractPOEIP2Controller;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip2.ui.AbstractPOEPOEGController;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public class RX66TPOEController extends AbstractPOEIP2Controller {

    
    @Override
    public void initializeUI(IAllocatableOptionSource options) {
        super.initializeUI(options);
        // pinCount is compared as text, with the literal as the receiver, so a null pinCount takes
        // the else branch and hides the POE13/POE14 row.
        if( "144".equalsIgnoreCase(pinCount)) {
            drawPOE13Lines();
            drawPOE14Lines();
        }else {
            cbPoe13.setVisible(false);
            cbPoe14.setVisible(false);
            poe13mode.setVisible(false);
            poe14mode.setVisible(false);
            poe13smpcnt.setVisible(false);
            poe14smpcnt.setVisible(false);
            cbMTU0Poe13.setVisible(false);
            cbMTU0Poe14.setVisible(false);
            cbMTU9Poe13.setVisible(false);
            cbMTU9Poe14.setVisible(false);
            cbMTU34Poe13.setVisible(false);
            cbMTU34Poe14.setVisible(false);
            cbMTU67Poe13.setVisible(false);
            cbMTU67Poe14.setVisible(false);
            cbGPT012Poe13.setVisible(false);
            cbGPT012Poe14.setVisible(false);
            cbGPT3Poe13.setVisible(false);
            cbGPT3Poe14.setVisible(false);
            cbGPT456Poe13.setVisible(false);
            cbGPT456Poe14.setVisible(false);
            cbGPT789Poe13.setVisible(false);
            cbGPT789Poe14.setVisible(false);
            // Each rectangle shrinks by one checkbox row so that it no longer spans the hidden
            // POE13/POE14 row.
            rMTU0.setHeight(rMTU0.getHeight() - oneCheck);
            rMTU9.setHeight(rMTU9.getHeight()- oneCheck);
            rMTU34.setHeight(rMTU34.getHeight() - oneCheck);
            rMTU67.setHeight(rMTU67.getHeight() - oneCheck);
            rGPT012.setHeight(rGPT012.getHeight() - oneCheck);
            rGPT23.setHeight(rGPT23.getHeight() - oneCheck);
            rGPT456.setHeight(rGPT456.getHeight() - oneCheck);
            rGPT789.setHeight(rGPT789.getHeight() - oneCheck);
        }
        // pinNo is a separate numeric field, and the two shrinks add up. With pinCount not "144"
        // and pinNo 64, both branches run and each rectangle loses 2 × oneCheck. With pinNo 100,
        // only the first runs and each loses oneCheck.
        if (pinNo <= 64) {
            cbPoe11.setVisible(false);
            poe11mode.setVisible(false);
            poe11smpcnt.setVisible(false);
            cbMTU0Poe11.setVisible(false);
            cbMTU9Poe11.setVisible(false);
            cbMTU34Poe11.setVisible(false);
            cbMTU67Poe11.setVisible(false);
            cbGPT012Poe11.setVisible(false);
            cbGPT3Poe11.setVisible(false);
            cbGPT456Poe11.setVisible(false);
            cbGPT789Poe11.setVisible(false);
            // Each POE12 checkbox takes the position of the hidden POE11 checkbox in its column,
            // which closes the gap left by the removed row.
            cbMTU0Poe12.setLayoutX(cbMTU0Poe11.getLayoutX());
            cbMTU0Poe12.setLayoutY(cbMTU0Poe11.getLayoutY());
            cbMTU9Poe12.setLayoutX(cbMTU9Poe11.getLayoutX());
            cbMTU9Poe12.setLayoutY(cbMTU9Poe11.getLayoutY());
            cbMTU34Poe12.setLayoutX(cbMTU34Poe11.getLayoutX());
            cbMTU34Poe12.setLayoutY(cbMTU34Poe11.getLayoutY());
            cbMTU67Poe12.setLayoutX(cbMTU67Poe11.getLayoutX());
            cbMTU67Poe12.setLayoutY(cbMTU67Poe11.getLayoutY());
            cbGPT012Poe12.setLayoutX(cbGPT012Poe11.getLayoutX());
            cbGPT012Poe12.setLayoutY(cbGPT012Poe11.getLayoutY());
            cbGPT3Poe12.setLayoutX(cbGPT3Poe11.getLayoutX());
            cbGPT3Poe12.setLayoutY(cbGPT3Poe11.getLayoutY());
            cbGPT456Poe12.setLayoutX(cbGPT456Poe11.getLayoutX());
            cbGPT456Poe12.setLayoutY(cbGPT456Poe11.getLayoutY());
            cbGPT789Poe12.setLayoutX(cbGPT789Poe11.getLayoutX());
            cbGPT789Poe12.setLayoutY(cbGPT789Poe11.getLayoutY());
            rMTU0.setHeight(rMTU0.getHeight() - oneCheck);
            rMTU9.setHeight(rMTU9.getHeight()- oneCheck);
            rMTU34.setHeight(rMTU34.getHeight() - oneCheck);
            rMTU67.setHeight(rMTU67.getHeight() - oneCheck);
            rGPT012.setHeight(rGPT012.getHeight() - oneCheck);
            rGPT23.setHeight(rGPT23.getHeight() - oneCheck);
            rGPT456.setHeight(rGPT456.getHeight() - oneCheck);
            rGPT789.setHeight(rGPT789.getHeight() - oneCheck);
        }else {
            drawPOE11Lines();
        }
        // A pinNo of 48 also meets pinNo <= 64, so POE11 has already been hidden by the time this
        // branch adds its own hidden nodes.
        if (pinNo == 48) {
              hidePinNodes("poe0");
              hidePinNodes("poe4");
                      
              hidePinNodes("mtioc6b");
              hidePinNodes("mtioc6d");
              hidePinNodes("mtioc7b");
              hidePinNodes("mtioc7c");
              hidePinNodes("mtioc7d");
              hidePinNodes("mtioc9c");
              hidePinNodes("gtioc7a");
              hidePinNodes("gtioc7b");
              hidePinNodes("gtioc8b");
                     
              hidePinNodes("gtioc9a");
              hidePinNodes("gtioc9b");
              // Stands in for the five draw calls of the else branch and links only pins that
              // remain visible.
              drawLines48pin();
        }else {
            drawPOE0Lines();
            drawPOE4Lines();
            drawMTU9Lines();
            drawMTU67Lines();
            drawGPT789Lines();
        }
        // These line sets are drawn for every package, after the conditional ones.
        drawPOE8Lines();
        drawPOE9Lines();
        drawPOE10Lines();
        drawPOE12Lines();
        drawMTU0Lines();
        drawMTU34Lines();
        drawGPT123Lines();
        drawGPT456Lines();
    }
    
    /**
     * Draws the reduced MTU9, MTU6/7 and GPT7/8/9 connections for 48 pins. The checkboxes of each
     * group feed one rectangle, and that rectangle links only to pins left visible by
     * initializeUI: MTIOC9C is skipped, while 9A, 9B and 9D are linked.
     */
    private void drawLines48pin() {
        drawLinesBetweenNodes(poeparent, cbSoftMtu9, new AbstractPOEPOEGController.LineSetting(rOPS02));
        drawLinesBaseonR(poeparent, rOPS02, ioMTIOC9A);
        drawLinesBaseonR(poeparent, rOPS02, ioMTIOC9B);
        drawLinesBaseonR(poeparent, rOPS02, ioMTIOC9D);
   
        // The active-level checkbox reaches rOPS341 through activelevelMTU67, while the software
        // checkbox joins it directly. Only MTIOC7A is linked, because MTIOC7B to 7D were hidden.
        drawLinesBetweenNodes(poeparent, cbSimActMtu67, new AbstractPOEPOEGController.LineSetting(activelevelMTU67));
        drawLinesBetweenNodes(poeparent, activelevelMTU67, new AbstractPOEPOEGController.LineSetting(rOPS341));
        drawLinesBetweenNodes(poeparent, cbSoftMtu67, new AbstractPOEPOEGController.LineSetting(rOPS341));
        drawLinesBaseonR(poeparent, rOPS341, ioMTIOC7A);

        drawLinesBetweenNodes(poeparent, cbSimActGpt789, new AbstractPOEPOEGController.LineSetting(activelevelGPT789));
        drawLinesBetweenNodes(poeparent, activelevelGPT789, new AbstractPOEPOEGController.LineSetting(rOPS341121));
        drawLinesBetweenNodes(poeparent, cbSoftGpt789, new AbstractPOEPOEGController.LineSetting(rOPS341121));
        // GTIOC8A is the only GPT pin linked here, because 7A, 7B, 8B, 9A and 9B were hidden.
        drawLinesBaseonR(poeparent, rOPS341121, ioGTIOC8A);
    }
}
