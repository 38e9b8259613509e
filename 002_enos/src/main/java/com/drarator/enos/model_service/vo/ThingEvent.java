/*
 * Models an event of a thing: a list of output data points plus an event type string, on top of
 * ThingElement. Equality, hashing and the string form use only these two fields, not any inherited
 * from ThingElement. So two events that differ only in ThingElement fields still count as equal.
 */
package com.drarator.enos.model_service.vo;

import java.util.List;

public class ThingEvent extends ThingElement{

	private List<ThingDatapoint> outputData;
	private String eventType;

	/**
	 * outputData属性 list
	 * <p>
	 * 事件输出字段列表
	 * @return outputData属性 list 事件输出字段列表
	 */
	public List<ThingDatapoint> getOutputData() {
		return this.outputData;
	}

	/**
	 * eventType属性
	 * <p>
	 * 事件类型
	 *	
	 * @return eventType属性 事件类型
	 */
	public String getEventType() {
		return this.eventType;
	}
	
	/**
	 * Keeps the given list reference, so a later change made by the caller to that list also
	 * changes this event and its hash code.
	 */
	public void setOutputData(List<ThingDatapoint> outputData) {
		this.outputData = outputData;
	}
	public void setEventType(String eventType) {
		this.eventType = eventType;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof ThingEvent)) return false;
		ThingEvent other = (ThingEvent) o;
		if (!other.canEqual(this)) return false;
		Object this$outputData = this.getOutputData();
		Object other$outputData = other.getOutputData();
		// List equality compares elements in order with ThingDatapoint.equals, so the same points
		// in a different order make two events unequal.
		if (this$outputData == null ? other$outputData != null : !this$outputData.equals(other$outputData))
			return false;
		Object this$eventType = this.getEventType();
		Object other$eventType = other.getEventType();
		if (this$eventType == null ? other$eventType != null : !this$eventType.equals(other$eventType))
			return false;
		return true;
	}

	protected boolean canEqual(Object other) {
		return other instanceof ThingEvent;
	}

	@Override
	public int hashCode() {
		final int PRIME = 59;
		// Starts at 1 with no superclass hash, matching equals, which also leaves ThingElement
		// fields out.
		int result = 1;
		Object $outputData = this.getOutputData();
		result = result * PRIME + ($outputData == null ? 43 : $outputData.hashCode());
		Object $eventType = this.getEventType();
		result = result * PRIME + ($eventType == null ? 43 : $eventType.hashCode());
		return result;
	}

	@Override
	public String toString() {
		return "ThingEvent(outputData=" + this.getOutputData() + ", eventType=" + this.getEventType() + ")";
	}
}
