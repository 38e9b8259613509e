package com.drarator.enos.api.framework.expr.util;

import java.util.Map;

/**
 * a util class that helps rewrite field name to another based on mapping information
 */
public class FieldMapper {

    public static final char FIELD_SEPARATOR = '.';

    private final Map<String, String> mappings;
    private final boolean throwIfNoMapping;

    public FieldMapper(Map<String, String> mappings, boolean throwIfNoMapping) {
        this.mappings = mappings;
        this.throwIfNoMapping = throwIfNoMapping;
    }
    
    /**
     * Tries an exact match first, then ever shorter prefixes with the rest appended. With {"a.b"
     * -> "x"}, "a.b.c.d" tries "a.b.c", then "a.b", giving "x.c.d".
     */
    public String map(String field) {
        //get item mapping
        String mapping = mappings.get(field);
        if (mapping != null) {
            return mapping;
        }
        //split field to get a map mapping
        String prefix = field;
        int dotIndex = prefix.lastIndexOf(FIELD_SEPARATOR);
        // A dot at index 0 is never a split point, so ".a" only matches exactly.
        while(dotIndex > 0) {
            prefix = field.substring(0, dotIndex);
            // Keeps the leading dot, so joining it to the mapped prefix needs no separator.
            String lastField = field.substring(dotIndex);
            //if prefix is also not in mappings, try next -level prefix
            String mappedPrefix = mappings.get(prefix);
            if(mappedPrefix != null) {
                return mappedPrefix + lastField;
            }
            dotIndex = prefix.lastIndexOf(FIELD_SEPARATOR);
        }

        if (throwIfNoMapping) {
            throw new IllegalArgumentException("found no mapping for field: " + field);
        } else {
            return field;
        }
    }
}
