/*
 * Groups the model's sequences into a two-level index, first by type and then by function. The
 * index is built once in the constructor and answers the dialog's filter queries. getTypes and
 * getFunctions return sorted key lists headed by the "all" message entry, and getSequenceInfos
 * treats that entry as a wildcard at either level. getLastestSequenceInfos narrows a filtered
 * result to one sequence per name, keeping the greatest version string. The index stays null when
 * the model returns no sequence collection, and hasSequence then reports false.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.dialog;

import com.velrator.smc.tools.swcomponent.sms.Messages;
import com.velrator.smc.tools.swcomponent.sms.component.SMSConfiguration;
import com.velrator.smc.tools.swcomponent.sms.sequence.ISequence;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SequenceCollection {

	/**
	 * Prefix stripped by extractVersion, which then uses the four characters after it as the
	 * comparable version.
	 */
	private static final String VERSION_PATTERN_GENERIC = "Generic(v=";
	private SMSConfiguration configuration;
	/**
	 * key1: type<super sequence category>;
	 * key2: function<first sequence category>;
	 * value: list of sequence corresponding with key1 & key2 <data>
	 * */
	private Map<String,Map<String,Collection<ISequence>>> sequenceFilterInfos;

	public SequenceCollection(SMSConfiguration configuration){
		this.configuration = configuration;
		initFilterCombox();
	}

	/**
	 * One pass over the sequences appends each one to the list under its type and function. The
	 * inner map and list are created the first time a key is seen, so each list keeps the model's
	 * iteration order.
	 */
	private void initFilterCombox(){
		Collection<ISequence> sequenceInfos = configuration.getDiagram().getModel().getSequences();
		// Leaves sequenceFilterInfos null rather than empty, which is why the getters test for
		// null.
		if(sequenceInfos==null){
			return;
		}
		sequenceFilterInfos = new HashMap<String, Map<String,Collection<ISequence>>>();
		Map<String, Collection<ISequence>> sequencesTypeMap = null;
		Collection<ISequence> sequencesFunction = null;
		String type, function;
		for (ISequence sequence: sequenceInfos){
			//get list of sequence with key1: type and key2: function
			type = sequence.getType();
			sequencesTypeMap = sequenceFilterInfos.get(type);
			if(sequencesTypeMap==null){
				sequencesTypeMap = new HashMap<String, Collection<ISequence>>();
				sequenceFilterInfos.put(type, sequencesTypeMap);
			}
			function = sequence.getFunction();
			sequencesFunction = sequencesTypeMap.get(function);
			if(sequencesFunction==null){
				sequencesFunction = new LinkedList<ISequence>();
				sequencesTypeMap.put(function, sequencesFunction);
			}
			//add sequence into list
			sequencesFunction.add(sequence);
		}
	}

	public boolean hasSequence(){
		if(sequenceFilterInfos!=null && !sequenceFilterInfos.isEmpty()){
			return true;
		}
		return false;
	}

	public String[] getTypes(){
		List<String> types = new LinkedList<String>();
		if(sequenceFilterInfos!=null){
			types.addAll(sequenceFilterInfos.keySet());
		}
		// Sorting happens before the "all" entry is inserted, so that entry always stays at index
		// 0.
		Collections.sort(types);
		types.add(0, Messages.SequenceCollection_All);
		return types.<String>toArray(new String[types.size()]);
	}

	public String[] getFunctions(String type){
		List<String> functions = new LinkedList<String>();
		if(sequenceFilterInfos!=null){
			// The set merges function names that occur under several types, so "Init" under both
			// type A and type B is listed once.
			Set<String> functionSet = new HashSet<String>();
			if(type.equals(Messages.SequenceCollection_All)){
				for(Map<String, Collection<ISequence>> sequencesType: sequenceFilterInfos.values()){
					functionSet.addAll(sequencesType.keySet());
				}
			}else{
				Map<String, Collection<ISequence>> sequencesType =sequenceFilterInfos.get(type);
				if(sequencesType!=null){
					functionSet.addAll(sequencesType.keySet());
				}
			}
			functions.addAll(functionSet);
		}
		Collections.sort(functions);
		functions.add(0, Messages.SequenceCollection_All);
		return functions.<String>toArray(new String[functions.size()]);
	}
	public Collection<ISequence> getSequenceInfos(String type, String function){
		Collection<ISequence> sequenceInfos = new LinkedList<ISequence>();
		// Wildcard type walks every type map, taking all of its lists or only the list for the
		// requested function.
		if(type.equals(Messages.SequenceCollection_All)){
			for(Map<String, Collection<ISequence>> sequencesType: sequenceFilterInfos.values()){
				if(function.equals(Messages.SequenceCollection_All)){
					for(Collection<ISequence> sequencesFunction: sequencesType.values()){
						sequenceInfos.addAll(sequencesFunction);
					}
				}else{
					if(sequencesType.get(function)!=null){
						sequenceInfos.addAll(sequencesType.get(function));
					}
				}
			}
			return sequenceInfos;
		}
		Map<String, Collection<ISequence>> sequenceType =sequenceFilterInfos.get(type);
		if(sequenceType==null){
			return sequenceInfos;
		}
		if(function.equals(Messages.SequenceCollection_All)){
			for(Collection<ISequence> sequencesFunction: sequenceType.values()){
				sequenceInfos.addAll(sequencesFunction);
			}
			return sequenceInfos;
		}
		Collection<ISequence> sequences = sequenceType.get(function);
		if(sequences==null){
			return sequenceInfos;
		}
		// Returns the stored list itself rather than a new one, so a caller that changes it also
		// changes the index.
		return sequences;
	}

	/**
	 * For each name, keeps the sequence whose extracted version compares greatest, ignoring case.
	 * On a tie the first one seen stays. The comparison is lexicographic, so "9.00" outranks
	 * "10.0". The result is the map's value view, in no set order.
	 */
	public Collection<ISequence> getLastestSequenceInfos(String type, String function){
		Map<String, ISequence> lastestSequences = new HashMap<String, ISequence>();
		ISequence sequenceTemp;
		String version1, version2;
		for (ISequence sequence: getSequenceInfos(type, function)){
			sequenceTemp = lastestSequences.get(sequence.getName());
			if(sequenceTemp==null){
				lastestSequences.put(sequence.getName(), sequence);
				continue;
			}
			version1 = extractVersion(sequenceTemp.getVersion());
			version2 = extractVersion(sequence.getVersion());
			if(version1.compareToIgnoreCase(version2)<0){
				lastestSequences.put(sequence.getName(), sequence);
			}

		}
		return lastestSequences.values();
	}

	private String extractVersion(String compVersion){
		if(compVersion.startsWith(VERSION_PATTERN_GENERIC)){
			// Needs at least four characters after the prefix; a shorter string makes substring
			// throw StringIndexOutOfBoundsException.
			compVersion = compVersion.substring(VERSION_PATTERN_GENERIC.length(), VERSION_PATTERN_GENERIC.length()+4);
		}
		return compVersion;
	}
}
