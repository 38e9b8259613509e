/*
 * One metadata rule that DataUtil reads from JSON: a header key, a type that selects the
 * conversion, and a literal value or expression to resolve.
 */
package com.drarator.enos.component.commons.pojo;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@NoArgsConstructor
@AllArgsConstructor
@Builder
public class Item {

    @Getter
    @Setter
    private String metaDataKey;

    @Getter
    @Setter
    private String type;

    @Getter
    @Setter
    private String metaDataValue;
}
