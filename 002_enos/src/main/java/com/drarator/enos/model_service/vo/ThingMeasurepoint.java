/*
 * Extends a thing data point with a quality flag and a signal type. Equality, hashing and the
 * string form use only these two fields, not any inherited from ThingDatapoint. So two measure
 * points that differ only in inherited fields still count as equal.
 */
package com.drarator.enos.model_service.vo;

public class ThingMeasurepoint extends ThingDatapoint {
    /**
     * Boxed Boolean, so unset is null. In equals, null and false are different values.
     */
    private Boolean hasQuality;
    private String signalType;

    public Boolean getHasQuality() {
        return this.hasQuality;
    }

    public String getSignalType() {
        return this.signalType;
    }

    public void setHasQuality(Boolean hasQuality) {
        this.hasQuality = hasQuality;
    }

    public void setSignalType(String signalType) {
        this.signalType = signalType;
    }

    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ThingMeasurepoint)) return false;
        ThingMeasurepoint other = (ThingMeasurepoint) o;
        if (!other.canEqual(this)) return false;
        Object this$hasQuality = this.getHasQuality();
        Object other$hasQuality = other.getHasQuality();
        if (this$hasQuality == null ? other$hasQuality != null : !this$hasQuality.equals(other$hasQuality))
            return false;
        Object this$signalType = this.getSignalType();
        Object other$signalType = other.getSignalType();
        if (this$signalType == null ? other$signalType != null : !this$signalType.equals(other$signalType))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof ThingMeasurepoint;
    }

    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $hasQuality = this.getHasQuality();
        // Boolean.hashCode is 1231 for true and 1237 for false. With hasQuality true and
        // signalType null, the result is (59+1231)*59+43 = 76153.
        result = result * PRIME + ($hasQuality == null ? 43 : $hasQuality.hashCode());
        Object $signalType = this.getSignalType();
        result = result * PRIME + ($signalType == null ? 43 : $signalType.hashCode());
        return result;
    }

    public String toString() {
        return "ThingMeasurepoint(hasQuality=" + this.getHasQuality() + ", signalType=" + this.getSignalType() + ")";
    }
}
