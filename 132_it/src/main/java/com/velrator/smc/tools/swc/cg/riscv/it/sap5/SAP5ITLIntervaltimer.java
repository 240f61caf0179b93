/*
 * Models one SAP5 ITL interval timer channel by overriding the initialization steps of
 * AbstractITLIntervalTimer. It names itself ITL plus its level-0 channel and registers header,
 * body and user code generators with their templates. It also attaches a handler to the TML32_OUTI
 * interrupt. The FilterMode option is read in three overrides: it sets the interval defaults,
 * decides which extra ITL peripherals are reserved, and also shapes the callback entries built in
 * SAP5ITLConfigCBody.
 */
package com.velrator.smc.tools.swc.cg.riscv.it.sap5;

import com.velrator.smc.tools.swc.cg.riscv.it.ITUtility;
import com.velrator.smc.tools.swc.cg.riscv.it.ip1.AbstractITLIntervalTimer;
import com.velrator.smc.tools.swc.cg.riscv.it.sap5.ui.SAP5ITLIntervalTimerCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.AllocatablePeripheralSource;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.PeripheralBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class SAP5ITLIntervaltimer extends AbstractITLIntervalTimer {
	/**
	 * This equals SAP5ITConstants.ITL_BINDING_ID but is declared separately here.
	 */
	private static final String ITL_BINDING_ID_SAP5 = "com.velrator.smc.tools.swcomponent.codegenerator.riscv.it.itl.sap5";
	@Override
	protected String getBindingId() {
		return ITL_BINDING_ID_SAP5;
	}

	@Override
	public String getId() {
		// The id and the name are the same string, e.g. level-0 channel 000 gives ITL000.
		return "ITL" + getChannel(ChannelLevel.Level0);
	}

	@Override
	public String getName() {
		return "ITL" + getChannel(ChannelLevel.Level0);
	}

    @Override
    protected ICompositeSource initializeComposite() {
        return new SAP5ITLIntervalTimerCompositeSource(this);
    }

    @Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
        // The parent's codes are added first, then header, body and user code in that order. Each
        // loads its template from an entry in the ITUtility bundle.
        super.initializeCode(codeSource);
        ICode code;
		code = new SAP5ITLCHeadCode(this);
        code.setTempleate(ITUtility.getBundle().getEntry("resource/template/SAPPORO5/itl.h"));
        codeSource.addCode(code);

        code = new SAP5ITLConfigCBody(this);
        code.setTempleate(ITUtility.getBundle().getEntry("resource/template/SAPPORO5/itl.c"));
        codeSource.addCode(code);

        code =  new ConfigurationCUserCode(this);
        code.setTempleate(ITUtility.getBundle().getEntry("resource/template/SAPPORO5/itl_user.c"));
        codeSource.addCode(code);
    }

	@Override
	protected void initializeInt(AllocatableInterruptSource interruptSource, InterruptBinding binding) {
		String id = binding.getId();
		// Only the TML32_OUTI binding gets an ITLInterruptHandler. It is attached before the
		// parent's initializeInt runs on the binding.
		if ("TML32_OUTI".equals(id)) {
			binding.setInterruptHanlder(new ITLInterruptHandler("r_itl_interrupt"));
		}

		super.initializeInt(interruptSource, binding);
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		Option optFilter = optionSource.getOption("FilterMode");
        Option optIntervalValue = optionSource.getOption("IntervalValue");
        // The width defaults are 65535 (2^16 - 1) for 16-bit count and 4294967295 (2^32 - 1) for
        // 32-bit count. 8-bit count sets the input text to 2 instead of a default value, and any
        // other mode leaves the item unchanged.
        if (optIntervalValue != null) {
            // The cast requires the intervalValueText item to be a DynamicItem.
            DynamicItem maxValueItem = (DynamicItem)optIntervalValue.getItem("intervalValueText");
            if(optFilter.isActive("16bitCountMode")){
                maxValueItem.setDefaultValue(65535L);
            }else if(optFilter.isActive("32bitCountMode")) {
                maxValueItem.setDefaultValue(4294967295L);
            }else if(optFilter.isActive("8bitCountMode")) {
                maxValueItem.setDefaultInput("2");
                maxValueItem.setInput("2");
            }
        }
	}

    @Override
    protected void initializePeripheral(AllocatablePeripheralSource peripheralSource, PeripheralBinding binding) {
        // ITL012 and ITL013 are bound only in 16-bit capture mode; every other peripheral binding
        // is always added.
        if(binding.getId().equals("ITL012") || binding.getId().equals("ITL013")){
        	IAllocatableOptionSource source = getAdapter(IAllocatableOptionSource.class);
        	IOption optFilter = source.getOption("FilterMode");
            if(optFilter.isActive("16bitCaptureMode")){
                peripheralSource.addBinding(binding);
            }
        }else{
            peripheralSource.addBinding(binding);
        }
    }

    @Override
    protected AllocatablePeripheralSource initializePeripherals() {
        AllocatablePeripheralSource peripheralSource = super.initializePeripherals();
        IAllocatableOptionSource source = getAdapter(IAllocatableOptionSource.class);
        IOption optFilter = source.getOption("FilterMode");
        String level0 = getChannel(ChannelLevel.Level0);
        // In the level-0 channel, index 2 holds the last digit and index 1 the middle one.
        // Integer.parseInt throws if the last character is not a digit.
        String curLastNum = level0.substring(2, 3);
        int newLastNum = Integer.parseInt(curLastNum);
        StringBuilder newLevel0 = new StringBuilder(level0);
        // Wider modes also occupy the following ITL channels
        if(optFilter.isActive("16bitCaptureMode") || optFilter.isActive("16bitCountMode")){
            // For example, channel 000 in a 16-bit mode also binds ITL001.
            newLastNum++;
            newLevel0 = newLevel0.replace(2, 3, Integer.toString(newLastNum));
            peripheralSource.addBinding(createPeripheralBinding(newLevel0));
        }else if(optFilter.isActive("32bitCountMode")){
            // The 32-bit mode adds three bindings. For channel 000: i=1 gives 001, i=2 gives 012,
            // and i=3 gives 013.
            for(int i = 1; i < 4; i++){
                newLastNum++;
                newLevel0 = newLevel0.replace(2, 3, Integer.toString(newLastNum));
                // Integer division makes i/2 equal 1 for both i=2 and i=3, so the middle digit is
                // raised for the last two bindings.
                if((i/2) == 1){
                    String curMiddleNum = level0.substring(1, 2);
                    // The middle digit is read from the original level0 each time, so it goes up
                    // by exactly one rather than once per pass.
                    int newMiddleNum = Integer.parseInt(curMiddleNum) + 1;
                    newLevel0 = newLevel0.replace(1, 2, Integer.toString(newMiddleNum));
                }
                peripheralSource.addBinding(createPeripheralBinding(newLevel0));
            }
        }
        return peripheralSource;
    }

    private PeripheralBinding createPeripheralBinding(StringBuilder level0) {
        // Each extra binding uses ITL plus the channel as both its id and its peripheral id. It is
        // not shared, and its TrueCondition places no condition on it.
        PeripheralBinding itlSec = new PeripheralBinding();
        itlSec.setId("ITL" + level0);
        itlSec.setPeripheralId("ITL" + level0);
        itlSec.setShare(false);
        TrueCondition itlSecCon = new TrueCondition();
        itlSec.setCondition(itlSecCon);
        return itlSec;
    }
}
