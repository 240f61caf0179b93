/*
 * Adapts the SPI mode allocatable to the RX651. It decides which tags, interrupt bindings, pins
 * and options to drop, based on slave or master role, transmit-only mode, channel number and a
 * 64-pin package. Tags that are kept get per-channel values written into them before the base
 * class handles them. It also registers the header, body and user C templates, and it supplies its
 * own deserializer, relocater and UI composite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx651;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.IAllocatableRelocater;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.SpiModePlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.ip1.AbstractSPIMode;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx651.ui.RX651SPICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class RX651SPIMode extends AbstractSPIMode
{

	/**
	 * Maps channel strings "0" to "2" to the value written into the SPEIGrpNo tag by
	 * updateTagValue; any other channel gives a null value.
	 */
	protected Map<String, String> speiGrpNo = new HashMap<String, String>();

	/**
	 * Same mapping for the SPIIGrpNo tag, with numbers one below the matching SPEI entries.
	 */
	protected Map<String, String> spiiGrpNo = new HashMap<String, String>();

	/**
	 * Tag id prefixes dropped in slave mode; cutSlaveTag matches with startsWith, so any id
	 * beginning with one of these is cut.
	 */
	protected String[] tagCutSLAVE = new String[] { "MosiIdle", "regSPBR", "AutoStp",
			"CmdNum", "CKdelay", "SLNdelay", "NAdelay", "SSL1Pol", "SSL2Pol", "SSL3Pol" };

	protected String[] tagCutTx =
	{ "CbRx" };

	protected String[] tagCutMASTERTx = new String[] { "CbErSci" };

	/**
	 * Options masked by maskOptionMaster64pin for a master on channel 1 of a 64-pin package;
	 * channel 0 masks only the SSL3 pair.
	 */
	protected String[] master64pinMaskOptions = { "SSL1Pol", "SSL2Pol", "SSL3Pol", "ChkSSL1", "ChkSSL2", "ChkSSL3" };

	public RX651SPIMode()
	{
		super();
		// The group tables are filled after the superclass constructor runs, so subclasses can
		// override these init methods to supply other numbers.
		initSpeiGrpNo();
		initSpiiGrpNo();
	}

	protected void initSpeiGrpNo()
	{
		speiGrpNo.put("0", "17");
		speiGrpNo.put("1", "19");
		speiGrpNo.put("2", "21");
	}

	protected void initSpiiGrpNo()
	{
		spiiGrpNo.put("0", "16");
		spiiGrpNo.put("1", "18");
		spiiGrpNo.put("2", "20");
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T getAdapter(Class<T> adapterType)
	{
		// Each call returns a new adapter instance bound to this mode; any other type is resolved
		// by the superclass.
		if (adapterType == IAllocatableDeserializer.class)
		{
			return (T) new RX651RSPIDeserializer(this);
		}

		if (adapterType == IAllocatableRelocater.class)
		{
			return (T) new RX651RSPIAllocatableTransfer(this);
		}

		return super.getAdapter(adapterType);
	}

	@Override
	protected AbstractCompositeSource initializeComposite()
	{
		return new RX651SPICompositeSource(this);
	}

	@Override
	protected void addDefaultChild(Allocatable parentAllocatable, String childChannel)
	{
		addChildRX651(parentAllocatable, childChannel);
	}

	/**
	 * Static so the same default child can be built without an RX651SPIMode; it adds one command
	 * allocatable whose Level1 channel is childChannel.
	 */
	public static void addChildRX651(Allocatable parentAllocatable, String childChannel)
	{
		RX651SPICMD cmd = new RX651SPICMD();
		cmd.setChannel(ChannelLevel.Level1, childChannel);

		parentAllocatable.addChild(cmd);
	}

	protected String getBindingId()
	{
		return RX651SPIModeConstants.RSPI_BIND;
	}

	@Override
	protected void initPriOpts()
	{
		optsPri.add("PriTx");
		// Receive priority is offered only when the mode is not transmit-only.
		if (!isTx) optsPri.add("PriRx");
		optsPri.add("PriExSpi");
	}

	@Override
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding)
	{
		String id = binding.getId();

		// Cut checks run in order: interrupt group tag, then slave or master rules, the 64-pin
		// rule for masters, and finally transmit rules. Each later check only sets cut and never
		// clears it, so one match drops the tag. Example: master, 64 pins, channel "1", id
		// "SSL2Pol" gives cut true from cut64pinTag, so the method returns before
		// super.initializeTag.
		boolean cut = cutIntTag(id);

		if (isSlave)
			cut = cutSlaveTag(id, cut);
		else
		{
			cut = cutMasterTag(id, cut);
			if ("64".equals(pinCount))
			{
				cut = cut || cut64pinTag(id);
			}
		}

		if (isTx) cut = cutTransmitTag(id, cut);

		if (cut) return;
		updateTagValue(binding);

		super.initializeTag(tagSource, binding);
	}

	/**
	 * Returns true when id starts with any slave prefix, otherwise returns the incoming cut
	 * unchanged.
	 */
	protected boolean cutSlaveTag(String id, boolean cut)
	{
		for (String tagId : tagCutSLAVE)
		{
			if (id.startsWith(tagId))
			{
				cut = true;
				break;
			}
		}
		return cut;
	}

	protected boolean cutMasterTag(String id, boolean cut)
	{
		// Only MasterTx mode drops the CbErSci tags; other master modes keep them.
		if (mode.equals("MasterTx"))
		{
			for (String tagId : tagCutMASTERTx)
			{
				if (id.startsWith(tagId))
				{
					cut = true;
					break;
				}
			}
		}
		return cut;
	}

	protected boolean cutTransmitTag(String id, boolean cut)
	{
		for (String tagId : tagCutTx)
		{
			if (id.startsWith(tagId))
			{
				cut = true;
				break;
			}
		}
		return cut;
	}

	/**
	 * When mode is MasterTx, the second assignment replaces the slave result, so only the SPEI
	 * group tag is tested then.
	 */
	protected boolean cutIntTag(String id)
	{
		boolean cut = false;

		if (isSlave)
			cut = id.equals(RX651SPIModeConstants.SPII_GRPNO);

		if (mode.equals("MasterTx"))
			cut = id.equals(RX651SPIModeConstants.SPEI_GRPNO);

		return cut;
	}

	protected void updateTagValue(TagBinding binding)
	{
		// The group number comes from the channel tables; an unknown channel sets null.
		if (binding.getId().equals(RX651SPIModeConstants.SPEI_GRPNO))
		{
			binding.setValue(speiGrpNo.get(chanNo));
		}
		if (binding.getId().equals(RX651SPIModeConstants.SPII_GRPNO))
		{
			binding.setValue(spiiGrpNo.get(chanNo));
		}
		// In pin tags, "#x" becomes A, B or C for channel 0, 1 or 2; other channels leave the
		// value as it is.
		if ("MISO".equals(binding.getId()) || "MOSI".equals(binding.getId()) || "RSPCK".equals(binding.getId()))
		{
			if ("0".equals(chanNo))
			{
				binding.setValue(binding.getValue().replace("#x", "A"));
			}
			else if ("1".equals(chanNo))
			{
				binding.setValue(binding.getValue().replace("#x", "B"));
			}
			else if ("2".equals(chanNo))
			{
				binding.setValue(binding.getValue().replace("#x", "C"));
			}
		}
		if (binding.getId().equals("regSPBR"))
		{
			// The SPBR value is parsed as a long and written as uppercase hex with at least two
			// digits: 10 gives "0A" and 300 gives "12C". A non-numeric value makes Long.valueOf
			// throw NumberFormatException.
			String newValue = String.format(Locale.ENGLISH, "%02X", Long.valueOf(valSPBR.getValue()));
			binding.setValue(newValue);
		}
	}

	@Override
	protected void initializeInt(AllocatableInterruptSource interruptSource, InterruptBinding binding)
	{
		boolean cut = cutIntBinding(binding.getId());
		if (cut) return;
		super.initializeInt(interruptSource, binding);
	}

	/**
	 * SPRI is dropped in transmit-only mode, SPII for a slave, and SPEI when isMaterTx is set; any
	 * match skips super.initializeInt.
	 */
	protected boolean cutIntBinding(String id)
	{
		boolean cut = false;
		if (isTx && id.equals("SPRI"))
		{
			cut = true;
		}

		if (isSlave && id.equals("SPII"))
		{
			cut = true;
		}
		if (isMaterTx && id.equals("SPEI"))
		{
			cut = true;
		}
		return cut;
	}

	protected void initializeCode(AllocatableCodeSource codeSource)
	{
		// Templates are added in order: header, body, user. The body code comes from
		// createCBodyCode so subclasses can swap it.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(SpiModePlugin.getEntry("resource/template/RX651/rspi.h"));
		codeSource.addCode(code);

		code = createCBodyCode();
		code.setTempleate(SpiModePlugin.getEntry("resource/template/RX651/rspi.c"));
		codeSource.addCode(code);
		code = new ConfigurationCUserCode(this);
		code.setTempleate(SpiModePlugin.getEntry("resource/template/RX651/rspi_user.c"));
		codeSource.addCode(code);
	}

	protected ICode createCBodyCode()
	{
		return new RX651SPIModeConfigCBodyCode(this);
	}

	/**
	 * For 64-pin masters, channel 0 loses only SSL3Pol tags and channel 1 loses SSL1Pol to
	 * SSL3Pol; other channels keep all of them.
	 */
	protected boolean cut64pinTag(String id)
	{
		boolean cut = false;
		if ("0".equals(chanNo))
		{
			cut = id.startsWith("SSL3Pol");
		}
		else if ("1".equals(chanNo))
		{
			cut = id.startsWith("SSL1Pol") || id.startsWith("SSL2Pol") || id.startsWith("SSL3Pol");
		}
		return cut;
	}

	protected void maskOptionMaster64pin(AllocatableOptionSource optionSource)
	{
		if ("64".equals(pinCount) && !isSlave)
		{
			if ("0".equals(chanNo))
			{
				optionSource.getOption("ChkSSL3").setMasked(true);
				optionSource.getOption("SSL3Pol").setMasked(true);
			}
			else if ("1".equals(chanNo))
			{
				for (String maskOpt : master64pinMaskOptions)
				{
					optionSource.getOption(maskOpt).setMasked(true);
				}
			}
		}
	}

	@Override
	protected AllocatableOptionSource initializeOptions()
	{
		// Masking runs after the base class has built the options, so the named options already
		// exist in the source.
		AllocatableOptionSource optionSource = super.initializeOptions();
		maskOptionMaster64pin(optionSource);
		return optionSource;
	}

	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding)
	{
		// Mirrors cut64pinTag: on a 64-pin package, SSL3 is skipped for channel 0 and SSL1 to SSL3
		// for channel 1, so no binding is made for those pins.
		if ("64".equals(pinCount))
		{
			if ("0".equals(chanNo) && "SSL3".equals(binding.getId()))
			{
				return;
			}
			else if ("1".equals(chanNo)
					&& ("SSL1".equals(binding.getId()) || "SSL2".equals(binding.getId()) || "SSL3".equals(binding.getId())))
			{
				return;
			}
		}

		super.initializePin(pinSource, binding);
	}

}
