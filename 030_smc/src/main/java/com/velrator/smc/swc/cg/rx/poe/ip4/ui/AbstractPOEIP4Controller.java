/*
 * A JavaFX controller base that ties FXML-injected check boxes, combo boxes and labels to named
 * entries of an IAllocatableOptionSource, and draws connecting lines between those controls inside
 * one pane. initializeUI runs three binding passes, each pairing a control with the option fetched
 * by a string key, so the keys must match the option names the source holds. The draw methods
 * build one chain per group: input check boxes and mode combos lead to a group rectangle, and that
 * rectangle fans out to the group's pin check boxes. Every field is null until FXML loading
 * injects it, so binding and drawing can only run after the view is loaded; initializeOption is
 * empty, so subclasses must call initializeUI and the draw methods themselves.
 */
package com.velrator.smc.swc.cg.rx.poe.ip4.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.poe.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip2.ui.AbstractPOEPOEGController;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import javafx.fxml.FXML;
import javafx.scene.Group;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.ScrollPane;
import javafx.scene.layout.AnchorPane;
import javafx.scene.shape.Rectangle;

public abstract class AbstractPOEIP4Controller extends AbstractPOEPOEGController{
    
    /**
     * Protected and set only through setchipVersion; nothing in this class reads it, so subclasses
     * decide what it selects.
     */
    protected String chipVersion;
    
    /**
     * Scroll container around the diagram, handed out by getPoeScrollPane for callers that size or
     * scroll the view.
     */
    @FXML
    protected ScrollPane poeScrollPane;
    /**
     * Pane that every drawLinesBetweenNodes and drawLinesBaseonR call in this class receives as
     * its first argument, so all lines land in this one parent.
     */
    @FXML
    protected AnchorPane poeparent;
    /**
     * Group holding the scrollable content; returned by getPoeScrollContent.
     */
    @FXML
    protected Group poeScrollContent;
    
    /**
     * Bound to the option key "cbstopdect" in bindingPart1.
     */
    @FXML 
    protected CheckBox cbStopDetected;
    
    /**
     * Input check boxes; each one starts a line chain to its matching mode combo in a draw method,
     * for example cbPoe8 leads to poe8mode in drawMTU0Lines.
     */
    @FXML 
    protected CheckBox cbPoe0;
    @FXML 
    protected CheckBox cbPoe4;
    @FXML 
    protected CheckBox cbPoe8;  
    @FXML 
    protected CheckBox cbPoe10;
    @FXML 
    protected CheckBox cbPoe11;
    @FXML 
    protected CheckBox cbPoe12;
  
    /**
     * Mode selectors, each bound by a ComboBindingOption under the key equal to its field name; in
     * the draw methods each one sits between its check box and a target rectangle.
     */
    @FXML 
    protected ComboBox<String> poe0mode ; 
    @FXML 
    protected ComboBox<String> poe4mode ; 
    @FXML 
    protected ComboBox<String> poe8mode ; 
    @FXML 
    protected ComboBox<String> poe9mode ; 
    @FXML 
    protected ComboBox<String> poe10mode ; 
    @FXML 
    protected ComboBox<String> poe11mode ; 
    @FXML 
    protected ComboBox<String> poe12mode ; 
    
    /**
     * Source rectangles for each group; each is linked straight to the matching rOPS rectangle,
     * for example rMTU0 to rOPSMTU0.
     */
    @FXML 
    protected Rectangle rMTU0;
    @FXML 
    protected Rectangle rMTU9;
    @FXML 
    protected Rectangle rMTU34;
    @FXML 
    protected Rectangle rMTU67;
    @FXML 
    protected Rectangle rGPT012;
    /**
     * Junction rectangles: group inputs converge on each one, and the drawLinePinMask methods fan
     * out from it to the group's pin check boxes.
     */
    @FXML 
    protected Rectangle rOPSMTU0;
    @FXML 
    protected Rectangle rOPSMTU9;
    @FXML 
    protected Rectangle rOPSMTU34;
    @FXML 
    protected Rectangle rOPSMTU67;
    @FXML 
    protected Rectangle rOPSGPT012;
    
    /**
     * Shared target rectangle that both the poe10mode chain (drawPOE10Lines) and the poe11mode
     * chain (drawGPT03Lines) end on.
     */
    @FXML 
    protected Rectangle rOEI1;

    /**
     * Per-group check boxes, each drawn with a direct line to its group's rOPS rectangle; the keys
     * are all lower case, such as "cbsoftmtu34".
     */
    @FXML 
    protected CheckBox cbSoftMtu0;
    @FXML 
    protected CheckBox cbSoftMtu9;
    @FXML 
    protected CheckBox cbSoftMtu34;
    @FXML 
    protected CheckBox cbSoftMtu67;
    @FXML 
    protected CheckBox cbsoftGpt012;
  
    /**
     * Per-group selections of inputs; the key prefixes differ by group: cb0poe for MTU0, cbmtu9poe
     * for MTU9, cb1poe for MTU34, cb2poe for MTU67 and cb3poe for GPT012.
     */
    @FXML
    protected CheckBox cbMTU0Poe0;
    @FXML 
    protected CheckBox cbMTU0Poe4;
    @FXML 
    protected CheckBox cbMTU0Poe10;
    @FXML 
    protected CheckBox cbMTU0Poe11;
    @FXML 
    protected CheckBox cbMTU0Poe12;
    
    @FXML 
    protected CheckBox cbMTU9Poe0;
    @FXML 
    protected CheckBox cbMTU9Poe4;
    @FXML 
    protected CheckBox cbMTU9Poe8;
    @FXML 
    protected CheckBox cbMTU9Poe10;
    @FXML 
    protected CheckBox cbMTU9Poe11;
    
    @FXML 
    protected CheckBox cbMTU34Poe4;
    @FXML 
    protected CheckBox cbMTU34Poe8;
    @FXML 
    protected CheckBox cbMTU34Poe10;
    @FXML 
    protected CheckBox cbMTU34Poe11;
    @FXML 
    protected CheckBox cbMTU34Poe12;
    
    @FXML 
    protected CheckBox cbMTU67Poe0;
    @FXML 
    protected CheckBox cbMTU67Poe8;
    @FXML 
    protected CheckBox cbMTU67Poe10;
    @FXML 
    protected CheckBox cbMTU67Poe11;
    @FXML 
    protected CheckBox cbMTU67Poe12;
    
    @FXML 
    protected CheckBox cbGPT012Poe0;
    @FXML 
    protected CheckBox cbGPT012Poe4;
    @FXML 
    protected CheckBox cbGPT012Poe8;
    @FXML 
    protected CheckBox cbGPT012Poe9;
    @FXML 
    protected CheckBox cbGPT012Poe10;
    @FXML 
    protected CheckBox cbGPT012Poe12;
    
    /**
     * Four check boxes per group, bound under keys of the form "cbmtu0cmpc0", that is, the field
     * name in lower case.
     */
    @FXML 
    protected CheckBox cbMTU0cmpc0;
    @FXML 
    protected CheckBox cbMTU0cmpc1;
    @FXML 
    protected CheckBox cbMTU0cmpc2;
    @FXML 
    protected CheckBox cbMTU0cmpc3;
    
    @FXML 
    protected CheckBox cbMTU9cmpc0;
    @FXML 
    protected CheckBox cbMTU9cmpc1;
    @FXML 
    protected CheckBox cbMTU9cmpc2;
    @FXML 
    protected CheckBox cbMTU9cmpc3;
    
    @FXML 
    protected CheckBox cbMTU34cmpc0;
    @FXML 
    protected CheckBox cbMTU34cmpc1;
    @FXML 
    protected CheckBox cbMTU34cmpc2;
    @FXML 
    protected CheckBox cbMTU34cmpc3;
    
    @FXML 
    protected CheckBox cbMTU67cmpc0;
    @FXML 
    protected CheckBox cbMTU67cmpc1;
    @FXML 
    protected CheckBox cbMTU67cmpc2;
    @FXML 
    protected CheckBox cbMTU67cmpc3;
    
    @FXML 
    protected CheckBox cbGPT012cmpc0;
    @FXML 
    protected CheckBox cbGPT012cmpc1;
    @FXML 
    protected CheckBox cbGPT012cmpc2;
    @FXML 
    protected CheckBox cbGPT012cmpc3;
    
    /**
     * Bound under "cbInterrupt..." keys rather than names echoing the field; in the draw methods
     * each one is linked to its group's activelevel check box.
     */
    @FXML
    protected CheckBox cbSimActMtu34;
    @FXML 
    protected CheckBox cbSimActMtu67;
    @FXML 
    protected CheckBox cbSimActGpt012;
    /**
     * Middle step of a chain: a line runs from the cbSimAct box to this box, then from this box to
     * the group's rOPS rectangle.
     */
    @FXML
    protected CheckBox activelevelMTU34;
    @FXML 
    protected CheckBox activelevelMTU67;
    @FXML 
    protected CheckBox activelevelGPT012;
 
    /**
     * Five check boxes bound under keys identical to their field names.
     */
    @FXML 
    protected CheckBox cbOEI1;
    
    @FXML 
    protected CheckBox cbOEI2;
 
    @FXML 
    protected CheckBox cbOEI3;
    
    @FXML 
    protected CheckBox cbOEI4;
 
    @FXML 
    protected CheckBox cbOEI5;
 
    /**
     * Priority selector; its option "oei1Priority" is also bound to loei1Priority, so the combo
     * and the label both follow one option.
     */
    @FXML 
    protected ComboBox<String> oei1Priority;
    /**
     * Shows the same option value as oei1Priority through a LabelBindingOption.
     */
    @FXML 
    protected Label loei1Priority;
    
    /**
     * Pin enable check boxes; the first four field names use the letter O where their option keys
     * use the digit 0, so a rename has to keep the keys as they are.
     */
    @FXML 
    protected CheckBox cbEnableMTIOCOA;
    @FXML 
    protected CheckBox cbEnableMTIOCOB;
    @FXML 
    protected CheckBox cbEnableMTIOCOC;
    @FXML 
    protected CheckBox cbEnableMTIOCOD;
    @FXML 
    protected CheckBox cbEnableMTIOC9A;
    @FXML 
    protected CheckBox cbEnableMTIOC9B;
    @FXML 
    protected CheckBox cbEnableMTIOC9C;
    @FXML 
    protected CheckBox cbEnableMTIOC9D;
    @FXML 
    protected CheckBox cbEnableMTIOC3BD;
    @FXML 
    protected CheckBox cbEnableMTIOC4AC;
    @FXML 
    protected CheckBox cbEnableMTIOC4BD;
    @FXML 
    protected CheckBox cbEnableMTIOC6BD;
    @FXML 
    protected CheckBox cbEnableMTIOC7AC;
    @FXML 
    protected CheckBox cbEnableMTIOC7BD;
    @FXML 
    protected CheckBox cbEnableGTIOC0AB;
    @FXML 
    protected CheckBox cbEnableGTIOC1AB;
    @FXML 
    protected CheckBox cbEnableGTIOC2AB;
    @FXML 
    protected CheckBox cbEnableGTIOC3AB;

    /**
     * Labels that show active-level options; each shares its key with the mTIOC or gTIOC combo of
     * the same pin, so a label and its combo reflect one option.
     */
    @FXML 
    protected Label lMTIOC3BxActiveLevel;
        @FXML 
    protected Label lMTIOC3DxActiveLevel;
        @FXML 
    protected Label lMTIOC4AxActiveLevel;
        @FXML 
    protected Label lMTIOC4CxActiveLevel;
        @FXML 
    protected Label lMTIOC4BxActiveLevel;
        @FXML 
    protected Label lMTIOC4DxActiveLevel;
        @FXML 
    protected Label lMTIOC6BxActiveLevel;
        @FXML 
    protected Label lMTIOC6DxActiveLevel;
        @FXML 
    protected Label lMTIOC7AxActiveLevel;
        @FXML 
    protected Label lMTIOC7CxActiveLevel;
        @FXML 
    protected Label lMTIOC7BxActiveLevel;
        @FXML 
    protected Label lMTIOC7DxActiveLevel;
        
     @FXML 
    protected Label lGTIOC0AxActiveLevel;
        @FXML 
    protected Label lGTIOC0BxActiveLevel;
        @FXML 
    protected Label lGTIOC1AxActiveLevel;
        @FXML 
    protected Label lGTIOC1BxActiveLevel;
        @FXML 
    protected Label lGTIOC2AxActiveLevel;
        @FXML 
    protected Label lGTIOC2BxActiveLevel;
        @FXML 
    protected Label lGTIOC3AxActiveLevel;
        @FXML 
    protected Label lGTIOC3BxActiveLevel;

        /**
         * Active-level selectors; the key drops the x from the field name, for example
         * mTIOC3BxActiveLevel uses "mTIOC3BActiveLevel".
         */
        @FXML 
    protected ComboBox<String> mTIOC3BxActiveLevel;
        @FXML 
    protected ComboBox<String> mTIOC3DxActiveLevel;
        @FXML 
    protected ComboBox<String> mTIOC4AxActiveLevel;
        @FXML 
    protected ComboBox<String> mTIOC4CxActiveLevel;
        @FXML 
    protected ComboBox<String> mTIOC4BxActiveLevel;
        @FXML 
    protected ComboBox<String> mTIOC4DxActiveLevel;
        @FXML 
    protected ComboBox<String> mTIOC6BxActiveLevel;
        @FXML 
    protected ComboBox<String> mTIOC6DxActiveLevel;
        @FXML 
    protected ComboBox<String> mTIOC7AxActiveLevel;
        @FXML 
    protected ComboBox<String> mTIOC7CxActiveLevel;
        @FXML 
    protected ComboBox<String> mTIOC7BxActiveLevel;
        @FXML 
    protected ComboBox<String> mTIOC7DxActiveLevel;
        
     @FXML 
    protected ComboBox<String> gTIOC0AxActiveLevel;
        @FXML 
    protected ComboBox<String> gTIOC0BxActiveLevel;
        @FXML 
    protected ComboBox<String> gTIOC1AxActiveLevel;
        @FXML 
    protected ComboBox<String> gTIOC1BxActiveLevel;
        @FXML 
    protected ComboBox<String> gTIOC2AxActiveLevel;
        @FXML 
    protected ComboBox<String> gTIOC2BxActiveLevel;

    /**
     * Pin check boxes, each bound under its own field name and each the end point of a line from a
     * group's rOPS rectangle in a drawLinePinMask method.
     */
    @FXML 
    protected CheckBox ioMTIOC0A;
    @FXML 
    protected CheckBox ioMTIOC0B;
    @FXML 
    protected CheckBox ioMTIOC0C;
    @FXML 
    protected CheckBox ioMTIOC0D;
    @FXML 
    protected CheckBox ioMTIOC9A;
    @FXML 
    protected CheckBox ioMTIOC9B;
    @FXML 
    protected CheckBox ioMTIOC9C;
    @FXML 
    protected CheckBox ioMTIOC9D;
    @FXML 
    protected CheckBox ioMTIOC3B;
    @FXML 
    protected CheckBox ioMTIOC3D;
    @FXML 
    protected CheckBox ioMTIOC4A;
    @FXML 
    protected CheckBox ioMTIOC4C;
    @FXML 
    protected CheckBox ioMTIOC4B;
    @FXML 
    protected CheckBox ioMTIOC4D;
    @FXML 
    protected CheckBox ioMTIOC6B;
    @FXML 
    protected CheckBox ioMTIOC6D;
    @FXML 
    protected CheckBox ioMTIOC7A;
    @FXML 
    protected CheckBox ioMTIOC7C;
    @FXML 
    protected CheckBox ioMTIOC7B;
    @FXML 
    protected CheckBox ioMTIOC7D;

    @FXML 
    protected CheckBox ioGTIOC0A;
    @FXML 
    protected CheckBox ioGTIOC0B;
    @FXML 
    protected CheckBox ioGTIOC1A;
    @FXML 
    protected CheckBox ioGTIOC1B;
    @FXML 
    protected CheckBox ioGTIOC2A;
    @FXML 
    protected CheckBox ioGTIOC2B;
    @FXML 
    protected CheckBox ioGTIOC3A;
    @FXML 
    protected CheckBox ioGTIOC3B;
    /**
     * Left empty, so loading options alone binds nothing; the controls get their bindings only
     * when a subclass calls initializeUI.
     */
    @Override
    public void initializeOption(IAllocatableOptionSource options) {

    }

    

    /**
     * Runs the three binding passes in a fixed order; no control is bound in more than one pass,
     * so the split only groups the calls. Must run after FXML injection, since every control
     * passed on is an injected field that is null before then.
     */
    protected void initializeUI(IAllocatableOptionSource options) {        
      	 bindingPart1(options);
	 bindingPart2 (options);
	 bindingPart3 (options);
    }

    /**
     * Builds combo and label bindings. Each ComboBindingOption and LabelBindingOption is created
     * and not stored, so whatever link to the option survives this method has to come from what
     * its constructor sets up.
     */
    protected void bindingPart3(IAllocatableOptionSource options) {
        new ComboBindingOption(poe0mode, options.getOption( "poe0mode" ));
        new ComboBindingOption(poe4mode, options.getOption( "poe4mode" ));
        new ComboBindingOption(poe8mode, options.getOption( "poe8mode" ));
        new ComboBindingOption(poe9mode, options.getOption( "poe9mode" ));
        new ComboBindingOption(poe10mode, options.getOption( "poe10mode" ));
        new ComboBindingOption(poe11mode, options.getOption( "poe11mode" ));
        new ComboBindingOption(poe12mode, options.getOption( "poe12mode" ));

        // Bound here as a combo and again at the label step below, under the same key.
        new ComboBindingOption(oei1Priority, options.getOption( "oei1Priority" ));
      	 
      	// Twelve MTIOC combos; the key for each is the field name with its x removed.
      	new ComboBindingOption(mTIOC3BxActiveLevel, options.getOption( "mTIOC3BActiveLevel" ));
        new ComboBindingOption(mTIOC3DxActiveLevel, options.getOption( "mTIOC3DActiveLevel" ));
        new ComboBindingOption(mTIOC4AxActiveLevel, options.getOption( "mTIOC4AActiveLevel" ));
        new ComboBindingOption(mTIOC4CxActiveLevel, options.getOption( "mTIOC4CActiveLevel" ));
         new ComboBindingOption(mTIOC4BxActiveLevel, options.getOption( "mTIOC4BActiveLevel" ));
        new ComboBindingOption(mTIOC4DxActiveLevel, options.getOption( "mTIOC4DActiveLevel" ));
        new ComboBindingOption(mTIOC6BxActiveLevel, options.getOption( "mTIOC6BActiveLevel" ));
        new ComboBindingOption(mTIOC6DxActiveLevel, options.getOption( "mTIOC6DActiveLevel" ));
        new ComboBindingOption(mTIOC7AxActiveLevel, options.getOption( "mTIOC7AActiveLevel" ));
        new ComboBindingOption(mTIOC7CxActiveLevel, options.getOption( "mTIOC7CActiveLevel" ));
        new ComboBindingOption(mTIOC7BxActiveLevel, options.getOption( "mTIOC7BActiveLevel" ));
        new ComboBindingOption(mTIOC7DxActiveLevel, options.getOption( "mTIOC7DActiveLevel" ));
        
        // GTIOC combos for channels 0 to 2, A and B.
        new ComboBindingOption(gTIOC0AxActiveLevel, options.getOption( "gTIOC0AActiveLevel" ));
        new ComboBindingOption(gTIOC0BxActiveLevel, options.getOption( "gTIOC0BActiveLevel" ));
        new ComboBindingOption(gTIOC1AxActiveLevel, options.getOption( "gTIOC1AActiveLevel" ));
        new ComboBindingOption(gTIOC1BxActiveLevel, options.getOption( "gTIOC1BActiveLevel" ));
        new ComboBindingOption(gTIOC2AxActiveLevel, options.getOption( "gTIOC2AActiveLevel" ));
        new ComboBindingOption(gTIOC2BxActiveLevel, options.getOption( "gTIOC2BActiveLevel" ));

        // Labels come after their combos and look up the same keys, so each label reads the option
        // its combo edits.
        new LabelBindingOption(loei1Priority, options.getOption( "oei1Priority" ));
 
 // Twelve MTIOC labels, in the same order and with the same keys as the combos above.
 new LabelBindingOption(lMTIOC3BxActiveLevel, options.getOption( "mTIOC3BActiveLevel" ));
        new LabelBindingOption(lMTIOC3DxActiveLevel, options.getOption( "mTIOC3DActiveLevel" ));
        new LabelBindingOption(lMTIOC4AxActiveLevel, options.getOption( "mTIOC4AActiveLevel" ));
        new LabelBindingOption(lMTIOC4CxActiveLevel, options.getOption( "mTIOC4CActiveLevel" ));
        new LabelBindingOption(lMTIOC4BxActiveLevel, options.getOption( "mTIOC4BActiveLevel" ));
        new LabelBindingOption(lMTIOC4DxActiveLevel, options.getOption( "mTIOC4DActiveLevel" ));
        new LabelBindingOption(lMTIOC6BxActiveLevel, options.getOption( "mTIOC6BActiveLevel" ));
        new LabelBindingOption(lMTIOC6DxActiveLevel, options.getOption( "mTIOC6DActiveLevel" ));
        new LabelBindingOption(lMTIOC7AxActiveLevel, options.getOption( "mTIOC7AActiveLevel" ));
        new LabelBindingOption(lMTIOC7CxActiveLevel, options.getOption( "mTIOC7CActiveLevel" ));
        new LabelBindingOption(lMTIOC7BxActiveLevel, options.getOption( "mTIOC7BActiveLevel" ));
        new LabelBindingOption(lMTIOC7DxActiveLevel, options.getOption( "mTIOC7DActiveLevel" ));
        
        // GTIOC labels run to channel 3, so the keys "gTIOC3AActiveLevel" and "gTIOC3BActiveLevel"
        // are bound here to labels only.
        new LabelBindingOption(lGTIOC0AxActiveLevel, options.getOption( "gTIOC0AActiveLevel" ));
        new LabelBindingOption(lGTIOC0BxActiveLevel, options.getOption( "gTIOC0BActiveLevel" ));
        new LabelBindingOption(lGTIOC1AxActiveLevel, options.getOption( "gTIOC1AActiveLevel" ));
        new LabelBindingOption(lGTIOC1BxActiveLevel, options.getOption( "gTIOC1BActiveLevel" ));
        new LabelBindingOption(lGTIOC2AxActiveLevel, options.getOption( "gTIOC2AActiveLevel" ));
        new LabelBindingOption(lGTIOC2BxActiveLevel, options.getOption( "gTIOC2BActiveLevel" ));
        new LabelBindingOption(lGTIOC3AxActiveLevel, options.getOption( "gTIOC3AActiveLevel" ));
        new LabelBindingOption(lGTIOC3BxActiveLevel, options.getOption( "gTIOC3BActiveLevel" ));
	
    }

    /**
     * Binds pin enables, pin check boxes and per-group check boxes through the inherited
     * bindingCheckbutton, one call per control, each with a string key.
     */
    protected void bindingPart2(IAllocatableOptionSource options) {
       // The field is spelled with letter O and the key with digit 0: cbEnableMTIOCOA is bound
       // under "cbEnableMTIOC0A".
       bindingCheckbutton(cbEnableMTIOCOA, options.getOption("cbEnableMTIOC0A"));
       bindingCheckbutton(cbEnableMTIOCOB, options.getOption("cbEnableMTIOC0B"));
       bindingCheckbutton(cbEnableMTIOCOC, options.getOption("cbEnableMTIOC0C"));
       bindingCheckbutton(cbEnableMTIOCOD, options.getOption("cbEnableMTIOC0D"));
       bindingCheckbutton(cbEnableMTIOC9A, options.getOption("cbEnableMTIOC9A"));
       bindingCheckbutton(cbEnableMTIOC9B, options.getOption("cbEnableMTIOC9B"));
       bindingCheckbutton(cbEnableMTIOC9C, options.getOption("cbEnableMTIOC9C"));
       bindingCheckbutton(cbEnableMTIOC9D, options.getOption("cbEnableMTIOC9D"));
       bindingCheckbutton(cbEnableMTIOC3BD, options.getOption("cbEnableMTIOC3BD"));
       bindingCheckbutton(cbEnableMTIOC4AC, options.getOption("cbEnableMTIOC4AC"));
       bindingCheckbutton(cbEnableMTIOC4BD, options.getOption("cbEnableMTIOC4BD"));
       bindingCheckbutton(cbEnableMTIOC6BD, options.getOption("cbEnableMTIOC6BD"));
       // For these two the key ends in x, so cbEnableMTIOC7AC looks up "cbEnableMTIOC7Ax" and
       // cbEnableMTIOC7BD looks up "cbEnableMTIOC7Bx".
       bindingCheckbutton(cbEnableMTIOC7AC, options.getOption("cbEnableMTIOC7Ax"));
       bindingCheckbutton(cbEnableMTIOC7BD, options.getOption("cbEnableMTIOC7Bx"));
      	bindingCheckbutton(cbEnableGTIOC0AB, options.getOption("cbEnableGTIOC0AB"));
      	bindingCheckbutton(cbEnableGTIOC1AB, options.getOption("cbEnableGTIOC1AB"));
      	bindingCheckbutton(cbEnableGTIOC2AB, options.getOption("cbEnableGTIOC2AB"));
      	bindingCheckbutton(cbEnableGTIOC3AB, options.getOption("cbEnableGTIOC3AB"));
	
	   
	// Pin check boxes, each bound under a key identical to its field name, covering MTU channels
	// 0, 9, 3, 4, 6 and 7 and GTIOC channels 0 to 3.
	bindingCheckbutton (ioMTIOC0A, options.getOption( "ioMTIOC0A" ));
	bindingCheckbutton (ioMTIOC0B, options.getOption( "ioMTIOC0B" ));
	bindingCheckbutton (ioMTIOC0C, options.getOption( "ioMTIOC0C" ));
	bindingCheckbutton (ioMTIOC0D, options.getOption( "ioMTIOC0D" ));
	bindingCheckbutton (ioMTIOC9A, options.getOption( "ioMTIOC9A" ));
	bindingCheckbutton (ioMTIOC9B, options.getOption( "ioMTIOC9B" ));
	bindingCheckbutton (ioMTIOC9C, options.getOption( "ioMTIOC9C" ));
	bindingCheckbutton (ioMTIOC9D, options.getOption( "ioMTIOC9D" ));
	bindingCheckbutton (ioMTIOC3B, options.getOption( "ioMTIOC3B" ));
	bindingCheckbutton (ioMTIOC3D, options.getOption( "ioMTIOC3D" ));
	bindingCheckbutton (ioMTIOC4A, options.getOption( "ioMTIOC4A" ));
	bindingCheckbutton (ioMTIOC4C, options.getOption( "ioMTIOC4C" ));
	bindingCheckbutton (ioMTIOC4B, options.getOption( "ioMTIOC4B" ));
	bindingCheckbutton (ioMTIOC4D, options.getOption( "ioMTIOC4D" ));
	bindingCheckbutton (ioMTIOC6B, options.getOption( "ioMTIOC6B" ));
	bindingCheckbutton (ioMTIOC6D, options.getOption( "ioMTIOC6D" ));
	bindingCheckbutton (ioMTIOC7A, options.getOption( "ioMTIOC7A" ));
	bindingCheckbutton (ioMTIOC7C, options.getOption( "ioMTIOC7C" ));
	bindingCheckbutton (ioMTIOC7B, options.getOption( "ioMTIOC7B" ));
	bindingCheckbutton (ioMTIOC7D, options.getOption( "ioMTIOC7D" ));
	bindingCheckbutton (ioGTIOC0A, options.getOption( "ioGTIOC0A" ));
	bindingCheckbutton (ioGTIOC0B, options.getOption( "ioGTIOC0B" ));
	bindingCheckbutton (ioGTIOC1A, options.getOption( "ioGTIOC1A" ));
	bindingCheckbutton (ioGTIOC1B, options.getOption( "ioGTIOC1B" ));
	bindingCheckbutton (ioGTIOC2A, options.getOption( "ioGTIOC2A" ));
	bindingCheckbutton (ioGTIOC2B, options.getOption( "ioGTIOC2B" ));
	bindingCheckbutton (ioGTIOC3A, options.getOption( "ioGTIOC3A" ));
	bindingCheckbutton (ioGTIOC3B, options.getOption( "ioGTIOC3B" ));

	
  // The keys are the lower-case field names; note that cbsoftGpt012 is already lower case at its
  // start.
  bindingCheckbutton(cbSoftMtu0,  options.getOption( "cbsoftmtu0" ));
  bindingCheckbutton(cbSoftMtu9,  options.getOption( "cbsoftmtu9" ));
  bindingCheckbutton(cbSoftMtu34,  options.getOption( "cbsoftmtu34" ));
  bindingCheckbutton(cbSoftMtu67,  options.getOption( "cbsoftmtu67" ));
  bindingCheckbutton(cbsoftGpt012,  options.getOption( "cbsoftgpt012" ));
  
  // The cbSimAct boxes look up "cbInterrupt..." keys, so the field name cannot be used to find the
  // option.
  bindingCheckbutton(cbSimActMtu34,  options.getOption( "cbInterruptMtu34" ));
  bindingCheckbutton(cbSimActMtu67,  options.getOption( "cbInterruptMtu67" ));
  bindingCheckbutton(cbSimActGpt012,  options.getOption( "cbInterruptGpt012" ));
  
   // These keys match the field names exactly.
   bindingCheckbutton(activelevelMTU34, options.getOption( "activelevelMTU34" ));
   bindingCheckbutton(activelevelMTU67, options.getOption( "activelevelMTU67" ));
  bindingCheckbutton(activelevelGPT012,  options.getOption( "activelevelGPT012" ));
    }

    /**
     * Binds the input check boxes, OEI check boxes and the per-group input and cmpc check boxes.
     */
    protected void bindingPart1(IAllocatableOptionSource options) {
        // Stop detection box, bound under "cbstopdect".
        bindingCheckbutton(cbStopDetected, options.getOption( "cbstopdect" ));
        
        // The keys are the lower-case field names, for example cbPoe10 uses "cbpoe10".
        bindingCheckbutton(cbPoe0, options.getOption( "cbpoe0" ));
	bindingCheckbutton(cbPoe4, options.getOption( "cbpoe4" ));
	bindingCheckbutton(cbPoe8, options.getOption( "cbpoe8" ));
	bindingCheckbutton(cbPoe10, options.getOption( "cbpoe10" ));
	bindingCheckbutton(cbPoe11, options.getOption( "cbpoe11" ));
	bindingCheckbutton(cbPoe12, options.getOption( "cbpoe12" ));
	
	// OEI1 to OEI5 boxes; keys equal field names.
	bindingCheckbutton(cbOEI1, options.getOption( "cbOEI1" )); 
        bindingCheckbutton(cbOEI2, options.getOption( "cbOEI2" )); 
        bindingCheckbutton(cbOEI3, options.getOption( "cbOEI3" )); 
        bindingCheckbutton(cbOEI4, options.getOption( "cbOEI4" )); 
        bindingCheckbutton(cbOEI5, options.getOption( "cbOEI5" )); 

 // MTU0 group, bound under the cb0poe prefix.
 bindingCheckbutton(cbMTU0Poe0, options.getOption( "cb0poe0" ));
        bindingCheckbutton(cbMTU0Poe4, options.getOption( "cb0poe4" ));
        bindingCheckbutton(cbMTU0Poe10, options.getOption( "cb0poe10" ));
        bindingCheckbutton(cbMTU0Poe11, options.getOption( "cb0poe11" ));
        bindingCheckbutton(cbMTU0Poe12, options.getOption( "cb0poe12" ));

bindingCheckbutton(cbMTU0cmpc0, options.getOption( "cbmtu0cmpc0" ));
bindingCheckbutton(cbMTU0cmpc1, options.getOption( "cbmtu0cmpc1" ));
bindingCheckbutton(cbMTU0cmpc2, options.getOption( "cbmtu0cmpc2" ));
bindingCheckbutton(cbMTU0cmpc3, options.getOption( "cbmtu0cmpc3" ));
	
// MTU9 group, bound under the longer cbmtu9poe prefix rather than a numbered cb prefix.
bindingCheckbutton(cbMTU9Poe0, options.getOption( "cbmtu9poe0" ));
bindingCheckbutton(cbMTU9Poe4, options.getOption( "cbmtu9poe4" ));
bindingCheckbutton(cbMTU9Poe8, options.getOption( "cbmtu9poe8" ));
bindingCheckbutton(cbMTU9Poe10, options.getOption( "cbmtu9poe10" ));
bindingCheckbutton(cbMTU9Poe11, options.getOption( "cbmtu9poe11" ));
	
bindingCheckbutton(cbMTU9cmpc0, options.getOption( "cbmtu9cmpc0" ));
bindingCheckbutton(cbMTU9cmpc1, options.getOption( "cbmtu9cmpc1" ));
bindingCheckbutton(cbMTU9cmpc2, options.getOption( "cbmtu9cmpc2" ));
bindingCheckbutton(cbMTU9cmpc3, options.getOption( "cbmtu9cmpc3" ));
       
// MTU34 group: field names say MTU34 but the keys use the cb1poe prefix, so cbMTU34Poe8 is stored
// as "cb1poe8".
bindingCheckbutton(cbMTU34Poe4, options.getOption( "cb1poe4" ));
bindingCheckbutton(cbMTU34Poe8, options.getOption( "cb1poe8" ));
bindingCheckbutton(cbMTU34Poe10, options.getOption( "cb1poe10" ));
bindingCheckbutton(cbMTU34Poe11, options.getOption( "cb1poe11" ));
bindingCheckbutton(cbMTU34Poe12, options.getOption( "cb1poe12" ));
	
bindingCheckbutton(cbMTU34cmpc0, options.getOption( "cbmtu34cmpc0" ));
bindingCheckbutton(cbMTU34cmpc1, options.getOption( "cbmtu34cmpc1" ));
bindingCheckbutton(cbMTU34cmpc2, options.getOption( "cbmtu34cmpc2" ));
bindingCheckbutton(cbMTU34cmpc3, options.getOption( "cbmtu34cmpc3" ));
	
// MTU67 group: keys use the cb2poe prefix, for example cbMTU67Poe0 maps to "cb2poe0".
bindingCheckbutton(cbMTU67Poe0, options.getOption( "cb2poe0" ));
bindingCheckbutton(cbMTU67Poe8, options.getOption( "cb2poe8" ));
bindingCheckbutton(cbMTU67Poe10, options.getOption( "cb2poe10" ));
bindingCheckbutton(cbMTU67Poe11, options.getOption( "cb2poe11" ));
bindingCheckbutton(cbMTU67Poe12, options.getOption( "cb2poe12" ));
	
bindingCheckbutton(cbMTU67cmpc0, options.getOption( "cbmtu67cmpc0" ));
bindingCheckbutton(cbMTU67cmpc1, options.getOption( "cbmtu67cmpc1" ));
bindingCheckbutton(cbMTU67cmpc2, options.getOption( "cbmtu67cmpc2" ));
bindingCheckbutton(cbMTU67cmpc3, options.getOption( "cbmtu67cmpc3" ));
	
// GPT012 group: keys use the cb3poe prefix and include poe9, which no other group has, for example
// cbGPT012Poe9 maps to "cb3poe9".
bindingCheckbutton(cbGPT012Poe0, options.getOption( "cb3poe0" ));
bindingCheckbutton(cbGPT012Poe4, options.getOption( "cb3poe4" ));
bindingCheckbutton(cbGPT012Poe8, options.getOption( "cb3poe8" ));
bindingCheckbutton(cbGPT012Poe9, options.getOption( "cb3poe9" ));
bindingCheckbutton(cbGPT012Poe10, options.getOption( "cb3poe10" ));
bindingCheckbutton(cbGPT012Poe12, options.getOption( "cb3poe12" ));
	
bindingCheckbutton(cbGPT012cmpc0, options.getOption( "cbgpt012cmpc0" ));
bindingCheckbutton(cbGPT012cmpc1, options.getOption( "cbgpt012cmpc1" ));
bindingCheckbutton(cbGPT012cmpc2, options.getOption( "cbgpt012cmpc2" ));
bindingCheckbutton(cbGPT012cmpc3, options.getOption( "cbgpt012cmpc3" ));
    }

    /**
     * Draws the MTU0 chain: cbPoe8 to poe8mode to rOPSMTU0, plus direct lines from cbSoftMtu0 and
     * rMTU0 to rOPSMTU0.
     */
    protected void drawMTU0Lines() { //0
      // Each call draws from the given node to the node wrapped in LineSetting, so the check box
      // links to its mode combo first and the combo then links to the rectangle.
      drawLinesBetweenNodes(poeparent, cbPoe8, new LineSetting(poe8mode));
        drawLinesBetweenNodes(poeparent, poe8mode, new LineSetting(rOPSMTU0));
drawLinesBetweenNodes(poeparent, cbSoftMtu0, new LineSetting(rOPSMTU0));
    	drawLinesBetweenNodes(poeparent, rMTU0, new LineSetting(rOPSMTU0));
    }

    /**
     * Fans out from rOPSMTU0 to the four MTIOC0 pin boxes; drawLinesBaseonR takes the rectangle
     * before the target node.
     */
    protected void drawLinePinMaskMTU0() {//0
      drawLinesBaseonR(poeparent, rOPSMTU0, ioMTIOC0A);
      drawLinesBaseonR(poeparent, rOPSMTU0, ioMTIOC0B);
      drawLinesBaseonR(poeparent, rOPSMTU0, ioMTIOC0C);
       drawLinesBaseonR(poeparent, rOPSMTU0, ioMTIOC0D);
    }

    /**
     * MTU9 chain: cbPoe12 to poe12mode to rOPSMTU9, with cbSoftMtu9 and rMTU9 also joining
     * rOPSMTU9.
     */
    protected void drawMTU9Lines() { //9
      drawLinesBetweenNodes(poeparent, cbPoe12, new LineSetting(poe12mode));
        drawLinesBetweenNodes(poeparent, poe12mode, new LineSetting(rOPSMTU9));
     drawLinesBetweenNodes(poeparent, cbSoftMtu9, new LineSetting(rOPSMTU9));
    	drawLinesBetweenNodes(poeparent, rMTU9, new LineSetting(rOPSMTU9));
    }

    /**
     * Fans out from rOPSMTU9 to the four MTIOC9 pin boxes.
     */
    protected void drawLinePinMaskMTU9() {//9
      drawLinesBaseonR(poeparent, rOPSMTU9, ioMTIOC9A);
      drawLinesBaseonR(poeparent, rOPSMTU9, ioMTIOC9B);
      drawLinesBaseonR(poeparent, rOPSMTU9, ioMTIOC9C);
       drawLinesBaseonR(poeparent, rOPSMTU9, ioMTIOC9D);
    }

    /**
     * MTU34 chain, started from cbPoe0 and poe0mode; unlike MTU0 and MTU9 it adds a second path,
     * cbSimActMtu34 to activelevelMTU34 to rOPSMTU34.
     */
    protected void drawMTU34Lines() {//34
      drawLinesBetweenNodes(poeparent, cbPoe0, new LineSetting(poe0mode));
        drawLinesBetweenNodes(poeparent, poe0mode, new LineSetting(rOPSMTU34));
	 // The active-level box sits between the cbSimAct box and the rectangle, so it gets two lines:
	 // one in and one out.
	 drawLinesBetweenNodes(poeparent, cbSimActMtu34 , new LineSetting(activelevelMTU34));
        drawLinesBetweenNodes(poeparent, activelevelMTU34, new LineSetting(rOPSMTU34));
     	drawLinesBetweenNodes(poeparent, cbSoftMtu34, new LineSetting(rOPSMTU34));
    	drawLinesBetweenNodes(poeparent, rMTU34, new LineSetting(rOPSMTU34));
    }

    /**
     * Fans out from rOPSMTU34 to six pins: MTIOC3B, 3D, 4A, 4C, 4B and 4D.
     */
    protected void drawLinePinMaskMTU34() {//34
     drawLinesBaseonR(poeparent, rOPSMTU34, ioMTIOC3B);
      drawLinesBaseonR(poeparent, rOPSMTU34, ioMTIOC3D);
      drawLinesBaseonR(poeparent, rOPSMTU34, ioMTIOC4A);
      drawLinesBaseonR(poeparent, rOPSMTU34, ioMTIOC4C);
       drawLinesBaseonR(poeparent, rOPSMTU34, ioMTIOC4B);
       drawLinesBaseonR(poeparent, rOPSMTU34, ioMTIOC4D);
    }

    /**
     * MTU67 chain, laid out like MTU34 but started from cbPoe4 and poe4mode, with the
     * cbSimActMtu67 to activelevelMTU67 path joining rOPSMTU67.
     */
    protected void drawMTU67Line() {//67
      drawLinesBetweenNodes(poeparent, cbPoe4, new LineSetting(poe4mode));
        drawLinesBetweenNodes(poeparent, poe4mode, new LineSetting(rOPSMTU67));
	 drawLinesBetweenNodes(poeparent, cbSimActMtu67 , new LineSetting(activelevelMTU67));
        drawLinesBetweenNodes(poeparent, activelevelMTU67, new LineSetting(rOPSMTU67));
     	drawLinesBetweenNodes(poeparent, cbSoftMtu67, new LineSetting(rOPSMTU67));
    	drawLinesBetweenNodes(poeparent, rMTU67, new LineSetting(rOPSMTU67));
    }

    /**
     * Fans out from rOPSMTU67 to six pins: MTIOC6B, 6D, 7A, 7C, 7B and 7D.
     */
    protected void drawLinePinMaskMTU67() {//67
         drawLinesBaseonR(poeparent, rOPSMTU67, ioMTIOC6B);
      drawLinesBaseonR(poeparent, rOPSMTU67, ioMTIOC6D);
      drawLinesBaseonR(poeparent, rOPSMTU67, ioMTIOC7A);
      drawLinesBaseonR(poeparent, rOPSMTU67, ioMTIOC7C);
       drawLinesBaseonR(poeparent, rOPSMTU67, ioMTIOC7B);
       drawLinesBaseonR(poeparent, rOPSMTU67, ioMTIOC7D);
    }
    
  /**
   * GPT012 chain; the cbPoe11 path ends on the shared rOEI1 rectangle, not on rOPSGPT012, while
   * the cbSimAct, soft and rGPT012 paths end on rOPSGPT012.
   */
  protected void drawGPT03Lines() {//012
      drawLinesBetweenNodes(poeparent, cbPoe11, new LineSetting(poe11mode));
        // rOEI1 also receives the poe10mode line from drawPOE10Lines, so both mode chains meet at
        // this one rectangle.
        drawLinesBetweenNodes(poeparent, poe11mode, new LineSetting(rOEI1));
	
	 drawLinesBetweenNodes(poeparent, cbSimActGpt012 , new LineSetting(activelevelGPT012));
        drawLinesBetweenNodes(poeparent, activelevelGPT012, new LineSetting(rOPSGPT012));
      
      drawLinesBetweenNodes(poeparent, cbsoftGpt012, new LineSetting(rOPSGPT012));
    	drawLinesBetweenNodes(poeparent, rGPT012, new LineSetting(rOPSGPT012));
    }

    /**
     * Fans out from rOPSGPT012 to eight pins, GTIOC0A through GTIOC3B.
     */
    protected void drawLinePinMaskGPT03() {//012
      drawLinesBaseonR(poeparent, rOPSGPT012, ioGTIOC0A);
      drawLinesBaseonR(poeparent, rOPSGPT012, ioGTIOC0B);
      drawLinesBaseonR(poeparent, rOPSGPT012, ioGTIOC1A);
       drawLinesBaseonR(poeparent, rOPSGPT012, ioGTIOC1B);
      drawLinesBaseonR(poeparent, rOPSGPT012, ioGTIOC2A);
       drawLinesBaseonR(poeparent, rOPSGPT012, ioGTIOC2B);
       drawLinesBaseonR(poeparent, rOPSGPT012, ioGTIOC3A);
       drawLinesBaseonR(poeparent, rOPSGPT012, ioGTIOC3B);
    }

 /**
  * Draws cbPoe10 to poe10mode to rOEI1; no group rectangle is involved.
  */
 protected void drawPOE10Lines() {
      drawLinesBetweenNodes(poeparent, cbPoe10, new LineSetting(poe10mode));
        drawLinesBetweenNodes(poeparent, poe10mode, new LineSetting(rOEI1));
    }
    /**
     * Empty, so nothing bound in initializeUI is undone here.
     */
    @Override
    protected void deinitializeOption() {
    }

    /**
     * Empty; the bindings built in the binding passes are not released by this class.
     */
    protected void deinitializeUI() {
    }
    
    /**
     * Only stores the value; setting it redraws and rebinds nothing.
     */
    public void setchipVersion(String chipVersion){
       this.chipVersion = chipVersion;
    }

    
    /**
     * Returns the injected node itself, or null if FXML loading has not happened yet.
     */
    public ScrollPane getPoeScrollPane(){
        return poeScrollPane;
    }
    
    /**
     * Returns the pane the draw methods draw into, so callers can reach the drawn lines.
     */
    public AnchorPane getPoeparent(){
        return poeparent;
    }
    
    /**
     * Returns the injected content group, null before FXML loading.
     */
    public Group getPoeScrollContent(){
        return poeScrollContent;
    }
   }
