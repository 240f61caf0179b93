package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The code of a triangle PWM unit lists only its channels in use (enabled); a channel that is not
 * attached to a configuration is not in use and generates no code.
 */
class ChannelTagOrderTest {

	@Test
	void channelsNotInUseGenerateNoCode() {
		Channel unit = new Channel("TAUD0");
		unit.addChild(new Channel("SLAVE10"));
		unit.addChild(new Channel("MASTER0"));
		unit.addChild(new Channel("SLAVE2"));

		TrianglePWMTagCustomize tags = new TrianglePWMTagCustomize(unit);
		List<String> order = new ArrayList<String>();
		for (ITagCollection channel : tags.getChildrenCollection()) {
			order.add(channel.getId());
		}

		assertEquals(List.of(), order);
		assertEquals(unit, tags.getAllocatalbe());
	}

	/** A unit or channel with only an id. */
	private static class Channel extends EditorGeneratedAllcatable {
		private final String id;

		Channel(String id) {
			this.id = id;
		}

		public String getId() {
			return id;
		}

		public String getName() {
			return id;
		}

		public String getType() {
			return id;
		}

		protected String getSettingId() {
			return null;
		}

		protected String getBindingId() {
			return null;
		}

		protected AbstractCompositeSource initializeComposite() {
			return null;
		}
	}
}
