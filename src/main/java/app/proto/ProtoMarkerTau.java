package app.proto;

/**
 * No own members; a value of this type is always an LlLI1_2.
 */
public interface ProtoMarkerTau extends kotlin.reflect.jvm.internal.impl.protobuf.LlLI1_2 {}
