/*
 * JavaFX controller for the POE diagram. initializeUI binds the thirteen mode-mask combo boxes to
 * options of the same ID, then reshapes the diagram by pinNo and draws the connecting lines. The
 * pin checks stack, so a smaller package passes several of them. Up to 64 pins hides the POE11
 * row, up to 48 also hides the POE0, POE4 and MTIOC7D nodes, and exactly 32 hides many more. Each
 * hidden part skips its line drawing, and the lines shared by every pin count are drawn last. The
 * overridden drawPOE*Lines methods send each chain through its mode-mask combo box.
 */
package com.velrator.smc.swc.cg.rx.poe.rx26t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.poe.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip2.ui.AbstractPOEIP2Controller;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import javafx.fxml.FXML;
import javafx.scene.control.ComboBox;
import javafx.scene.shape.Rectangle;

/**
 * RX26T POE 控制类.
 *
 */
public class RX26TPOEController extends AbstractPOEIP2Controller {

	@FXML
	protected ComboBox<String> poe0modemask;
	
	@FXML
	protected ComboBox<String> poe4modemask;

	@FXML
	protected ComboBox<String> poe8modemask;
	
	@FXML
	protected ComboBox<String> poe9modemask;
	
	@FXML
	protected ComboBox<String> poe10modemask;
	
	@FXML
	protected ComboBox<String> poe11modemask;
	
	@FXML
	protected ComboBox<String> poe12modemask;
	
	@FXML
	protected ComboBox<String> cmpc0modemask;
	
	@FXML
	protected ComboBox<String> cmpc1modemask;
	
	@FXML
	protected ComboBox<String> cmpc2modemask;
	
	@FXML
	protected ComboBox<String> cmpc3modemask;
	
	@FXML
	protected ComboBox<String> cmpc4modemask;

	@FXML
	protected ComboBox<String> cmpc5modemask;
	
	/**
	 * Hidden only in the 32-pin case.
	 */
	@FXML
	protected Rectangle rHIRC82111;
	
	/**
	 * 设置界面控件数据.
	 * <li>获取绑定项,并不断的根据绑定项的改变事件,刷新每个控件的有效状态.</li>
	 *
	 * @param options
	 *            MCU选项.
	 */
	@Override
	public void initializeUI(IAllocatableOptionSource options) {
		// Parent setup runs first, before the combo boxes declared here are bound.
		super.initializeUI(options);
		// Each combo box is bound to the option with its own ID; the ComboBindingOption instances
		// are not stored here.
		new ComboBindingOption(poe0modemask, options.getOption("poe0modemask"));
		new ComboBindingOption(poe4modemask, options.getOption("poe4modemask"));
		new ComboBindingOption(poe8modemask, options.getOption("poe8modemask"));
		new ComboBindingOption(poe9modemask, options.getOption("poe9modemask"));
		new ComboBindingOption(poe10modemask, options.getOption("poe10modemask"));
		new ComboBindingOption(poe11modemask, options.getOption("poe11modemask"));
		new ComboBindingOption(poe12modemask, options.getOption("poe12modemask"));
		new ComboBindingOption(cmpc0modemask, options.getOption("cmpc0modemask"));
		new ComboBindingOption(cmpc1modemask, options.getOption("cmpc1modemask"));
		new ComboBindingOption(cmpc2modemask, options.getOption("cmpc2modemask"));
		new ComboBindingOption(cmpc3modemask, options.getOption("cmpc3modemask"));
		new ComboBindingOption(cmpc4modemask, options.getOption("cmpc4modemask"));
		new ComboBindingOption(cmpc5modemask, options.getOption("cmpc5modemask"));

		// At 64 pins or fewer the POE11 input and its eight group check boxes are hidden; above 64
		// the POE11 chain is drawn instead.
		if (pinNo <= 64) {
			cbPoe11.setVisible(false);
			poe11modemask.setVisible(false);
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
			// The POE12 check box of each group moves into the slot of the hidden POE11 one, so no
			// gap is left in the column.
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
	
			// Each group rectangle loses oneCheck of height, in step with its POE11 check box
			// being hidden above.
			rMTU0.setHeight(rMTU0.getHeight() - oneCheck);
			rMTU9.setHeight(rMTU9.getHeight() - oneCheck);
			rMTU34.setHeight(rMTU34.getHeight() - oneCheck);
			rMTU67.setHeight(rMTU67.getHeight() - oneCheck);
			rGPT012.setHeight(rGPT012.getHeight() - oneCheck);
			rGPT23.setHeight(rGPT23.getHeight() - oneCheck);
			rGPT456.setHeight(rGPT456.getHeight() - oneCheck);
			rGPT789.setHeight(rGPT789.getHeight() - oneCheck);
			
		} else {
			drawPOE11Lines();
		}
		// At 48 pins or fewer the POE0, POE4 and MTIOC7D nodes are hidden and drawLines48pin
		// replaces the POE0, POE4 and MTU67 drawing; at 32 pins that method draws nothing, because
		// it checks for exactly 48.
		if (pinNo <= 48) {
			hidePinNodes("poe0");
			hidePinNodes("poe4");
			hidePinNodes("mtioc7d");
			drawLines48pin();
		} else {
			drawPOE0Lines();
			drawPOE4Lines();
			drawMTU67Lines();
		}
		// Only exactly 32 pins takes this branch; any other count, e.g. 48, still draws the POE8,
		// POE9, POE12, MTU0, MTU9 and GPT123 lines.
		if (pinNo == 32) {
			hidePinNodes("poe8");
			hidePinNodes("poe9");
			hidePinNodes("oei3");
			hidePinNodes("mtiocod");
			hidePinNodes("mtioc0d");
			hidePinNodes("mtu67");
			hidePinNodes("oei2");
			rHIRC82111.setVisible(false);
			rOPS341.setVisible(false);
			hidePinNodes("mtioc6b");
			hidePinNodes("mtioc6d");
			hidePinNodes("mtioc6b");
			hidePinNodes("mtioc6d");
			hidePinNodes("mtioc7a");
			hidePinNodes("mtioc7c");
			hidePinNodes("mtioc7b");
			hidePinNodes("mtioc7d");
			hidePinNodes("gtioc3b");
			hidePinNodes("poe12");
			hidePinNodes("mtioc9b");
			hidePinNodes("mtioc9c");
			hidePinNodes("mtioc9d");
			drawLines32pin();
		} else {
			drawPOE8Lines();
			drawPOE9Lines();
			drawPOE12Lines();
			drawMTU0Lines();
			drawMTU9Lines();
			drawGPT123Lines();
		}

		// These four line sets are drawn for every pin count.
		drawPOE10Lines();
		drawMTU34Lines();
		drawGPT456Lines();
		drawGPT789Lines();

	}
	@Override
	protected void drawPOE0Lines() {
		// The chain runs from check box to mode-mask combo box, mode, sample count and then the
		// OEI1 rectangle, with the mask combo as the second link.
		drawLinesBetweenNodes(poeparent, cbPoe0, new LineSetting(poe0modemask));
		drawLinesBetweenNodes(poeparent, poe0modemask, new LineSetting(poe0mode));
		drawLinesBetweenNodes(poeparent, poe0mode, new LineSetting(poe0smpcnt));
		drawLinesBetweenNodes(poeparent, poe0smpcnt, new LineSetting(rOEI1));
	}

	@Override
	protected void drawPOE4Lines() {
		// Same chain as POE0, ending at rOEI2.
		drawLinesBetweenNodes(poeparent, cbPoe4, new LineSetting(poe4modemask));
		drawLinesBetweenNodes(poeparent, poe4modemask, new LineSetting(poe4mode));
		drawLinesBetweenNodes(poeparent, poe4mode, new LineSetting(poe4smpcnt));
		drawLinesBetweenNodes(poeparent, poe4smpcnt, new LineSetting(rOEI2));
	}

	@Override
	protected void drawPOE8Lines() {
		// POE8 and POE9 both end at rOEI3.
		drawLinesBetweenNodes(poeparent, cbPoe8, new LineSetting(poe8modemask));
		drawLinesBetweenNodes(poeparent, poe8modemask, new LineSetting(poe8mode));
		drawLinesBetweenNodes(poeparent, poe8mode, new LineSetting(poe8smpcnt));
		drawLinesBetweenNodes(poeparent, poe8smpcnt, new LineSetting(rOEI3));
	}

	@Override
	protected void drawPOE9Lines() {
		drawLinesBetweenNodes(poeparent, cbPoe9, new LineSetting(poe9modemask));
		drawLinesBetweenNodes(poeparent, poe9modemask, new LineSetting(poe9mode));
		drawLinesBetweenNodes(poeparent, poe9mode, new LineSetting(poe9smpcnt));
		drawLinesBetweenNodes(poeparent, poe9smpcnt, new LineSetting(rOEI3));
	}

	@Override
	protected void drawPOE10Lines() {
		// POE10 and POE11 both end at rOEI4.
		drawLinesBetweenNodes(poeparent, cbPoe10, new LineSetting(poe10modemask));
		drawLinesBetweenNodes(poeparent, poe10modemask, new LineSetting(poe10mode));
		drawLinesBetweenNodes(poeparent, poe10mode, new LineSetting(poe10smpcnt));
		drawLinesBetweenNodes(poeparent, poe10smpcnt, new LineSetting(rOEI4));
	}

	@Override
	protected void drawPOE11Lines() {
		drawLinesBetweenNodes(poeparent, cbPoe11, new LineSetting(poe11modemask));
		drawLinesBetweenNodes(poeparent, poe11modemask, new LineSetting(poe11mode));
		drawLinesBetweenNodes(poeparent, poe11mode, new LineSetting(poe11smpcnt));
		drawLinesBetweenNodes(poeparent, poe11smpcnt, new LineSetting(rOEI4));
	}

	@Override
	protected void drawPOE12Lines() {
		// Same chain, ending at rOEI5.
		drawLinesBetweenNodes(poeparent, cbPoe12, new LineSetting(poe12modemask));
		drawLinesBetweenNodes(poeparent, poe12modemask, new LineSetting(poe12mode));
		drawLinesBetweenNodes(poeparent, poe12mode, new LineSetting(poe12smpcnt));
		drawLinesBetweenNodes(poeparent, poe12smpcnt, new LineSetting(rOEI5));
	}

	/**
	 * MTU67 path for 48 pins: the active-level combo and the soft check box feed rOPS341, which
	 * fans out to five MTIOC6/7 pins and leaves out the hidden MTIOC7D.
	 */
	private void drawLines48pin() {
		if (pinNo == 48) {
			drawLinesBetweenNodes(poeparent, cbSimActMtu67, new LineSetting(activelevelMTU67));
			drawLinesBetweenNodes(poeparent, activelevelMTU67, new LineSetting(rOPS341));
			drawLinesBetweenNodes(poeparent, cbSoftMtu67, new LineSetting(rOPS341));
			drawLinesBaseonR(poeparent, rOPS341, ioMTIOC6B);
			drawLinesBaseonR(poeparent, rOPS341, ioMTIOC6D);
			drawLinesBaseonR(poeparent, rOPS341, ioMTIOC7A);
			drawLinesBaseonR(poeparent, rOPS341, ioMTIOC7C);
			drawLinesBaseonR(poeparent, rOPS341, ioMTIOC7B);
		}
	}
	@Override
	protected void drawGPT789Lines() {
		// Both the active-level path and the soft check box feed rOPS341121, which then fans out
		// to GTIOC7A and GTIOC7B.
		drawLinesBetweenNodes(poeparent, cbSimActGpt789, new LineSetting(activelevelGPT789));
		drawLinesBetweenNodes(poeparent, activelevelGPT789, new LineSetting(rOPS341121));
		drawLinesBetweenNodes(poeparent, cbSoftGpt789, new LineSetting(rOPS341121));
		drawLinesBaseonR(poeparent, rOPS341121, ioGTIOC7A);
		drawLinesBaseonR(poeparent, rOPS341121, ioGTIOC7B);
	}
	/**
	 * Reduced 32-pin routing: only MTIOC0A to 0C, MTIOC9A, GTIOC0A to 2B and GTIOC3A get lines,
	 * matching the nodes that stay visible.
	 */
	private void drawLines32pin() {
		drawLinesBetweenNodes(poeparent, cbSoftMtu0, new LineSetting(rOPS0));
		drawLinesBaseonR(poeparent, rOPS0, ioMTIOC0A);
		drawLinesBaseonR(poeparent, rOPS0, ioMTIOC0B);
		drawLinesBaseonR(poeparent, rOPS0, ioMTIOC0C);
		drawLinesBetweenNodes(poeparent, cbSoftMtu9, new LineSetting(rOPS02));
		drawLinesBaseonR(poeparent, rOPS02, ioMTIOC9A);
		
		drawLinesBetweenNodes(poeparent, cbSimActGpt012, new LineSetting(activelevelGPT012));
		drawLinesBetweenNodes(poeparent, activelevelGPT012, new LineSetting(rOPS3411));
		drawLinesBetweenNodes(poeparent, cbsoftGpt01, new LineSetting(rOPS3411));
		drawLinesBetweenNodes(poeparent, cbsoftGpt012, new LineSetting(rOPS3411));
		drawLinesBaseonR(poeparent, rOPS3411, ioGTIOC0A);
		drawLinesBaseonR(poeparent, rOPS3411, ioGTIOC0B);
		drawLinesBaseonR(poeparent, rOPS3411, ioGTIOC1A);
		drawLinesBaseonR(poeparent, rOPS3411, ioGTIOC1B);
		drawLinesBaseonR(poeparent, rOPS3411, ioGTIOC2A);
		drawLinesBaseonR(poeparent, rOPS3411, ioGTIOC2B);
		
		drawLinesBetweenNodes(poeparent, cbSoftGpt23, new LineSetting(rOPS34111));
		drawLinesBaseonR(poeparent, rOPS34111, ioGTIOC3A);
	}
}
