/*
 * Data model for one PFG configuration, backed by the options and bindings that SettingService
 * keeps for its component context. initializeMode gives unselected options a default item,
 * controller options first, initializes unmasked options and re-evaluates conditions.
 * attachBindings turns setting bindings into pin, peripheral and interrupt bindings tied to the
 * configuration, and pin and interrupt bindings follow the configuration's in-use flag through
 * listeners. serialize and deserialize carry option selections, enabled flags and profile data
 * through a Memento.
 */
package com.velrator.smc.tools.swcomponent.pfg.component;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.service.interrupt.IInterruptSource;
import com.velrator.smc.service.peripheral.IPeripheralSource;
import com.velrator.smc.service.pin.IPinSource;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.component.IComponentContext;
import com.velrator.smc.tools.swcomponent.interrupt.IConfigurationInterruptSource;
import com.velrator.smc.tools.swcomponent.peripheral.IConfigurationPeripheralSource;
import com.velrator.smc.tools.swcomponent.pfg.component.model.Binding;
import com.velrator.smc.tools.swcomponent.pfg.component.model.Condition;
import com.velrator.smc.tools.swcomponent.pfg.component.model.Item;
import com.velrator.smc.tools.swcomponent.pfg.component.model.Option;
import com.velrator.smc.tools.swcomponent.pfg.component.model.common.CommonData;
import com.velrator.smc.tools.swcomponent.pfg.component.service.CommonDataEntry;
import com.velrator.smc.tools.swcomponent.pfg.component.service.SettingService;
import com.velrator.smc.tools.swcomponent.pfg.interupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.pfg.peripheral.PeripheralBinding;
import com.velrator.smc.tools.swcomponent.pfg.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.pin.IConfigurationPinSource;

import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

public class PfgDataModel extends DataModel{
	/**
	 * Returned by getModelId.
	 */
	private static final String MODEL_ID = "com.velrator.smc.tools.swcomponent.pfg.component.elcl.DataModel";
	/**
	 * Memento attribute that holds profileData.
	 */
	private static final String KEY_PROFILE_DATA = "profileData";
	private String profileData;
	/**
	 * Kept to look up this context's SettingService, which supplies all options and bindings used
	 * below.
	 */
	private IComponentContext context;
	
	public PfgDataModel(IComponentContext context){
		super(context);
		this.context=context;
		
	}
	
	/**
	 * Only unselected options whose lower-cased id contains "_controller" are handled. The first
	 * item is taken, and a lone item is selected outright. Otherwise the walk moves on while the
	 * current item is already selected by some option or its condition's checkIsinitalValided() is
	 * true, and it stops at the last item. With items A, B, C where only A is taken elsewhere, B
	 * is chosen; if A and B are both skipped, C is chosen regardless. An option with no items
	 * makes next() throw NoSuchElementException.
	 */
	private void initControllerOptionDefaultSelection(){
		for(Option option:SettingService.getSettingService(context).getOptions()){
			if(option.getSelection() == null && option.getId().toLowerCase(Locale.ENGLISH).contains("_controller")){
				Iterator<Item> itemsIterator = option.getItems().iterator();
				String itemStr = itemsIterator.next().getId();
				if(!itemsIterator.hasNext()){
					option.setSelection(itemStr);
					continue;
				}
				//skip items already selected elsewhere or whose condition passes checkIsinitalValided()
				while((itemHasBeenSelected(itemStr) ||  (null != option.getItem(itemStr).getCondition() 
						&& option.getItem(itemStr).getCondition().checkIsinitalValided())) && itemsIterator.hasNext()){
					itemStr = itemsIterator.next().getId();
				}
				//select the item anyway
				option.setSelection(itemStr);
			}
		}
	}
	
	
	/**
	 * Controller options are filled first so their picks already count in itemHasBeenSelected when
	 * the other options choose, which keeps those options off the same item ids.
	 */
	private void initOptionDefaultSelection(){
		//initialize controller's default selection
		initControllerOptionDefaultSelection();
		
		//initialize the other options' default selection
		for(Option option:SettingService.getSettingService(context).getOptions()){
			if(option.getSelection() == null && !option.getId().toLowerCase(Locale.ENGLISH).contains("_controller")){
				Iterator<Item> itemsIterator = option.getItems().iterator();
				String itemStr = itemsIterator.next().getId();
				if(!itemsIterator.hasNext()){
					option.setSelection(itemStr);
					continue;
				}
				//skip items already selected elsewhere or whose condition passes checkIsinitalValided()
				while((itemHasBeenSelected(itemStr) || (null != option.getItem(itemStr).getCondition() 
						&& option.getItem(itemStr).getCondition().checkIsinitalValided())) && itemsIterator.hasNext()){
					itemStr = itemsIterator.next().getId();
				}
				//select the item anyway
				option.setSelection(itemStr);
			}
		}
	}
	
	/**
	 * Compares item ids across all options; the option still being filled has no selection yet, so
	 * it never matches itself.
	 */
	private boolean itemHasBeenSelected(String item){
		for(Option option:SettingService.getSettingService(context).getOptions()){
			if(null != option.getSelection() && option.getSelection().getId().equals(item)){
				return true;
			}
		}
		return false;
	}
	
	
	/**
	 * Each binding is initialized before dispatch. Bindings of type "pin", "peripheral" and
	 * "interrupt" get a platform binding, and any other type is left without one.
	 */
	@Override
    public void attachBindings() {
		//Component Constant Bindings
		for(Binding binding:SettingService.getSettingService(context).getBindings()){
			binding.initialize();
			// Constant "target" bindings are initialized but produce no pin, peripheral or
			// interrupt binding.
			if(binding.getType().equals("target")){
			}else if(binding.getType().equals("pin")){
            	addPinBinding(binding);
            }else if(binding.getType().equals("peripheral")){
            	addPeripheralBinding(binding);
            }else if(binding.getType().equals("interrupt")){
            	addInterruptBinding(binding);
            }
		}
		
		//Component Data Bindings
		for(Binding binding:SettingService.getSettingService(context).getComponentDataBindings()){
			binding.initialize();
			if(binding.getType().equals("pin")){
            	addPinBinding(binding);
            }else if(binding.getType().equals("peripheral")){
            	addPeripheralBinding(binding);
            }else if(binding.getType().equals("interrupt")){
            	addInterruptBinding(binding);
            }
		}
	}
	
	/**
	 * Defaults are set first because refreshInitialIssueStatus reads option.getSelection() without
	 * a null check, so every option needs a selection by then.
	 */
	private void initSettings() {
		initOptionDefaultSelection();
		
        for(Option option:SettingService.getSettingService(context).getOptions()){
        	// Masked options are not initialized but still have their conditions refreshed below.
        	if(!option.getMasked()){
        		option.initialize(this);
        	}
        }
        refreshInitialIssueStatus();
	}
	
	/**
	 * For each option, the validity of the option's own condition, of its selected item's
	 * condition and of the matching binding's condition is recomputed.
	 */
	private void refreshInitialIssueStatus(){
		for(Option option:SettingService.getSettingService(context).getOptions()){
			if(null != option.getCondition()){
				option.getCondition().setIsValid(option.getCondition().checkIsValided());
			}
			Condition condition = option.getSelection().getCondition();
			if(null != condition){
				condition.setIsValid(condition.checkIsValided());
			}
			
			refreshBindingStatus(option);
		}
	}
	
	private void refreshBindingStatus(Option option){
		 // The lookup key is type + selection group + "_" + selection id, for example type "T",
		 // group "G" and id "X" give "TG_X". The binding is then found by type + the item's
		 // binding key, and a null at any step skips the refresh.
		 CommonData.CommonItem optionItem = CommonDataEntry.getOriginalOptions(context.getProject()).getItem(option.getType()+option.getSelection().getGroup()+"_"+option.getSelection().getId());
		 if(null != optionItem){
			 Binding binding = SettingService.getSettingService(context).getBinding(option.getType() + optionItem.getBindingKey());
			 if(null != binding){
				 Condition conditionBinding = binding.getCondition();
				 if(null != conditionBinding){
					 conditionBinding.setIsValid(conditionBinding.checkIsValided());
				 }
			 }
		 }
	}
	
	/**
	 * A peripheral binding is effective by the binding's enabled flag alone; no in-use listener is
	 * added for it.
	 */
	protected void addPeripheralBinding(final Binding binding) {
    	
    	PeripheralBinding peripheralBinding=new PeripheralBinding();
    	peripheralBinding.attachConfiguration((PFGConfiguration) configuration);
    	peripheralBinding.setPeripheralId(binding.getKey());
    	binding.setPeripheralBinding(peripheralBinding);
    	peripheralBinding.setEffective(binding.getEnabled());
    	peripheralBinding.setSource((IPeripheralSource) configuration.getAdapter(IConfigurationPeripheralSource.class));
        peripheralBindings.add(peripheralBinding);
    }
	
	 private void addInterruptBinding(final Binding binding) {
		 	
	    	final InterruptBinding interruptBinding=new InterruptBinding();
	    	interruptBinding.attachConfiguration((PFGConfiguration) configuration);
	    	// The handler name embeds the configuration name, so a configuration named "elc" gets
	    	// "r_elc_interrupt".
	    	interruptBinding.setHandler("r_" + configuration.getName()+"_interrupt");
	    	interruptBinding.setFunctionId(binding.getKey());
	    	binding.setInterruptBinding(interruptBinding);
	    	// Effective only when the binding is enabled and the configuration is in use; the
	    	// listener below re-evaluates this whenever the in-use flag changes.
	    	interruptBinding.setEffective(binding.getEnabled() && configuration.getInuse());
	    	interruptBinding.setSource((IInterruptSource) configuration.getAdapter(IConfigurationInterruptSource.class));
	    	
	    	((PFGConfiguration) configuration).addInuseListener(new IConfigurationInuseListener(){
				@Override
				public void inuseChanged(ConfigurationInuseEvent event) {
					interruptBinding.setEffective(binding.getEnabled() && PfgDataModel.this.configuration.getInuse());
				}
	    	});
	    	interruptBindings.add(interruptBinding);
	    }
	
	protected void addPinBinding(final Binding binding) {
    	// Pin bindings are keyed by binding key, so a second binding with the same key is not
    	// linked to any PinBinding.
    	if(pinBindings.containsKey(binding.getKey())){
    		return;
    	}
    	final PinBinding pinBinding=new PinBinding();
    	pinBinding.attachConfiguration((PFGConfiguration) configuration);
    	pinBinding.setFunctionId(binding.getKey());
    	binding.setPinBinding(pinBinding);
    	// At first only the enabled flag counts; once the in-use flag changes, the listener also
    	// requires the configuration to be in use.
    	pinBinding.setEffective(binding.getEnabled());
    	pinBinding.setSource((IPinSource) configuration.getAdapter(IConfigurationPinSource.class));
        pinBindings.put(binding.getKey(),pinBinding);
        
        ((PFGConfiguration) configuration).addInuseListener(new IConfigurationInuseListener(){
			@Override
			public void inuseChanged(ConfigurationInuseEvent event) {
				pinBinding.setEffective(binding.getEnabled() && PfgDataModel.this.configuration.getInuse());
			}	
    	});
    }

	@Override
	protected String getModelId() {
		return MODEL_ID;
	}
	
	@Override 
    public void serialize(Memento memento) {
        // A null memento writes nothing.
        if (memento == null) {
            return;
        }        
        memento.putString(KEY_PROFILE_DATA, getProfileData());
        // Option children are rebuilt on every call, so repeated serialization does not duplicate
        // them.
        memento.cleanChildren();

        for (Option option : SettingService.getSettingService(context).getOptions()) {
            Memento optionMemento = new Memento("option", option.getId());
            memento.putChild(optionMemento);
            // Each option child stores its selection id and enabled flag, and one "item" child per
            // item stores that item's enabled flag; an option without a selection would throw
            // here.
            optionMemento.putString("selection", option.getSelection().getId());
            optionMemento.putBoolean("enabled", option.getEnabled());
            
            for (Item item : option.getItems()) {
                Memento itemMemento = new Memento("item", item.getId());
                optionMemento.putChild(itemMemento);
                itemMemento.putBoolean("enabled", item.getEnabled());
                
            }
        }
    }
	
	@Override 
    public void deserialize(Memento memento) {
        // A null memento resets profileData and leaves all options unchanged.
        if (memento == null) {
            profileData = null;
            return;
        }
        profileData = memento.getString(KEY_PROFILE_DATA);
        
        for (Memento optionMemento : memento.getChildren("option")) {
        	Option option = SettingService.getSettingService(context).getOption(optionMemento.getId());
        	
            // Options in the memento that SettingService does not know are skipped.
            if(null == option) {
            	continue;
            }
            // For an option with a non-empty reg number R, a stored selection containing "UPEI" +
            // R + "_" goes to deserializeUPEI and one containing "UPEO" + R + "_" goes to
            // deserializeUPEO. Any other selection is handled by the option whose id adds
            // "_controller", when that option exists. With R = "3" and selection "UPEI3_x",
            // deserializeUPEI is called.
            if(option.getRegNum() != null && !option.getRegNum().isEmpty()){
            	String controllerValue = option.getRegNum();
            	if(optionMemento.getString("selection").contains("UPEI" + controllerValue + "_")){
            		option.deserializeUPEI(optionMemento);
            	}else if(optionMemento.getString("selection").contains("UPEO" + controllerValue + "_")){
            		option.deserializeUPEO(optionMemento);
            	}else{
            		// The companion controller option reads the memento on behalf of this option;
            		// without one, the option reads the memento itself.
            		Option controllerOption = SettingService.getSettingService(context).getOption(optionMemento.getId() + "_controller");
            		if(null != controllerOption){
            			controllerOption.controllerDeserialize(optionMemento, option);		
            		}else{
            			option.deserialzieOption(optionMemento, null);
            		}
            	}
            }else{
            	option.deserialzieOption(optionMemento, null);
            }
        }

       
    }
	
	public String getProfileData() {
		return profileData;
	}

	public void setProfileData(String profileData) {
		this.profileData = profileData;
	}

	@Override
	public Collection<IIssue> checkIssue() {
		// Returns the inherited issues collection itself, so callers see later changes to it.
		return this.issues;
	}

	@Override
	public void initializeMode() {
		// Runs default selection, option initialization and condition refresh in that order.
		initSettings();
	}

}
