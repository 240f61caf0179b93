/*
 * Wraps one raw peripheral element as a tree node with a parent link, a child list, and cached
 * sets of pin and interrupt ids. readPeripherals walks the raw tree depth-first. Each top-level
 * element becomes a node without a parent and is registered both as a peripheral and as a headless
 * peripheral. Each descendant is registered only as a peripheral and is added to its parent's
 * child list.
 */
package com.velrator.smc.internal.service.device.peripheralinformation.parser;

import com.velrator.smc.service.device.peripheralinformation.IPeripheralInformation;
import com.velrator.smc.service.device.peripheralinformation.IPeripheralInformationServiceEntry;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.LinkedList;

public class PeripheralInformation implements IPeripheralInformation{
	private RawPeripheralInformation rawPeripheral = null;
	private PeripheralInformation peripheralParent = null;
	private Collection<IPeripheralInformation> peripheralChildren;
	private Collection<String> pins;
	private Collection<String> interrupts;

	public PeripheralInformation(PeripheralInformation parent, RawPeripheralInformation peripheral){
		this.peripheralParent = parent;
		this.rawPeripheral = peripheral;
	}
	
	public static void readPeripherals(IPeripheralInformationServiceEntry peripheralEntry,RawPeripheralInformationParser rawParser) {
		for(RawPeripheralInformation peripheral : rawParser.getPeripheral()) {
			PeripheralInformation peripheralInfo = new PeripheralInformation(null, peripheral);
			peripheralEntry.registerPeripheral(peripheralInfo);
			peripheralEntry.registerHeadlessPeripheral(peripheralInfo);

			readPeripheralChald(peripheralEntry, peripheralInfo, peripheral);
		}
	}

	/**
	 * Because of the recursion, a parent is registered before its children and siblings follow
	 * document order. For a top-level A with child B, where B has child C, the registration order
	 * is A, B, C.
	 */
	private static void readPeripheralChald(IPeripheralInformationServiceEntry peripheralEntry,PeripheralInformation parent, RawPeripheralInformation parentRaw) {
		for(RawPeripheralInformation peripheral : parentRaw.getChildren()) {
			PeripheralInformation peripheralInfo = new PeripheralInformation(parent, peripheral);
			peripheralEntry.registerPeripheral(peripheralInfo);

			parent.addChild(peripheralInfo);

			readPeripheralChald(peripheralEntry, peripheralInfo, peripheral);
		}
	}

	@Override
	public String getId() {
		return rawPeripheral.getID();
	}

	@Override
	public String getName() {
		return rawPeripheral.getName();
	}

	@Override
	public boolean hasParent() {
		if(peripheralParent != null)
			return true;
		return false;
	}

	@Override
	public IPeripheralInformation getParent() {
		return peripheralParent;
	}

	@Override
	public boolean hasChildren() {
		// Children exist only after addChild has run, so a leaf reports false and getChildren
		// returns null rather than an empty collection.
		if(peripheralChildren != null)
			return true;
		return false;
	}

	@Override
	public Collection<IPeripheralInformation> getChildren() {
		return peripheralChildren;
	}


	@Override
	public Collection<String> getPins() {
		if(pins == null){
			// The set is built once on the first call and then returned as is. It drops repeated
			// ids but keeps first-seen order, so pins P1, P2, P1 give [P1, P2].
			pins = new LinkedHashSet<>();
			for(RawPinReference refer : rawPeripheral.getPins()){
				pins.add(refer.getId());
			}
		}
		return pins;
	}

	@Override
	public Collection<String> getInterrupts() {
		if(interrupts == null){
			interrupts = new LinkedHashSet<>();
			for(RawIntReference refer : rawPeripheral.getInterrupts()){
				interrupts.add(refer.getId());
			}
		}
		return interrupts;
	}

	void addChild(IPeripheralInformation peripheral){
		if(peripheralChildren == null){
			peripheralChildren = new LinkedList<IPeripheralInformation>();
		}
		peripheralChildren.add(peripheral);
	}
}
