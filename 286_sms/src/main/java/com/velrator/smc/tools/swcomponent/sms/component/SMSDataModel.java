package com.velrator.smc.tools.swcomponent.sms.component;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.component.IComponentContext;
import com.velrator.smc.tools.swcomponent.sms.config.IConfigInfo;
import com.velrator.smc.tools.swcomponent.sms.device.ISMSDeviceInfo;
import com.velrator.smc.tools.swcomponent.sms.element.SMSElementsParser;
import com.velrator.smc.tools.swcomponent.sms.file.IBlockFileManager;
import com.velrator.smc.tools.swcomponent.sms.file.IConfigFileManager;
import com.velrator.smc.tools.swcomponent.sms.gef.drawer.IDrawerCategory;
import com.velrator.smc.tools.swcomponent.sms.gef.factory.SMSElementFactory;
import com.velrator.smc.tools.swcomponent.sms.gef.model.Diagram;
import com.velrator.smc.tools.swcomponent.sms.sequence.ISequence;
import com.velrator.smc.tools.swcomponent.sms.support.ISupportInfoSource;
import com.velrator.smc.tools.swcomponent.sms.utility.IDataFile;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.resource.ImageDescriptor;
import org.w3c.dom.Element;

/**
 * This class call the methods of the context, and work with the ui to complete
 * the operations.
 */
public class SMSDataModel {

	/**
	 * the Model context of the data model
	 */
	private SMSComponentContext context;

	/**
	 * the identifier of the model class. different model offer the different
	 * mementos while serializing in different configuration, so in the sequence
	 * process, need to compare the maintained model identifier with the
	 * memento's
	 */
	private static final String MODEL_ID = "com.velrator.smc.tools.swcomponent.sms.model";

	/**
	 * construct the SMSDataModel instance with the context
	 * 
	 * @param context
	 *            : the context instance
	 */
	public SMSDataModel(IComponentContext context) {
		// Any context that is not an SMSComponentContext fails here with a ClassCastException.
		this.context = (SMSComponentContext) context;
	}

	/**
	 * create a diagram instance according to the configuration xml file
	 * 
	 * @return : the instance of the diagram
	 */
	public Diagram createDiagram() {
		// Returns null when the diagram configuration element cannot be read, so callers must
		// allow for no diagram.
		Element element = SMSElementsParser
				.getConfigElement("resources/modules/InternalBlocks/DiagramElement.xml");
		if (element == null) {
			return null;
		}
		Diagram diagram = (Diagram) new SMSElementFactory(Diagram.class, element)
				.getNewObject();
		// The diagram keeps this model, which is how it reaches the context, component and
		// project.
		diagram.initDiagram(this);
		return diagram;
	}

	/**
	 * call the context and clear the Block info maintained by the context
	 */
	public void clearBlockFileManager() {
		// Each accessor looks up its manager through the component adapter on every call instead
		// of caching it.
		IBlockFileManager blockFileManager = getComponent().getAdapter(
				IBlockFileManager.class);
		blockFileManager.clear();
	}

	/**
	 * get the general config info from the context
	 * 
	 * @return instance of the IConfigInfo
	 */
	public IConfigInfo getGeneralConfigInfo() {
		IConfigFileManager configFileManager = getComponent().getAdapter(
				IConfigFileManager.class);
		return configFileManager.getGeneralConfigInfo();
	}

	/**
	 * get the config info from the context
	 * 
	 * @return instance of the IConfigInfo
	 */
	public IConfigInfo getConfigInfo() {
		IConfigFileManager configFileManager = getComponent().getAdapter(
				IConfigFileManager.class);
		// Project-dependent lookups always pass the project held by the context.
		return configFileManager.getConfigInfo(context.getProject());
	}

	/**
	 * get the package version from the context
	 * 
	 * @return the package version
	 */
	public String getPackageVersion() {
		IBlockFileManager blockFileManager = getComponent().getAdapter(
				IBlockFileManager.class);
		return blockFileManager.getPackageVersion();
	}

	/**
	 * get the device info from the context
	 * 
	 * @return the device info
	 */
	public ISMSDeviceInfo getDeviceInfo() {
		IBlockFileManager blockFileManager = getComponent().getAdapter(
				IBlockFileManager.class);
		return blockFileManager.getDeviceInfo(context.getProject());
	}

	/**
	 * get the drawer category info from the context
	 * 
	 * @return the drawer category info
	 */
	public IDrawerCategory getDrawerCategory() {
		IBlockFileManager blockFileManager = getComponent().getAdapter(
				IBlockFileManager.class);
		return blockFileManager.getDrawerCategory();
	}

	/**
	 * get the category ids info from the context
	 * 
	 * @return the category id collection
	 */
	public Collection<String> getCategoryIds() {
		IBlockFileManager blockFileManager = getComponent().getAdapter(
				IBlockFileManager.class);
		return blockFileManager.getCategoryIds(context.getProject());
	}

	/**
	 * get the Block image according to the data file from the context
	 * 
	 * @param dataFile
	 *            : the data file node
	 * @return the image descriptor of the Block
	 */
	public ImageDescriptor getBlockImage(IDataFile dataFile) {
		IBlockFileManager blockFileManager = getComponent().getAdapter(
				IBlockFileManager.class);
		return blockFileManager.getBlockImage(dataFile);
	}

	/**
	 * get the drawer item info from the context
	 * 
	 * @return the map which key is the category id in the drawer, the value is
	 *         the data file list in the category
	 */
	public Map<String, List<IDataFile>> getDrawerEntryInfos() {
		IBlockFileManager blockFileManager = getComponent().getAdapter(
				IBlockFileManager.class);
		return blockFileManager.getDrawerEntryInfos(context.getProject());
	}

	public Collection<String> getSupportedBlocksId() {
		IBlockFileManager blockFileManager = getComponent().getAdapter(
				IBlockFileManager.class);
		return blockFileManager.getSupportBlocksId(context.getProject());
	}

	/**
	 * get the data file from the context according to the element id
	 * 
	 * @param elementId
	 *            : the id of the xml element
	 * @return the data file info
	 */
	public IDataFile getDataFile(String elementId) {
		// A null id returns null without reading the drawer entries.
		if (elementId == null) {
			return null;
		}
		Map<String, List<IDataFile>> drawerEntryInfo = getDrawerEntryInfos();
		// No drawer entries, whether the map is null or empty, means no match.
		if (drawerEntryInfo == null || drawerEntryInfo.isEmpty()) {
			return null;
		}
		// A linear scan over every category. The first data file whose config element id equals
		// the given id is returned. If an id appears in several categories, the map's iteration
		// order decides which one wins. Entries without a config element are skipped.
		for (List<IDataFile> dataFiles : drawerEntryInfo.values()) {
			for (IDataFile dataFile : dataFiles) {
				Element element = dataFile.getConfigElement();
				if ((element != null)
						&& SMSElementsParser.getConfigElementId(element).equals(elementId)) {
					return dataFile;
				}
			}
		}
		return null;
	}

	public Collection<ISequence> getSequences() {
		IBlockFileManager blockFileManager = getComponent().getAdapter(
				IBlockFileManager.class);
		return blockFileManager.getSequences(context.getProject());
	}

	/**
	 * get the support info source from the block file manager
	 * 
	 * @return the support info source
	 */
	public ISupportInfoSource getSupportInfoSource() {
		IBlockFileManager blockFileManager = getComponent().getAdapter(
				IBlockFileManager.class);
		return blockFileManager.getSupportInfoSource();
	}

	/**
	 * get the SMSComponent instance for this SMSModel
	 * 
	 * @return the SMSComponent instance
	 */
	public SMSComponent getComponent() {
		// Assumes the context's component is an SMSComponent; any other type throws
		// ClassCastException.
		return (SMSComponent) context.getComponent();
	}

	/**
	 * the context of this model
	 * 
	 * @return the IModelContext instance
	 */
	public IModelContext getContext() {
		return context;
	}

	/**
	 * get the Model Identifier for this module
	 * 
	 * @return the model identifier
	 */
	protected String getModelId() {
		// Protected so a subclass can stamp its own identifier into the memento written by
		// serialize.
		return MODEL_ID;
	}

	/**
	 * serialize the model to the Memento for persist storing
	 * 
	 * @return the memento of the model
	 */
	public Memento serialize() {
		// Layout is a "model" memento tagged with the model id, with the context memento nested as
		// its child.
		Memento modelMemento = new Memento("model", getModelId());
		modelMemento.putChild(context.serialize());
		return modelMemento;
	}

	/**
	 * dis-serialize the Memento to the SMSDataModel
	 * 
	 * @param modelMemento
	 *            : the Memento which has store the model information
	 */
	public void deserialize(Memento modelMemento) {
		// Expects the enclosing memento, such as the configuration memento SMSSource writes, and
		// hands its "model" child to the context.
		Memento contextMemento = modelMemento.getChild("model");
		context.deserialize(contextMemento);
	}
}
