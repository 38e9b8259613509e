/*
 * Serializable value object for an alert type; Lombok generates accessors, equals, hashCode,
 * toString and both constructors, and the description is held as an I18nVo.
 */
package com.drarator.enos.event_service.vo;

import com.drarator.enos.asset_tree_service.vo.I18nVo;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.Map;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class AlertTypeVo implements Serializable {
    private static final long serialVersionUID = 1303518388047130985L;

    private String typeId;

    private String orgId;

    private I18nVo typeDesc;

    private String parentTypeId;

    private String source;

    private Map<String, String> tags;

    private String updatePerson;

    /**
     * Primitive long, so an unset update time reads as 0 rather than null.
     */
    private long updateTime;

}
