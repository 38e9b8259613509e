/*
 * Converts IFQLExpression trees to and from two text forms: JSON through one shared Jackson
 * ObjectMapper, and FQL strings through FQLConvertVistorV2 and ExpressionFqlStringVisitor. The
 * nested FQLAndJsonConvert owns the mapper, which its static block configures once when the class
 * loads, before any call can use it.
 */
package com.drarator.enos.api.framework.expr.util;

import com.drarator.enos.api.framework.expr.ExpressionFqlStringVisitor;
import com.drarator.enos.api.framework.expr.FQLConvertVistorV2;
import com.drarator.enos.api.framework.expr.IFQLExpression;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

@Deprecated
public class FQLConvertUtil {

    public static IFQLExpression fromJson(String json) {
        return FQLAndJsonConvert.fromJson(json);
    }

    public static String toJson(IFQLExpression iFQLExpression) {
        return FQLAndJsonConvert.toJson(iFQLExpression);
    }

    public static IFQLExpression fromFqlString(String fqlString) {
        return FQLConvertVistorV2.parse(fqlString);
    }

    public static String toFqlString(IFQLExpression iExpression) {
        return ExpressionFqlStringVisitor.parse(iExpression);
    }


    public static class FQLAndJsonConvert {
        private static final ObjectMapper mapper = new ObjectMapper();

        static {
            // Getters and setters are ignored and every field, private ones included, is read and
            // written directly, so JSON property names follow field names rather than accessor
            // names.
            mapper.setVisibility(PropertyAccessor.SETTER, JsonAutoDetect.Visibility.NONE);
            mapper.setVisibility(PropertyAccessor.GETTER, JsonAutoDetect.Visibility.NONE);

            mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
        }

        public static IFQLExpression fromJson(String json) {
            try {
                // Malformed JSON gives null instead of an exception.
                return mapper.readValue(json, IFQLExpression.class);
            } catch (JsonProcessingException e) {
                return null;
            }
        }

        public static String toJson(IFQLExpression iFQLExpression) {
            try {
                return mapper.writeValueAsString(iFQLExpression);
            } catch (JsonProcessingException e) {
                // A serialization failure likewise yields null, so callers must check the result.
                return null;
            }
        }
    }
}
