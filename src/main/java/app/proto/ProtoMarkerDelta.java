package app.proto;

/**
 * No members here; implementing this means implementing LlLI1_2 and nothing more.
 */
public interface ProtoMarkerDelta extends kotlin.reflect.jvm.internal.impl.protobuf.LlLI1_2 {}
