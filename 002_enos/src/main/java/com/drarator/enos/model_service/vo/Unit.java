/*
 * Pairs a unit ID with a multiplier, both held as strings. The class is Serializable, and equality
 * and hashing use both fields.
 */
package com.drarator.enos.model_service.vo;

import java.io.Serializable;

public class Unit implements Serializable {
    /**
     * Java serialization checks this fixed ID when reading. Changing it makes data written with
     * the old ID fail to deserialize.
     */
    private static final long serialVersionUID = -5563991501281661552L;
    private String unitId;
    /**
     * Stored as a string and never parsed here, so equals compares the text. For example, "10" and
     * "10.0" count as different.
     */
    private String multiplier;

    public String getUnitId() {
        return this.unitId;
    }

    public String getMultiplier() {
        return this.multiplier;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setMultiplier(String multiplier) {
        this.multiplier = multiplier;
    }

    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof Unit)) return false;
        Unit other = (Unit) o;
        // Checks canEqual on the other object, so a subclass that narrows canEqual stays unequal
        // to a plain Unit in both directions.
        if (!other.canEqual(this)) return false;
        Object this$unitId = this.getUnitId();
        Object other$unitId = other.getUnitId();
        if (this$unitId == null ? other$unitId != null : !this$unitId.equals(other$unitId)) return false;
        Object this$multiplier = this.getMultiplier();
        Object other$multiplier = other.getMultiplier();
        if (this$multiplier == null ? other$multiplier != null : !this$multiplier.equals(other$multiplier))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof Unit;
    }

    public int hashCode() {
        final int PRIME = 59;
        // Starts at 1 with no superclass hash, since Unit extends only Object. A unit with both
        // fields null hashes to (1*59+43)*59+43 = 6061.
        int result = 1;
        Object $unitId = this.getUnitId();
        result = result * PRIME + ($unitId == null ? 43 : $unitId.hashCode());
        Object $multiplier = this.getMultiplier();
        result = result * PRIME + ($multiplier == null ? 43 : $multiplier.hashCode());
        return result;
    }

    public String toString() {
        return "Unit(unitId=" + this.getUnitId() + ", multiplier=" + this.getMultiplier() + ")";
    }
}
