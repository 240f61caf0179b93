/*
 * Binds JavaFX controls injected from FXML to named options of an IAllocatableOptionSource, and
 * draws connector lines between those controls on one shared AnchorPane. initializeUI reads the
 * pin number from the allocatable and then runs four binding passes in a fixed order: POE13/POE14,
 * Part1, Part2 and Part3. Check boxes go through the inherited bindingCheckbutton. Combo boxes and
 * labels are wrapped in ComboBindingOption and LabelBindingOption objects built from the same
 * option keys, so a label and its combo show one option. The draw methods trace fixed chains on
 * poeparent: from input check boxes through the mode and sample-count combos to the OEI
 * rectangles, and from stop check boxes through junction rectangles to I/O check boxes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.poe.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.poe.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip2.AbstractPOEPOEG;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import javafx.fxml.FXML;
import javafx.scene.Group;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.ScrollPane;
import javafx.scene.layout.AnchorPane;
import javafx.scene.shape.Rectangle;

public abstract class AbstractPOEIP2Controller extends AbstractPOEPOEGController{

	protected int oneCheck = 25;
	/**
	 * The scroll container, its root pane and its content group. poeparent is the pane that every
	 * draw method here passes as the target for its lines, and the getters at the end of the class
	 * expose all three.
	 */
	@FXML protected ScrollPane           poeScrollPane;
	@FXML protected AnchorPane           poeparent;
	@FXML protected Group                poeScrollContent;
	@FXML protected CheckBox             cbStopDetected;
    
	/**
	 * Per-input check boxes, each the first node of its drawPOE*Lines chain. Inputs 0, 4 and 8 to
	 * 12 are bound in bindingPart1 under the keys cbpoe0 through cbpoe12.
	 */
	@FXML protected CheckBox             cbPoe0;
	@FXML protected CheckBox             cbPoe4;
	@FXML protected CheckBox             cbPoe8;
	@FXML protected CheckBox             cbPoe9;
	@FXML protected CheckBox             cbPoe10;
	@FXML protected CheckBox             cbPoe11;
	@FXML protected CheckBox             cbPoe12;

	/**
	 * Inputs 13 and 14 are bound in bindingPOE13POE14 rather than bindingPart1, together with
	 * every group check box for those two inputs.
	 */
	@FXML protected CheckBox             cbPoe13;
	@FXML protected CheckBox             cbPoe14;
	
	
	/**
	 * Mode combos, the second node of each input chain. The key is the field name itself, so
	 * poe0mode binds to the option poe0mode.
	 */
	@FXML protected ComboBox<String>     poe0mode;
	@FXML protected ComboBox<String>     poe4mode;
	@FXML protected ComboBox<String>     poe8mode;
	@FXML protected ComboBox<String>     poe9mode;
	@FXML protected ComboBox<String>     poe10mode;
	@FXML protected ComboBox<String>     poe11mode;
	@FXML protected ComboBox<String>     poe12mode;
	
	/**
	 * These are bound in bindingPOE13POE14 next to their check boxes, not in bindingPart3 with the
	 * other mode combos.
	 */
	@FXML protected ComboBox<String>     poe13mode;
	@FXML protected ComboBox<String>     poe14mode;
	
	
	/**
	 * Sample-count combos, the third node of each chain. The line to an OEI rectangle leaves from
	 * this combo, not from the mode combo.
	 */
	@FXML protected ComboBox<String>     poe0smpcnt;
	@FXML protected ComboBox<String>     poe4smpcnt;
	@FXML protected ComboBox<String>     poe8smpcnt;
	@FXML protected ComboBox<String>     poe9smpcnt;
	@FXML protected ComboBox<String>     poe10smpcnt;
	@FXML protected ComboBox<String>     poe11smpcnt;
	@FXML protected ComboBox<String>     poe12smpcnt;
	
	/**
	 * The input 13 and 14 sample counts are also bound in bindingPOE13POE14.
	 */
	@FXML protected ComboBox<String>     poe13smpcnt;
	@FXML protected ComboBox<String>     poe14smpcnt;

	
	@FXML protected Rectangle rMTU0;
	@FXML protected Rectangle rMTU9;
	@FXML protected Rectangle rMTU34;
	@FXML protected Rectangle rMTU67;
	@FXML protected Rectangle rGPT012;
	@FXML protected Rectangle rGPT23;
	@FXML protected Rectangle rGPT456;
	@FXML protected Rectangle rGPT789;

	/**
	 * Junction rectangles for the stop paths. Each timer-group draw method ends its input lines on
	 * one of them and fans out from it to I/O check boxes: rOPS0 for MTU0, rOPS02 for MTU9, rOPS34
	 * for MTU34, rOPS341 for MTU67, rOPS3411 and rOPS34111 for GPT012 and GPT23, rOPS34112 for
	 * GPT456, and rOPS341121 for GPT789.
	 */
	@FXML protected Rectangle rOPS0;
	@FXML protected Rectangle rOPS02;
	@FXML protected Rectangle rOPS34;
	@FXML protected Rectangle rOPS341;
	@FXML protected Rectangle rOPS3411;
	@FXML protected Rectangle rOPS34111;
	@FXML protected Rectangle rOPS34112;
	@FXML protected Rectangle rOPS341121;
	
	
	/**
	 * Endpoints of the input chains. rOEI1 takes input 0, rOEI2 takes input 4, rOEI3 takes inputs
	 * 8 and 9, rOEI4 takes inputs 10 and 11, and rOEI5 takes inputs 12, 13 and 14.
	 */
	@FXML protected Rectangle rOEI1;
	@FXML protected Rectangle rOEI2;
	@FXML protected Rectangle rOEI3;
	@FXML protected Rectangle rOEI4;
	@FXML protected Rectangle rOEI5;

	/**
	 * Software-stop check boxes, bound in bindingPart2 to the field names in lower case, such as
	 * cbsoftmtu0. Each one draws a line into its group's junction rectangle. GPT012 has two of
	 * them, cbsoftGpt01 and cbsoftGpt012, and both end at rOPS3411.
	 */
	@FXML protected CheckBox   cbSoftMtu0;
	@FXML protected CheckBox   cbSoftMtu9;
	@FXML protected CheckBox   cbSoftMtu34;
	@FXML protected CheckBox   cbSoftMtu67;
	@FXML protected CheckBox   cbsoftGpt01;
	@FXML protected CheckBox   cbsoftGpt012;
	@FXML protected CheckBox   cbSoftGpt23;
	@FXML protected CheckBox   cbSoftGpt456;
	@FXML protected CheckBox   cbSoftGpt789;

     /* MTU0 POE */
	@FXML protected CheckBox   cbMTU0Poe0;
	/**
	 * Each group has one check box per input: 0, 4 and 8 to 14. bindingPart1 binds them, except
	 * inputs 13 and 14 (bindingPOE13POE14) and the GPT789 set (bindingPart2). The key prefixes
	 * differ from group to group, so a key cannot be built from the field name.
	 */
	@FXML protected CheckBox   cbMTU0Poe4;
	@FXML protected CheckBox   cbMTU0Poe8;
	@FXML protected CheckBox   cbMTU0Poe9;
	@FXML protected CheckBox   cbMTU0Poe10;
	@FXML protected CheckBox   cbMTU0Poe11;
	@FXML protected CheckBox   cbMTU0Poe12;
	@FXML protected CheckBox   cbMTU0Poe13;
	@FXML protected CheckBox   cbMTU0Poe14;

     /* MTU9 POE */
	@FXML protected CheckBox   cbMTU9Poe0;
	@FXML protected CheckBox   cbMTU9Poe4;
	@FXML protected CheckBox   cbMTU9Poe8;
	@FXML protected CheckBox   cbMTU9Poe9;
	@FXML protected CheckBox   cbMTU9Poe10;
	@FXML protected CheckBox   cbMTU9Poe11;
	@FXML protected CheckBox   cbMTU9Poe12;
	@FXML protected CheckBox   cbMTU9Poe13;
	@FXML protected CheckBox   cbMTU9Poe14;

     /* MTU34 POE */
	@FXML protected CheckBox   cbMTU34Poe0;
	@FXML protected CheckBox   cbMTU34Poe4;
	@FXML protected CheckBox   cbMTU34Poe8;
	@FXML protected CheckBox   cbMTU34Poe9;
	@FXML protected CheckBox   cbMTU34Poe10;
	@FXML protected CheckBox   cbMTU34Poe11;
	@FXML protected CheckBox   cbMTU34Poe12;
	@FXML protected CheckBox   cbMTU34Poe13;
	@FXML protected CheckBox   cbMTU34Poe14;
 
     /* MTU67 POE */
	@FXML protected CheckBox   cbMTU67Poe0;
	@FXML protected CheckBox   cbMTU67Poe4;
	@FXML protected CheckBox   cbMTU67Poe8;
	@FXML protected CheckBox   cbMTU67Poe9;
	@FXML protected CheckBox   cbMTU67Poe10;
	@FXML protected CheckBox   cbMTU67Poe11;
	@FXML protected CheckBox   cbMTU67Poe12;
	@FXML protected CheckBox   cbMTU67Poe13;
	@FXML protected CheckBox   cbMTU67Poe14;

     /* GPT012 POE */
	@FXML protected CheckBox   cbGPT012Poe0;
	@FXML protected CheckBox   cbGPT012Poe4;
	@FXML protected CheckBox   cbGPT012Poe8;
	@FXML protected CheckBox   cbGPT012Poe9;
	@FXML protected CheckBox   cbGPT012Poe10;
	@FXML protected CheckBox   cbGPT012Poe11;
	@FXML protected CheckBox   cbGPT012Poe12;
	@FXML protected CheckBox   cbGPT012Poe13;
	@FXML protected CheckBox   cbGPT012Poe14;


     /* GPT3 POE */
	@FXML protected CheckBox   cbGPT3Poe0;
	@FXML protected CheckBox   cbGPT3Poe4;
	@FXML protected CheckBox   cbGPT3Poe8;
	@FXML protected CheckBox   cbGPT3Poe9;
	@FXML protected CheckBox   cbGPT3Poe10;
	@FXML protected CheckBox   cbGPT3Poe11;
	@FXML protected CheckBox   cbGPT3Poe12;
	@FXML protected CheckBox   cbGPT3Poe13;
	@FXML protected CheckBox   cbGPT3Poe14;
    
     /* GPT456 POE */
	@FXML protected CheckBox   cbGPT456Poe0;
	@FXML protected CheckBox   cbGPT456Poe4;
	@FXML protected CheckBox   cbGPT456Poe8;
	@FXML protected CheckBox   cbGPT456Poe9;
	@FXML protected CheckBox   cbGPT456Poe10;
	@FXML protected CheckBox   cbGPT456Poe11;
	@FXML protected CheckBox   cbGPT456Poe12;
	@FXML protected CheckBox   cbGPT456Poe13;
	@FXML protected CheckBox   cbGPT456Poe14;

     /* GPT789 POE */
	@FXML protected CheckBox   cbGPT789Poe0;
	@FXML protected CheckBox   cbGPT789Poe4;
	@FXML protected CheckBox   cbGPT789Poe8;
	@FXML protected CheckBox   cbGPT789Poe9;
	@FXML protected CheckBox   cbGPT789Poe10;
	@FXML protected CheckBox   cbGPT789Poe11;
	@FXML protected CheckBox   cbGPT789Poe12;
	@FXML protected CheckBox   cbGPT789Poe13;
	@FXML protected CheckBox   cbGPT789Poe14;


     /* MTU0 cmpc */
	@FXML protected CheckBox   cbMTU0cmpc0;
	@FXML protected CheckBox   cbMTU0cmpc1;
	@FXML protected CheckBox   cbMTU0cmpc2;
	@FXML protected CheckBox   cbMTU0cmpc3;
	@FXML protected CheckBox   cbMTU0cmpc4;
	@FXML protected CheckBox   cbMTU0cmpc5;

     /* MTU9 cmpc */
	@FXML protected CheckBox   cbMTU9cmpc0;
	@FXML protected CheckBox   cbMTU9cmpc1;
	@FXML protected CheckBox   cbMTU9cmpc2;
	@FXML protected CheckBox   cbMTU9cmpc3;
	@FXML protected CheckBox   cbMTU9cmpc4;
	@FXML protected CheckBox   cbMTU9cmpc5;

     /* MTU34 cmpc */
	@FXML protected CheckBox   cbMTU34cmpc0;
	@FXML protected CheckBox   cbMTU34cmpc1;
	@FXML protected CheckBox   cbMTU34cmpc2;
	@FXML protected CheckBox   cbMTU34cmpc3;
	@FXML protected CheckBox   cbMTU34cmpc4;
	@FXML protected CheckBox   cbMTU34cmpc5;

     /* MTU67 cmpc */
	@FXML protected CheckBox   cbMTU67cmpc0;
	@FXML protected CheckBox   cbMTU67cmpc1;
	@FXML protected CheckBox   cbMTU67cmpc2;
	@FXML protected CheckBox   cbMTU67cmpc3;
	@FXML protected CheckBox   cbMTU67cmpc4;
	@FXML protected CheckBox   cbMTU67cmpc5;

    /* GPT012 cmpc */
	@FXML protected CheckBox   cbGPT012cmpc0;
	@FXML protected CheckBox   cbGPT012cmpc1;
	@FXML protected CheckBox   cbGPT012cmpc2;
	@FXML protected CheckBox   cbGPT012cmpc3;
	@FXML protected CheckBox   cbGPT012cmpc4;
	@FXML protected CheckBox   cbGPT012cmpc5;
    
    /* GPT3 cmpc */
	@FXML protected CheckBox   cbGPT3cmpc0;
	@FXML protected CheckBox   cbGPT3cmpc1;
	@FXML protected CheckBox   cbGPT3cmpc2;
	@FXML protected CheckBox   cbGPT3cmpc3;
	@FXML protected CheckBox   cbGPT3cmpc4;
	@FXML protected CheckBox   cbGPT3cmpc5;

    /* GPT456 cmpc */
	@FXML protected CheckBox   cbGPT456cmpc0;
	@FXML protected CheckBox   cbGPT456cmpc1;
	@FXML protected CheckBox   cbGPT456cmpc2;
	@FXML protected CheckBox   cbGPT456cmpc3;
	@FXML protected CheckBox   cbGPT456cmpc4;
	@FXML protected CheckBox   cbGPT456cmpc5;
		
    /* GPT789 cmpc */
	@FXML protected CheckBox   cbGPT789cmpc0;
	@FXML protected CheckBox   cbGPT789cmpc1;
	@FXML protected CheckBox   cbGPT789cmpc2;
	@FXML protected CheckBox   cbGPT789cmpc3;
	@FXML protected CheckBox   cbGPT789cmpc4;
	@FXML protected CheckBox   cbGPT789cmpc5;

	/**
	 * Bound to keys named cbInterruptMtu34 and so on, rather than after the SimAct field names.
	 * Each box is the first node of a two-step line into its group's junction rectangle, passing
	 * through the matching activelevel check box.
	 */
	@FXML protected CheckBox   cbSimActMtu34;
	@FXML protected CheckBox   cbSimActMtu67;
	@FXML protected CheckBox   cbSimActGpt012;
	@FXML protected CheckBox   cbSimActGpt456;
	@FXML protected CheckBox   cbSimActGpt789;

	/**
	 * Middle node of each interrupt chain. The draw methods link cbSimAct* to activelevel* and
	 * activelevel* to the junction rectangle. These boxes are bound in bindingPart2 under keys
	 * equal to the field names.
	 */
	@FXML protected CheckBox   activelevelMTU34;
	@FXML protected CheckBox   activelevelMTU67;
	@FXML protected CheckBox   activelevelGPT012;
	@FXML protected CheckBox   activelevelGPT456;
	@FXML protected CheckBox   activelevelGPT789;

	/**
	 * OEI enable check boxes, bound in bindingPart1 under keys equal to the field names, capitals
	 * included. The drawn input chains end at the rOEI rectangles, not at these boxes.
	 */
	@FXML protected CheckBox   cbOEI1;
	@FXML protected CheckBox   cbOEI2;
	@FXML protected CheckBox   cbOEI3;
	@FXML protected CheckBox   cbOEI4;
	@FXML protected CheckBox   cbOEI5;
	
    /* OEI priority */
	@FXML protected ComboBox<String> oei1Priority;
	/**
	 * bindingPart3 binds the combo and the label of each pair to the same option key, such as
	 * oei1Priority, so both reflect one option value.
	 */
	@FXML protected Label            loei1Priority;
    
	@FXML protected ComboBox<String> oei2Priority;
	@FXML protected Label            loei2Priority;
    
	@FXML protected ComboBox<String> oei3Priority;
	@FXML protected Label            loei3Priority;
    
	@FXML protected ComboBox<String> oei4Priority;
	@FXML protected Label            loei4Priority;
	
	@FXML protected ComboBox<String> oei5Priority;
	@FXML protected Label            loei5Priority;

	/* Buffer/Complementary Setting */
	@FXML protected CheckBox cbEnableMTIOCOA;
	@FXML protected CheckBox cbEnableMTIOCOB;
	@FXML protected CheckBox cbEnableMTIOCOC;
	@FXML protected CheckBox cbEnableMTIOCOD;
	@FXML protected CheckBox cbEnableMTIOC9A;
	@FXML protected CheckBox cbEnableMTIOC9B;
	@FXML protected CheckBox cbEnableMTIOC9C;
	@FXML protected CheckBox cbEnableMTIOC9D;
	/**
	 * From here the field names cover an output pair, such as 3BD or 0AB. bindingPart2 binds them
	 * to keys of the same form, except the MTIOC7 pair, whose keys end in Ax and Bx.
	 */
	@FXML protected CheckBox cbEnableMTIOC3BD;
	@FXML protected CheckBox cbEnableMTIOC4AC;
	@FXML protected CheckBox cbEnableMTIOC4BD;
	@FXML protected CheckBox cbEnableMTIOC6BD;
	@FXML protected CheckBox cbEnableMTIOC7AC;
	@FXML protected CheckBox cbEnableMTIOC7BD;
	@FXML protected CheckBox cbEnableGTIOC0AB;
	@FXML protected CheckBox cbEnableGTIOC1AB;
	@FXML protected CheckBox cbEnableGTIOC2AB;
	@FXML protected CheckBox cbEnableGTIOC3AB;
	@FXML protected CheckBox cbEnableGTIOC4AB;
	@FXML protected CheckBox cbEnableGTIOC5AB;
	@FXML protected CheckBox cbEnableGTIOC6AB;
	@FXML protected CheckBox cbEnableGTIOC7AB;
	@FXML protected CheckBox cbEnableGTIOC8AB;
	@FXML protected CheckBox cbEnableGTIOC9AB;
    
	/**
	 * Active-level labels, each bound in bindingPart3 to the option its mTIOC or gTIOC combo also
	 * uses. The keys drop the x from the field name, so lMTIOC3BxActiveLevel uses
	 * mTIOC3BActiveLevel.
	 */
	@FXML protected Label lMTIOC3BxActiveLevel;
	@FXML protected Label lMTIOC3DxActiveLevel;
	@FXML protected Label lMTIOC4AxActiveLevel;
	@FXML protected Label lMTIOC4CxActiveLevel;
	@FXML protected Label lMTIOC4BxActiveLevel;
	@FXML protected Label lMTIOC4DxActiveLevel;
	@FXML protected Label lMTIOC6BxActiveLevel;
	@FXML protected Label lMTIOC6DxActiveLevel;
	@FXML protected Label lMTIOC7AxActiveLevel;
	@FXML protected Label lMTIOC7CxActiveLevel;
	@FXML protected Label lMTIOC7BxActiveLevel;
	@FXML protected Label lMTIOC7DxActiveLevel;

	@FXML protected Label lGTIOC0AxActiveLevel;
	@FXML protected Label lGTIOC0BxActiveLevel;
	@FXML protected Label lGTIOC1AxActiveLevel;
	@FXML protected Label lGTIOC1BxActiveLevel;
	@FXML protected Label lGTIOC2AxActiveLevel;
	@FXML protected Label lGTIOC2BxActiveLevel;
	@FXML protected Label lGTIOC3AxActiveLevel;
	@FXML protected Label lGTIOC3BxActiveLevel;
	@FXML protected Label lGTIOC4AxActiveLevel;
	@FXML protected Label lGTIOC4BxActiveLevel;
	@FXML protected Label lGTIOC5AxActiveLevel;
	@FXML protected Label lGTIOC5BxActiveLevel;
	@FXML protected Label lGTIOC6AxActiveLevel;
	@FXML protected Label lGTIOC6BxActiveLevel;
	@FXML protected Label lGTIOC7AxActiveLevel;
	@FXML protected Label lGTIOC7BxActiveLevel;
	@FXML protected Label lGTIOC8AxActiveLevel;
	@FXML protected Label lGTIOC8BxActiveLevel;
	@FXML protected Label lGTIOC9AxActiveLevel;
	@FXML protected Label lGTIOC9BxActiveLevel;

	/**
	 * Active-level combos. bindingPart3 binds each one to the field name without the x, so
	 * gTIOC0AxActiveLevel binds gTIOC0AActiveLevel.
	 */
	@FXML protected ComboBox<String> mTIOC3BxActiveLevel;
	@FXML protected ComboBox<String> mTIOC3DxActiveLevel;
	@FXML protected ComboBox<String> mTIOC4AxActiveLevel;
	@FXML protected ComboBox<String> mTIOC4CxActiveLevel;
	@FXML protected ComboBox<String> mTIOC4BxActiveLevel;
	@FXML protected ComboBox<String> mTIOC4DxActiveLevel;
	@FXML protected ComboBox<String> mTIOC6BxActiveLevel;
	@FXML protected ComboBox<String> mTIOC6DxActiveLevel;
	@FXML protected ComboBox<String> mTIOC7AxActiveLevel;
	@FXML protected ComboBox<String> mTIOC7CxActiveLevel;
	@FXML protected ComboBox<String> mTIOC7BxActiveLevel;
	@FXML protected ComboBox<String> mTIOC7DxActiveLevel;
	@FXML protected ComboBox<String> gTIOC0AxActiveLevel;
	@FXML protected ComboBox<String> gTIOC0BxActiveLevel;
	@FXML protected ComboBox<String> gTIOC1AxActiveLevel;
	@FXML protected ComboBox<String> gTIOC1BxActiveLevel;
	@FXML protected ComboBox<String> gTIOC2AxActiveLevel;
	@FXML protected ComboBox<String> gTIOC2BxActiveLevel;
	@FXML protected ComboBox<String> gTIOC4AxActiveLevel;
	@FXML protected ComboBox<String> gTIOC4BxActiveLevel;
	@FXML protected ComboBox<String> gTIOC5AxActiveLevel;
	@FXML protected ComboBox<String> gTIOC5BxActiveLevel;
	@FXML protected ComboBox<String> gTIOC6AxActiveLevel;
	@FXML protected ComboBox<String> gTIOC6BxActiveLevel;
	@FXML protected ComboBox<String> gTIOC7AxActiveLevel;
	@FXML protected ComboBox<String> gTIOC7BxActiveLevel;
	@FXML protected ComboBox<String> gTIOC8AxActiveLevel;
	@FXML protected ComboBox<String> gTIOC8BxActiveLevel;
	@FXML protected ComboBox<String> gTIOC9AxActiveLevel;
	@FXML protected ComboBox<String> gTIOC9BxActiveLevel;

	/**
	 * I/O check boxes that the draw methods reach from the junction rectangles through
	 * drawLinesBaseonR. They are bound in bindingPart2 under keys equal to the field names.
	 */
	@FXML protected CheckBox ioMTIOC0A;
	@FXML protected CheckBox ioMTIOC0B;
	@FXML protected CheckBox ioMTIOC0C;
	@FXML protected CheckBox ioMTIOC0D;
	@FXML protected CheckBox ioMTIOC9A;
	@FXML protected CheckBox ioMTIOC9B;
	@FXML protected CheckBox ioMTIOC9C;
	@FXML protected CheckBox ioMTIOC9D;
	@FXML protected CheckBox ioMTIOC3B;
	@FXML protected CheckBox ioMTIOC3D;
	@FXML protected CheckBox ioMTIOC4A;
	@FXML protected CheckBox ioMTIOC4C;
	@FXML protected CheckBox ioMTIOC4B;
	@FXML protected CheckBox ioMTIOC4D;
	@FXML protected CheckBox ioMTIOC6B;
	@FXML protected CheckBox ioMTIOC6D;
	@FXML protected CheckBox ioMTIOC7A;
	@FXML protected CheckBox ioMTIOC7C;
	@FXML protected CheckBox ioMTIOC7B;
	@FXML protected CheckBox ioMTIOC7D;
	@FXML protected CheckBox ioGTIOC0A;
	@FXML protected CheckBox ioGTIOC0B;
	@FXML protected CheckBox ioGTIOC1A;
	@FXML protected CheckBox ioGTIOC1B;
	@FXML protected CheckBox ioGTIOC2A;
	@FXML protected CheckBox ioGTIOC2B;
	@FXML protected CheckBox ioGTIOC3A;
	@FXML protected CheckBox ioGTIOC3B;
	@FXML protected CheckBox ioGTIOC4A;
	@FXML protected CheckBox ioGTIOC4B;
	@FXML protected CheckBox ioGTIOC5A;
	@FXML protected CheckBox ioGTIOC5B;
	@FXML protected CheckBox ioGTIOC6A;
	@FXML protected CheckBox ioGTIOC6B;
	@FXML protected CheckBox ioGTIOC7A;
	@FXML protected CheckBox ioGTIOC7B;
	@FXML protected CheckBox ioGTIOC8A;
	@FXML protected CheckBox ioGTIOC8B;
	@FXML protected CheckBox ioGTIOC9A;
	@FXML protected CheckBox ioGTIOC9B;


	/**
	 * Does nothing at this level. The bindings come only from initializeUI, which this class does
	 * not call itself.
	 */
	@Override
	public void initializeOption(IAllocatableOptionSource options) {
	}
	
	/**
	 * Casts the allocatable to AbstractPOEPOEG to read pinNo. An allocatable of any other type
	 * throws ClassCastException before any binding is made. Each pass then fetches options by
	 * literal key, so renaming an option in the option source means changing the string here as
	 * well.
	 */
	protected void initializeUI(IAllocatableOptionSource options){
		/*PartCommon*/
	    pinNo                          = ((AbstractPOEPOEG)options.getAllocatable()).getPinNo();
		/* POE13POE14 */
		bindingPOE13POE14(options);
		/* Part1 */
		bindingPart1(options);
		/* Part2 */
		bindingPart2(options);	
		/* Part3 */
		bindingPart3(options);

	}

	
	/**
	 * Binds the mode, sample-count, priority and active-level combos through ComboBindingOption,
	 * then the matching labels through LabelBindingOption. The binding objects are not kept in any
	 * field, so their effect has to come from their constructors. Adding a pair means one combo
	 * line and one label line with the same key.
	 */
	protected void bindingPart3(IAllocatableOptionSource options) {
		
		// Mode combos for inputs 0, 4 and 8 to 12. Each key equals its field name.
		new ComboBindingOption(poe0mode               ,
					options.getOption("poe0mode"));
		new ComboBindingOption(poe4mode               ,
				options.getOption("poe4mode"));
		new ComboBindingOption(poe8mode               ,
				options.getOption("poe8mode"));
		new ComboBindingOption(poe9mode               ,
				options.getOption("poe9mode"));
		new ComboBindingOption(poe10mode               ,
				options.getOption("poe10mode"));
		new ComboBindingOption(poe11mode               ,
				options.getOption("poe11mode"));
		new ComboBindingOption(poe12mode               ,
				options.getOption("poe12mode"));
		

		// Sample-count combos follow the same pattern: poe8smpcnt binds the option poe8smpcnt.
		new ComboBindingOption(poe0smpcnt               ,
				options.getOption("poe0smpcnt"));
		new ComboBindingOption(poe4smpcnt               ,
				options.getOption("poe4smpcnt"));
		new ComboBindingOption(poe8smpcnt               ,
				options.getOption("poe8smpcnt"));
		new ComboBindingOption(poe9smpcnt               ,
				options.getOption("poe9smpcnt"));
		new ComboBindingOption(poe10smpcnt               ,
				options.getOption("poe10smpcnt"));
		new ComboBindingOption(poe11smpcnt               ,
				options.getOption("poe11smpcnt"));
		new ComboBindingOption(poe12smpcnt               ,
				options.getOption("poe12smpcnt"));

		// Priority combos. The same keys are bound again to the loei labels further down, so each
		// combo and its label share one option.
		new ComboBindingOption(oei1Priority               ,
				options.getOption("oei1Priority"));
		new ComboBindingOption(oei2Priority               ,
				options.getOption("oei2Priority"));
		new ComboBindingOption(oei3Priority               ,
				options.getOption("oei3Priority"));
		new ComboBindingOption(oei4Priority               ,
				options.getOption("oei4Priority"));
		new ComboBindingOption(oei5Priority               ,
				options.getOption("oei5Priority"));	
		
		// Active-level keys drop the x of the field name: the field mTIOC3BxActiveLevel binds the
		// key mTIOC3BActiveLevel. The MTU list covers channels 3B/D, 4A/C/B/D, 6B/D and 7A/C/B/D.
		new ComboBindingOption(mTIOC3BxActiveLevel               ,
				options.getOption("mTIOC3BActiveLevel"));	
		new ComboBindingOption(mTIOC3DxActiveLevel               ,
				options.getOption("mTIOC3DActiveLevel"));
		new ComboBindingOption(mTIOC4AxActiveLevel               ,
				options.getOption("mTIOC4AActiveLevel"));	
		new ComboBindingOption(mTIOC4CxActiveLevel               ,
				options.getOption("mTIOC4CActiveLevel"));
		new ComboBindingOption(mTIOC4BxActiveLevel               ,
				options.getOption("mTIOC4BActiveLevel"));	
		new ComboBindingOption(mTIOC4DxActiveLevel               ,
				options.getOption("mTIOC4DActiveLevel"));
		new ComboBindingOption(mTIOC6BxActiveLevel               ,
				options.getOption("mTIOC6BActiveLevel"));	
		new ComboBindingOption(mTIOC6DxActiveLevel               ,
				options.getOption("mTIOC6DActiveLevel"));
		new ComboBindingOption(mTIOC7AxActiveLevel               ,
				options.getOption("mTIOC7AActiveLevel"));	
		new ComboBindingOption(mTIOC7CxActiveLevel               ,
				options.getOption("mTIOC7CActiveLevel"));
		new ComboBindingOption(mTIOC7BxActiveLevel               ,
				options.getOption("mTIOC7BActiveLevel"));	
		new ComboBindingOption(mTIOC7DxActiveLevel               ,
				options.getOption("mTIOC7DActiveLevel"));
		
		// GPT combos bound here run over channels 0 to 2 and 4 to 9. The label pass below
		// additionally binds gTIOC3AActiveLevel and gTIOC3BActiveLevel to their labels.
		new ComboBindingOption(gTIOC0AxActiveLevel               ,
				options.getOption("gTIOC0AActiveLevel"));	
		new ComboBindingOption(gTIOC0BxActiveLevel               ,
				options.getOption("gTIOC0BActiveLevel"));
		new ComboBindingOption(gTIOC1AxActiveLevel               ,
				options.getOption("gTIOC1AActiveLevel"));	
		new ComboBindingOption(gTIOC1BxActiveLevel               ,
				options.getOption("gTIOC1BActiveLevel"));
		new ComboBindingOption(gTIOC2AxActiveLevel               ,
				options.getOption("gTIOC2AActiveLevel"));	
		new ComboBindingOption(gTIOC2BxActiveLevel               ,
				options.getOption("gTIOC2BActiveLevel"));
		new ComboBindingOption(gTIOC4AxActiveLevel               ,
				options.getOption("gTIOC4AActiveLevel"));	
		new ComboBindingOption(gTIOC4BxActiveLevel               ,
				options.getOption("gTIOC4BActiveLevel"));
		new ComboBindingOption(gTIOC5AxActiveLevel               ,
				options.getOption("gTIOC5AActiveLevel"));	
		new ComboBindingOption(gTIOC5BxActiveLevel               ,
				options.getOption("gTIOC5BActiveLevel"));
		new ComboBindingOption(gTIOC6AxActiveLevel               ,
				options.getOption("gTIOC6AActiveLevel"));	
		new ComboBindingOption(gTIOC6BxActiveLevel               ,
				options.getOption("gTIOC6BActiveLevel"));
		new ComboBindingOption(gTIOC7AxActiveLevel               ,
				options.getOption("gTIOC7AActiveLevel"));	
		new ComboBindingOption(gTIOC7BxActiveLevel               ,
				options.getOption("gTIOC7BActiveLevel"));
		new ComboBindingOption(gTIOC8AxActiveLevel               ,
				options.getOption("gTIOC8AActiveLevel"));	
		new ComboBindingOption(gTIOC8BxActiveLevel               ,
				options.getOption("gTIOC8BActiveLevel"));
		new ComboBindingOption(gTIOC9AxActiveLevel               ,
				options.getOption("gTIOC9AActiveLevel"));	
		new ComboBindingOption(gTIOC9BxActiveLevel               ,
				options.getOption("gTIOC9BActiveLevel"));
		
		
		
		
        /*
         * Label Binding		        		          
         */	 
		new LabelBindingOption(loei1Priority               ,
				options.getOption("oei1Priority"));
		new LabelBindingOption(loei2Priority               ,
				options.getOption("oei2Priority"));
		new LabelBindingOption(loei3Priority               ,
				options.getOption("oei3Priority"));
		new LabelBindingOption(loei4Priority               ,
				options.getOption("oei4Priority"));
		new LabelBindingOption(loei5Priority               ,
				options.getOption("oei5Priority"));
		
		// Each label reuses the exact key of its combo above, so the label and the combo read the
		// same option.
		new LabelBindingOption(lMTIOC3BxActiveLevel               ,
				options.getOption("mTIOC3BActiveLevel"));
		new LabelBindingOption(lMTIOC3DxActiveLevel               ,
				options.getOption("mTIOC3DActiveLevel"));
		new LabelBindingOption(lMTIOC4AxActiveLevel               ,
				options.getOption("mTIOC4AActiveLevel"));
		new LabelBindingOption(lMTIOC4CxActiveLevel               ,
				options.getOption("mTIOC4CActiveLevel"));
		new LabelBindingOption(lMTIOC4BxActiveLevel               ,
				options.getOption("mTIOC4BActiveLevel"));
		new LabelBindingOption(lMTIOC4DxActiveLevel               ,
				options.getOption("mTIOC4DActiveLevel"));
		new LabelBindingOption(lMTIOC6BxActiveLevel               ,
				options.getOption("mTIOC6BActiveLevel"));
		new LabelBindingOption(lMTIOC6DxActiveLevel               ,
				options.getOption("mTIOC6DActiveLevel"));
		new LabelBindingOption(lMTIOC7AxActiveLevel               ,
				options.getOption("mTIOC7AActiveLevel"));
		new LabelBindingOption(lMTIOC7CxActiveLevel               ,
				options.getOption("mTIOC7CActiveLevel"));
		new LabelBindingOption(lMTIOC7BxActiveLevel               ,
				options.getOption("mTIOC7BActiveLevel"));
		new LabelBindingOption(lMTIOC7DxActiveLevel               ,
				options.getOption("mTIOC7DActiveLevel"));
		
		new LabelBindingOption(lGTIOC0AxActiveLevel               ,
				options.getOption("gTIOC0AActiveLevel"));
		new LabelBindingOption(lGTIOC0BxActiveLevel               ,
				options.getOption("gTIOC0BActiveLevel"));
		new LabelBindingOption(lGTIOC1AxActiveLevel               ,
				options.getOption("gTIOC1AActiveLevel"));
		new LabelBindingOption(lGTIOC1BxActiveLevel               ,
				options.getOption("gTIOC1BActiveLevel"));
		new LabelBindingOption(lGTIOC2AxActiveLevel               ,
				options.getOption("gTIOC2AActiveLevel"));
		new LabelBindingOption(lGTIOC2BxActiveLevel               ,
				options.getOption("gTIOC2BActiveLevel"));
		new LabelBindingOption(lGTIOC3AxActiveLevel               ,
				options.getOption("gTIOC3AActiveLevel"));
		new LabelBindingOption(lGTIOC3BxActiveLevel               ,
				options.getOption("gTIOC3BActiveLevel"));
		new LabelBindingOption(lGTIOC4AxActiveLevel               ,
				options.getOption("gTIOC4AActiveLevel"));
		new LabelBindingOption(lGTIOC4BxActiveLevel               ,
				options.getOption("gTIOC4BActiveLevel"));
		new LabelBindingOption(lGTIOC5AxActiveLevel               ,
				options.getOption("gTIOC5AActiveLevel"));
		new LabelBindingOption(lGTIOC5BxActiveLevel               ,
				options.getOption("gTIOC5BActiveLevel"));
		new LabelBindingOption(lGTIOC6AxActiveLevel               ,
				options.getOption("gTIOC6AActiveLevel"));
		new LabelBindingOption(lGTIOC6BxActiveLevel               ,
				options.getOption("gTIOC6BActiveLevel"));
		new LabelBindingOption(lGTIOC7AxActiveLevel               ,
				options.getOption("gTIOC7AActiveLevel"));
		new LabelBindingOption(lGTIOC7BxActiveLevel               ,
				options.getOption("gTIOC7BActiveLevel"));
		new LabelBindingOption(lGTIOC8AxActiveLevel               ,
				options.getOption("gTIOC8AActiveLevel"));
		new LabelBindingOption(lGTIOC8BxActiveLevel               ,
				options.getOption("gTIOC8BActiveLevel"));
		new LabelBindingOption(lGTIOC9AxActiveLevel               ,
				options.getOption("gTIOC9AActiveLevel"));
		new LabelBindingOption(lGTIOC9BxActiveLevel               ,
				options.getOption("gTIOC9BActiveLevel"));
	 		
	}

	/**
	 * Binds, through the inherited bindingCheckbutton, the GPT789 input and cmpc boxes, the
	 * output-pair enables, the I/O boxes, and the software-stop, interrupt and active-level boxes.
	 * GPT789's inputs 13 and 14 are left to bindingPOE13POE14, which initializeUI runs before this
	 * method.
	 */
	protected void bindingPart2(IAllocatableOptionSource options) {
		/* GPT789 */
		bindingCheckbutton(cbGPT789Poe0                       ,
				options.getOption("cbgpt789poe0"));
		bindingCheckbutton(cbGPT789Poe4                       ,
				options.getOption("cbgpt789poe4"));
		bindingCheckbutton(cbGPT789Poe8                       ,
				options.getOption("cbgpt789poe8"));
		bindingCheckbutton(cbGPT789Poe9                       ,
				options.getOption("cbgpt789poe9"));
		bindingCheckbutton(cbGPT789Poe10                      ,
				options.getOption("cbgpt789poe10"));
		bindingCheckbutton(cbGPT789Poe11                      ,
				options.getOption("cbgpt789poe11"));
		bindingCheckbutton(cbGPT789Poe12                      ,
				options.getOption("cbgpt789poe12"));
		
		// Only GPT789's cmpc boxes are bound here. bindingPart1 binds the cmpc boxes of every
		// other group.
		bindingCheckbutton(cbGPT789cmpc0                       ,
				options.getOption("cbgpt789cmpc0"));
		bindingCheckbutton(cbGPT789cmpc1                       ,
				options.getOption("cbgpt789cmpc1"));
		bindingCheckbutton(cbGPT789cmpc2                       ,
				options.getOption("cbgpt789cmpc2"));
		bindingCheckbutton(cbGPT789cmpc3                       ,
				options.getOption("cbgpt789cmpc3"));
		bindingCheckbutton(cbGPT789cmpc4                       ,
				options.getOption("cbgpt789cmpc4"));
		bindingCheckbutton(cbGPT789cmpc5                       ,
				options.getOption("cbgpt789cmpc5"));
		
		
		/* Buffer / Complementary */
		bindingCheckbutton(cbEnableMTIOCOA                       ,
				options.getOption("cbEnableMTIOC0A"));
		// For channel 0 the field names use the letter O, as in cbEnableMTIOCOB, while the keys
		// use the digit 0, as in cbEnableMTIOC0B. The key string is what links the box to the
		// option.
		bindingCheckbutton(cbEnableMTIOCOB                       ,
				options.getOption("cbEnableMTIOC0B"));
		bindingCheckbutton(cbEnableMTIOCOC                       ,
				options.getOption("cbEnableMTIOC0C"));
		bindingCheckbutton(cbEnableMTIOCOD                       ,
				options.getOption("cbEnableMTIOC0D"));
		bindingCheckbutton(cbEnableMTIOC9A                       ,
				options.getOption("cbEnableMTIOC9A"));
		bindingCheckbutton(cbEnableMTIOC9B                       ,
				options.getOption("cbEnableMTIOC9B"));
		bindingCheckbutton(cbEnableMTIOC9C                       ,
				options.getOption("cbEnableMTIOC9C"));
		bindingCheckbutton(cbEnableMTIOC9D                       ,
				options.getOption("cbEnableMTIOC9D"));
		bindingCheckbutton(cbEnableMTIOC3BD                       ,
				options.getOption("cbEnableMTIOC3BD"));
		bindingCheckbutton(cbEnableMTIOC4AC                       ,
				options.getOption("cbEnableMTIOC4AC"));
		bindingCheckbutton(cbEnableMTIOC4BD                       ,
				options.getOption("cbEnableMTIOC4BD"));
		bindingCheckbutton(cbEnableMTIOC6BD                       ,
				options.getOption("cbEnableMTIOC6BD"));
		// The MTIOC7 pairs break the pattern: cbEnableMTIOC7AC binds cbEnableMTIOC7Ax, and
		// cbEnableMTIOC7BD binds cbEnableMTIOC7Bx.
		bindingCheckbutton(cbEnableMTIOC7AC                       ,
				options.getOption("cbEnableMTIOC7Ax"));
		bindingCheckbutton(cbEnableMTIOC7BD                       ,
				options.getOption("cbEnableMTIOC7Bx"));
		// Each GTIOC enable covers the A and B of one channel, from 0AB to 9AB, and its key equals
		// its field name.
		bindingCheckbutton(cbEnableGTIOC0AB                       ,
				options.getOption("cbEnableGTIOC0AB"));
		bindingCheckbutton(cbEnableGTIOC1AB                       ,
				options.getOption("cbEnableGTIOC1AB"));
		bindingCheckbutton(cbEnableGTIOC2AB                       ,
				options.getOption("cbEnableGTIOC2AB"));
		bindingCheckbutton(cbEnableGTIOC3AB                       ,
				options.getOption("cbEnableGTIOC3AB"));
		bindingCheckbutton(cbEnableGTIOC4AB                       ,
				options.getOption("cbEnableGTIOC4AB"));
		bindingCheckbutton(cbEnableGTIOC5AB                       ,
				options.getOption("cbEnableGTIOC5AB"));
		bindingCheckbutton(cbEnableGTIOC6AB                       ,
				options.getOption("cbEnableGTIOC6AB"));
		bindingCheckbutton(cbEnableGTIOC7AB                       ,
				options.getOption("cbEnableGTIOC7AB"));
		bindingCheckbutton(cbEnableGTIOC8AB                       ,
				options.getOption("cbEnableGTIOC8AB"));
		bindingCheckbutton(cbEnableGTIOC9AB                       ,
				options.getOption("cbEnableGTIOC9AB"));
		

		/* io port */
		bindingCheckbutton(ioMTIOC0A                      ,
				options.getOption("ioMTIOC0A"));
		// I/O keys equal the field names, so ioMTIOC0B binds ioMTIOC0B. These boxes are the
		// endpoints of the drawLinesBaseonR fans.
		bindingCheckbutton(ioMTIOC0B                      ,
				options.getOption("ioMTIOC0B"));
		bindingCheckbutton(ioMTIOC0C                      ,
				options.getOption("ioMTIOC0C"));
		bindingCheckbutton(ioMTIOC0D                      ,
				options.getOption("ioMTIOC0D"));
		bindingCheckbutton(ioMTIOC9A                      ,
				options.getOption("ioMTIOC9A"));
		bindingCheckbutton(ioMTIOC9B                      ,
				options.getOption("ioMTIOC9B"));
		bindingCheckbutton(ioMTIOC9C                      ,
				options.getOption("ioMTIOC9C"));
		bindingCheckbutton(ioMTIOC9D                      ,
				options.getOption("ioMTIOC9D"));
		bindingCheckbutton(ioMTIOC3B                      ,
				options.getOption("ioMTIOC3B"));
		bindingCheckbutton(ioMTIOC3D                      ,
				options.getOption("ioMTIOC3D"));
		bindingCheckbutton(ioMTIOC4A                      ,
				options.getOption("ioMTIOC4A"));
		bindingCheckbutton(ioMTIOC4C                      ,
				options.getOption("ioMTIOC4C"));
		bindingCheckbutton(ioMTIOC4B                      ,
				options.getOption("ioMTIOC4B"));
		bindingCheckbutton(ioMTIOC4D                      ,
				options.getOption("ioMTIOC4D"));
		bindingCheckbutton(ioMTIOC6B                      ,
				options.getOption("ioMTIOC6B"));
		bindingCheckbutton(ioMTIOC6D                      ,
				options.getOption("ioMTIOC6D"));
		bindingCheckbutton(ioMTIOC7A                      ,
				options.getOption("ioMTIOC7A"));
		bindingCheckbutton(ioMTIOC7C                      ,
				options.getOption("ioMTIOC7C"));
		bindingCheckbutton(ioMTIOC7B                      ,
				options.getOption("ioMTIOC7B"));
		bindingCheckbutton(ioMTIOC7D                      ,
				options.getOption("ioMTIOC7D"));
		bindingCheckbutton(ioGTIOC0A                      ,
				options.getOption("ioGTIOC0A"));
		bindingCheckbutton(ioGTIOC0B                      ,
				options.getOption("ioGTIOC0B"));
		bindingCheckbutton(ioGTIOC1A                      ,
				options.getOption("ioGTIOC1A"));
		bindingCheckbutton(ioGTIOC1B                      ,
				options.getOption("ioGTIOC1B"));
		bindingCheckbutton(ioGTIOC2A                      ,
				options.getOption("ioGTIOC2A"));
		bindingCheckbutton(ioGTIOC2B                      ,
				options.getOption("ioGTIOC2B"));
		bindingCheckbutton(ioGTIOC3A                      ,
				options.getOption("ioGTIOC3A"));
		bindingCheckbutton(ioGTIOC3B                      ,
				options.getOption("ioGTIOC3B"));
		bindingCheckbutton(ioGTIOC4A                      ,
				options.getOption("ioGTIOC4A"));
		bindingCheckbutton(ioGTIOC4B                      ,
				options.getOption("ioGTIOC4B"));
		bindingCheckbutton(ioGTIOC5A                      ,
				options.getOption("ioGTIOC5A"));
		bindingCheckbutton(ioGTIOC5B                      ,
				options.getOption("ioGTIOC5B"));
		bindingCheckbutton(ioGTIOC6A                      ,
				options.getOption("ioGTIOC6A"));
		bindingCheckbutton(ioGTIOC6B                      ,
				options.getOption("ioGTIOC6B"));
		bindingCheckbutton(ioGTIOC7A                      ,
				options.getOption("ioGTIOC7A"));
		bindingCheckbutton(ioGTIOC7B                      ,
				options.getOption("ioGTIOC7B"));
		bindingCheckbutton(ioGTIOC8A                      ,
				options.getOption("ioGTIOC8A"));
		bindingCheckbutton(ioGTIOC8B                      ,
				options.getOption("ioGTIOC8B"));
		bindingCheckbutton(ioGTIOC9A                      ,
				options.getOption("ioGTIOC9A"));
		bindingCheckbutton(ioGTIOC9B                      ,
				options.getOption("ioGTIOC9B"));
		
		
		
		/* software stop */
		bindingCheckbutton(cbSoftMtu0               ,
				options.getOption("cbsoftmtu0"));
		// Software-stop keys are the field names in lower case, including the two GPT012 entries
		// cbsoftgpt01 and cbsoftgpt012.
		bindingCheckbutton(cbSoftMtu9               ,
				options.getOption("cbsoftmtu9"));
		bindingCheckbutton(cbSoftMtu34               ,
				options.getOption("cbsoftmtu34"));
		bindingCheckbutton(cbSoftMtu67               ,
				options.getOption("cbsoftmtu67"));
		
		bindingCheckbutton(cbsoftGpt01               ,
				options.getOption("cbsoftgpt01"));
		bindingCheckbutton(cbsoftGpt012               ,
				options.getOption("cbsoftgpt012"));
		bindingCheckbutton(cbSoftGpt23               ,
				options.getOption("cbsoftgpt23"));
		bindingCheckbutton(cbSoftGpt456               ,
				options.getOption("cbsoftgpt456"));
		bindingCheckbutton(cbSoftGpt789               ,
				options.getOption("cbsoftgpt789"));
				
		// These boxes are bound under cbInterrupt keys, so the option name differs from the SimAct
		// name of the field.
		bindingCheckbutton(cbSimActMtu34     ,
				    options.getOption("cbInterruptMtu34"));
		bindingCheckbutton(cbSimActMtu67     ,
	                    options.getOption("cbInterruptMtu67"));
		bindingCheckbutton(cbSimActGpt012     ,
                        options.getOption("cbInterruptGpt012"));
		bindingCheckbutton(cbSimActGpt456     ,
                        options.getOption("cbInterruptGpt456"));
		bindingCheckbutton(cbSimActGpt789     ,
                        options.getOption("cbInterruptGpt789"));
		
		// Active-level keys equal the field names, capitals included.
		bindingCheckbutton(activelevelMTU34     ,
			    options.getOption("activelevelMTU34"));
		bindingCheckbutton(activelevelMTU67     ,
		        options.getOption("activelevelMTU67"));
		bindingCheckbutton(activelevelGPT012     ,
		        options.getOption("activelevelGPT012"));
		bindingCheckbutton(activelevelGPT456     ,
		        options.getOption("activelevelGPT456"));
		bindingCheckbutton(activelevelGPT789     ,
		        options.getOption("activelevelGPT789"));
	 		
	}

	/**
	 * Binds the stop-detect box, the per-input boxes, the OEI enables, and the input and cmpc
	 * boxes for MTU0, MTU9, MTU34, MTU67, GPT012, GPT3 and GPT456. Input keys use a numbered
	 * prefix for five groups: cb0 for MTU0, cb1 for MTU34, cb2 for MTU67, cb3 for GPT012 and cb4
	 * for GPT3. MTU9 and GPT456 use cbmtu9 and cbgpt456 instead.
	 */
	protected void bindingPart1(IAllocatableOptionSource options) {
		
		// The key cbstopdect does not match the field name. Like every key here, it has to be
		// copied from the option source.
		bindingCheckbutton(cbStopDetected                       ,
				options.getOption("cbstopdect"));
		// Input keys are lower case: cbPoe0 binds cbpoe0, and so on through cbpoe12.
		bindingCheckbutton(cbPoe0                       ,
				options.getOption("cbpoe0"));
		bindingCheckbutton(cbPoe4                       ,
				options.getOption("cbpoe4"));
		bindingCheckbutton(cbPoe8                       ,
				options.getOption("cbpoe8"));
		bindingCheckbutton(cbPoe9                       ,
				options.getOption("cbpoe9"));
		bindingCheckbutton(cbPoe10                      ,
				options.getOption("cbpoe10"));
		bindingCheckbutton(cbPoe11                      ,
				options.getOption("cbpoe11"));
		bindingCheckbutton(cbPoe12                      ,
				options.getOption("cbpoe12"));
		
		// OEI keys keep the capitals of the field name, unlike the lower-case input keys above.
		bindingCheckbutton(cbOEI1                       ,
				options.getOption("cbOEI1"));
		bindingCheckbutton(cbOEI2                      ,
				options.getOption("cbOEI2"));
		bindingCheckbutton(cbOEI3                      ,
                options.getOption("cbOEI3"));
		bindingCheckbutton(cbOEI4                      ,
                options.getOption("cbOEI4"));
		bindingCheckbutton(cbOEI5                      ,
                options.getOption("cbOEI5"));
		
		
		
		/* MTU0 */
		bindingCheckbutton(cbMTU0Poe0                       ,
				options.getOption("cb0poe0"));
		// cb0 prefix: cbMTU0Poe4 reads the option cb0poe4.
		bindingCheckbutton(cbMTU0Poe4                       ,
				options.getOption("cb0poe4"));
		bindingCheckbutton(cbMTU0Poe8                       ,
				options.getOption("cb0poe8"));
		bindingCheckbutton(cbMTU0Poe9                       ,
				options.getOption("cb0poe9"));
		bindingCheckbutton(cbMTU0Poe10                      ,
				options.getOption("cb0poe10"));
		bindingCheckbutton(cbMTU0Poe11                      ,
				options.getOption("cb0poe11"));
		bindingCheckbutton(cbMTU0Poe12                      ,
				options.getOption("cb0poe12"));
		
		/* MTU0 cmpc*/
		bindingCheckbutton(cbMTU0cmpc0                       ,
				options.getOption("cbmtu0cmpc0"));
		// MTU0 cmpc keys use the lower-case group name, cbmtu0cmpc0 through cbmtu0cmpc5.
		bindingCheckbutton(cbMTU0cmpc1                       ,
				options.getOption("cbmtu0cmpc1"));
		bindingCheckbutton(cbMTU0cmpc2                       ,
				options.getOption("cbmtu0cmpc2"));
		bindingCheckbutton(cbMTU0cmpc3                       ,
				options.getOption("cbmtu0cmpc3"));
		bindingCheckbutton(cbMTU0cmpc4                       ,
				options.getOption("cbmtu0cmpc4"));
		bindingCheckbutton(cbMTU0cmpc5                       ,
				options.getOption("cbmtu0cmpc5"));
		
		
		
		/* MTU9 */
		bindingCheckbutton(cbMTU9Poe0                       ,
				options.getOption("cbmtu9poe0"));
		// MTU9 uses the spelled-out prefix cbmtu9poe rather than a number.
		bindingCheckbutton(cbMTU9Poe4                       ,
				options.getOption("cbmtu9poe4"));
		bindingCheckbutton(cbMTU9Poe8                       ,
				options.getOption("cbmtu9poe8"));
		bindingCheckbutton(cbMTU9Poe9                       ,
				options.getOption("cbmtu9poe9"));
		bindingCheckbutton(cbMTU9Poe10                      ,
				options.getOption("cbmtu9poe10"));
		bindingCheckbutton(cbMTU9Poe11                      ,
				options.getOption("cbmtu9poe11"));
		bindingCheckbutton(cbMTU9Poe12                      ,
				options.getOption("cbmtu9poe12"));
		
		
		/* MTU9 cmpc */
		bindingCheckbutton(cbMTU9cmpc0                       ,
				options.getOption("cbmtu9cmpc0"));
		bindingCheckbutton(cbMTU9cmpc1                       ,
				options.getOption("cbmtu9cmpc1"));
		bindingCheckbutton(cbMTU9cmpc2                       ,
				options.getOption("cbmtu9cmpc2"));
		bindingCheckbutton(cbMTU9cmpc3                       ,
				options.getOption("cbmtu9cmpc3"));
		bindingCheckbutton(cbMTU9cmpc4                       ,
				options.getOption("cbmtu9cmpc4"));
		bindingCheckbutton(cbMTU9cmpc5                       ,
				options.getOption("cbmtu9cmpc5"));
		
		
		
		
		
		
		/* MTU34 */
		bindingCheckbutton(cbMTU34Poe0                       ,
				options.getOption("cb1poe0"));
		// cb1 prefix: cbMTU34Poe0 reads cb1poe0.
		bindingCheckbutton(cbMTU34Poe4                       ,
				options.getOption("cb1poe4"));
		bindingCheckbutton(cbMTU34Poe8                       ,
				options.getOption("cb1poe8"));
		bindingCheckbutton(cbMTU34Poe9                       ,
				options.getOption("cb1poe9"));
		bindingCheckbutton(cbMTU34Poe10                      ,
				options.getOption("cb1poe10"));
		bindingCheckbutton(cbMTU34Poe11                      ,
				options.getOption("cb1poe11"));
		bindingCheckbutton(cbMTU34Poe12                      ,
				options.getOption("cb1poe12"));
		
		
		/* MTU34 cmpc */
		bindingCheckbutton(cbMTU34cmpc0                       ,
				options.getOption("cbmtu34cmpc0"));
		bindingCheckbutton(cbMTU34cmpc1                       ,
				options.getOption("cbmtu34cmpc1"));
		bindingCheckbutton(cbMTU34cmpc2                       ,
				options.getOption("cbmtu34cmpc2"));
		bindingCheckbutton(cbMTU34cmpc3                       ,
				options.getOption("cbmtu34cmpc3"));
		bindingCheckbutton(cbMTU34cmpc4                       ,
				options.getOption("cbmtu34cmpc4"));
		bindingCheckbutton(cbMTU34cmpc5                       ,
				options.getOption("cbmtu34cmpc5"));
		
		
		
		
		/* MTU67 */
		bindingCheckbutton(cbMTU67Poe0                       ,
				options.getOption("cb2poe0"));
		// cb2 prefix for MTU67, so cbMTU67Poe9 reads cb2poe9.
		bindingCheckbutton(cbMTU67Poe4                       ,
				options.getOption("cb2poe4"));
		bindingCheckbutton(cbMTU67Poe8                       ,
				options.getOption("cb2poe8"));
		bindingCheckbutton(cbMTU67Poe9                       ,
				options.getOption("cb2poe9"));
		bindingCheckbutton(cbMTU67Poe10                      ,
				options.getOption("cb2poe10"));
		bindingCheckbutton(cbMTU67Poe11                      ,
				options.getOption("cb2poe11"));
		bindingCheckbutton(cbMTU67Poe12                      ,
				options.getOption("cb2poe12"));
		
		
		/* MTU67 cmpc */
		
		bindingCheckbutton(cbMTU67cmpc0                       ,
				options.getOption("cbmtu67cmpc0"));
		bindingCheckbutton(cbMTU67cmpc1                       ,
				options.getOption("cbmtu67cmpc1"));
		bindingCheckbutton(cbMTU67cmpc2                       ,
				options.getOption("cbmtu67cmpc2"));
		bindingCheckbutton(cbMTU67cmpc3                       ,
				options.getOption("cbmtu67cmpc3"));
		bindingCheckbutton(cbMTU67cmpc4                       ,
				options.getOption("cbmtu67cmpc4"));
		bindingCheckbutton(cbMTU67cmpc5                       ,
				options.getOption("cbmtu67cmpc5"));
		
		
		/* GPT012 */
		bindingCheckbutton(cbGPT012Poe0                       ,
				options.getOption("cb3poe0"));
		// cb3 prefix for GPT012, so cbGPT012Poe10 reads cb3poe10.
		bindingCheckbutton(cbGPT012Poe4                       ,
				options.getOption("cb3poe4"));
		bindingCheckbutton(cbGPT012Poe8                       ,
				options.getOption("cb3poe8"));
		bindingCheckbutton(cbGPT012Poe9                       ,
				options.getOption("cb3poe9"));
		bindingCheckbutton(cbGPT012Poe10                      ,
				options.getOption("cb3poe10"));
		bindingCheckbutton(cbGPT012Poe11                      ,
				options.getOption("cb3poe11"));
		bindingCheckbutton(cbGPT012Poe12                      ,
				options.getOption("cb3poe12"));
		
		
		/* GPT012 cmpc */
		bindingCheckbutton(cbGPT012cmpc0                       ,
				options.getOption("cbgpt012cmpc0"));
		bindingCheckbutton(cbGPT012cmpc1                       ,
				options.getOption("cbgpt012cmpc1"));
		bindingCheckbutton(cbGPT012cmpc2                       ,
				options.getOption("cbgpt012cmpc2"));
		bindingCheckbutton(cbGPT012cmpc3                       ,
				options.getOption("cbgpt012cmpc3"));
		bindingCheckbutton(cbGPT012cmpc4                       ,
				options.getOption("cbgpt012cmpc4"));
		bindingCheckbutton(cbGPT012cmpc5                       ,
				options.getOption("cbgpt012cmpc5"));
		
		
	    /* GPT3 */
		bindingCheckbutton(cbGPT3Poe0                       ,
				options.getOption("cb4poe0"));
		// cb4 prefix for GPT3, so cbGPT3Poe11 reads cb4poe11.
		bindingCheckbutton(cbGPT3Poe4                       ,
				options.getOption("cb4poe4"));
		bindingCheckbutton(cbGPT3Poe8                       ,
				options.getOption("cb4poe8"));
		bindingCheckbutton(cbGPT3Poe9                       ,
				options.getOption("cb4poe9"));
		bindingCheckbutton(cbGPT3Poe10                      ,
				options.getOption("cb4poe10"));
		bindingCheckbutton(cbGPT3Poe11                      ,
				options.getOption("cb4poe11"));
		bindingCheckbutton(cbGPT3Poe12                      ,
				options.getOption("cb4poe12"));
		
		
		/* GPT3 cmpc */
		bindingCheckbutton(cbGPT3cmpc0                       ,
				options.getOption("cbgpt3cmpc0"));
		bindingCheckbutton(cbGPT3cmpc1                       ,
				options.getOption("cbgpt3cmpc1"));
		bindingCheckbutton(cbGPT3cmpc2                       ,
				options.getOption("cbgpt3cmpc2"));
		bindingCheckbutton(cbGPT3cmpc3                       ,
				options.getOption("cbgpt3cmpc3"));
		bindingCheckbutton(cbGPT3cmpc4                       ,
				options.getOption("cbgpt3cmpc4"));
		bindingCheckbutton(cbGPT3cmpc5                       ,
				options.getOption("cbgpt3cmpc5"));
		
		
	    /* GPT456 */
		bindingCheckbutton(cbGPT456Poe0                       ,
				options.getOption("cbgpt456poe0"));
		// GPT456 uses cbgpt456poe, the same form GPT789 uses in bindingPart2.
		bindingCheckbutton(cbGPT456Poe4                       ,
				options.getOption("cbgpt456poe4"));
		bindingCheckbutton(cbGPT456Poe8                       ,
				options.getOption("cbgpt456poe8"));
		bindingCheckbutton(cbGPT456Poe9                       ,
				options.getOption("cbgpt456poe9"));
		bindingCheckbutton(cbGPT456Poe10                      ,
				options.getOption("cbgpt456poe10"));
		bindingCheckbutton(cbGPT456Poe11                      ,
				options.getOption("cbgpt456poe11"));
		bindingCheckbutton(cbGPT456Poe12                      ,
				options.getOption("cbgpt456poe12"));
		
		
		/* GPT456 cmpc */
		bindingCheckbutton(cbGPT456cmpc0                       ,
				options.getOption("cbgpt456cmpc0"));
		bindingCheckbutton(cbGPT456cmpc1                       ,
				options.getOption("cbgpt456cmpc1"));
		bindingCheckbutton(cbGPT456cmpc2                       ,
				options.getOption("cbgpt456cmpc2"));
		bindingCheckbutton(cbGPT456cmpc3                       ,
				options.getOption("cbgpt456cmpc3"));
		bindingCheckbutton(cbGPT456cmpc4                       ,
				options.getOption("cbgpt456cmpc4"));
		bindingCheckbutton(cbGPT456cmpc5                       ,
				options.getOption("cbgpt456cmpc5"));
		
		
	}

	/**
	 * Binds everything for inputs 13 and 14 in one place: the input box, the check box of each of
	 * the eight groups, and the mode and sample-count combos. The group keys use the same prefixes
	 * as bindingPart1 and bindingPart2. initializeUI calls this method first, before the other
	 * passes.
	 */
	protected void bindingPOE13POE14(IAllocatableOptionSource options) {
		
		/* POE13 */
		bindingCheckbutton(cbPoe13                       ,
				options.getOption("cbpoe13"));
		// Group keys for input 13: cb0 for MTU0, cbmtu9 for MTU9, cb1 to cb4 for MTU34 through
		// GPT3, and cbgpt456 and cbgpt789 for the last two groups.
		bindingCheckbutton(cbMTU0Poe13                   ,
				options.getOption("cb0poe13"));
		bindingCheckbutton(cbMTU9Poe13                       ,
				options.getOption("cbmtu9poe13"));
		bindingCheckbutton(cbMTU34Poe13                      ,
				options.getOption("cb1poe13"));
		bindingCheckbutton(cbMTU67Poe13                      ,
				options.getOption("cb2poe13"));
		bindingCheckbutton(cbGPT012Poe13                      ,
				options.getOption("cb3poe13"));
		bindingCheckbutton(cbGPT3Poe13                      ,
				options.getOption("cb4poe13"));
		bindingCheckbutton(cbGPT456Poe13                      ,
				options.getOption("cbgpt456poe13"));
		bindingCheckbutton(cbGPT789Poe13                      ,
				options.getOption("cbgpt789poe13"));
		
		
	    // The input 13 combos are bound here rather than in bindingPart3, with keys equal to the
	    // field names.
	    new ComboBindingOption(poe13mode                  ,
				options.getOption("poe13mode"));
				
		new ComboBindingOption(poe13smpcnt               ,
				options.getOption("poe13smpcnt"));
		
		/* POE14 */
		bindingCheckbutton(cbPoe14                       ,
				options.getOption("cbpoe14"));
		// Input 14 repeats the input 13 block with 14 in every key, such as cb3poe14 for GPT012.
		bindingCheckbutton(cbMTU0Poe14                   ,
				options.getOption("cb0poe14"));
		bindingCheckbutton(cbMTU9Poe14                       ,
				options.getOption("cbmtu9poe14"));
		bindingCheckbutton(cbMTU34Poe14                      ,
				options.getOption("cb1poe14"));
		bindingCheckbutton(cbMTU67Poe14                      ,
				options.getOption("cb2poe14"));
		bindingCheckbutton(cbGPT012Poe14                      ,
				options.getOption("cb3poe14"));
		bindingCheckbutton(cbGPT3Poe14                      ,
				options.getOption("cb4poe14"));
		bindingCheckbutton(cbGPT456Poe14                      ,
				options.getOption("cbgpt456poe14"));
		bindingCheckbutton(cbGPT789Poe14                      ,
				options.getOption("cbgpt789poe14"));
		
		
	    // The input 14 mode and sample-count combos, bound like their input 13 counterparts.
	    new ComboBindingOption(poe14mode                  ,
				options.getOption("poe14mode"));
				
		new ComboBindingOption(poe14smpcnt               ,
				options.getOption("poe14smpcnt"));
		
		
	}

	
    /**
     * Draws the chain for input 0 as three segments: check box to mode combo, mode combo to
     * sample-count combo, and sample-count combo to rOEI1. Each segment is one
     * drawLinesBetweenNodes call on poeparent, with the end node wrapped in a LineSetting.
     */
    @Override	
	protected void drawPOE0Lines() {
		// Each call takes the pane, the start node and a LineSetting holding the end node. The
		// next call starts from the node where this one ends.
		drawLinesBetweenNodes(poeparent,  cbPoe0, new LineSetting(poe0mode));
		drawLinesBetweenNodes(poeparent,  poe0mode, new LineSetting(poe0smpcnt));
        // The sample-count combo, not the mode combo, is the node that connects to the OEI
        // rectangle.
        drawLinesBetweenNodes(poeparent,  poe0smpcnt, new LineSetting(rOEI1));
	}

	/**
	 * The same three-segment chain for input 4, ending at rOEI2.
	 */
	@Override
	protected void drawPOE4Lines() {
		drawLinesBetweenNodes(poeparent,  cbPoe4, new LineSetting(poe4mode));
		drawLinesBetweenNodes(poeparent,  poe4mode, new LineSetting(poe4smpcnt));
        drawLinesBetweenNodes(poeparent,  poe4smpcnt, new LineSetting(rOEI2));		
	}

	/**
	 * Input 8 ends at rOEI3, the same rectangle that input 9 ends at.
	 */
	@Override
	protected void drawPOE8Lines() {
		drawLinesBetweenNodes(poeparent,  cbPoe8, new LineSetting(poe8mode));
		drawLinesBetweenNodes(poeparent,  poe8mode, new LineSetting(poe8smpcnt));
        drawLinesBetweenNodes(poeparent,  poe8smpcnt, new LineSetting(rOEI3));
		
	}

	/**
	 * Input 9 shares rOEI3 with input 8, so both chains meet at one rectangle.
	 */
	@Override
	protected void drawPOE9Lines() {
		drawLinesBetweenNodes(poeparent,  cbPoe9, new LineSetting(poe9mode));
		drawLinesBetweenNodes(poeparent,  poe9mode, new LineSetting(poe9smpcnt));
        // The final segment of this chain goes to rOEI3, not to a rectangle of its own.
        drawLinesBetweenNodes(poeparent,  poe9smpcnt, new LineSetting(rOEI3));		
	}

	/**
	 * Inputs 10 and 11 both end at rOEI4.
	 */
	@Override
	protected void drawPOE10Lines() {
		drawLinesBetweenNodes(poeparent,  cbPoe10, new LineSetting(poe10mode));
		drawLinesBetweenNodes(poeparent,  poe10mode, new LineSetting(poe10smpcnt));
        drawLinesBetweenNodes(poeparent,  poe10smpcnt, new LineSetting(rOEI4));
	}

	/**
	 * The chain for input 11, the second one into rOEI4.
	 */
	@Override
	protected void drawPOE11Lines() {
		drawLinesBetweenNodes(poeparent,  cbPoe11, new LineSetting(poe11mode));
		drawLinesBetweenNodes(poeparent,  poe11mode, new LineSetting(poe11smpcnt));
        drawLinesBetweenNodes(poeparent,  poe11smpcnt, new LineSetting(rOEI4));
		
	}

	/**
	 * Input 12 ends at rOEI5, the target it shares with inputs 13 and 14.
	 */
	@Override
	protected void drawPOE12Lines() {
		drawLinesBetweenNodes(poeparent,  cbPoe12, new LineSetting(poe12mode));
		drawLinesBetweenNodes(poeparent,  poe12mode, new LineSetting(poe12smpcnt));
        drawLinesBetweenNodes(poeparent,  poe12smpcnt, new LineSetting(rOEI5));		
	}

	/**
	 * The chain for input 13, using the combos bound in bindingPOE13POE14, ends at rOEI5.
	 */
	protected void drawPOE13Lines() {
		drawLinesBetweenNodes(poeparent,  cbPoe13, new LineSetting(poe13mode));
		drawLinesBetweenNodes(poeparent,  poe13mode, new LineSetting(poe13smpcnt));
        drawLinesBetweenNodes(poeparent,  poe13smpcnt, new LineSetting(rOEI5));		
	}

	/**
	 * The chain for input 14, the third one into rOEI5.
	 */
	protected void drawPOE14Lines() {
		drawLinesBetweenNodes(poeparent,  cbPoe14, new LineSetting(poe14mode));
		drawLinesBetweenNodes(poeparent,  poe14mode, new LineSetting(poe14smpcnt));
        drawLinesBetweenNodes(poeparent,  poe14smpcnt, new LineSetting(rOEI5));		
	}

	/**
	 * Links cbSoftMtu0 to rOPS0, then fans out from rOPS0 to the four MTIOC0 I/O boxes with
	 * drawLinesBaseonR. That call takes the rectangle itself as its source, with no LineSetting.
	 */
	@Override
	protected void drawMTU0Lines() {

		drawLinesBetweenNodes(poeparent,  cbSoftMtu0, new LineSetting(rOPS0));
		
		// Four lines leave the same rectangle, one for each MTIOC0 channel from A to D.
		drawLinesBaseonR(poeparent,  rOPS0, ioMTIOC0A);
		drawLinesBaseonR(poeparent,  rOPS0, ioMTIOC0B);
		drawLinesBaseonR(poeparent,  rOPS0, ioMTIOC0C);
		drawLinesBaseonR(poeparent,  rOPS0, ioMTIOC0D);

	}

	/**
	 * MTU9 mirrors MTU0, using cbSoftMtu9, rOPS02 and the four MTIOC9 boxes.
	 */
	@Override
	protected void drawMTU9Lines() {
		drawLinesBetweenNodes(poeparent,  cbSoftMtu9, new LineSetting(rOPS02));
		
		drawLinesBaseonR(poeparent,  rOPS02, ioMTIOC9A);
		drawLinesBaseonR(poeparent,  rOPS02, ioMTIOC9B);
		drawLinesBaseonR(poeparent,  rOPS02, ioMTIOC9C);
		drawLinesBaseonR(poeparent,  rOPS02, ioMTIOC9D);
	}

	/**
	 * Two inputs meet at rOPS34: the interrupt box through activelevelMTU34, and cbSoftMtu34
	 * directly. The rectangle then fans out to six I/O boxes: MTIOC3B/D and MTIOC4A/C/B/D.
	 */
	protected void drawMTU34Lines() {
		
        // The interrupt path has two segments, with the active-level box as its middle node.
        drawLinesBetweenNodes(poeparent,  cbSimActMtu34, new LineSetting(activelevelMTU34));
        drawLinesBetweenNodes(poeparent,  activelevelMTU34, new LineSetting(rOPS34));	
		// cbSoftMtu34 ends at the same rOPS34 as the active-level line, with no middle node.
		drawLinesBetweenNodes(poeparent,  cbSoftMtu34, new LineSetting(rOPS34));	
		drawLinesBaseonR(poeparent,  rOPS34, ioMTIOC3B);
		drawLinesBaseonR(poeparent,  rOPS34, ioMTIOC3D);
		
		drawLinesBaseonR(poeparent,  rOPS34, ioMTIOC4A);
		drawLinesBaseonR(poeparent,  rOPS34, ioMTIOC4C);
		drawLinesBaseonR(poeparent,  rOPS34, ioMTIOC4B);
		drawLinesBaseonR(poeparent,  rOPS34, ioMTIOC4D);
		
	}

	/**
	 * Same shape as MTU34: the lines meet at rOPS341, which fans out to MTIOC6B/D and
	 * MTIOC7A/C/B/D.
	 */
	@Override
	protected void drawMTU67Lines() {

		   // The interrupt box reaches rOPS341 through activelevelMTU67.
		   drawLinesBetweenNodes(poeparent,  cbSimActMtu67, new LineSetting(activelevelMTU67));
	       drawLinesBetweenNodes(poeparent,  activelevelMTU67, new LineSetting(rOPS341));
		   drawLinesBetweenNodes(poeparent,  cbSoftMtu67, new LineSetting(rOPS341));
		   
		   // Six fan-out lines, two for channel 6 and four for channel 7.
		   drawLinesBaseonR(poeparent,  rOPS341, ioMTIOC6B);
		   drawLinesBaseonR(poeparent,  rOPS341, ioMTIOC6D);
		   drawLinesBaseonR(poeparent,  rOPS341, ioMTIOC7A);
		   drawLinesBaseonR(poeparent,  rOPS341, ioMTIOC7C);
		   drawLinesBaseonR(poeparent,  rOPS341, ioMTIOC7B);
		   drawLinesBaseonR(poeparent,  rOPS341, ioMTIOC7D);

	}

	/**
	 * Draws two separate groups. rOPS3411 receives three lines, from activelevelGPT012 (fed by
	 * cbSimActGpt012), cbsoftGpt01 and cbsoftGpt012, and fans out to GTIOC0A through GTIOC2B. Then
	 * cbSoftGpt23 feeds rOPS34111, which fans out only to GTIOC3A and GTIOC3B and has no interrupt
	 * path.
	 */
	protected void drawGPT123Lines() {
        drawLinesBetweenNodes(poeparent,  cbSimActGpt012, new LineSetting(activelevelGPT012));
        drawLinesBetweenNodes(poeparent,  activelevelGPT012, new LineSetting(rOPS3411));
        // GPT012 is the only group with two software-stop boxes, and both end at rOPS3411.
        drawLinesBetweenNodes(poeparent,  cbsoftGpt01, new LineSetting(rOPS3411));
        drawLinesBetweenNodes(poeparent,  cbsoftGpt012, new LineSetting(rOPS3411));
		   
        drawLinesBaseonR(poeparent,  rOPS3411, ioGTIOC0A);
        drawLinesBaseonR(poeparent,  rOPS3411, ioGTIOC0B);
        drawLinesBaseonR(poeparent,  rOPS3411, ioGTIOC1A);
        drawLinesBaseonR(poeparent,  rOPS3411, ioGTIOC1B);
        drawLinesBaseonR(poeparent,  rOPS3411, ioGTIOC2A);
        drawLinesBaseonR(poeparent,  rOPS3411, ioGTIOC2B);
        
        
       // This second part is independent of rOPS3411, with its own stop box, its own rectangle and
       // two I/O boxes.
       drawLinesBetweenNodes(poeparent,  cbSoftGpt23, new LineSetting(rOPS34111));
       
       drawLinesBaseonR(poeparent,  rOPS34111, ioGTIOC3A);
       drawLinesBaseonR(poeparent,  rOPS34111, ioGTIOC3B);
	}


	/**
	 * GPT456 follows the MTU34 shape: the interrupt and active-level boxes plus cbSoftGpt456 lead
	 * into rOPS34112, which then sends six lines to GTIOC4A through GTIOC6B.
	 */
	protected void drawGPT456Lines() {
	    drawLinesBetweenNodes(poeparent,  cbSimActGpt456, new LineSetting(activelevelGPT456));
	    
		// Both the active-level line and the software-stop line end at rOPS34112.
		drawLinesBetweenNodes(poeparent,  activelevelGPT456, new LineSetting(rOPS34112));
		drawLinesBetweenNodes(poeparent,  cbSoftGpt456, new LineSetting(rOPS34112));
		
        drawLinesBaseonR(poeparent,  rOPS34112, ioGTIOC4A);
        drawLinesBaseonR(poeparent,  rOPS34112, ioGTIOC4B);
        drawLinesBaseonR(poeparent,  rOPS34112, ioGTIOC5A);
        drawLinesBaseonR(poeparent,  rOPS34112, ioGTIOC5B);
        drawLinesBaseonR(poeparent,  rOPS34112, ioGTIOC6A);
        drawLinesBaseonR(poeparent,  rOPS34112, ioGTIOC6B);
		
	}

	/**
	 * Does nothing here. The binding objects created by initializeUI are not held in fields, so
	 * this class has no reference it could use to detach them.
	 */
	@Override
	protected void deinitializeOption() {
	}

	/**
	 * Does nothing here, and this class never removes the lines it drew on poeparent.
	 */
	@Override
	protected void deinitializeUI() {
	}
	
	
	
	/**
	 * GPT789 mirrors GPT456, using rOPS341121 and the six boxes GTIOC7A through GTIOC9B.
	 */
	protected void drawGPT789Lines() {
	    drawLinesBetweenNodes(poeparent,  cbSimActGpt789, new LineSetting(activelevelGPT789));
		
		// activelevelGPT789 is the middle node between cbSimActGpt789 and rOPS341121.
		drawLinesBetweenNodes(poeparent,  activelevelGPT789, new LineSetting(rOPS341121));
	  
		drawLinesBetweenNodes(poeparent,  cbSoftGpt789, new LineSetting(rOPS341121));
		
        drawLinesBaseonR(poeparent,  rOPS341121, ioGTIOC7A);
        drawLinesBaseonR(poeparent,  rOPS341121, ioGTIOC7B);
        drawLinesBaseonR(poeparent,  rOPS341121, ioGTIOC8A);
        drawLinesBaseonR(poeparent,  rOPS341121, ioGTIOC8B);
        drawLinesBaseonR(poeparent,  rOPS341121, ioGTIOC9A);
        drawLinesBaseonR(poeparent,  rOPS341121, ioGTIOC9B);
		
	}

	/**
	 * Returns the injected scroll pane, which is null until FXML has been loaded into this
	 * controller.
	 */
	public ScrollPane getPoeScrollPane() {
		return poeScrollPane;
	}

	/**
	 * The pane that every draw method here draws its lines on.
	 */
	public AnchorPane getPoeparent() {
		return poeparent;
	}

	/**
	 * The content group of the scroll area, as injected from FXML.
	 */
	public Group getPoeScrollContent() {
		return poeScrollContent;
	}
	
}
