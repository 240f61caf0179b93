/*
 * Builds the DA settings panel as three stacked groups: analog output disable/enable radios,
 * right/left justified format radios and a conversion value text field. Each control is then bound
 * to an item of a DA option. The constructor measures a shared first-column width and creates
 * every widget. initializeOption fetches the three options from the allocatable's option source,
 * and the initializeUI steps read those fields, so the options must be set first. A group whose
 * option is missing keeps its widgets but gets no binding.
 */
package com.velrator.smc.tools.swc.cg.riscv.da.ip1.ui;

import com.velrator.smc.tools.swc.cg.riscv.da.ip1.IP1Constants;
import com.velrator.smc.tools.swc.cg.riscv.da.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class DAComposite extends AbstractComposite
{
    /** GUI Element */

    protected Group grpFormatSetting ;
	protected Group grpAnalogOutputSetting ;
	protected Button btnRightJustified;
	protected Button btnDisable;
	protected Button btnEnable;
	protected Button btnLeftJustified;
	protected Group grpConValSetting ;
	protected Label lblConVal;
	protected Text  txtConVal;
	/** Option*/
	protected IOption optDAConFo;
	protected IOption optConVal;
	protected IOption optAnaOutSet;

	/** String used to measure the first column width */
    private String lbltextwidth = Messages.ConValSetting;
    /**
     * Pixel width hint given to the first-column control of every group so they line up. It is set
     * in the constructor before any group is created.
     */
    protected int firstColWidth;
    
    public DAComposite (Composite parent, int addionalHints)
    {
        super(parent, addionalHints);
        
        // calculate Group to suitable length
  	    GC gc = new GC(parent);
	    // Text width of the conversion value group title in the parent's font, plus 25 pixels; for
	    // example, a 95-pixel title gives 120.
	    firstColWidth = gc.textExtent(lbltextwidth).x + 25;
	    // The GC owns a native graphics resource, so it is released as soon as the width is known.
	    gc.dispose();
	    
	    
  	    // layout setting
        this.setLayout(new GridLayout(1, false));
        
        // Analog Output Setting Group        
        createAnalogOutputSt() ;
        
        // DA Converter Format Setting Group 
        createFormatStGrp();

        // DA Converter Conversion Value Setting Group
        createConValStGrp();
        
    }
    
    protected void createAnalogOutputSt()
    {
        grpAnalogOutputSetting = new Group(this ,SWT.NONE) ;
   		grpAnalogOutputSetting.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,true,false,1,1)) ;
   		grpAnalogOutputSetting.setText(Messages.AnaOutSetting);
   		
   		// Two columns put Disable and Enable on one row; only Disable gets the shared width hint.
   		GridLayout gdgrpAnaOutSetting = new GridLayout(2, false);
   		grpAnalogOutputSetting.setLayout(gdgrpAnaOutSetting);
    	
        // radio button Disable
        btnDisable = new Button(grpAnalogOutputSetting, SWT.RADIO);
        // Disable is the initial choice. Both radios share the group as parent, so SWT keeps only
        // one of them selected.
        btnDisable.setSelection(true);
        GridData gdbtnDisable = new GridData(GridData.FILL,GridData.CENTER,false,false,1,1);
        gdbtnDisable.widthHint = firstColWidth;
        btnDisable.setLayoutData(gdbtnDisable);

        // radio button Enable
        btnEnable = new Button(grpAnalogOutputSetting, SWT.RADIO);
        GridData gdbtnEnable = new GridData(SWT.LEFT,GridData.CENTER,false,false,1,1);
        btnEnable.setLayoutData(gdbtnEnable);
    	
    }
    
    protected void createFormatStGrp ()
    {
    	// DA Converter Format Setting Group
        grpFormatSetting = new Group(this ,SWT.NONE) ;
   		grpFormatSetting.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,true,false,1,1)) ;
   		grpFormatSetting.setText(Messages.FormatSetting);
   		
   		// Three columns hold only two buttons, so the third cell of the row stays empty.
   		GridLayout gdgrpFormatSetting = new GridLayout(3, false);
   		grpFormatSetting.setLayout(gdgrpFormatSetting);
    	
        // radio button Right-Justified
        btnRightJustified = new Button(grpFormatSetting, SWT.RADIO);
        btnRightJustified.setSelection(true);
        GridData gdbtnRightJustified = new GridData(GridData.FILL,GridData.CENTER,false,false,1,1);
        gdbtnRightJustified.widthHint = firstColWidth;
        btnRightJustified.setLayoutData(gdbtnRightJustified);
        btnRightJustified.setText(Messages.RightJustified);

        // radio button Left-justified
        btnLeftJustified = new Button(grpFormatSetting, SWT.RADIO);
        GridData gdbtnLeftJustified = new GridData(GridData.FILL,GridData.CENTER,false,false,1,1);
        gdbtnLeftJustified.widthHint = firstColWidth;
        btnLeftJustified.setLayoutData(gdbtnLeftJustified);
        btnLeftJustified.setText(Messages.LeftJustified);   	
    	
    }
    
    protected void createConValStGrp ()
    {
        // Conversion Value Setting group     	
        grpConValSetting = new Group(this ,SWT.NONE) ;
   		grpConValSetting.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,true,false,1,1)) ;
   		grpConValSetting.setText(Messages.ConValSetting);
   		
   	    GridLayout gdgrpConValSetting = new GridLayout(2, false);
   		grpConValSetting.setLayout(gdgrpConValSetting);

   		
        // lable Conversion Value
        lblConVal = new Label(grpConValSetting, SWT.NONE);
        GridData gdlblConVal = new GridData(GridData.FILL,GridData.CENTER,false,false,1,1);   	
        gdlblConVal.widthHint = firstColWidth;
        lblConVal.setText(Messages.ConVal);
        lblConVal.setLayoutData(gdlblConVal);
        
        // text Conversion Value
        txtConVal = new Text(grpConValSetting,SWT.BORDER);
    	GridData gdtxtCompareValue = new GridData(GridData.FILL,GridData.CENTER,false,false,1,1);
    	gdtxtCompareValue.widthHint = firstColWidth;
    	txtConVal.setLayoutData(gdtxtCompareValue);
    	// Starts as 0 before any binding is made in initializeDAConversionValStUI.
    	txtConVal.setText("0");
    	
    	forceFocus();
    	
    }
    
    
    @Override
    protected void initializeOption ()
    {
        IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);

        // getOption results are stored as returned; a null here leaves that group unbound.
        optDAConFo = options.getOption(IP1Constants.OPT_DACONFOSET) ;
        optConVal = options.getOption(IP1Constants.OPT_CONVALSET) ;
        optAnaOutSet = options.getOption(IP1Constants.OPT_ALOGOUTSET) ;
    }
    
    @Override
    protected void deinitializeOption ()
    {
        
    }

    @Override
    protected void initializeUI ()
    {
    	// Each step binds one group only if its option was found in initializeOption.
    	initializeAnalogOutStUI();
	    initializeDAConverterFoStUI();
	    initializeDAConversionValStUI();
    }
    
    @Override
    protected void deinitializeUI ()
    {
        
    }

    protected void initializeAnalogOutStUI ()
    {
        if (optAnaOutSet != null) {
    	    // The binding objects are not kept; each one links one radio button to one item of the
    	    // option.
    	    new RadioButtonBindingItem(btnDisable, optAnaOutSet.getItem(IP1Constants.ITM_DISABLE));
    	    new RadioButtonBindingItem(btnEnable, optAnaOutSet.getItem(IP1Constants.ITM_ENABLE));
    	    }
    }
    
    protected void initializeDAConverterFoStUI ()
    {
        if (optDAConFo != null) {
    	    new RadioButtonBindingItem(btnRightJustified, optDAConFo.getItem(IP1Constants.ITM_RIGHT_JUSTIFIED));
    	    new RadioButtonBindingItem(btnLeftJustified, optDAConFo.getItem(IP1Constants.ITM_LEFT_JUSTIFIED));
    	    }
	}
    
    protected void initializeDAConversionValStUI ()
    {
        if (optConVal != null) {
            // The item is cast to IDynamicItem, so the conversion value item must implement it or
            // a ClassCastException is thrown.
            new TextBindingItem(txtConVal, (IDynamicItem) optConVal.getItem(IP1Constants.ITM_CONVAL));

        }    
    }
}
