/*
 * Holds optional extra settings for a device search: one nullable real-time flag that resolves to
 * true when the flag is unset.
 */
package com.drarator.enos.connect_service.vo;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.Optional;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class DeviceSearchExtraVo implements Serializable {
    private static final long serialVersionUID = -2740361056794163543L;

    private Boolean realTime;

    // realTime defaults to true when not set
    public boolean adjustRealTime() {
        return Optional.ofNullable(realTime).orElse(true);
    }

    /**
     * Null-safe variant of adjustRealTime, so a null searchExtra also yields true.
     */
    public static boolean getOrDefaultRealTime(DeviceSearchExtraVo searchExtra) {
        return Optional.ofNullable(searchExtra)
                .map(DeviceSearchExtraVo::adjustRealTime)
                .orElse(true);
    }
}
