package com.velrator.smc.tools.swcomponent.sms.issue;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Collection;

/**
 * Information about the valid range.
 *
 */
public final class RangeInformation extends AbstractIssue {

	/**
	 * Same key as OutRangeIssue, so it shows the same ID and range text.
	 */
	private static final String ISSUE_KEY = "SMS_OutOfRange";

	/**
	 * Constructs the RangeInformation.
	 */
	public RangeInformation() {

		this.setId(this.generateId());
		// Information severity. DiagramIssueChecker drops Information issues from general option
		// results, so this is not reported there.
		this.setType(SeverityType.Information);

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

		// Min goes to slot 0 and max to slot 1. For example, setRange("255", "1") yields {"1",
		// "255"} for the message placeholders.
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
		 * Both bounds are stored as given strings. Nothing here compares or parses them.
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
