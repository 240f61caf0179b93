package com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Lays out the encoder group on a four-column grid. Each row is filled to exactly four cells, some
 * with hidden or empty labels, so the next widget starts at the left again. The rows hold the
 * phase counter, input pin, counter clock with edge and frequency, multiplication, a picture, the
 * interrupt checkbox and the priority. initializeOption resolves seven options by key, and
 * initializeUI binds each widget to its option and adds cross-bindings between options and
 * widgets. initializeUI dereferences nmtInt, so initializeOption must run first and "NMTint" must
 * resolve.
 */
public class MOTOREncoderSensorComposite extends AbstractComposite {
	// timer settings, encoder
	protected Group grpEncoder;
	protected GridData gd_grpEncoder;
	protected Label lblDumFlt;
	
	
	protected IOption clockOption;
	protected IOption PHTopt;
	protected IOption nmtPri;
	protected IOption nmtInt;
	protected IOption edgeOption;
	protected IOption modeOption;
	protected IOption inputPinOption;

	protected Button btnEnaNmtInt;
	protected Label lblnmtInterruptPriority;
	
	protected Label ActualFrequncy;
	protected Label PhasecountingLabel;
	protected Label counterClock;
	protected Label PhaseMode;

	protected Label lblPhaseCountPic;
	protected Label inputPin;

	protected Combo nmtPriCombo;
	protected Combo phaseCombo;
	protected Combo clockCombo;
	protected Combo edgeSelectionCombo;

	protected Combo multiplicationCombo;
	protected Combo inputPinCombo;
	

	
	/**
	 * Pixel width of the CounterClock text, taken from a temporary label before that label is
	 * disposed.
	 */
	protected int labAlign;
	
	protected IAllocatableOptionSource options;

    public MOTOREncoderSensorComposite(Composite parent, int style) {
        super(parent, style);
        createEncoder();
    }
    
    protected void createEncoder(){

		// Zero margins and spacing, except 5 pixels on the left and 10 on the right, so the group
		// nearly touches its parent.
		GridLayout gridLayout = new GridLayout(1, false);
		gridLayout.verticalSpacing = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginLeft = 5;
		gridLayout.marginHeight = 0;
		gridLayout.horizontalSpacing = 0;
		gridLayout.marginRight = 10;
		this.setLayout(gridLayout);
		
		// GridData only takes effect when the parent uses a GridLayout.
		GridData gd_Enc = new GridData(SWT.FILL, SWT.TOP, true, false, 1, 1);
		this.setLayoutData(gd_Enc);
		
		grpEncoder = new Group(this, SWT.NONE);
		grpEncoder.setText(Messages.encoderSetting);
		// Four columns; see the row counts noted below.
		GridLayout gl_grpEcd = new GridLayout(4, false);
		gl_grpEcd.horizontalSpacing = 10;
		gl_grpEcd.verticalSpacing = 7;
		gl_grpEcd.marginBottom=5;
		gd_grpEncoder = new GridData(SWT.FILL, SWT.FILL, true, false , 1, 1);
		grpEncoder.setLayoutData(gd_grpEncoder);
		grpEncoder.setLayout(gl_grpEcd);
		
		PhasecountingLabel = new Label(grpEncoder, SWT.NONE);
		PhasecountingLabel.setText(Messages.CounterClock);
		// The label is measured, then disposed. Disposing removes it from the group, so it uses no
		// grid cell, and the next line makes the real first label.
		labAlign = PhasecountingLabel.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
  		PhasecountingLabel.dispose();
 		PhasecountingLabel = new Label(grpEncoder, SWT.NONE);
 		GridData encoderGrid=new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
 		PhasecountingLabel.setLayoutData(encoderGrid);
		PhasecountingLabel.setText(Messages.PhaseCounterForEncoder);
		phaseCombo = new Combo(grpEncoder, SWT.READ_ONLY);
		// Spans two columns: label (1) + combo (2) + filler (1) fills a row of 4. The input pin
		// and multiplication combos span the same way.
		GridData phLayout=new GridData(SWT.FILL, SWT.FILL, false, false, 2, 1);

		phaseCombo.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 2, 1));
		
		// A hidden filler label takes the fourth cell of the phase counter row, since label (1)
		// plus combo (2) leave one free. It still holds its cell while invisible.
		lblDumFlt = new Label(grpEncoder, SWT.NONE);
		lblDumFlt.setText("1");
		GridData group_Data = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		lblDumFlt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		lblDumFlt.setVisible(false);
		
		inputPin = new Label(grpEncoder, SWT.NONE);
		inputPin.setText(Messages.encoderInputPin);
		inputPinCombo = new Combo(grpEncoder, SWT.READ_ONLY);
		inputPinCombo.setLayoutData(phLayout);  	
		
		// Fills the fourth cell of the input pin row in the same way. From here on the lblDumFlt
		// field points to this second filler.
		lblDumFlt = new Label(grpEncoder, SWT.NONE);
		lblDumFlt.setText("1");
		lblDumFlt.setLayoutData(group_Data);
		
		lblDumFlt.setVisible(false);
		//phase count 
		
		counterClock = new Label(grpEncoder, SWT.NONE);
		// Row: label, clock combo, edge combo and frequency label, which makes four cells. Both
		// combos grab width, so they share the extra space.
		counterClock.setText(Messages.CounterClock);
		clockCombo = new Combo(grpEncoder, SWT.READ_ONLY);
		GridData ckLayout=new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		clockCombo.setLayoutData(ckLayout);
		
		edgeSelectionCombo = new Combo(grpEncoder, SWT.READ_ONLY);
		edgeSelectionCombo.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));

		ActualFrequncy = new Label(grpEncoder, SWT.NONE);
		GridData gd_lblPeriodVal = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		ActualFrequncy.setLayoutData(gd_lblPeriodVal);
		ActualFrequncy.setText(Messages.CountFrequency);
		ActualFrequncy.setForeground(SWTResourceManager.getColor(36));

 		// Label (1) plus combo (2) takes three cells. The first empty label below ends the row.
 		PhaseMode = new Label(grpEncoder, SWT.NONE);
		PhaseMode.setText(Messages.encoderMulti);
		multiplicationCombo = new Combo(grpEncoder, SWT.READ_ONLY);
		multiplicationCombo.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 2, 1));

		// The first empty label completes the multiplication row. The second takes column one of
		// the next row, so the picture, spanning three, is indented by one column.
		new Label(grpEncoder, SWT.NONE);
		new Label(grpEncoder, SWT.NONE);	
		
		lblPhaseCountPic = new Label(grpEncoder, SWT.NONE);
		GridData gd_pic = new GridData(SWT.BEGINNING, SWT.CENTER, false, false, 3, 1);
		gd_pic.verticalIndent=10;
		lblPhaseCountPic.setLayoutData(gd_pic);
		// The picture ships in this plugin's bundle and is loaded through its plugin id. It is
		// only the first image shown, since initializeUI binds the picture to modeOption.
		String picName = "resource/icons/PhaseCount1_en.jpg";
		
		lblPhaseCountPic.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.motor", picName));
		
		
		// Spans all four columns, so the checkbox has a row to itself.
		GridData gd_btnEnaAdFunc = new GridData(SWT.BEGINNING, SWT.CENTER, true, false, 4, 1);
		gd_btnEnaAdFunc.verticalIndent=10;
		btnEnaNmtInt = new Button(grpEncoder, SWT.CHECK);
		btnEnaNmtInt.setLayoutData(gd_btnEnaAdFunc);
		btnEnaNmtInt.setText(Messages.enableNMint);

		lblnmtInterruptPriority = new Label(grpEncoder, SWT.NONE);
		lblnmtInterruptPriority.setText(Messages.Priority);
		
		nmtPriCombo = new Combo(grpEncoder, SWT.READ_ONLY);
		nmtPriCombo.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, true, false, 1, 1));
		
		// The two empty labels fill the last two cells of the priority row after label and combo.
		new Label(grpEncoder, SWT.NONE);
		
		new Label(grpEncoder, SWT.NONE);
    }

	/**
	 * A local option source is used. Each option field is resolved by its key, and a key that does
	 * not resolve leaves that field as returned.
	 */
	protected void initializeOption() {
		
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);

		inputPinOption =  options.getOption("PhaseCounterPin");
		 
		PHTopt =  options.getOption("PhaseCounter");
		
		clockOption =  options.getOption("CntClk");
		
		nmtInt =  options.getOption("NMTint");
		
		nmtPri =  options.getOption("NMTintPri");
		
		edgeOption =  options.getOption("EdgeSelection");
		
		modeOption =  options.getOption("PhaseCountingMode");
		
	}
	
	/**
	 * Each widget is first bound to its own option. The cross-bindings that follow use the same
	 * option fields and widgets, so all of them depend on initializeOption having run.
	 */
	protected void initializeUI() {
		new ComboBindingOption(phaseCombo,PHTopt);
		
		new ComboBindingOption(inputPinCombo,inputPinOption);
		
		new ComboBindingOption(clockCombo,clockOption);
		
		// The checkbox binds to the "Use" item of the NMTint option rather than to a combo.
		new CheckButtonBindingItem(btnEnaNmtInt,nmtInt.getItem("Use"));
		
		new ComboBindingOption(nmtPriCombo,nmtPri);
		
		new ComboBindingOption(edgeSelectionCombo,edgeOption);
		
		new ComboBindingOption(multiplicationCombo,modeOption);
		
		// The cross-bindings take options and widgets already bound above: the clock option with
		// the edge combo, the frequency label with clock and edge, the picture with the mode, and
		// the input pin combo with both phase counter options.
		new ComboToBindingToSelection(clockOption,edgeSelectionCombo);
		
		new LabelTextBindingToOptionSelection(ActualFrequncy, clockOption,edgeOption);
		
		new ImageBindingToComboSelection(modeOption,lblPhaseCountPic);
		
		new ComboToBindingToEncoderSelect(inputPinCombo,PHTopt,inputPinOption);
	}
	
	protected void deinitializeUI() {
	}
	 
	protected void deinitializeOption() {
	}

}
