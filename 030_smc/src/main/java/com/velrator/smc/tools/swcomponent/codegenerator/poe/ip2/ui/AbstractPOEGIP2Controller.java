/*
 * Wires the JavaFX controls of a panel with channels A to D to named options of an allocatable
 * option source. The FXML loader fills the @FXML fields, and initializeUI then pairs each control
 * with an option fetched by a fixed name. Check boxes go through the inherited bindingCheckbutton,
 * while combo boxes and their labels go through ComboBindingOption and LabelBindingOption, with
 * each combo sharing one option with its label. The option hooks and the teardown hooks do nothing
 * here, and getters expose the scroll containers.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.poe.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.poe.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import javafx.fxml.FXML;
import javafx.scene.Group;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.ScrollPane;
import javafx.scene.layout.AnchorPane;

/**
 * Abstract, so a concrete subclass supplies the instance; the methods below override hooks
 * declared in the parent.
 */
public abstract class AbstractPOEGIP2Controller extends AbstractPOEPOEGController {
	
	@FXML
	protected ScrollPane poegScrollPane;	
	@FXML
	protected AnchorPane poegparent;
	@FXML
	protected Group poegScrollContent;
	/**
	 * Bound to options enGTETRGA through enGTETRGD, one per channel.
	 */
	@FXML
  	protected CheckBox cbGTETRGA;
	@FXML
	protected CheckBox cbGTETRGB;
	@FXML
	protected CheckBox cbGTETRGC;
	@FXML
	protected CheckBox cbGTETRGD;
	
	/**
	 * The fromX, invertX and nsfX check boxes are bound to options of the same names for channels
	 * A to D.
	 */
	@FXML
	protected CheckBox cbfromA;
	@FXML
	protected CheckBox cbfromB;
	@FXML
	protected CheckBox cbfromC;
	@FXML
	protected CheckBox cbfromD;
	@FXML
	protected CheckBox cbinvertA;
	@FXML
	protected CheckBox cbinvertB;
	@FXML
	protected CheckBox cbinvertC;
	@FXML
	protected CheckBox cbinvertD;
	 @FXML
	  protected CheckBox cbnsfA;
	  @FXML
	  protected CheckBox cbnsfB;
	  @FXML
	  protected CheckBox cbnsfC;
	  @FXML
	  protected CheckBox cbnsfD;
	  
	  /**
	   * Each cmbnsfClk combo is bound to option nsfClkX of its channel.
	   */
	  @FXML
	  protected ComboBox<String> cmbnsfClkA;
	  @FXML
	  protected ComboBox<String> cmbnsfClkB;
	  @FXML
	  protected ComboBox<String> cmbnsfClkC;
	  @FXML
	  protected ComboBox<String> cmbnsfClkD;
	  
	  /**
	   * Each of these combos shares its POEGGXIpty option with the lblPOEGG label of the same
	   * channel.
	   */
	  @FXML
	  protected ComboBox<String> cmbPOEGGAIpty;
	  
	  @FXML
	  protected ComboBox<String> cmbPOEGGBIpty;
	  
	  @FXML
      protected ComboBox<String> cmbPOEGGCIpty;	  
	  
	  @FXML
      protected ComboBox<String> cmbPOEGGDIpty;	  	  

	  /**
	   * The OST and GPT check boxes are bound to options OSTX and GPTX.
	   */
	  @FXML
	  protected CheckBox cbOSTA;
	  @FXML
	  protected CheckBox cbOSTB;
	  @FXML
	  protected CheckBox cbOSTC;
	  
	  @FXML
	  protected CheckBox cbOSTD;
	  
	  @FXML
	  protected CheckBox cbGPTA;
	  @FXML
	  protected CheckBox cbGPTB;
	  @FXML
	  protected CheckBox cbGPTC;
	  
	  @FXML
	  protected CheckBox cbGPTD;
	  
	  /**
	   * Groups 0 to 5 across four channels give 24 check boxes, bound to CMPCnX, where n is the
	   * group and X the channel, so cbCMPC3B binds CMPC3B.
	   */
	  @FXML
	  protected CheckBox cbCMPC0A;
	  @FXML
	  protected CheckBox cbCMPC0B;
	  @FXML
	  protected CheckBox cbCMPC0C;
	  @FXML
	  protected CheckBox cbCMPC0D;
	  
	  @FXML
	  protected CheckBox cbCMPC1A;
	  @FXML
      protected CheckBox cbCMPC1B;
      @FXML
      protected CheckBox cbCMPC1C;
      @FXML
      protected CheckBox cbCMPC1D;
      
      @FXML
      protected CheckBox cbCMPC2A;
      @FXML
      protected CheckBox cbCMPC2B;
      @FXML
      protected CheckBox cbCMPC2C;
      @FXML
      protected CheckBox cbCMPC2D;
      
      @FXML
      protected CheckBox cbCMPC3A;
      @FXML
      protected CheckBox cbCMPC3B;
      @FXML
      protected CheckBox cbCMPC3C;
      @FXML
      protected CheckBox cbCMPC3D;
      
      @FXML
      protected CheckBox cbCMPC4A;
      @FXML
      protected CheckBox cbCMPC4B;
      @FXML
      protected CheckBox cbCMPC4C;
      @FXML
      protected CheckBox cbCMPC4D;
      
      @FXML
      protected CheckBox cbCMPC5A;
      @FXML
      protected CheckBox cbCMPC5B;
      @FXML
      protected CheckBox cbCMPC5C;
      @FXML
      protected CheckBox cbCMPC5D;
      
      /**
       * Bound to POEGGAI through POEGGDI, whose per-channel IPTY option drives the combo and label
       * pairs below.
       */
      @FXML
      protected CheckBox cbPOEGGAI;
      @FXML
      protected CheckBox cbPOEGGBI;
      @FXML
      protected CheckBox cbPOEGGCI;
      @FXML
      protected CheckBox cbPOEGGDI;

      @FXML
      protected Label lblPOEGGAIpty;
      @FXML
      protected Label lblPOEGGBIpty;
      @FXML
      protected Label lblPOEGGCIpty;
      @FXML
      protected Label lblPOEGGDIpty;
      
      /**
       * Bound to options dirstpA to dirstpD, whose names differ in case from these field names.
       */
      @FXML
      protected CheckBox cbdirStpA;
      @FXML
      protected CheckBox cbdirStpB;
      @FXML
      protected CheckBox cbdirStpC;
      @FXML
      protected CheckBox cbdirStpD;

      /**
       * Each label shares its dirSELX option with the cmbReqSel combo of the same channel.
       */
      @FXML
      protected Label lblReqSelA;      
      @FXML
      protected Label lblReqSelB;      
      @FXML
      protected Label lblReqSelC;   
      @FXML
      protected Label lblReqSelD;      
    
      @FXML
      protected ComboBox<String> cmbReqSelA;      
      @FXML
      protected ComboBox<String> cmbReqSelB;      
      @FXML
      protected ComboBox<String> cmbReqSelC;   
      @FXML
      protected ComboBox<String> cmbReqSelD;      
    
      
      /**
       * Each label shares its actsnsX option with the cmbActSns combo of the same channel.
       */
      @FXML
      protected Label lblActSnsA;
      @FXML
      protected Label lblActSnsB;
      @FXML
      protected Label lblActSnsC;
      @FXML
      protected Label lblActSnsD;
      
      @FXML
      protected ComboBox<String>cmbActSnsA;
      @FXML
      protected ComboBox<String>cmbActSnsB;
      @FXML
      protected ComboBox<String>cmbActSnsC;
      @FXML
      protected ComboBox<String>cmbActSnsD;            

	/**
	 * No option-level setup is done; all binding happens in initializeUI.
	 */
	@Override
	public void initializeOption(IAllocatableOptionSource options) {
	}
	
	
	@Override
	protected void initializeUI(IAllocatableOptionSource options) {
		// Most check boxes bind to their field name without the "cb" prefix, as cbOSTA binds OSTA,
		// but cbGTETRGA binds enGTETRGA and cbdirStpA binds dirstpA, so check each string against
		// the option source when editing.
		bindingCheckbutton(cbGTETRGA, options.getOption("enGTETRGA"));
		bindingCheckbutton(cbGTETRGB, options.getOption("enGTETRGB"));
		bindingCheckbutton(cbGTETRGC, options.getOption("enGTETRGC"));
		bindingCheckbutton(cbGTETRGD, options.getOption("enGTETRGD"));
		bindingCheckbutton(cbfromA, options.getOption("fromA"));
		bindingCheckbutton(cbfromB, options.getOption("fromB"));
		bindingCheckbutton(cbfromC, options.getOption("fromC"));
		bindingCheckbutton(cbfromD, options.getOption("fromD"));
		bindingCheckbutton(cbinvertA, options.getOption("invertA"));
		bindingCheckbutton(cbinvertB, options.getOption("invertB"));
		bindingCheckbutton(cbinvertC, options.getOption("invertC"));
		bindingCheckbutton(cbinvertD, options.getOption("invertD"));
		bindingCheckbutton(cbnsfA, options.getOption("nsfA"));
		bindingCheckbutton(cbnsfB, options.getOption("nsfB"));
		bindingCheckbutton(cbnsfC, options.getOption("nsfC"));
		bindingCheckbutton(cbnsfD, options.getOption("nsfD"));
		bindingCheckbutton(cbPOEGGAI, options.getOption("POEGGAI"));
		bindingCheckbutton(cbPOEGGBI, options.getOption("POEGGBI"));
		bindingCheckbutton(cbPOEGGCI, options.getOption("POEGGCI"));
		bindingCheckbutton(cbPOEGGDI, options.getOption("POEGGDI"));
		bindingCheckbutton(cbOSTA, options.getOption("OSTA"));
		bindingCheckbutton(cbOSTB, options.getOption("OSTB"));
		bindingCheckbutton(cbOSTC, options.getOption("OSTC"));
		bindingCheckbutton(cbOSTD, options.getOption("OSTD"));
		bindingCheckbutton(cbGPTA, options.getOption("GPTA"));
		bindingCheckbutton(cbGPTB, options.getOption("GPTB"));
		bindingCheckbutton(cbGPTC, options.getOption("GPTC"));
		bindingCheckbutton(cbGPTD, options.getOption("GPTD"));
		bindingCheckbutton(cbCMPC0A, options.getOption("CMPC0A"));
		bindingCheckbutton(cbCMPC0B, options.getOption("CMPC0B"));
		bindingCheckbutton(cbCMPC0C, options.getOption("CMPC0C"));
		bindingCheckbutton(cbCMPC0D, options.getOption("CMPC0D"));
		bindingCheckbutton(cbCMPC1A, options.getOption("CMPC1A"));
		bindingCheckbutton(cbCMPC1B, options.getOption("CMPC1B"));
		bindingCheckbutton(cbCMPC1C, options.getOption("CMPC1C"));
		bindingCheckbutton(cbCMPC1D, options.getOption("CMPC1D"));
		bindingCheckbutton(cbCMPC2A, options.getOption("CMPC2A"));
		bindingCheckbutton(cbCMPC2B, options.getOption("CMPC2B"));
		bindingCheckbutton(cbCMPC2C, options.getOption("CMPC2C"));
		bindingCheckbutton(cbCMPC2D, options.getOption("CMPC2D"));
		bindingCheckbutton(cbCMPC3A, options.getOption("CMPC3A"));
		bindingCheckbutton(cbCMPC3B, options.getOption("CMPC3B"));
		bindingCheckbutton(cbCMPC3C, options.getOption("CMPC3C"));
		bindingCheckbutton(cbCMPC3D, options.getOption("CMPC3D"));
		bindingCheckbutton(cbCMPC4A, options.getOption("CMPC4A"));
		bindingCheckbutton(cbCMPC4B, options.getOption("CMPC4B"));
		bindingCheckbutton(cbCMPC4C, options.getOption("CMPC4C"));
		bindingCheckbutton(cbCMPC4D, options.getOption("CMPC4D"));
		bindingCheckbutton(cbCMPC5A, options.getOption("CMPC5A"));
		bindingCheckbutton(cbCMPC5B, options.getOption("CMPC5B"));
		bindingCheckbutton(cbCMPC5C, options.getOption("CMPC5C"));
		bindingCheckbutton(cbCMPC5D, options.getOption("CMPC5D"));

		// The binding objects are not kept in fields; each is built from a control and its option.
		new ComboBindingOption(cmbnsfClkA, options.getOption("nsfClkA"));
		new ComboBindingOption(cmbnsfClkB, options.getOption("nsfClkB"));
		new ComboBindingOption(cmbnsfClkC,options.getOption("nsfClkC"));
		new ComboBindingOption(cmbnsfClkD, options.getOption("nsfClkD"));
		
		// GG A
		new ComboBindingOption(cmbPOEGGAIpty, options.getOption("POEGGAIpty"));
		// The label receives the same option as the combo above it, so both reflect one setting.
		new LabelBindingOption(lblPOEGGAIpty, options.getOption("POEGGAIpty"));
		
		new ComboBindingOption(cmbPOEGGBIpty, options.getOption("POEGGBIpty"));
		new LabelBindingOption(lblPOEGGBIpty, options.getOption("POEGGBIpty"));
		
		new ComboBindingOption(cmbPOEGGCIpty, options.getOption("POEGGCIpty"));
		new LabelBindingOption(lblPOEGGCIpty, options.getOption("POEGGCIpty"));
		
		new ComboBindingOption(cmbPOEGGDIpty, options.getOption("POEGGDIpty"));
		new LabelBindingOption(lblPOEGGDIpty, options.getOption("POEGGDIpty"));
		
		// Request dir
		bindingCheckbutton(cbdirStpA, options.getOption("dirstpA"));
		// The direction check boxes follow the same pattern for channels B to D.
		bindingCheckbutton(cbdirStpB, options.getOption("dirstpB"));
		bindingCheckbutton(cbdirStpC, options.getOption("dirstpC"));
		bindingCheckbutton(cbdirStpD, options.getOption("dirstpD"));
	
		// The request-select combo and label of each channel take option dirSELX.
		new ComboBindingOption(cmbReqSelA, options.getOption("dirSELA"));		
		new LabelBindingOption(lblReqSelA, options.getOption("dirSELA"));
		
		new ComboBindingOption(cmbReqSelB, options.getOption("dirSELB"));		
		new LabelBindingOption(lblReqSelB, options.getOption("dirSELB"));
		
		new ComboBindingOption(cmbReqSelC, options.getOption("dirSELC"));		
		new LabelBindingOption(lblReqSelC, options.getOption("dirSELC"));
		
		new ComboBindingOption(cmbReqSelD, options.getOption("dirSELD"));		
		new LabelBindingOption(lblReqSelD, options.getOption("dirSELD"));
		
		
		// The active-sense combo and label of each channel take option actsnsX.
		new ComboBindingOption(cmbActSnsA, options.getOption("actsnsA"));	
		new LabelBindingOption(lblActSnsA, options.getOption("actsnsA"));
		
		new ComboBindingOption(cmbActSnsB, options.getOption("actsnsB"));	
		new LabelBindingOption(lblActSnsB, options.getOption("actsnsB"));
		
		new ComboBindingOption(cmbActSnsC, options.getOption("actsnsC"));	
		new LabelBindingOption(lblActSnsC, options.getOption("actsnsC"));
		
		new ComboBindingOption(cmbActSnsD, options.getOption("actsnsD"));	
		new LabelBindingOption(lblActSnsD, options.getOption("actsnsD"));
	}

	/**
	 * Both teardown hooks are empty, so nothing bound in initializeUI is released here.
	 */
	@Override
	public void deinitializeUI() {
	}

	@Override
	public void deinitializeOption() {

	}
	
	/**
	 * These getters return the injected containers, or null if called before FXML loading.
	 */
	public ScrollPane getPoegScrollPane() {
		return poegScrollPane;
	}

	public AnchorPane getPoegparent() {
		return poegparent;
	}

	public Group getPoegScrollContent() {
		return poegScrollContent;
	}

}
