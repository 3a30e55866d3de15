package app.proto;

/**
 * Empty marker; its whole contract is whatever LlLI1_2 already declares.
 */
public interface ProtoMarkerGamma extends kotlin.reflect.jvm.internal.impl.protobuf.LlLI1_2 {}
