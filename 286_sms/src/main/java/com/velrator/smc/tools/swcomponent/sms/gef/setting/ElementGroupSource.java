/*
 * Registers everything a diagram element offers as settings: setting groups, general options, tag
 * calculators, input and output sockets, interrupt requests, trigger requesters and messages, each
 * kept in a map by its key. Each add method stores the object and then calls back on it with this
 * source, so the object can reach its owner. Getters hide some entries: masked sockets,
 * unsupported tag calculators and unsupported general options are treated as absent. Returned
 * collections are either read-only views of the live maps or new lists built on each call. Setting
 * groups and general options keep insertion order; the other maps are HashMaps, so their iteration
 * order is unspecified.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.setting;

import com.velrator.smc.tools.swcomponent.sms.gef.model.IBaseElement;
import com.velrator.smc.tools.swcomponent.sms.interrupt.IInterruptRequest;
import com.velrator.smc.tools.swcomponent.sms.interrupt.InterruptRequest;
import com.velrator.smc.tools.swcomponent.sms.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.sms.iosocket.IMultipleInputSocket;
import com.velrator.smc.tools.swcomponent.sms.iosocket.IOutputSocket;
import com.velrator.smc.tools.swcomponent.sms.iosocket.InputSocket;
import com.velrator.smc.tools.swcomponent.sms.iosocket.OutputSocket;
import com.velrator.smc.tools.swcomponent.sms.message.IMessageInfo;
import com.velrator.smc.tools.swcomponent.sms.message.MessageInfo;
import com.velrator.smc.tools.swcomponent.sms.tag.calculator.AbstractTagCalculator;
import com.velrator.smc.tools.swcomponent.sms.tag.calculator.ITagCalculator;
import com.velrator.smc.tools.swcomponent.sms.trigger.ITriggerRequester;
import com.velrator.smc.tools.swcomponent.sms.trigger.TriggerRequester;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * 
 * @description 设置
 * @scope public
 */
public class ElementGroupSource implements IElementGroupSource {

	private IBaseElement element;
	/**
	 * Insertion-ordered; adding the same id again replaces the earlier entry.
	 */
	private Map<String, ISettingGroup> settingGroups = new LinkedHashMap<String, ISettingGroup>();
	private Map<String, IOption> generalOptions = new LinkedHashMap<String, IOption>();
	
	/**
	 * A later calculator with the same id replaces the earlier one.
	 */
	private Map<String, ITagCalculator> tagCalculators = new HashMap<String, ITagCalculator>();
	
	private Map<String, IInputSocket> inputs = new HashMap<String, IInputSocket>();
	private Map<String, IOutputSocket> outputs = new HashMap<String, IOutputSocket>();
	
	private Map<String, IInterruptRequest> intRequests = new HashMap<String, IInterruptRequest>();
	
	/**
	 * Requesters are grouped by trigger id, and one id may hold several, unlike the one-per-key
	 * maps here.
	 */
	private Map<String, Collection<ITriggerRequester>> triggers = new HashMap<String, Collection<ITriggerRequester>>();
	
	
	private Map<String, IMessageInfo> messages = new HashMap<String, IMessageInfo>();

	public ElementGroupSource(IBaseElement element) {
		this.element = element;
	}
	
	@Override
	public String getDisplay() {
		return element.getName();
	}

	@Override
	public String getDescription() {
		return element.getName();
	}
	
	/**
	 * True for any stored group, with no support check.
	 */
	@Override
	public boolean contaionsSettingGrp(String settingGrpId) {
		if(settingGrpId == null || !settingGroups.containsKey(settingGrpId)){
			return false;
		}
		return true;
	}
	
	/**
	 * True even for an unsupported option, although getOption returns null for it.
	 */
	@Override
	public boolean constainsGeneralOption(String optId){
		if(optId == null || !generalOptions.containsKey(optId)){
			return false;
		}
		return true;
	}
	
	@Override
	public ISettingGroup getSettingGrp(String settingGrpId) {
		if(settingGrpId == null){
			return null;
		}
		return settingGroups.get(settingGrpId);
	}
	
	/**
	 * Searches setting groups first, in insertion order, and the first group that knows the id
	 * wins; general options are checked only afterwards. An id present in both therefore resolves
	 * to the group's option, and an unsupported general option gives null.
	 */
	@Override
	public IOption getOption(String optionId) {
		Collection<ISettingGroup> settingGroups = getSettingGrps();
		for (ISettingGroup group : settingGroups) {
			IOption itemOpt = group.getOption(optionId);
			if(itemOpt != null){
				return itemOpt;
			}
		}
		
		if(generalOptions.containsKey(optionId)){
			IOption generalOpt = generalOptions.get(optionId);
			// General options must be Option instances, because the support flag is read through
			// that cast.
			if(((Option) generalOpt).getSupported()){
				return generalOpt;
			}
		}
		return null;
	}

	@Override
	public Collection<ISettingGroup> getSettingGrps() {
		return Collections.unmodifiableCollection(settingGroups.values());
	}
	
	@Override
	public Collection<IOption> getGeneralOptions() {
		return Collections.unmodifiableCollection(generalOptions.values());
	}

	/**
	 * Groups with a null or empty id are ignored; the group must be a SettingGroup so it can be
	 * told its owner.
	 */
	public void addSettingGrp(ISettingGroup settingGrp){
		String settingGrpId = settingGrp.getId();
		if(settingGrpId == null || settingGrpId.isEmpty()){
			return;
		}
		settingGroups.put(settingGrpId, settingGrp);
		((SettingGroup)settingGrp).addToElementGrpSource(this);
	}
	
	/**
	 * Options with a null or empty id are ignored; the option must be an Option.
	 */
	public void addGeneralOption(IOption generalOpt){
		String optId = generalOpt.getId();
		if(optId == null || optId.isEmpty()){
			return;
		}
		generalOptions.put(optId, generalOpt);
		((Option) generalOpt).addToElementGrpSource(this);
	}
	
	@Override
	public IBaseElement getElement() {
		return element;
	}
	
	/**
	 * Unlike addSettingGrp, this does no id check before storing.
	 */
	public void addTagCalculator(ITagCalculator tagCalculator){
		tagCalculators.put(tagCalculator.getId(), tagCalculator);
		((AbstractTagCalculator) tagCalculator).addToElementGrpSource(this);
	}
	
	/**
	 * A new list of only the supported calculators on each call; changing it does not affect the
	 * registry.
	 */
	@Override
	public Collection<ITagCalculator> getTagCalculators(){
		Collection<ITagCalculator> calculators = new LinkedList<ITagCalculator>();
		for (ITagCalculator calculator : tagCalculators.values()) {
			if(calculator.getSupported()){
				calculators.add(calculator);
			}
		}
		return calculators;
	}

	/**
	 * Checks top-level keys only, so a socket nested in a multiple input socket is not found here,
	 * although getInputSocket finds it; a masked socket counts as absent.
	 */
	@Override
	public boolean containsInputSocket(String socketKey) {
		IInputSocket socket = inputs.get(socketKey);
		if(socket == null){
			return false;
		}
		return !socket.getMasked();
	}

	@Override
	public IInputSocket getInputSocket(String socketKey) {
		if(socketKey == null){
			return null;
		}

		// An unmasked top-level socket with the key wins. Otherwise a multiple socket is asked for
		// a nested socket with that key, even when the multiple socket itself is masked. Because
		// of HashMap order, the first multiple socket asked is not fixed.
		for (IInputSocket socket : inputs.values()) {
			if(socket.getKey().equals(socketKey) && !socket.getMasked()){
				return socket;
			}else if(socket instanceof IMultipleInputSocket){
				IInputSocket retSocket = ((IMultipleInputSocket)socket).getInputSocket(socketKey);
				if(retSocket != null && !retSocket.getMasked()){
					return retSocket;
				}
			}
		}
		
		return null;
	}

	@Override
	public Collection<IInputSocket> getInputSockets() {
		Collection<IInputSocket> sockets = new LinkedList<IInputSocket>();
		for (IInputSocket socket : inputs.values()) {
			if(!socket.getMasked()){
				sockets.add(socket);
			}
		}
		return sockets;
	}

	/**
	 * Replaces by key; the socket must be an InputSocket to be told its owner.
	 */
	public void addInputSocket(IInputSocket socket) {
		inputs.put(socket.getKey(), socket);
		((InputSocket)socket).addTo(this);
	}
	
	@Override
	public boolean contaionsOutputSocket(String socketKey) {
		IOutputSocket outputSocket = outputs.get(socketKey);
		if(outputSocket == null){
			return false;
		}
		// Output sockets must be OutputSocket instances for the mask check.
		return !((OutputSocket) outputSocket).getMasked();
	}

	@Override
	public IOutputSocket getOutputSocket(String socketKey) {
		IOutputSocket outputSocket = outputs.get(socketKey);
		if(outputSocket == null){
			return null;
		}
		// A masked socket is reported as absent, the same as a missing key.
		return ((OutputSocket) outputSocket).getMasked() ? null : outputSocket;
	}

	@Override
	public Collection<IOutputSocket> getOutputSockets() {
		Collection<IOutputSocket> result = new LinkedList<IOutputSocket>();
		for (IOutputSocket socket : outputs.values()) {
			if(!((OutputSocket) socket).getMasked()){
				result.add(socket);	
			}
		}
		return result;
	}
	
	/**
	 * Replaces by key; the socket must be an OutputSocket.
	 */
	public void addOutputSocket(IOutputSocket outSocket) {
		outputs.put(outSocket.getKey(), outSocket);
		((OutputSocket) outSocket).addTo(this);
	}

	/**
	 * Keyed by function id; null is rejected before the lookup.
	 */
	@Override
	public boolean containsInterruptRequest(String funId) {
		if(funId == null || !intRequests.containsKey(funId)){
			return false;
		}
		return true;
	}

	@Override
	public IInterruptRequest getIInterruptRequest(String funId) {
		return funId != null ? intRequests.get(funId) : null;
	}

	@Override
	public Collection<IInterruptRequest> getInterruptRequests() {
		return Collections.unmodifiableCollection(intRequests.values());
	}
	
	/**
	 * A second request with the same function id replaces the first.
	 */
	public void addInterruptRequest(IInterruptRequest intRequest) {
		intRequests.put(intRequest.getFunctionId(), intRequest);
		((InterruptRequest) intRequest).addTo(this);
	}

	/**
	 * Flattens every trigger-id group into a new list and wraps it read-only, so it is a snapshot
	 * rather than a live view.
	 */
	@Override
	public Collection<ITriggerRequester> getTriggerRequesters() {
		Collection<ITriggerRequester> triggerRequesters = new LinkedList<ITriggerRequester>();
		for (Map.Entry<String, Collection<ITriggerRequester>> entry : triggers.entrySet()) {
			triggerRequesters.addAll(entry.getValue());
		}
		return Collections.unmodifiableCollection(triggerRequesters);
	}
	
	/**
	 * A null requester or a null trigger id is ignored; adding the same requester twice lists it
	 * twice.
	 */
	public void addTriggerRequester(ITriggerRequester triggerRequester){
		if(triggerRequester == null || triggerRequester.getTriggerId() == null){
			return;
		}
		
		String triggerId = triggerRequester.getTriggerId();
		Collection<ITriggerRequester> triggerRequesters = triggers.get(triggerId);
		if(triggerRequesters == null){
			triggerRequesters = new LinkedList<ITriggerRequester>();
			triggers.put(triggerId, triggerRequesters);
		}
		triggerRequesters.add(triggerRequester);
		((TriggerRequester)triggerRequester).addTo(this);
	}
	
	@Override
	public Collection<IMessageInfo> getMessageInfos() {
		return Collections.unmodifiableCollection(messages.values());
	}
	
	/**
	 * A non-null message must have a non-null id; an empty id is skipped, and the same id replaces
	 * the earlier message.
	 */
	public void addMessageInfo(IMessageInfo messageInfo){
		if(messageInfo == null || messageInfo.getId().isEmpty()){
			return;
		}
		messages.put(messageInfo.getId(), messageInfo);
		((MessageInfo)messageInfo).addTo(this);
	}
}
