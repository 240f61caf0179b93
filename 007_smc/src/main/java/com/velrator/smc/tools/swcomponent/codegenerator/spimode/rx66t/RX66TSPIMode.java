/*
 * RX66T SPI mode allocatable: it selects the RX66T template folder, composite source and C body
 * generator, creates RX66TSPICMD children, and tailors options and tags to the package and to the
 * master or slave role. Options are first built by the superclass; then the idle interrupt
 * priority option is renamed and, for a master, made unconditionally active, and slave-select
 * options are masked by pin count. Tag setup adds two byte-swap bindings and skips the idle
 * interrupt group tag for a slave.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx66t;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.ip1b.AbstractSPIMode1B;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx66t.ui.RX66TSPIModeCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX66TSPIMode extends AbstractSPIMode1B {

	/**
	 * Option ids masked outright on 64- and 80-pin packages: the SSL2 and SSL3 enable and polarity
	 * options.
	 */
	protected String[] maskListRX66Tpin6480 = {
		"ChkSSL2", "SSL2Pol",
		"ChkSSL3", "SSL3Pol"
	};

	/*-------------------------------------------------------------------------
	 - Constructor
	 ------------------------------------------------------------------------*/
	public RX66TSPIMode() {
		initSpeiGrpNo();
		initSpiiGrpNo();
	}

	/*-------------------------------------------------------------------------
	 - Public method
	 ------------------------------------------------------------------------*/
	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		// Assigned after super.initialize, so this RX66T path is the value left in tempDir
		// whatever the superclass set.
		tempDir = "resource/template/RX66T";
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX66TSPIModeCompositeSource(this);
	}

	@Override
	public void addChildCMD(Allocatable parentAllocatable, String childChannel) {
		RX66TSPICMD cmd = new RX66TSPICMD();
		// The new command takes the given channel at Level1 before it is added as a child of the
		// given allocatable.
		cmd.setChannel(ChannelLevel.Level1, childChannel);
		parentAllocatable.addChild(cmd);
	}

	@Override
    protected AllocatableOptionSource initializeOptions()
    {
		AllocatableOptionSource optSrc = super.initializeOptions();
		setOptionSPIIPrty(optSrc);
        return optSrc;
    }
	
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// 64 and 80 pins mask all four SSL2/SSL3 options at once; the 48-pin case is decided
		// separately from the project's pin information.
		if ("80".equals(pinCount)
				|| "64".equals(pinCount)) {
			maskOptions(optionSource, maskListRX66Tpin6480);
		}
		mask48pinOption(optionSource);
	}

	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx71m";
	}

	@Override
	protected void initializeTag(AllocatableTagSource tagSource,
			TagBinding binding) {
        // Tag values are updated before the slave check, so even the skipped SPIIGrpNo binding
        // goes through updateTagValue.
        updateTagValue(binding);

		// A slave has no idle interrupt group number
		if (isSlave) {
			if ("SPIIGrpNo".equals(binding.getId())) {
				return;
			}
		}
		super.initializeTag(tagSource, binding);
	}

	protected void initializeTagSource(AllocatableTagSource tagSource) {
		addByteSwapTags(tagSource);		
	}

	protected void addByteSwapTags(AllocatableTagSource tagSource) {
		// Both bindings share key BYSW; the Swap option's selection, Disable or Enable, decides
		// which of the two values is emitted.
		TagBinding tagSwapDis = new TagBinding();
		tagSwapDis.setId("Swap_Dis");
		tagSwapDis.setKey("BYSW");
		tagSwapDis.setValue("_00_RSPI_BYTESWAP_DISABLED");
		SelectionCondition con = new SelectionCondition("Swap",
				"Disable");
		tagSwapDis.setCondition(con);

		TagBinding tagSwapEn = new TagBinding();
		tagSwapEn.setId("Swap_En");
		tagSwapEn.setKey("BYSW");
		tagSwapEn.setValue("_01_RSPI_BYTESWAP_ENABLED");
		SelectionCondition con1 = new SelectionCondition("Swap",
				"Enable");
		tagSwapEn.setCondition(con1);

		tagSource.addBinding(tagSwapDis);
		tagSource.addBinding(tagSwapEn);
	}
	
	@Override
    protected void setBodyCode() {
        bodyCode = new RX66TSPIModeConfigCBodyCode(this);
    }
	protected void setOptionSPIIPrty(AllocatableOptionSource optSrc) 
	{
		Option optSPIIPrty = optSrc.getOption("PriExSpi");
		// A missing PriExSpi option is skipped without error.
		if(optSPIIPrty != null)
		{
			// Every occurrence of xxx in the display name becomes AL0; a name without xxx is left
			// as it is.
			optSPIIPrty.setName(optSPIIPrty.getName().replace("xxx", "AL0") );
			
			// For a master the option is given a TrueCondition; for a slave its existing condition
			// is left untouched.
			if (!isSlave) {
				TrueCondition cond = new TrueCondition();
				optSPIIPrty.setCondition(cond);
			}
		}
	}

	/** Mask options of 48 pin mode */
	protected void mask48pinOption(AllocatableOptionSource optionSource) {
		if ("48".equals(pinCount)) {
			// On 48 pins each SSL pair is masked only when the pin information lacks the matching
			// function, e.g. SSLA2 present and SSLA3 absent masks just ChkSSL3 and SSL3Pol.
			if (Constants.getPinInfoEntry(getProject()).getFun("SSLA2") == null) {
				optionSource.getOption("ChkSSL2").setMasked(true);
				optionSource.getOption("SSL2Pol").setMasked(true);
			}
			if (Constants.getPinInfoEntry(getProject()).getFun("SSLA3") == null) {
				optionSource.getOption("ChkSSL3").setMasked(true);
				optionSource.getOption("SSL3Pol").setMasked(true);
			}
		}
	}
}
