package app.proto;

/**
 * Carries only LlLI1_2's contract; the distinct type name is its sole addition.
 */
public interface ProtoMarkerZeta extends kotlin.reflect.jvm.internal.impl.protobuf.LlLI1_2 {}
