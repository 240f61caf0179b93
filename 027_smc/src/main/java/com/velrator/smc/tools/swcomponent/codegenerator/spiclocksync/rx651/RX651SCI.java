/*
 * Specializes the clock-synchronous SCI component for RX651. It trims interrupts, tags and
 * priority options by transmit-only and slave mode, fills group interrupt tags from channel-keyed
 * tables, and attaches three templates. Construction fills teiGrpNo and eriGrpNo, which
 * updateTagValue later reads with the inherited chanNo. The slave checks in initializeTag and
 * updateBitrateValues agree, so regBRR and regMDDR are computed only when their tags are kept.
 * initializeCode refreshes those register values before it adds the header, body and user code.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx651;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.SpiClockSyncPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.ip2.AbstractSCI;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx651.ui.RX651SCICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.HashMap;
import java.util.Map;

/**
 * RX651 SCI
 */
public class RX651SCI extends AbstractSCI  {

	/**
	 * Prefix for the sci.h, sci.c and sci_user.c template entries read in initializeCode; it is
	 * protected, so a subclass can point at another folder.
	 */
	protected String templateFolder = "resource/template/RX651/";
    /**
     * Maps a channel number string to the TEIGrpNo tag value; for example, channel "8" gives "24".
     * The keys run from "0" to "12", and eriGrpNo is keyed the same way.
     */
    protected Map<String, String> teiGrpNo = new HashMap<String, String>();
    protected Map<String, String> eriGrpNo = new HashMap<String, String>();
	/**
	 * constructor
	 */
	public RX651SCI() {
		// Field initializers have already run at this point, so both maps exist when they are
		// filled here.
		intailizeIntSourceNo();
	}

	protected void intailizeIntSourceNo(){
		initTeiGrpNo();
		initEriGrpNo();
	}

	protected void initTeiGrpNo(){
		teiGrpNo.put("0", "0");
		teiGrpNo.put("1", "2");
		teiGrpNo.put("2", "4");
		teiGrpNo.put("3", "6");
		teiGrpNo.put("4", "8");
		teiGrpNo.put("5", "10");
		teiGrpNo.put("6", "12");
		teiGrpNo.put("7", "14");
		teiGrpNo.put("8", "24");
		teiGrpNo.put("9", "26");
		teiGrpNo.put("10", "8");
		teiGrpNo.put("11", "12");
		teiGrpNo.put("12", "16");

	}
	protected void initEriGrpNo(){
		eriGrpNo.put("0", "1");
		eriGrpNo.put("1", "3");
		eriGrpNo.put("2", "5");
		eriGrpNo.put("3", "7");
		eriGrpNo.put("4", "9");
		eriGrpNo.put("5", "11");
		eriGrpNo.put("6", "13");
		eriGrpNo.put("7", "15");
		eriGrpNo.put("8", "25");
		eriGrpNo.put("9", "27");
		eriGrpNo.put("10", "9");
		eriGrpNo.put("11", "13");
		eriGrpNo.put("12", "17");

	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.ip2.AbstractSCI#initializeComposite()
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX651SCICompositeSource(this);
	}

	protected String getBindingId(){
		return RX651SCIConstants.SCI_BIND;
	}

    @Override
    protected void initPriOpts() {
        // optsPri lists the priority options in use and leaves out PriRx when transmitting only,
        // while optsPriAll always holds all three.
        optsPri.add("PriTx");
        optsPri.add("PriExSci");
        if (!isTx) {
            optsPri.add("PriRx");
        }

        optsPriAll.add("PriTx");
	    optsPriAll.add("PriRx");
	    optsPriAll.add("PriExSci");
    }

    @Override
	protected void initializeInt(AllocatableInterruptSource interruptSource,
			InterruptBinding binding) {

	    // In transmit-only mode the ERI and RXI interrupts are not passed to the superclass, so
	    // they are never set up; every other interrupt is.
	    String id = binding.getId();
	    boolean cut = isTx && (id.equals(RX651SCIConstants.INT_ERI) || id.equals(RX651SCIConstants.INT_RXI));
		if (cut) {
			return;
		}

		super.initializeInt(interruptSource, binding);
	}

    @Override
    protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
    	String id = binding.getId();
    	// cut accumulates across both checks, so a slave channel in transmit-only mode loses the
    	// union of both tag sets, for example regCKS0 and CbRx alike.
    	boolean cut = false;
    	// slave mode delete register setting.
    	if(isSlave){
    		 cut = (id.equals("regBRR") ||
     				id.equals("regMDDR") ||
     				id.startsWith("regCKS") ||
     				id.startsWith("Modulate"));
    	}

    	// Tx mode delete interrupt callback function & ERI_GROUP_NUM
    	if(isTx){
    		cut = cut ||
    				id.equals(RX651SCIConstants.ERI_GRPNO) ||
    				id.equals("CbRx") ||
    				id.equals("CbErSci");
    	}

		if (cut) {
			return;
		}
        // Values are updated before the superclass records the tag, so it receives the computed
        // group name and group numbers.
        updateTagValue(binding);
        super.initializeTag(tagSource, binding);
    }

    /**
     * tag value updated
     *
     * @param binding
     */
    protected void updateTagValue(TagBinding binding) {
    	// update GRP_NAME
        if (binding.getId().equals(RX651SCIConstants.GRP_NAME)) {
            binding.setValue(getGroupName());
        }

    	// update TEI_GRP_NO
        if (binding.getId().equals(RX651SCIConstants.TEI_GRPNO)) {
            // A chanNo that is not a key in the table gives null here, because HashMap.get returns
            // null for absent keys.
            binding.setValue(teiGrpNo.get(chanNo));
        }

    	// update ERI_GRP_NO
        if (binding.getId().equals(RX651SCIConstants.ERI_GRPNO)) {
            binding.setValue(eriGrpNo.get(chanNo));
        }
    }

    /**
     * get group name
     *
     * @return group name
     */
    protected String getGroupName() {
        // Channels "8" and "9" give BL1, "10" and "11" give AL0, and every other value, null
        // included, gives BL0; for example, "12" gives BL0.
        // RX651SCIConfigCBodyCode.getGroupIntType uses the same split.
        String grpPri = null;
        if ("8".equals(chanNo) || "9".equals(chanNo))
        {
            grpPri = "BL1";
        }
        else if ("10".equals(chanNo) || "11".equals(chanNo))
        {
            grpPri = "AL0";
        }
        else
        {
        	grpPri = "BL0";
        }
        return grpPri;
    }

    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {
    	// update register value.
    	updateBitrateValues();

        // configuration.h
    	ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(SpiClockSyncPlugin.getEntry(templateFolder + "sci.h"));
        codeSource.addCode(code);
        // configuration.c body
        code = createCBodyCode();
        code.setTempleate(SpiClockSyncPlugin.getEntry(templateFolder + "sci.c"));
        codeSource.addCode(code);
        // configuration_user.c
        code = new ConfigurationCUserCode(this);
        code.setTempleate(SpiClockSyncPlugin.getEntry(templateFolder + "sci_user.c"));
        codeSource.addCode(code);
    }

    /**
     * update register value
     */
    protected void updateBitrateValues() {
    	IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);
    	IAllocatableTagSource tagSource = getAdapter(IAllocatableTagSource.class);

        // Only master channels compute regBRR and regMDDR; initializeTag drops those tags for
        // slaves.
        if (!isSlave) {
            setRegValue(options, tagSource, "regBRR");
            setRegValue(options, tagSource, "regMDDR");
        }
    }

	/**
	 * create CBodyCode
	 * @return CBodyCode
	 */
	protected ICode createCBodyCode(){
		return new RX651SCIConfigCBodyCode(this);
	}

}
