/*
 * Static, process-wide registry keyed first by category. register fills the tables and the getters
 * read them, returning null when either the category or the key is unknown. Only the register form
 * that takes a Processor also looks up the protobuf parser, so inbound cmdIds need that form,
 * while the short form records only an outgoing class. Registering the same key again replaces the
 * earlier entry.
 */
package com.drarator.sub.common.netty;

import com.drarator.sub.common.model.SubCategory;
import com.google.protobuf.Parser;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * cmdId table per subCategory: the cmdId of each outgoing class for ClientEncoder, and the parser
 * and processor of each incoming cmdId for the inbound decoder.
 */
public class RegClientManager {

    /**
     * Keyed by class, so a class registered under two cmdIds keeps only the last one.
     */
    private static final Map<SubCategory, Map<Class<?>, Integer>> ENCODER_CMDS = new ConcurrentHashMap<>();

    private static final Map<SubCategory, Map<Integer, Parser<?>>> PARSERS = new ConcurrentHashMap<>();

    private static final Map<SubCategory, Map<Integer, Processor<?>>> PROCESSORS = new ConcurrentHashMap<>();

    public static void register(SubCategory subCategory, int cmdId, Class<?> cls) {
        // computeIfAbsent builds each per-category map once, even when two threads register under
        // a new category at the same time.
        ENCODER_CMDS.computeIfAbsent(subCategory, k -> new ConcurrentHashMap<>()).put(cls, cmdId);
    }

    public static <T> void register(SubCategory subCategory, int cmdId, Class<T> cls, Processor<T> processor) {
        register(subCategory, cmdId, cls);
        try {
            // every generated protobuf message class has a static parser()
            PARSERS.computeIfAbsent(subCategory, k -> new ConcurrentHashMap<>())
                    .put(cmdId, (Parser<?>) cls.getMethod("parser").invoke(null));
        } catch (ReflectiveOperationException e) {
            // A class without a public static parser() stops registration here, so no parser and
            // no processor are stored for cmdId.
            throw new IllegalArgumentException("not a protobuf message: " + cls, e);
        }
        PROCESSORS.computeIfAbsent(subCategory, k -> new ConcurrentHashMap<>()).put(cmdId, processor);
    }

    public static Integer getEncoderCmd(SubCategory subCategory, Class<?> cls) {
        Map<Class<?>, Integer> cmds = ENCODER_CMDS.get(subCategory);
        // Null means this class was never registered for this category, or the category has no
        // entries at all.
        return null == cmds ? null : cmds.get(cls);
    }

    public static Parser<?> getParser(SubCategory subCategory, int cmdId) {
        Map<Integer, Parser<?>> parsers = PARSERS.get(subCategory);
        return null == parsers ? null : parsers.get(cmdId);
    }

    public static Processor<?> getProcessor(SubCategory subCategory, int cmdId) {
        Map<Integer, Processor<?>> processors = PROCESSORS.get(subCategory);
        return null == processors ? null : processors.get(cmdId);
    }
}
