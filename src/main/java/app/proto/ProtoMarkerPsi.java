package app.proto;

/**
 * Empty interface over LlLI1_2; its only contract is inherited from there.
 */
public interface ProtoMarkerPsi extends kotlin.reflect.jvm.internal.impl.protobuf.LlLI1_2 {}
