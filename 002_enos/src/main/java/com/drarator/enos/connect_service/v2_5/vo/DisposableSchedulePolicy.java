/*
 * Serializable holder for a single trigger timestamp that can be built through Lombok's builder or
 * either constructor, with @Data adding accessors and equality.
 */
package com.drarator.enos.connect_service.v2_5.vo;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class DisposableSchedulePolicy implements Serializable {
    private static final long serialVersionUID = -5819259673455222661L;
    private Long triggerTs;
}
