/*
 * Enumerates subscription categories, each carrying a numeric id, and maps an id back to its
 * constant by map lookup or linear scan.
 */
package com.drarator.sub.common.model;

import com.google.common.collect.Maps;

import java.util.Map;

public enum SubCategory {

    DATA(0),

    EVENT(1),


    ASSET(2),

    OFFLINE(3),

    CASE(4),

    ALERT(5),

    REPORT(6);

    private int id;

    SubCategory(int id) {
        this.id = id;
    }

    /**
     * Filled once by the static block below, after all constants exist; ids 0 to 6 map one to one.
     */
    public static final Map<Integer, SubCategory> SUB_CATEGORY_MAPPING =
            Maps.newHashMap();

    static {
        for(SubCategory sc: SubCategory.values()) {
            SUB_CATEGORY_MAPPING.put(sc.getId(), sc);
        }
    }

    public static SubCategory getSubCategory(int category) {
        return SUB_CATEGORY_MAPPING.get(category);
    }

    public int getId() {
        return id;
    }

    /**
     * Gives the same result as getSubCategory, e.g. 6 yields REPORT, but scans values() on each
     * call; unmatched ids yield null.
     */
    public static SubCategory valueOf(int id) {
        for (SubCategory category : SubCategory.values()) {
            if (id == category.getId()) {
                return category;
            }
        }
        return null;
    }
}
