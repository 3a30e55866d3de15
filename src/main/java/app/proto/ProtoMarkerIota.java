package app.proto;

/**
 * Adds nothing beyond LlLI1_2; instances pass wherever LlLI1_2 is expected.
 */
public interface ProtoMarkerIota extends kotlin.reflect.jvm.internal.impl.protobuf.LlLI1_2 {}
