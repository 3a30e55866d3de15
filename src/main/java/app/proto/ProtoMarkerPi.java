package app.proto;

/**
 * Contributes only a distinct type; the members are all from LlLI1_2.
 */
public interface ProtoMarkerPi extends kotlin.reflect.jvm.internal.impl.protobuf.LlLI1_2 {}
