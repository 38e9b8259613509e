/*
 * Models a service of a thing, with input and output lists of data points and a deprecated call
 * type string, on top of ThingElement. Equality, hashing and the string form cover these three
 * fields only and skip inherited ThingElement fields.
 */
package com.drarator.enos.model_service.vo;

import java.util.List;

public class ThingService extends ThingElement {
    private List<ThingDatapoint> outputData;
    private List<ThingDatapoint> inputData;
    /**
     * Deprecated, but it still counts in equals, hashCode and toString. Two services that differ
     * only in callType are therefore unequal.
     */
    @Deprecated
    private String callType;

    public List<ThingDatapoint> getOutputData() {
        return this.outputData;
    }

    public List<ThingDatapoint> getInputData() {
        return this.inputData;
    }

    @Deprecated
    public String getCallType() {
        return this.callType;
    }

    /**
     * Stores the caller's list reference as it is, so later changes to that list show through this
     * object.
     */
    public void setOutputData(List<ThingDatapoint> outputData) {
        this.outputData = outputData;
    }

    public void setInputData(List<ThingDatapoint> inputData) {
        this.inputData = inputData;
    }

    @Deprecated
    public void setCallType(String callType) {
        this.callType = callType;
    }

    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ThingService)) return false;
        ThingService other = (ThingService) o;
        // Checks canEqual on the other object, so a subclass that narrows canEqual will not equal
        // a plain ThingService.
        if (!other.canEqual(this)) return false;
        Object this$outputData = this.getOutputData();
        Object other$outputData = other.getOutputData();
        if (this$outputData == null ? other$outputData != null : !this$outputData.equals(other$outputData))
            return false;
        Object this$inputData = this.getInputData();
        Object other$inputData = other.getInputData();
        // Input and output lists are compared separately, so the same points swapped between input
        // and output make the services unequal.
        if (this$inputData == null ? other$inputData != null : !this$inputData.equals(other$inputData))
            return false;
        Object this$callType = this.getCallType();
        Object other$callType = other.getCallType();
        if (this$callType == null ? other$callType != null : !this$callType.equals(other$callType))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof ThingService;
    }

    public int hashCode() {
        final int PRIME = 59;
        // With all three fields null, the hash is ((1*59+43)*59+43)*59+43 = 357642. A field left
        // null adds 43 at its step, not 0, so where the null sits changes the result.
        int result = 1;
        Object $outputData = this.getOutputData();
        result = result * PRIME + ($outputData == null ? 43 : $outputData.hashCode());
        Object $inputData = this.getInputData();
        result = result * PRIME + ($inputData == null ? 43 : $inputData.hashCode());
        Object $callType = this.getCallType();
        result = result * PRIME + ($callType == null ? 43 : $callType.hashCode());
        return result;
    }

    public String toString() {
        return "ThingService(outputData=" + this.getOutputData() + ", inputData=" + this.getInputData() + ", callType=" + this.getCallType() + ")";
    }
}
