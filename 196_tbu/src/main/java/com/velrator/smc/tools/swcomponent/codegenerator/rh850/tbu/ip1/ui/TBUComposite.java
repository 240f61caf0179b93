/*
 * Builds the SWT settings page for three TBU channels and binds its widgets to the allocatable's
 * options. The constructor stacks three groups, each a two-column grid of label and control rows:
 * an enable check box, a clock source combo and a time base text field. Only channel 0's group
 * adds a resolution combo. initializeOption fetches the matching IOption objects by their
 * IP1Constants ids into private fields. initializeUI then wraps widget and option pairs in binding
 * objects, so it relies on those fields already being set. Channel3, which ChannelIssueChecker
 * also watches, has no widgets here.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tbu.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tbu.ip1.IP1Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tbu.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class TBUComposite extends AbstractComposite {

  protected Group grpChannelSetting0;
  protected Group grpChannelSetting1;
  protected Group grpChannelSetting2;


  protected Button ckch0;
  protected Button ckch1;
  protected Button ckch2;
  
  protected Label lblclockss0;
  protected Label lblclockss1;
  protected Label lblclockss2;

  
  protected Combo cmbcss0;
  protected Combo cmbcss1;
  protected Combo cmbcss2;
  
  protected Label lblBRR0;
  protected Combo cmbbrr0;
  
  protected Label lbltbv0;
  protected Label lbltbv1;
  protected Label lbltbv2;
  protected Text texttbv0;
  protected Text texttbv1;
  protected Text texttbv2;


  private IOption optckchannel0;
  private IOption optckchannel1;
  private IOption optckchannel2;

  private IOption optcmbcss0;
  private IOption optcmbcss1;
  private IOption optcmbcss2;

  private IOption optcmbbrr0;

  private IOption opttexttbv0;
  private IOption opttexttbv1;
  private IOption opttexttbv2;


  /**
   * Sample text whose measured width plus 25 pixels becomes the first column width; the trailing
   * spaces widen it.
   */
  private  String lbltextwidth="TBU_CH0_BASE register resolution   ";
  /**
   * 300 is only the starting value; the constructor always overwrites it with the measured width.
   */
  private  int  firstColWidth=300;
  

  /**
   * Sample text measured the same way to size the combo column.
   */
  private  String cmbtwidth="Forward/backward counter mode   ";
  private  int  comboItemWidth=150;

  /**
   * Create the composite.
   * 
   * @param parent the parent
   * @param style the style
   */
  public TBUComposite(final Composite parent, final int style) {
    super(parent, style);
   
    	// Measures text with a GC on the parent before any child exists. A GC holds a native
    	// resource, hence the dispose call. If the label text measures 240 pixels, for example,
    	// firstColWidth becomes 265.
    	GC gc=new GC(parent);
    	this.firstColWidth=gc.textExtent(this.lbltextwidth).x+25;
    	this.comboItemWidth=gc.textExtent(this.cmbtwidth).x+25;
    	gc.dispose();
    	
		// A single column, so the three groups stack vertically.
		this.setLayout(new GridLayout(1, false));

		this.grpChannelSetting0 = new Group(this, SWT.NULL);
		this.grpChannelSetting0.setLayout(new GridLayout(2, false));
		GridData gd_grpChannelSetting0 = new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1);
		// Only group 0 asks for an 800-pixel width; groups 1 and 2 get no width hint.
		gd_grpChannelSetting0.widthHint = 800;
		this.grpChannelSetting0.setLayoutData(gd_grpChannelSetting0);
		this.grpChannelSetting0.setText(Messages.textgrpch0setting);
		
		this.ckch0 = new Button(this.grpChannelSetting0, SWT.CHECK);
		this.ckch0.setText("Channel 0");
		// This empty label fills the second cell beside the check box, so the next label starts a
		// new row in the two-column grid.
		new Label(this.grpChannelSetting0, SWT.NULL);


		this.lblclockss0 = new Label(this.grpChannelSetting0, SWT.NULL);
		// The raw numbers are SWT constants: 4 is SWT.FILL and 16777216 is SWT.CENTER. The label
		// therefore fills its cell horizontally and is centered vertically.
		final GridData gdlblclockss0 = new GridData(4, 16777216, false, false, 1, 1);
		gdlblclockss0.widthHint = this.firstColWidth;
		this.lblclockss0.setLayoutData(gdlblclockss0);
		this.lblclockss0.setText("Clock source select");

		this.cmbcss0 = new Combo(this.grpChannelSetting0, SWT.READ_ONLY);
		// Unlike cmbcss1 and cmbcss2, this combo gets no width hint, so it takes its preferred
		// width.
		this.cmbcss0.setLayoutData(new GridData(4, 16777216, false, false, 1, 1));

		this.lblBRR0 = new Label(this.grpChannelSetting0, SWT.NULL);
		// 131072 is SWT.RIGHT, so this label is right-aligned in the first column, while the other
		// labels fill it.
		final GridData gdlblBRR0 = new GridData(131072, 16777216, false, false, 1, 1);
		gdlblBRR0.widthHint = this.firstColWidth;
		this.lblBRR0.setLayoutData(gdlblBRR0);
		this.lblBRR0.setText("TBU_CH0_BASE register resolution");

		this.cmbbrr0 = new Combo(this.grpChannelSetting0, SWT.READ_ONLY);
		final GridData gdcmbbrr0 = new GridData(4, 16777216, false, false, 1, 1);
		gdcmbbrr0.widthHint = this.comboItemWidth;
		this.cmbbrr0.setLayoutData(gdcmbbrr0);

		this.lbltbv0 = new Label(this.grpChannelSetting0, SWT.NULL);
		this.lbltbv0.setLayoutData(new GridData(4, 16777216, false, false, 1, 1));
		this.lbltbv0.setText("Time base value");

		this.texttbv0 = new Text(this.grpChannelSetting0, SWT.BORDER);
		GridData gd_texttbv0 = new GridData(4, 16777216, false, false, 1, 1);
		// Only channel 0's text field has a fixed 113-pixel width hint.
		gd_texttbv0.widthHint = 113;
		this.texttbv0.setLayoutData(gd_texttbv0);

		this.grpChannelSetting1 = new Group(this, SWT.NULL);
		this.grpChannelSetting1.setText(Messages.textgrpch1setting);
		this.grpChannelSetting1.setLayout(new GridLayout(2, false));
		// 4, 4 means SWT.FILL in both directions. The group grabs extra width but not extra
		// height.
		this.grpChannelSetting1.setLayoutData(new GridData(4, 4, true, false, 1,
				1));

		
		this.ckch1 = new Button(this.grpChannelSetting1, SWT.CHECK);
		this.ckch1.setText("Channel 1");
		new Label(this.grpChannelSetting1, SWT.NULL);

		this.lblclockss1 = new Label(this.grpChannelSetting1, SWT.NULL);
		final GridData gdlblclockss1 = new GridData(4, 16777216, false, false, 1, 1);
		gdlblclockss1.widthHint = this.firstColWidth;
		this.lblclockss1.setLayoutData(gdlblclockss1);
		this.lblclockss1.setText("Clock source select");

		this.cmbcss1 = new Combo(this.grpChannelSetting1, SWT.READ_ONLY);
		GridData gd_cmbcss1 = new GridData(4, 16777216, false, false, 1, 1);
		gd_cmbcss1.widthHint = this.comboItemWidth;
		this.cmbcss1.setLayoutData(gd_cmbcss1);

		this.lbltbv1 = new Label(this.grpChannelSetting1, SWT.NULL);
		this.lbltbv1.setLayoutData(new GridData(4, 16777216, false, false, 1, 1));
		this.lbltbv1.setText("Time base value");

		this.texttbv1 = new Text(this.grpChannelSetting1, SWT.BORDER);
		this.texttbv1.setLayoutData(new GridData(4, 16777216, false, false, 1, 1));

		this.grpChannelSetting2 = new Group(this, SWT.NULL);
		this.grpChannelSetting2.setLayout(new GridLayout(2, false));
		this.grpChannelSetting2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				false, 1, 1));
		this.grpChannelSetting2.setText(Messages.textgrpch2setting);


		this.ckch2 = new Button(this.grpChannelSetting2, SWT.CHECK);
		this.ckch2.setText("Channel 2");
		new Label(this.grpChannelSetting2, SWT.NULL);
		
		this.lblclockss2 = new Label(this.grpChannelSetting2, SWT.NULL);
		final GridData gdlblclockss2 = new GridData(4, 16777216, false, false, 1, 1);
		gdlblclockss2.widthHint = this.firstColWidth;
		this.lblclockss2.setLayoutData(gdlblclockss2);
		this.lblclockss2.setText("Clock source select");

		this.cmbcss2 = new Combo(this.grpChannelSetting2, SWT.READ_ONLY);
		GridData gd_cmbcss2 = new GridData(4, 16777216, false, false, 1, 1);
		gd_cmbcss2.widthHint = this.comboItemWidth;
		this.cmbcss2.setLayoutData(gd_cmbcss2);

		this.lbltbv2 = new Label(this.grpChannelSetting2, SWT.NULL);
		this.lbltbv2.setLayoutData(new GridData(4, 16777216, false, false, 1, 1));
		this.lbltbv2.setText("Time base value");

		this.texttbv2 = new Text(this.grpChannelSetting2, SWT.BORDER);
		this.texttbv2.setLayoutData(new GridData(4, 16777216, false, false, 1, 1));
		
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite
   * #initializeOption()
   */
  @Override
  protected void initializeOption() {
    // Options are looked up by id in the allocatable's option source adapter. They are stored in
    // fields because initializeUI dereferences them.
    IAllocatableOptionSource options =
        this.getAllocatable().getAdapter(
                                                                    IAllocatableOptionSource.class);

    this.optckchannel0 = options.getOption(IP1Constants.OPCHANNEL0);
    this.optckchannel1=options.getOption(IP1Constants.OPCHANNEL1);
    this.optckchannel2=options.getOption(IP1Constants.OPCHANNEL2);
    

    
    this.optcmbcss0 = options.getOption(IP1Constants.OPCSS0);
    this.optcmbcss1 = options.getOption(IP1Constants.OPCSS1);
    this.optcmbcss2 = options.getOption(IP1Constants.OPCSS2);

    // Only channel 0 has a resolution option.
    this.optcmbbrr0 = options.getOption(IP1Constants.OPBRR);
    
    this.opttexttbv0 = options.getOption(IP1Constants.OPTBV0);
    this.opttexttbv1 = options.getOption(IP1Constants.OPTBV1);
    this.opttexttbv2 = options.getOption(IP1Constants.OPTBV2);

  }


  /*
   * (non-Javadoc)
   * 
   * @see
   * com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite
   * #initializeUI()
   */
  @Override
  protected void initializeUI() {
    // Each check box drives the Enable item of its channel option, the same item
    // ChannelIssueChecker tests. The binding objects are not stored anywhere in this class.
    new CheckButtonBindingItem(this.ckch0, this.optckchannel0.getItem(IP1Constants.ITEMENABLE));
    new CheckButtonBindingItem(this.ckch1, this.optckchannel1.getItem(IP1Constants.ITEMENABLE));
    new CheckButtonBindingItem(this.ckch2, this.optckchannel2.getItem(IP1Constants.ITEMENABLE));

    // Each combo and its caption label are bound to the same option.
    new ComboBindingOption(this.cmbcss0, this.optcmbcss0);
    new LabelBindingOption(this.lblclockss0, this.optcmbcss0);

    new ComboBindingOption(this.cmbcss1, this.optcmbcss1);
    new LabelBindingOption(this.lblclockss1, this.optcmbcss1);

    new ComboBindingOption(this.cmbcss2, this.optcmbcss2);
    new LabelBindingOption(this.lblclockss2, this.optcmbcss2);

    new ComboBindingOption(this.cmbbrr0,this.optcmbbrr0);
    new LabelBindingOption(this.lblBRR0, this.optcmbbrr0);

    // The time base item is looked up with the option's own id and cast to IDynamicItem. The cast
    // throws ClassCastException if the item is of another kind.
    new TextBindingItem(this.texttbv0,(IDynamicItem)(this.opttexttbv0.getItem(IP1Constants.OPTBV0)));
    new LabelBindingOption(this.lbltbv0,  this.opttexttbv0);

    
    new TextBindingItem(this.texttbv1,(IDynamicItem)(this.opttexttbv1.getItem(IP1Constants.OPTBV1)));
    new LabelBindingOption(this.lbltbv1,  this.opttexttbv1);

    new TextBindingItem(this.texttbv2,(IDynamicItem)(this.opttexttbv2.getItem(IP1Constants.OPTBV2)));
    new LabelBindingOption(this.lbltbv2,  this.opttexttbv2);

    
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite
   * #deinitializeOption()
   */
  @Override
  protected void deinitializeOption() {

  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite
   * #deinitializeUI()
   */
  @Override
  protected void deinitializeUI() {

  }
}
