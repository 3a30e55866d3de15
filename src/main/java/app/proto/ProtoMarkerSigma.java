package app.proto;

/**
 * Empty marker extending LlLI1_2; implementers satisfy it by satisfying LlLI1_2.
 */
public interface ProtoMarkerSigma extends kotlin.reflect.jvm.internal.impl.protobuf.LlLI1_2 {}
