/*
 * Wraps one diagram model of a cell, turning its mixed list of option descriptions and providers
 * into option services keyed by id and provider services keyed by type. It tracks the used and neg
 * flags and marks the shared allocatable dirty whenever either value actually changes; for used it
 * also tells the in-use listeners. A graphical LogicDeviceModel is attached to it, and on
 * attachment that model's negation flags are copied into the matching option selections. It also
 * keeps a list of fake models, each listed only while it is flagged with a wrong resource
 * selection that points at this service's short text code.
 */
package com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.elcl.component.ELCLConfiguration;
import com.velrator.smc.tools.swcomponent.elcl.component.data.beans.diagram.DiagramData;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.Allocatable;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.SerializeContants;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.listener.DiagramModelServiceInuseChangeListener;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.listener.Event;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.FlipFlopModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.LogicDeviceGateModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.LogicDeviceModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.PassThroughModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.SelectorModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class DiagramModelService implements ILogicLayerService
{
	protected boolean used = false;
	protected DiagramData.Block.Cell.DiagramModel diagramModel;
	protected Map<String, OptionService> optionServicesMap;
	protected Map<String,ProviderService> providerServiceMap;
	protected ILogicLayerService parent;
	protected Set<DiagramModelServiceInuseChangeListener> diagramModelServiceInuseChangeListeners = new HashSet<DiagramModelServiceInuseChangeListener>();
	protected String display;
	protected boolean neg;
	protected String shortname;
	/**
	 * Fake models are kept only while their wrong-resource flag is set and their stored service id
	 * equals getOwnTextContentString(). Every read through the getter prunes the rest first.
	 */
	protected ArrayList<LogicDeviceModel> fakeLogicDeviceModelsList = new ArrayList<LogicDeviceModel>();
	protected LogicDeviceModel abstractModel;
	/**
	 * Iteration order of this set is unspecified. The add and remove methods skip duplicates and
	 * absent entries.
	 */
	protected Set<DiagramModelService> sourceDiagramModelServices = new HashSet<DiagramModelService>();
	protected String sourceType;
	protected Allocatable allocatable;
	protected String currentValue = "";

	/**
	 * Elements that are neither an option description nor a provider are ignored. A later provider
	 * with the same type, or a later option with the same id, replaces the earlier one. display is
	 * copied from the bean here, so a later setDisplay does not change the bean.
	 */
	public DiagramModelService(DiagramData.Block.Cell.DiagramModel diagramModel,Allocatable allocatable,ILogicLayerService parent)
	{
		this.diagramModel = diagramModel;
		this.parent = parent;
		this.display = diagramModel.getDisplay();
		this.allocatable = allocatable;
		optionServicesMap = new LinkedHashMap<String, OptionService>();
		providerServiceMap = new LinkedHashMap<String, ProviderService>();
		for(Object element : diagramModel.getOptionDescriptionOrProvider())
		{
			if(element instanceof DiagramData.Block.Cell.DiagramModel.OptionDescription)
			{
				DiagramData.Block.Cell.DiagramModel.OptionDescription optionDescription = (DiagramData.Block.Cell.DiagramModel.OptionDescription)element;
				optionServicesMap.put(optionDescription.getId(), new OptionService(optionDescription,allocatable,this));
			}
			if(element instanceof DiagramData.Block.Cell.DiagramModel.Provider)
			{
				DiagramData.Block.Cell.DiagramModel.Provider provider = (DiagramData.Block.Cell.DiagramModel.Provider)element;
				providerServiceMap.put(provider.getType(), new ProviderService(provider,this));
			}
		}
	}
	
	/**
	 * initialSignalNegSetting runs after the model is stored. It only ever sets options to check,
	 * so a flag that is off on the model leaves the current selection as it was.
	 */
	public void attachDiagramModel(LogicDeviceModel model)
	{
		abstractModel = model;
		initialSignalNegSetting(abstractModel);
	}
	
	/**
	 * The argument is not compared with the attached model; the attachment is always cleared.
	 */
	public void dettachDiagramModel(LogicDeviceModel model)
	{
		abstractModel = null;
	}
	
	public void setSourceType(String type)
	{
		sourceType = type;
	}
	
	public String getSourceType()
	{
		return sourceType;
	}
	
	public LogicDeviceModel getDiagramModel()
	{
		return abstractModel;
	}
	
	/**
	 * The list is pruned before it is returned, and the caller receives the live list rather than
	 * a copy.
	 */
	public ArrayList<LogicDeviceModel> getFakeLogicDeviceModelsList()
	{
		refreshFakeLogicDeviceModelsList();
		return fakeLogicDeviceModelsList;
	}
	
	public void setFakeLogicDeviceModelsList(ArrayList<LogicDeviceModel> list)
	{
		fakeLogicDeviceModelsList = list;
	}
	
	/**
	 * @return the cell number plus one when the parent is a cell service, else 0
	 */
	public int getCellPosition()
	{
		if(this.parent instanceof CellService)
		{
			CellService cellService = (CellService)parent;
			// For example, a cell id of cell2 gives 2 and a result of 3. An id that is not cell
			// followed by digits makes Integer.valueOf throw NumberFormatException.
			String cellNumString = cellService.getId().replace("cell", "");
			int cellNum = Integer.valueOf(cellNumString);
			return cellNum+1;
		}
		else
		{
			return 0;
		}
	}
	
	public void backResetSetting(){
		// reset the current value and the option selections to their defaults
		this.setDefaultCurrentValue();
		for (OptionService os : this.optionServicesMap.values())
		{
			os.setSelect(os.getDefaultSelection());
		}
	}
	
	/**
	 * Takes the first fake model flagged for this service out of the list and clears its resource
	 * occupation error, its wrong-selection flag and its stored service id, then returns it.
	 * Returns null if the list holds no such model after pruning.
	 */
	public LogicDeviceModel dealWithFakeLogicDeviceModels(ELCLConfiguration elclConfiguration)
	{	
		refreshFakeLogicDeviceModelsList();
		LogicDeviceModel resultLogicDeviceModel = null;
		if(!fakeLogicDeviceModelsList.isEmpty())
		{
			for(LogicDeviceModel logicDeviceModel : fakeLogicDeviceModelsList)
			{
				if(logicDeviceModel.isStateAfterWrongResourceSelection()&&
						logicDeviceModel.getWrongResourceSelectionDiagramModelServiceID().equals(this.getOwnTextContentString()))
				{
					// The break right after removing from the list being iterated is required;
					// continuing the loop would throw ConcurrentModificationException.
					fakeLogicDeviceModelsList.remove(logicDeviceModel);
					logicDeviceModel.setResourceOccupationError(false, elclConfiguration);
					logicDeviceModel.setStateAfterWrongResourceSelection(false);
					logicDeviceModel.setWrongResourceSelectionDiagramModelServiceID("");
					resultLogicDeviceModel= logicDeviceModel;
					break;
				}
			}
			refreshFakeLogicDeviceModelsList();
			return resultLogicDeviceModel;
		}
		else
		{
			return null;
		}
	}
	
	public void refreshFakeLogicDeviceModelsList()
	{
		ArrayList<LogicDeviceModel> tempFakeLogicDeviceModelsList = new ArrayList<LogicDeviceModel>(
				fakeLogicDeviceModelsList); // copy to prevent ConcurrentModificationException
		for (LogicDeviceModel ldm : tempFakeLogicDeviceModelsList)
		{
			// Keeps a model only when both conditions hold: it is in the state after a wrong
			// resource selection, and its stored service id equals this service's own text code.
			if (!(ldm.isStateAfterWrongResourceSelection() && ldm
					.getWrongResourceSelectionDiagramModelServiceID()
					.equals(this.getOwnTextContentString())))
			{
				fakeLogicDeviceModelsList.remove(ldm);
			}
		}
		
	}
	
	/**
	 * Builds a short code from the id, taking char 1 as the block digit and char 6 as the cell
	 * digit. For example, an id whose second character is 2 and seventh is 5 gives L2L5 if it
	 * contains andcircuit, and L2 if it contains selector. With flipflop and a last character of 1
	 * it gives L2F1. The tests are separate ifs, so a later match overwrites an earlier one. Ids
	 * of other kinds give an empty result, and ids shorter than seven characters throw
	 * StringIndexOutOfBoundsException.
	 */
	protected String getOwnTextContentString()
	{
		String result = "";
		String id = this.getId();
		char blockCharNum = id.charAt(1);
		char celllCharNum = id.charAt(6);
		if(id.contains("passthrough")||id.contains("andcircuit")||id.contains("orcircuit")
				||id.contains("exorcircuit"))
		{
			result = "L"+blockCharNum+"L"+celllCharNum;
		}
		if(id.contains("selector"))
		{
			result = "L"+blockCharNum;
		}
		if(id.contains("flipflop"))
		{
			char flipflopCharNum = id.charAt(id.length()-1);
			result = "L"+blockCharNum+"F"+flipflopCharNum;
		}
		
		return result;
	}

	public String getId()
	{
		return diagramModel.getId();
	}
	public String getType()
	{
		return diagramModel.getType();
	}
	public String getDisplay()
	{
		return display;
	}
	public void setDisplay(String display)
	{
		this.display = display;
	}
	
	public String getShortname()
	{
		return shortname;
	}
	
	public void setShortname(String shortname)
	{
		this.shortname = shortname;
	}
	
	public String getCurrentValue()
	{
		return this.currentValue;
	}
	
	public boolean getNeg()
	{
		return neg;
	}
	
	/**
	 * Returns early on an unchanged value, so the allocatable is marked dirty only on a real
	 * change. Unlike setUsed, it notifies no listeners.
	 */
	public void setNeg(boolean neg)
	{
		if(neg==this.neg)
		{
			return;
		}
		
		this.neg = neg;
		allocatable.setDirty(true);
	}
	public boolean getUsed()
	{
		return used;
	}
	/**
	 * The early return keeps listeners from hearing about a no-op. On a real change the
	 * allocatable is marked dirty before the listeners run.
	 */
	public void setUsed(boolean used)
	{
		if(used==this.used)
		{
			return;
		}
		this.used = used;
		allocatable.setDirty(true);
		notifyListeners();
	}
	
	public void setCurrentValue(String currentValue)
	{
		this.currentValue = currentValue;
	}
	/**
	 * Each event carries this service and the new used value. Listeners are called in HashSet
	 * order, which is not fixed.
	 */
	private void notifyListeners()
	{
		Event event = new Event(this,used);
		for(DiagramModelServiceInuseChangeListener listener : diagramModelServiceInuseChangeListeners)
		{
			listener.inusedChanged(event);
		}
	}
	
	public void notifyErrorCheckingListeners(OptionService optionService)
	{
		
	}
	
	public ProviderService getProviderServices(String providerServiceType)
	{
		return providerServiceMap.get(providerServiceType);
	}
	
	public boolean containProviderService(String providerServiceType)
	{
		return providerServiceMap.containsKey(providerServiceType) ? true : false;
	}
	
	public Collection<OptionService> getOptionServices()
	{
		return optionServicesMap.values();
	}
	
	/**
	 * Returns null for an unknown id. initialSignalNegSetting calls setSelect on the result
	 * directly, so every option id it names must exist.
	 */
	public OptionService getOptionService(String optionServiceId)
	{
		if(optionServicesMap.containsKey(optionServiceId))
			return optionServicesMap.get(optionServiceId);
		return null;
	}
	
	
	public ILogicLayerService getParent()
	{
		return parent;
	}
	public void addDiagramModelServiceInuseChangeListener(DiagramModelServiceInuseChangeListener listener)
	{
		if (!diagramModelServiceInuseChangeListeners.contains(listener))
		{
			diagramModelServiceInuseChangeListeners.add(listener);
		}
	}
	
	public void removeDiagramModelServiceInuseChangeListener(DiagramModelServiceInuseChangeListener listener)
	{
		if(diagramModelServiceInuseChangeListeners.contains(listener))
		{
			diagramModelServiceInuseChangeListeners.remove(listener);
		}
	}

	
	public void addSourceDiagramModelService(DiagramModelService diagramModelService)
	{
		if(!sourceDiagramModelServices.contains(diagramModelService))
			sourceDiagramModelServices.add(diagramModelService);
	}
	
	public void removeSourceDiagramModelService(DiagramModelService diagramModelService)
	{
		if(sourceDiagramModelServices.contains(diagramModelService))
			sourceDiagramModelServices.remove(diagramModelService);
	}
	
	public Set<DiagramModelService> getSourceDiagramModelServices()
	{
		return sourceDiagramModelServices;
	}

	/**
	 * Writes only one OptionService child per option, keyed by option id. Display, used,
	 * currentValue and neg for this model are written into the same memento by the parent cell's
	 * serialize before this call.
	 */
	@Override
	public void serialize(Memento memento)
	{
		OptionService optionService;
		Memento optionServiceMemento;
		Collection<OptionService> optionServiceCollections = optionServicesMap.values();
		Iterator<OptionService> iterator = optionServiceCollections.iterator();
		while(iterator.hasNext())
		{
			optionService = iterator.next();
			optionServiceMemento = new Memento(SerializeContants.OptionService,optionService.getId());
			optionService.serialize(optionServiceMemento);
			memento.putChild(optionServiceMemento);
		}
		
	}
	
	@Override
	public void deserialize(Memento memento)
	{
		if(SerializeContants.outputType.equals(this.getType())||SerializeContants.inputType.equals(this.getType()))
		{
			this.setDisplay(memento.getString(SerializeContants.display));
		}
		// setUsed can fire in-use listeners and mark the allocatable dirty when the loaded value
		// differs from the current one.
		setUsed(memento.getBoolean(SerializeContants.UsedATT));
		if(SerializeContants.outputType.equals(this.getType()))
		{
			// neg is read only when this model's own type is Output. setNeg marks the allocatable
			// dirty if the value changes.
			this.setNeg(memento.getBoolean(SerializeContants.NegATT));
		}
		OptionService optionService;
		Memento optionServiceMemento;
		Collection<OptionService> optionServiceCollections= optionServicesMap.values();
		Iterator<OptionService> iterator = optionServiceCollections.iterator();
		while(iterator.hasNext())
		{
			optionService = iterator.next();
			optionServiceMemento = memento.getChild(SerializeContants.OptionService, optionService.getId());
			optionService.deserialize(optionServiceMemento);
		}
		
	}
	
	/**
	 * Protected so subclasses can supply another default; backResetSetting relies on it.
	 */
	protected void setDefaultCurrentValue()
	{
		this.setCurrentValue("");
	}


	/**
	 * The instanceof tests are separate ifs, so a model matching more than one type gets every
	 * matching option set. Option ids here are lowercase literals such as input0neg, and each must
	 * exist among this model's options.
	 */
	protected void initialSignalNegSetting(LogicDeviceModel model)
	{
		if(model instanceof PassThroughModel)
		{
			if(((PassThroughModel)model).isInputZeroNeg())
			{
				this.getOptionService("input0neg").setSelect("check");
			}
		}
		if(model instanceof LogicDeviceGateModel)
		{
			if(((LogicDeviceGateModel) model).isInputZeroNeg())
			{
				this.getOptionService("input0neg").setSelect("check");
			}
			if(((LogicDeviceGateModel) model).isInputOneNeg())
			{
				this.getOptionService("input1neg").setSelect("check");
			}
		}
		if(model instanceof SelectorModel)
		{
			if(((SelectorModel) model).isInputZeroNeg())
			{
				this.getOptionService("input0neg").setSelect("check");
			}
			if(((SelectorModel) model).isInputOneNeg())
			{
				this.getOptionService("input1neg").setSelect("check");
			}
			if(((SelectorModel) model).isSelectorNeg())
			{
				this.getOptionService("selectorneg").setSelect("check");
			}
		}
		if(model instanceof FlipFlopModel)
		{
			if(((FlipFlopModel) model).isInputZeroNeg())
			{
				this.getOptionService("input0neg").setSelect("check");
			}
			if(((FlipFlopModel) model).isClockNeg())
			{
				this.getOptionService("clockneg").setSelect("check");
			}
			if(((FlipFlopModel) model).isSetNeg())
			{
				this.getOptionService("setneg").setSelect("check");
			}
			if(((FlipFlopModel) model).isResetNeg())
			{
				this.getOptionService("resetneg").setSelect("check");
			}
		}
	}

}
