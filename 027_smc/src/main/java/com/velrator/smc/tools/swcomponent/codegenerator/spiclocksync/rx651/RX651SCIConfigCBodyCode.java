/*
 * Extends the generated configuration C body with group interrupt globals for an RX651 SCI
 * channel. getGlobal starts from the superclass globals, reads the channel and options, and calls
 * addGroupIntIsrTag, which appends to the shared globles list using chanNo and getGroupIntType.
 * The TEI entries are always added; the ERI entries are added only in full master or slave mode
 * with EriSci enabled.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx651;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Collection;
import java.util.LinkedList;

/**
 * SCIConfigCodeCode
 */
public class RX651SCIConfigCBodyCode extends ConfigurationCBodyCode {

    /**
     * globles
     */
	protected Collection<Global> globles;

	/**
	 * channel number
	 */
	protected String chanNo;
	/**
	 * Constructor
	 *
	 * @param allocatable
	 *            Bind object of the allocatable
	 */
	public RX651SCIConfigCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}

	/**
	 * get the global of template. (including group interrupt type定義)
	 *
	 * @return Global
	 */
	@Override
	public Collection<Global> getGlobal() {

		// The list is rebuilt on each call, and chanNo is set before any addGroupIntIsrTag call
		// because that method reads both.
		globles = new LinkedList<Global>();
		globles.addAll(super.getGlobal());

		chanNo = getAllocatable().getChannel(ChannelLevel.Level0);
    	IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
        IOption opt = options.getOption("Mode");

        // add group interrupt tei
        addGroupIntIsrTag("TEI", "transmitend_interrupt");

        // add group interrupt eri
        IOption optEri = options.getOption("EriSci");
        // Any Mode other than MasterFull or SlaveFull skips the ERI entries, whatever EriSci
        // holds.
        if ((opt.isActive("MasterFull") || opt.isActive("SlaveFull"))
        		&& optEri.isActive("Enable")) {
            addGroupIntIsrTag(RX651SCIConstants.INT_ERI, "receiveerror_interrupt");
        }
		return globles;
	}

    /**
     * add type、function api namespace
     *
     * @param intName
     *            interrupt name
     * @param isrName
     *            interrupt service routine name
     */
    protected void addGroupIntIsrTag(String intName, String isrName) {

    	String namespace = null;
    	String key = null;
    	String value = null;

        namespace = getGroupIntType();
        // Each call adds a Type entry, so that entry appears twice when ERI is added too. For
        // channel "5", TEI and a configuration named Config_SCI5, the pair is
        // GroupBL0/Type/GroupBL0 and
        // GroupBL0/GroupBL0_SCI5_TEI5_ISR/r_Config_SCI5_transmitend_interrupt.
        key = "Type";
        value = getGroupIntType();
        globles.add(new Global(namespace, key, value));

        namespace = getGroupIntType();
        key = getGroupIntType() + "_SCI" + chanNo + "_" + intName + chanNo + "_ISR";
        value = "r_" + getAllocatable().getConfiguration().getName() + "_" + isrName;
        globles.add(new Global(namespace, key, value));
    }

    /**
     * get interrupt type
     * @return interrupt type
     */
    protected String getGroupIntType() {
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
        // GROUP_INTTYPE is "GroupXXX", so channel "9" gives "GroupBL1".
        return RX651SCIConstants.GROUP_INTTYPE.replace("XXX", grpPri);
    }

}
