package com.velrator.smc.tools.swcomponent.elcl.gef.model;

import com.velrator.smc.tools.swcomponent.elcl.component.data.service.FakeRegisterBinding;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.anchor.AnchorModel;

import org.eclipse.draw2d.geometry.Rectangle;

/**
 * A connection from an anchor of a source device to an anchor of a target device. The terminals
 * name the anchors of the devices' figures; attaching adds the wire to the source's outputs and to
 * the target's inputs.
 */
public class Wire extends AbstractModel {

	private LogicDeviceModel source;
	private LogicDeviceModel target;
	private String sourceTerminal;
	private String targetTerminal;
	private AnchorModel sourceAnchorModel;
	private AnchorModel targetAnchorModel;
	private FakeRegisterBinding fakeRegisterBinding;

	public void attachSource() {
		source.connectOutput(this);
	}

	public void attachTarget() {
		target.connectInput(this);
	}

	public void detachSource() {
		source.disconnectOutput(this);
	}

	public void detachTarget() {
		target.disconnectInput(this);
	}

	/**
	 * A wire is drawn between its anchors, so it has no bounds of its own.
	 */
	@Override
	public Rectangle getConstraint() {
		return null;
	}

	public LogicDeviceModel getSource() {
		return source;
	}

	public void setSource(LogicDeviceModel source) {
		this.source = source;
	}

	public LogicDeviceModel getTarget() {
		return target;
	}

	public void setTarget(LogicDeviceModel target) {
		this.target = target;
	}

	public String getSourceTerminal() {
		return sourceTerminal;
	}

	public void setSourceTerminal(String sourceTerminal) {
		this.sourceTerminal = sourceTerminal;
	}

	public String getTargetTerminal() {
		return targetTerminal;
	}

	public void setTargetTerminal(String targetTerminal) {
		this.targetTerminal = targetTerminal;
	}

	public AnchorModel getSourceAnchorModel() {
		return sourceAnchorModel;
	}

	public void setSourceAnchorModel(AnchorModel sourceAnchorModel) {
		this.sourceAnchorModel = sourceAnchorModel;
	}

	public AnchorModel getTargetAnchorModel() {
		return targetAnchorModel;
	}

	public void setTargetAnchorModel(AnchorModel targetAnchorModel) {
		this.targetAnchorModel = targetAnchorModel;
	}

	public FakeRegisterBinding getFakeRegisterBinding() {
		return fakeRegisterBinding;
	}

	public void setFakeRegisterBinding(FakeRegisterBinding fakeRegisterBinding) {
		this.fakeRegisterBinding = fakeRegisterBinding;
	}
}
