package com.velrator.smc.tools.swcomponent.sms.issue;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Collection;

/**
 * Issue for OutRange.
 *
 */
public final class OutRangeIssue extends AbstractIssue {

	/**
	 * Same key as RangeInformation. The two differ only in severity.
	 */
	private static final String ISSUE_KEY = "SMS_OutOfRange";

	/**
	 * Constructs the OutRangeIssue.
	 */
	public OutRangeIssue() {

		this.setId(this.generateId());
		// The description stays unset until setRange is called, so an issue used without it has no
		// text.
		this.setType(SeverityType.Error);

	}

	/**
	 * Generates ID of this issue.
	 *
	 * @return ID of this issue
	 */
	private String generateId() {
		ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(
				IMessageService.class) {
			@Override
			protected String operation(IMessageService message) {
				return message.getErrorId(ISSUE_KEY);
			}
		};
		return getId.run();
	}

	/**
	 * Sets range information to this issue.
	 *
	 * @param max String
	 * @param min String
	 */
	public void setRange(String max, String min) {

		// Parameters are ordered min then max, the reverse of the method's arguments. For example,
		// setRange("100", "0") passes {"0", "100"} to the message.
		final String[] parameters = new String[2];
		parameters[0] = min;
		parameters[1] = max;

		ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(
				IMessageService.class) {
			@Override
			protected String operation(IMessageService message) {
				return message.getErrorBody(ISSUE_KEY, parameters);
			}
		};

		this.setDescription(getId.run());
	}

	/**
	 * Sets collection of ranges of this issue. Does nothing.
	 *
	 * @param ranges collection
	 */
	public void setRanges(Collection<Range> ranges) {

	}

	/**
	 * Range with max and min values.
	 *
	 */
	public class Range {

		/**
		 * Bounds are kept as strings exactly as passed in. No numeric parsing or ordering check is
		 * done.
		 */
		private String max;
		private String min;

		/**
		 * Creates range object.
		 *
		 * @param max String
		 * @param min String
		 */
		public Range(String max, String min) {
			this.max = max;
			this.min = min;
		}

		/**
		 * Gets max Range.
		 *
		 * @return Max Range
		 */
		public String getMax() {
			return max;
		}

		/**
		 * Gets min Range.
		 *
		 * @return Min Range
		 */
		public String getMin() {
			return min;
		}

	}

}
