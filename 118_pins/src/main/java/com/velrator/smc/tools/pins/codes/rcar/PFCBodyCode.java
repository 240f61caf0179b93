package com.velrator.smc.tools.pins.codes.rcar;

import com.sun.xml.bind.v2.ContextFactory;
import com.velrator.smc.content.Global;
import com.velrator.smc.content.IFile;
import com.velrator.smc.parser.tagstrategy.TagDictionary;
import com.velrator.smc.tools.pins.PAPlugin;
import com.velrator.smc.tools.pins.model.info.AlternatePfcItem;
import com.velrator.smc.tools.pins.model.info.GpioAlternatePfc;
import com.velrator.smc.tools.pins.model.info.ModelInfo;
import com.velrator.smc.tools.pins.model.info.pin.FunInfoBase;
import com.velrator.smc.tools.pins.model.setting.PinSettingBase;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

import org.eclipse.core.runtime.IPath;

/**
 * Body file generator. Besides the top-level tags it gets the globals of the other tools and one
 * sub tag per PFC register, holding the register value worked out from PFCInfo.xml and the pin
 * settings.
 */
public class PFCBodyCode extends AbstractPFCPinCode implements IFile
{

	private String fileName;
	private String extend;
	private IPath generatePath;
	private Map<String, Global> globals = Collections.emptyMap();

	public PFCBodyCode(String fileName, String extend, IPath generatePath)
	{
		super();
		this.fileName = fileName;
		this.extend = extend;
		this.generatePath = generatePath;
	}

	@Override
	public String getFileName()
	{
		return this.fileName;
	}

	@Override
	public String getFileExtend()
	{
		return this.extend;
	}

	/**
	 * Same folder as the header files: the constructor path with "general" appended.
	 */
	public IPath getGeneratePath()
	{
		return this.generatePath.append("general");
	}

	/**
	 * @param globals
	 *            the globals of the generation, keyed by id
	 */
	public void setGlobals(Map<String, Global> globals)
	{
		this.globals = globals;
	}

	@Override
	protected void addSubTags(TagDictionary topTag, Map<String, TagDictionary> subTags)
	{
		for (Global global : this.globals.values())
		{
			addGlobalTag(topTag, subTags, global);
		}

		PFCInformation pfcInfo = getPfcInformation();
		if (pfcInfo == null)
		{
			return;
		}
		Map<String, Long> registers = computeRegisters(pfcInfo);
		for (Map.Entry<String, Long> register : registers.entrySet())
		{
			TagDictionary subTag = new TagDictionary(register.getKey());
			subTag.addTag("register", register.getKey());
			subTag.addTag("value", String.format("0x%08X", register.getValue()));
			subTag.setParent(topTag);
			subTags.put(subTag.getName(), subTag);
		}
		if (registers.isEmpty())
		{
			topTag.addTag("NO_PIN_ASSIGNED", "true");
		}
	}

	/**
	 * A global lands on the sub tag named by its namespace, or on the top tag when the namespace
	 * is empty; each namespace prefix is a sub tag whose parent is the previous prefix.
	 */
	private void addGlobalTag(TagDictionary topTag, Map<String, TagDictionary> subTags, Global global)
	{
		TagDictionary parent = topTag;
		if (global.getNamespace() != null && !global.getNamespace().isEmpty())
		{
			for (String tagDicName : Global.getTagDicNames(global.getNamespace()))
			{
				TagDictionary subTag = subTags.get(tagDicName);
				if (subTag == null)
				{
					subTag = new TagDictionary(tagDicName);
					subTag.setParent(parent);
					subTags.put(tagDicName, subTag);
				}
				parent = subTag;
			}
		}
		parent.addTag(global.getKey(), global.getValue());
	}

	/**
	 * Register values in PFCInitial order, each starting at its regvalue. Every PFCItem whose Id is
	 * an allocated function ORs its bitvalue, shifted by bitshift, into its register. Every PFCItem
	 * whose Id is a pin number and whose category names a pin setting (puen, pud, drive, pinv, or
	 * a GPIO setting such as posneg or output) ORs that setting's value of the pin, shifted by
	 * bitshift, into its register.
	 */
	Map<String, Long> computeRegisters(PFCInformation pfcInfo)
	{
		Map<String, Long> registers = new LinkedHashMap<>();
		for (PFCInformation.PFCInitial initial : pfcInfo.getPFCInitialValueItems())
		{
			registers.put(initial.getId(), Long.decode(initial.getRegValue()));
		}

		ModelInfo modelInfo = this.getPinAllocator().getModelInfo();
		Map<String, String> allocatedFunctions = new LinkedHashMap<>();
		for (FunInfoBase funInfo : modelInfo.getFunInfoIdMap().values())
		{
			String pinName = this.getPinAllocator().getModelSetting().getFunSetting(funInfo.getFunName())
					.getAllocatedPin();
			if (!pinName.isEmpty())
			{
				allocatedFunctions.put(funInfo.getFunName(), pinName);
			}
		}

		for (PFCInformation.PFCItem item : pfcInfo.getPFCItems())
		{
			Long bits = null;
			if (allocatedFunctions.containsKey(item.getId()))
			{
				bits = (long) item.getBitValue();
			}
			else if (modelInfo.getPinInfoNameMap().containsKey(item.getId()))
			{
				String setting = getPinSetting(item.getId(), item.getCategory());
				if (setting != null && !setting.isEmpty())
				{
					bits = Long.decode(setting);
				}
			}
			if (bits != null)
			{
				long value = registers.getOrDefault(item.getRegister(), 0L);
				registers.put(item.getRegister(), value | (bits << item.getBitShift()));
			}
		}
		return registers;
	}

	/**
	 * The value of one setting of a pin, read from the alternate-function item of its allocated
	 * function (or its unused entry); pull-up and drive settings come from the item's reference
	 * function. Null when the pin has no such item or setting.
	 */
	private String getPinSetting(String pinNum, String category)
	{
		PinSettingBase pinSet = this.getPinAllocator().getPinSettingByName(pinNum);
		if (pinSet == null || category == null)
		{
			return null;
		}
		ModelInfo modelInfo = this.getPinAllocator().getModelInfo();
		AlternatePfcItem current = modelInfo.getAlternateFunctionMapV2()
				.get(pinNum + "__" + pinSet.getAllocatedFun());
		if (current == null)
		{
			current = modelInfo.getUnusedFunctionMap().get(pinNum);
		}
		AlternatePfcItem reference = pinSet.getReferenceFunc();
		switch (category)
		{
		case "puen":
			return reference == null ? null : reference.getPuen();
		case "pud":
			return reference == null ? null : reference.getPud();
		case "drive":
			return reference == null ? null : reference.getDrive();
		case "pinv":
			return current == null ? null : current.getPinv();
		default:
			break;
		}
		if (!(current instanceof GpioAlternatePfc))
		{
			return null;
		}
		GpioAlternatePfc gpio = (GpioAlternatePfc) current;
		switch (category)
		{
		case "posneg":
			return gpio.getPosneg();
		case "iointsel":
			return gpio.getIointsel();
		case "intmsk":
			return gpio.getIntmsk();
		case "mskclr":
			return gpio.getMskclr();
		case "mskclrs":
			return gpio.getMskclrs();
		case "intclr":
			return gpio.getIntclr();
		case "edglevel":
			return gpio.getEdglevel();
		case "bothedge":
			return gpio.getBothedge();
		case "inoutsel":
			return gpio.getInoutsel();
		case "output":
			return gpio.getOutput();
		case "outsel":
			return gpio.getOutsel();
		case "outdth":
			return gpio.getOuthigh();
		default:
			return null;
		}
	}

	/**
	 * Reads PFCInfo.xml from this plug-in's bundle, at the path set with setMpcXmlPath. Null, with
	 * the cause logged, when it is missing or cannot be read.
	 */
	private PFCInformation getPfcInformation()
	{
		URL url = PAPlugin.getEntry(this.getMpcXmlPath());
		if (url == null)
		{
			PAPlugin.log(this.getMpcXmlPath() + " is missing!"); //$NON-NLS-1$
			return null;
		}
		try (InputStream stream = url.openStream())
		{
			JAXBContext jaxbContext = ContextFactory.createContext("com.velrator.smc.tools.pins.codes.rcar", //$NON-NLS-1$
					PAPlugin.class.getClassLoader(), null);
			return (PFCInformation) jaxbContext.createUnmarshaller().unmarshal(stream);
		}
		catch (JAXBException | IOException e)
		{
			PAPlugin.logException(e);
			return null;
		}
	}
}
